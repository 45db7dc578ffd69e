/*
 * Receives the result of an app-open ad load and writes it back into the owning AppOpenAdX. Both
 * outcomes clear the loading flag. Only success stores the ad and stamps the time it arrived.
 */
package com.lanvilor.multi.universal.smart.tv.remote.adsmanager;

import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    final AppOpenAdX appOpenAdX;

    AppOpenAdLoadCallback(AppOpenAdX appOpenAdX) {
        this.appOpenAdX = appOpenAdX;
    }

    @Override // com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        AppOpenAdX.setLoadingAd(this.appOpenAdX, false);
        AdPreferencesKt.logError("OpenAdFailed");
    }

    @Override // com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback
    public void onAdLoaded(AppOpenAd ad) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ad, "ad");
        AppOpenAdX.setAppOpenAd(this.appOpenAdX, ad);
        AppOpenAdX.setLoadingAd(this.appOpenAdX, false);
        // Load time in epoch milliseconds, taken when the ad arrives rather than when the request
        // was made.
        AppOpenAdX.setLoadTime(this.appOpenAdX, new Date().getTime());
        AdPreferencesKt.logError("OpenAdLoaded");
    }
}
