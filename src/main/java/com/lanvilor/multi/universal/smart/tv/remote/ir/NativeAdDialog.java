/*
 * Shows a full-screen dialog with home and close buttons and places a native ad in it on every
 * third showing. The constructor starts loading an ad at once, and NativeAdLoadedListener stores
 * the result in nativeAd. The "native" counter in AppPreference decides whether the placeholder
 * gets an ad or is hidden.
 */
package com.lanvilor.multi.universal.smart.tv.remote.ir;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.lanvilor.multi.universal.smart.tv.remote.R;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.AppPreference;

public class NativeAdDialog {

    /**
     * Read by HomeClickListener to start the next screen and finish this one.
     */
    Activity activity;
    NativeAd nativeAd;

    public NativeAdDialog(Activity activity) {
        this.activity = activity;
        loadNativeAd();
    }

    private void loadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(activity, activity.getResources().getString(R.string.native_ad));

        builder.forNativeAd(new NativeAdLoadedListener(this));

        AdLoader adLoader = builder.withAdListener(new AdFailureListener(this)).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public void showDialog() {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.alert_dialog);
        dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        FrameLayout fl = dialog.findViewById(R.id.fl_adplaceholder);


        // Example: from a counter of 1, the first call hides the placeholder and saves 2, the next
        // call saves 3, and the third call loads the ad and resets the counter to 1.
        if (AppPreference.INSTANCE.getSavedIntOrOne(activity, "native")==3) {
            AppPreference.INSTANCE.saveInt(activity, 1, "native");
            // activity must be an AppCompatActivity, since AdHelper casts it.
            AdHelper.instance.loadNativeAd(activity, fl, true);
        } else {
            fl.setVisibility(View.GONE);
            AppPreference.INSTANCE.saveInt(activity, AppPreference.INSTANCE.getSavedIntOrOne(activity,"native") +1,"native");

        }

        dialog.show();
        // Any failure while making the window background transparent is swallowed, so the dialog
        // still gets its button listeners.
        try {
            Drawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            dialog.getWindow().setBackgroundDrawable(colorDrawable);
        } catch (Exception e) {
        }
        ImageView cross = (ImageView) dialog.findViewById(R.id.cross_btn);

        ImageView btnHome = (ImageView) dialog.findViewById(R.id.home_btn);

        btnHome.setOnClickListener(new HomeClickListener(this, dialog));
        cross.setOnClickListener(new DismissClickListener(this, dialog));

        dialog.show();
        MobileAds.initialize(activity, new AdsInitListener(this));

    }


}
