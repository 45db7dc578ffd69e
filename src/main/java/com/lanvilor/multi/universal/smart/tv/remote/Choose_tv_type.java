/*
 * Main dashboard screen that lets the user pick a remote mode (smart TV, IR TV, screen mirroring,
 * Roku) or a theme list, with a side drawer for store, rating, sharing, privacy and exit actions.
 * onCreate sets the layout, loads a native ad, wires every view in initViews and then starts the
 * update check. onResume repeats that check through the AppUpdateManager that checkAppUpdate
 * created, so that call has to come first. Each mode or theme entry goes through AdManager, either
 * straight to an interstitial or through its count-based call, depending on MyApp.adSettings. Only
 * the ad callback then starts the next screen.
 */
package com.lanvilor.multi.universal.smart.tv.remote;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.free.whatsapp.status.saver.downloader.ui.view.activities.LanguageActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.PrivacyPolicyActivity;
import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.Connecting_issues_Act;
import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote.MD_RemoteActivity;
import com.lanvilor.multi.universal.smart.tv.remote.adsmanager.AdPreferencesKt;
import com.lanvilor.multi.universal.smart.tv.remote.application.MyApp;
import com.lanvilor.multi.universal.smart.tv.remote.ir.AdHelper;
import com.lanvilor.multi.universal.smart.tv.remote.ir.ads.AdCallback;
import com.lanvilor.multi.universal.smart.tv.remote.ir.ads.AdManager;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.ThemeListActivity;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.BaseActivity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import java.util.List;
import java.util.Stack;

public class Choose_tv_type extends BaseActivity implements View.OnClickListener{

    DrawerLayout drawerLayout;
    /**
     * Entry tiles on the dashboard; the first four open remote or mirroring flows and themeLayout
     * opens the theme list.
     */
    RelativeLayout smartTvLayout, themeLayout, irTvLayout, screenMirroringLayout, rokuTvLayout;
    /**
     * Drawer rows, looked up inside drawerIncludeView rather than the whole activity.
     */
    RelativeLayout moreAppsLayout, rateUsLayout, shareAppLayout, privacyPolicyLayout, exitLayout;
    TextView titleText, universalText;
    ImageView hamburgerIcon, infoIcon, languageIcon;
    View dashboardView, drawerIncludeView;
    /**
     * Starts true and is cleared on the first onRestart; nothing in this class sets it back to
     * true.
     */
    Boolean firstLaunch = true;
    /**
     * Created in checkAppUpdate and read again in onResume; it stays null until checkAppUpdate has
     * run.
     */
    AppUpdateManager appUpdateManager;


    /**
     * Runs once from onCreate. The dialog shows only when updateAvailability() returns 2
     * (UPDATE_AVAILABLE) and isUpdateTypeAllowed(1) (IMMEDIATE) is true. The result arrives in a callback, so the dialog is built up front and captured by the
     * callback.
     */
    private void checkAppUpdate() {

        final Dialog updateDialog = createUpdateDialog();
        if (updateDialog.isShowing()) {
            updateDialog.dismiss();
        }
        appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());
        // The availability query is asynchronous, so the dialog can only be shown from inside the
        // success listener; a failed query registers no handler here and nothing is shown.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {

