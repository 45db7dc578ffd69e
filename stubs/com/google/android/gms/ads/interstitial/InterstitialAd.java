// Stand-in for the Google Mobile Ads SDK (not served): replaces com.google.android.gms.ads.interstitial.InterstitialAd.
// With no ad service every load fails: the callback's onAdFailedToLoad runs on the main thread.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.NoAdService;

public abstract class InterstitialAd {
    /**
     * Ad unit and request are ignored, unlike the SDK.
     */
    public static void load(Context context, String adUnitId, AdRequest request,
                            final InterstitialAdLoadCallback callback) {
        NoAdService.post(new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad(NoAdService.error());
            }
        });
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
