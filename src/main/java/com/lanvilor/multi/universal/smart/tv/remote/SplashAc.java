/*
 * Shows a launch screen that sets up the window and the saved language, starts an interstitial
 * load and plays an animation until either the ad callback or an 8-second timer reveals the start
 * button. Tapping start hands the user to AdManager, which either opens the next screen straight
 * away for premium users or goes through a counted interstitial.
 */
package com.lanvilor.multi.universal.smart.tv.remote;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvilor.multi.universal.smart.tv.remote.adsmanager.AdPreferencesKt;
import com.lanvilor.multi.universal.smart.tv.remote.application.MyApp;
import com.lanvilor.multi.universal.smart.tv.remote.ir.WindowHelper;
import com.lanvilor.multi.universal.smart.tv.remote.ir.ads.AdCallback2;
import com.lanvilor.multi.universal.smart.tv.remote.ir.ads.AdManager;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.AppPreference;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.BaseActivity;

import java.util.Locale;

public class SplashAc extends BaseActivity implements AdCallback2 {
    LottieAnimationView animationView;
    Button startButton;
    /**
     * Static, so the value lives for the whole process; onCreate assigns it before it posts the
     * timer.
     */
    static long splashDelay = 8000L;


    /**
     * This activity is the callback handed to loadInterstitialAd. isFailed is ignored, so the
     * animation hides and the button appears whether loading succeeded or failed.
     */
    @Override
    public void showStartButton(boolean isFailed) {
        animationView.setVisibility(View.GONE);
        startButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView, so the inflated views use the launcher_Setting style.
        setTheme(R.style.launcher_Setting);
        if (Build.VERSION.SDK_INT >= 28) {
            // 28 is Android P; mode 1 is the short-edges cutout constant that the model screens
            // set by name.
            getWindow().getAttributes().layoutInDisplayCutoutMode = 1;
        }
        WindowHelper.enableFullScreen(this);
        WindowHelper.setStatusBarColor(this, 0, false);

        setContentView(R.layout.activity_splash);

        // Both ad preference flags are written before the interstitial load starts.
        AdPreferencesKt.setShowOpenAd(this, false);
        AdPreferencesKt.setInterAdShow(this, true);
        AdManager.getInstance().loadInterstitialAd(this,this);

        // Either branch sets 8000 ms, so the fallback reveal comes 8 s after onCreate for premium
        // and free users alike.
        if(MyApp.appConfig.isPremium()){
            splashDelay = 8000;
        } else {
            splashDelay = 8000;
        }

        startButton = (Button) findViewById(R.id.btn_start);
        // Must come after startButton is found, because setLanguage sets the button's text.
        applySavedLanguage();

        final Handler handler = new Handler();
        animationView = findViewById(R.id.animation_view);

        animationView.setVisibility(View.VISIBLE);
        // This timer reveals the button even if no ad callback arrives. If showStartButton has
        // already run, it just sets the same visibility again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                animationView.setVisibility(View.GONE);
                startButton.setVisibility(View.VISIBLE);
            }
        }, splashDelay);
        startButton.setOnClickListener(new SplashLoadCallback(this));
    }

    /**
     * A static class holding the activity in a field, so the listener needs no implicit outer
     * reference.
     */
    static class SplashLoadCallback implements View.OnClickListener {
        final SplashAc activity;

        SplashLoadCallback(SplashAc activity) {
            this.activity = activity;
        }

            @Override
            public void onClick(View v) {
                // Premium users go straight through openNextScreen. Everyone else goes through
                // showInterstitialByCount with the tag "splash" and the count 2.
                if(MyApp.appConfig.isPremium()){
                    AdManager.getInstance().openNextScreen(activity, new SplashRouteCallback(this));
                } else {
                    AdManager.getInstance().showInterstitialByCount(activity, new SplashRouteListener(this), "splash", 2);
                }

            }
    }

    void applySavedLanguage(){
        String langCode = MyApp.Companion.getHelper().getSavedLanguage();
        setLanguage(langCode);
    }


    /**
     * For langCode "fr", Locale("fr") becomes the JVM default and the resources' locale, so later
     * lookups resolve against those resources. The start text is read again at the end because the
     * button was inflated under the previous locale.
     */
    void setLanguage(String langCode){
        // Stores the code LanguageManager holds under "selected_language" too.
        Locale locale = new Locale(langCode);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        // saveString takes the value first and the key second.
        AppPreference.INSTANCE.saveString(SplashAc.this, langCode,"selected_language");
        startButton.setText(getString(R.string.start));
    }
}