                if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(1)) {
                    try {
                        // show() can throw if the activity's window is gone by the time the query
                        // returns; the exception is only logged, so the screen carries on without
                        // the prompt.
                        updateDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            }
        });

    }

    /**
     * Must run after setContentView, because every findViewById here searches the inflated
     * activity_choose_tv_type layout; a missing id would leave a field null and crash at the
     * listener calls below.
     */
    private void initViews() {

        dashboardView = (View) findViewById(R.id.layout_dashboard);
        drawerIncludeView = (View) findViewById(R.id.ly_drawer_include);
        drawerLayout = findViewById(R.id.drawer_layout_main);
        smartTvLayout = (RelativeLayout) findViewById(R.id.ly_smart_tv);
        themeLayout = (RelativeLayout) findViewById(R.id.ly_theme_btn);
        irTvLayout = (RelativeLayout) findViewById(R.id.ly_ir_tv);
        titleText = (TextView) findViewById(R.id.tv_title);
        universalText = (TextView) findViewById(R.id.tv_universal);
        // Dashboard icons and the mirroring and Roku tiles are searched inside dashboardView,
        // which narrows each lookup to that included layout.
        hamburgerIcon = (ImageView) dashboardView.findViewById(R.id.iv_hamburger);
        infoIcon = (ImageView) dashboardView.findViewById(R.id.iv_info);
        languageIcon = (ImageView) dashboardView.findViewById(R.id.iv_language);
        screenMirroringLayout = (RelativeLayout) dashboardView.findViewById(R.id.ly_screen_mirroring);
        rokuTvLayout = (RelativeLayout) dashboardView.findViewById(R.id.ly_roku_tv);
        moreAppsLayout = (RelativeLayout) drawerIncludeView.findViewById(R.id.ly_more_apps);
        rateUsLayout = (RelativeLayout) drawerIncludeView.findViewById(R.id.ly_rate_us);
        shareAppLayout = (RelativeLayout) drawerIncludeView.findViewById(R.id.ly_share_app);
        privacyPolicyLayout = (RelativeLayout) drawerIncludeView.findViewById(R.id.ly_privacy_policy);
        exitLayout = (RelativeLayout) drawerIncludeView.findViewById(R.id.ly_exit);


        // These three tiles share this activity's onClick, which tells them apart by view id.
        smartTvLayout.setOnClickListener(this);
        irTvLayout.setOnClickListener(this);
        themeLayout.setOnClickListener(this);
        // Selecting the title views lets them scroll when their layout uses marquee ellipsizing;
        // unselected marquee text does not move.
        titleText.setSelected(true);
        universalText.setSelected(true);
        // The mirroring and Roku entries request an ad; their callbacks then open the next screen.
        screenMirroringLayout.setOnClickListener(new ChooseTvTypeMirrorListener(this));

        rokuTvLayout.setOnClickListener(new ChooseTvTypeRokuListener(this));

        // The drawer is closed before the exit dialog opens, so the drawer does not stay open
        // behind the dialog.
        exitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(GravityCompat.START);
                showExitDialog();

            }
        });

        moreAppsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The open-ad preference is set to false before every hand-off to another app
                // (store, rating, share), while the in-app navigation callbacks set it back to
                // true.
                AdPreferencesKt.setShowOpenAd(Choose_tv_type.this, false);
                try {
                    // The market: scheme opens the store app; without a handler,
                    // ActivityNotFoundException is caught and the same developer search opens as a
                    // web URL instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + getResources().getString(R.string.account_name))));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + getResources().getString(R.string.account_name))));
                }
            }
        });

        // One icon acts as a toggle, driven by the drawer's current state at GravityCompat.START.
        hamburgerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the drawer when it is closed, otherwise closes it.
                if (!drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.openDrawer(GravityCompat.START);
                } else {
                    drawerLayout.closeDrawer(GravityCompat.START);
                }
            }
        });

        rateUsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdPreferencesKt.setShowOpenAd(Choose_tv_type.this, false);
                drawerLayout.closeDrawer(GravityCompat.START);
                // The drawer is closed first so the rating dialog opens over the dashboard, not
                // over the drawer.
                showRatingDialog();
            }
        });

        shareAppLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    AdPreferencesKt.setShowOpenAd(Choose_tv_type.this, false);
                    // Plain-text send intent wrapped in a chooser; the message is a short
                    // recommendation followed by a store details link.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name) + " App");
                    String shareMessage = "\nLet me recommend you this application\n\n";
                    shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + "com.example.multi.universal.smart.tv.remote" + "\n\n";

                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e) {
                    // Any failure while building or launching the chooser is caught here, and the
                    // user simply sees no share sheet.
                    e.toString();
                }
            }
        });

        privacyPolicyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The privacy screen starts before the drawer closes, so the drawer is already
                // shut when the user comes back.
                startActivity(new Intent(Choose_tv_type.this, PrivacyPolicyActivity.class));
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        });

        infoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Choose_tv_type.this, Connecting_issues_Act.class));
            }
        });

        languageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Choose_tv_type.this, LanguageActivity.class));
            }
        });

    }

    /**
     * Static nested listener that keeps the activity in a field and passes itself to the ad
     * callback, which then performs the navigation.
     */
    static class ChooseTvTypeMirrorListener implements View.OnClickListener {
        final Choose_tv_type activity;

        ChooseTvTypeMirrorListener(Choose_tv_type activity) {
            this.activity = activity;
        }

            @Override
            public void onClick(View v) {
                // Screen mirror
                if (MyApp.adSettings.isMirrorAdDirect())
                {
                    // With the direct flag set, an interstitial is requested on every tap;
                    // otherwise the count-based call receives the key "mirror" and the value 2.
                    AdManager.getInstance().showInterstitial(activity, new ScreenMirrorAdCallback(this));
                }
                else
                {
                    AdManager.getInstance().showInterstitialByCount(activity, new ScreenMirrorAdCallbackAlt(this), "mirror", 2);
                }
            }
    }

    /**
     * Same structure as the mirroring listener, with Roku's own settings flag and callback
     * classes.
     */
    static class ChooseTvTypeRokuListener implements View.OnClickListener {
        final Choose_tv_type activity;

        ChooseTvTypeRokuListener(Choose_tv_type activity) {
            this.activity = activity;
        }

            @Override
            public void onClick(View v) {
                //Roku
                if (MyApp.adSettings.isRokuAdDirect())
                {
                    AdManager.getInstance().showInterstitial(activity, new RokuAdCallback(this));
                }
                else
                {
                    // The count-based path uses the key "roku" with the value 2.
                    AdManager.getInstance().showInterstitialByCount(activity, new RokuAdCallbackAlt(this), "roku", 2);
                }
            }
    }

    /**
     * Despite the method name, this asks AdHelper for a native ad rendered into the
     * fl_adplaceholder frame of the activity layout.
     */
    private void loadBannerAd() {

        final FrameLayout adPlaceholder = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        AdHelper.instance.loadNativeAd(Choose_tv_type.this, adPlaceholder, true);
    }

    /**
     * Only delegates to the superclass; the context is passed through unchanged.
     */
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }

    /**
     * Keeps only the incoming uiMode and replaces every other field with the base context's
     * configuration. For example, an override carrying night mode and a larger font scale ends up
     * as night mode with the base font scale and locale. A null override goes to the superclass
     * untouched.
     */
    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    /**
     * The flag changes only on the first restart; later restarts find it already false.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (firstLaunch) {
            firstLaunch = false;
        }
    }

    /**
     * Empty hook that onCreate calls between setContentView and the ad and view setup.
     */
    public void initState() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_tv_type);
        initState();
        // The order matters: the ad placeholder and views must exist after setContentView, and
        // checkAppUpdate must create appUpdateManager before onResume runs, which Android
        // guarantees by calling onResume after onCreate.
        loadBannerAd();
        initViews();
        checkAppUpdate();

    }

    /**
     * Each resume builds a new dialog and queries again. Here the dialog shows when
     * updateAvailability() returns 3 (DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS),
     * a different condition from the one checked at start-up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A new, unshown dialog is created on every resume, so each resume can display at most its
        // own copy.
        final Dialog updateDialog = createUpdateDialog();
        if (updateDialog.isShowing()) {
            updateDialog.dismiss();
        }
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                if (appUpdateInfo.updateAvailability() == 3) {
                    try {
                        // As in the start-up check, a failure to show is logged and otherwise
                        // ignored.
                        updateDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Builds a full-screen rating prompt each time it is called; the window styling sits in a try
     * block, so if it fails the dialog still appears with default styling.
     */
    private void showRatingDialog() {
        final Dialog ratingDialog = new Dialog(this);
        try {
            ratingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ratingDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            WindowManager.LayoutParams lp = ratingDialog.getWindow().getAttributes();
            // A dim of 0.9 darkens the content behind almost fully; the blur flag asks the window
            // manager to blur it as well.
            lp.dimAmount = 0.9f;
            ratingDialog.getWindow().setAttributes(lp);
            ratingDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);

        } catch (Exception e) {
        }
        // requestWindowFeature has to come before setContentView, since Android rejects feature
        // requests once content has been added.
        ratingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ratingDialog.setContentView(R.layout.rating_dialoug);

        final Button submit = (Button) ratingDialog.findViewById(R.id.submit);
        Button cancel = (Button) ratingDialog.findViewById(R.id.close_dialog);
        final RatingBar rate_my_device = (RatingBar) ratingDialog.findViewById(R.id.rating_bar);
        // Caps the bar at five stars; the thresholds in the submit handler assume that scale.
        rate_my_device.setNumStars(5);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ratingDialog.dismiss();
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Ratings above 0 and below 3 go to email feedback, 0 asks the user to rate, and 3
                // or more opens the store page. For example, 2 stars opens the email chooser,
                // while 3 stars opens the listing.
                if (rate_my_device.getRating() > 0 && rate_my_device.getRating() < 3) {


                    Intent intent = new Intent(Intent.ACTION_SEND);
                    // The broad MIME type alone would match many apps; createEmailChooser narrows
                    // the targets to apps that handle mailto.
                    intent.setType("*/*");
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getResources().getString(R.string.account_email)});
                    intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name) + " FeedBack");
                    try {
                        // If no app can take the chooser, a toast is shown and the dialog still
                        // closes afterwards.
                        startActivity(createEmailChooser(intent, "Send via email"));
                    } catch (android.content.ActivityNotFoundException ex) {
                        Toast.makeText(Choose_tv_type.this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
                    }
                    ratingDialog.dismiss();


                } else if (rate_my_device.getRating() == 0) {

                    Toast.makeText(Choose_tv_type.this, "Please rate first !", Toast.LENGTH_SHORT).show();

                } else {


                    String app_pack_name = getPackageName();
                    try {
                        // Store listing for this app's own package, tried first through the
                        // market: scheme and then through an http web URL.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                                + app_pack_name)));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id="
                                        + app_pack_name)));
                    }
                    ratingDialog.dismiss();
                }
            }
        });

        // Outside taps do not close the prompt, but the back key still can, because cancelable is
        // left at its default.
        ratingDialog.setCanceledOnTouchOutside(false);
        ratingDialog.show();

    }

    /**
     * Returns an unshown dialog; each caller decides whether to show it from its own update query
     * result.
     */
    private Dialog createUpdateDialog() {

        final Dialog updateDialog = new Dialog(Choose_tv_type.this);
        try {
            updateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            updateDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            WindowManager.LayoutParams lp = updateDialog.getWindow().getAttributes();
            // A dim of 1.0 hides the screen behind the prompt completely.
            lp.dimAmount = 1.0f;
            updateDialog.getWindow().setAttributes(lp);
            updateDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        } catch (Exception e) {
        }
        updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        updateDialog.setContentView(R.layout.update_app_dialoug);
        final Button submit = (Button) updateDialog.findViewById(R.id.submit);
        // Submit opens this package's store page, with the web URL as the fallback, and leaves the
        // dialog as it is.
        submit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                String app_pack_name = getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                            + app_pack_name)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id="
                                    + app_pack_name)));
                }
            }
        });
        // Back presses and outside taps both leave the dialog open, so the submit button is its
        // only control.
        updateDialog.setCancelable(false);
        updateDialog.setCanceledOnTouchOutside(false);
        return updateDialog;
    }

    /**
     * Asks the package manager which activities handle a mailto: URI, copies the given intent once
     * per such package, and offers those copies in a chooser. With no mail handlers it returns an
     * ordinary chooser over the unchanged intent.
     */
    public Intent createEmailChooser(Intent intent, CharSequence chooserTitle) {
        Stack<Intent> targetedShareIntents = new Stack<>();
        Intent i = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", "", null));
        List<ResolveInfo> resInfo = getPackageManager()
                .queryIntentActivities(i, 0);
        for (ResolveInfo ri : resInfo) {
            // Each copy keeps the original action, type, recipients and subject; setPackage pins
            // it to one email app.
            Intent targetedShareIntent = new Intent(intent);
            targetedShareIntent.setPackage(ri.activityInfo.packageName);
            targetedShareIntents.add(targetedShareIntent);
        }
        if (!targetedShareIntents.isEmpty()) {
            // Stack inherits Vector's remove(int), so index 0 is the first package found. For
            // example, with three mail apps the first becomes the chooser's main target and the
            // other two go in as initial intents.
            Intent chooser = Intent.createChooser(
                    targetedShareIntents.remove(0), chooserTitle);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                    targetedShareIntents.toArray(new Parcelable[targetedShareIntents.size()]));
            return chooser;
        }
        // Reached when the query finds nothing, so the chooser falls back to every app that
        // accepts the SEND intent.
        return Intent.createChooser(intent, chooserTitle);
    }

    /**
     * Builds and shows the exit prompt, with a native ad in its own placeholder; it is reached
     * from both the drawer's exit row and the back key.
     */
    public void showExitDialog() {

        final Dialog alertDialog = new Dialog(Choose_tv_type.this);
        alertDialog.setContentView(R.layout.exit_dialog);
        alertDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        lp.dimAmount = 0.9f;
        alertDialog.getWindow().setAttributes(lp);
        alertDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        //Loading Native Ad
        final FrameLayout adPlaceholder = (FrameLayout) alertDialog.findViewById(R.id.fl_adplaceholder);
        AdHelper.instance.loadNativeAd(Choose_tv_type.this, adPlaceholder, true);
        alertDialog.show();
        try {
            // The transparent background is applied after show, inside a try, so a failure only
            // leaves the default background.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        } catch (Exception e) {
        }
        Button yes = (Button) alertDialog.findViewById(R.id.exit_yes);
        Button no = (Button) alertDialog.findViewById(R.id.exit_no);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity also closes the activities below this one in the task that share
                // its affinity, so confirming leaves the app rather than just this screen.
                finish();
                finishAffinity();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();

        // Runs each time the exit dialog opens, with a completion listener that does nothing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

    }

    /**
     * Back always asks for confirmation through the exit dialog instead of closing the screen
     * directly.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Handles the three tiles wired to this activity; other ids fall through the switch and
     * nothing happens.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.ly_smart_tv:
                if (MyApp.adSettings.isSmartTvAdDirect())
                {
                    AdManager.getInstance().showInterstitial(this, new AdCallback() {
                        @Override
                        public void onAdFinished(boolean flag) {
                            // Both branches run the same three steps in the callback: open-ad flag
                            // on, interstitial flag off, then start the smart TV remote.
                            // Navigation waits until the ad flow reports back.
                            AdPreferencesKt.setShowOpenAd(Choose_tv_type.this, true);
                            AdPreferencesKt.setInterAdShow(Choose_tv_type.this, false);
                            startActivity(new Intent(Choose_tv_type.this, MD_RemoteActivity.class));
                        }
                    });
                }
                else
                {
                    // Count-based path for the smart TV tile, with the key "smart_tv" and the
                    // value 2.
                    AdManager.getInstance().showInterstitialByCount(this, new AdCallback() {
                        @Override
                        public void onAdFinished(boolean flag) {
                            AdPreferencesKt.setShowOpenAd(Choose_tv_type.this, true);
                            AdPreferencesKt.setInterAdShow(Choose_tv_type.this, false);
                            startActivity(new Intent(Choose_tv_type.this, MD_RemoteActivity.class));
                        }
                    },  "smart_tv", 2);
                }
                break;

            case R.id.ly_ir_tv:

                // Same pattern as smart TV, but the destination is the brand selection screen and
                // the count key is "IR_TV".
                if (MyApp.adSettings.isIrTvAdDirect())
                {
                    AdManager.getInstance().showInterstitial(this, new AdCallback() {
                        @Override
                        public void onAdFinished(boolean flag) {
                            AdPreferencesKt.setShowOpenAd(Choose_tv_type.this, true);
                            AdPreferencesKt.setInterAdShow(Choose_tv_type.this, false);
                            startActivity(new Intent(Choose_tv_type.this, MD_Select_tv_Brands.class));
                        }
                    });
                }
                else
                {
                    AdManager.getInstance().showInterstitialByCount(this, new AdCallback() {
                        @Override
                        public void onAdFinished(boolean flag) {
                            AdPreferencesKt.setShowOpenAd(Choose_tv_type.this, true);
                            AdPreferencesKt.setInterAdShow(Choose_tv_type.this, false);
                            startActivity(new Intent(Choose_tv_type.this, MD_Select_tv_Brands.class));
                        }
                    }, "IR_TV", 2);
                }
                break;

            case R.id.ly_theme_btn:

                // The theme tile follows the same flow into ThemeListActivity, but its count-based
                // call passes 3 where the other tiles pass 2.
                if (MyApp.adSettings.isThemeAdDirect())
                {
                    AdManager.getInstance().showInterstitial(this, new AdCallback() {
                        @Override
                        public void onAdFinished(boolean flag) {
                            AdPreferencesKt.setShowOpenAd(Choose_tv_type.this, true);
                            AdPreferencesKt.setInterAdShow(Choose_tv_type.this, false);
                            Intent intent = new Intent(Choose_tv_type.this, ThemeListActivity.class);
                        startActivity(intent);
                        }
                    });
                }
                else
                {
                    AdManager.getInstance().showInterstitialByCount(this, new AdCallback() {
                        @Override
                        public void onAdFinished(boolean flag) {
                            AdPreferencesKt.setShowOpenAd(Choose_tv_type.this, true);
                            AdPreferencesKt.setInterAdShow(Choose_tv_type.this, false);
                            Intent intent = new Intent(Choose_tv_type.this, ThemeListActivity.class);
                        startActivity(intent);
                        }
                    },  "theme", 3);
                }
                break;
        }
    }
}
