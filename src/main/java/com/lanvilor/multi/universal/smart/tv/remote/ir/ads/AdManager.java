package com.lanvilor.multi.universal.smart.tv.remote.ir.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.lanvilor.multi.universal.smart.tv.remote.R;
import com.lanvilor.multi.universal.smart.tv.remote.ir.AppPrefs;

/**
 * Interstitial gate in front of screen changes. One ad is preloaded and shown on demand; whatever
 * happens (ad dismissed, failed to show, none loaded, not due), the callback runs exactly once.
 */
public class AdManager {
    /**
     * A single lazily created instance holds the one preloaded ad across activities.
     */
    private static AdManager instance;
    private InterstitialAd interstitialAd;
    private AdCallback2 startButtonCallback;

    private AdManager() {
    }

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Preloads an interstitial; the splash is told when the preload ends (posted, so it always
     * comes after the caller's onCreate).
     */
    public void loadInterstitialAd(Activity activity, AdCallback2 callback) {
        // Only the latest callback is kept; a second call before the preload ends replaces the
        // first, which is then never told.
        startButtonCallback = callback;
        if (interstitialAd != null) {
            // The call is posted even when an ad is ready, so the callback never runs inside the
            // caller's onCreate.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    preloadEnded(false);
                }
            });
        } else {
            load(activity);
        }
    }

    private void load(Activity activity) {
        InterstitialAd.load(activity, activity.getString(R.string.interstitial_ad), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        preloadEnded(false);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        preloadEnded(true);
                    }
                });
    }

    private void preloadEnded(boolean isFailed) {
        // The callback is cleared before it runs, so each preload tells it at most once and later
        // reloads find none.
        AdCallback2 callback = startButtonCallback;
        startButtonCallback = null;
        if (callback != null) {
            callback.showStartButton(isFailed);
        }
    }

    /** No ad: goes straight on. */
    public void openNextScreen(Activity activity, AdCallback callback) {
        callback.onAdFinished(false);
    }

    /** Shows the preloaded interstitial now if there is one. */
    public void showInterstitial(final Activity activity, final AdCallback callback) {
        final InterstitialAd ad = interstitialAd;
        if (ad == null) {
            // With no ad ready, a load starts for next time and the caller goes on at once with
            // false.
            load(activity);
            callback.onAdFinished(false);
            return;
        }
        // The field is cleared before showing so the same ad is never shown twice; a reload starts
        // once it closes.
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                load(activity);
                callback.onAdFinished(true);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                load(activity);
                callback.onAdFinished(false);
            }
        });
        ad.show(activity);
    }

    /**
     * Counted show: every call under key counts, and on every Nth call (every) the interstitial is
     * shown; otherwise the callback runs at once.
     */
    public void showInterstitialByCount(Activity activity, AdCallback callback, String key, int every) {
        AppPrefs prefs = AppPrefs.getInstance(activity);
        // With every = 3 and the stored count starting at 0, calls one and two store 1 and 2, and
        // call three resets to 0 and shows. With every of 1 or less, the ad is tried on each call.
        int count = prefs.getIntValue(key) + 1;
        if (count >= every) {
            prefs.putIntValue(key, 0);
            showInterstitial(activity, callback);
        } else {
            prefs.putIntValue(key, count);
            callback.onAdFinished(false);
        }
    }
}
