package com.lanvilor.multi.universal.smart.tv.remote.adsmanager;

import com.google.android.gms.ads.x.a;

import java.util.Date;

public final class AppOpenAdLoadCallback extends a.a_2 {
    final AppOpenAdX appOpenAdX;

    AppOpenAdLoadCallback(AppOpenAdX appOpenAdX) {
        this.appOpenAdX = appOpenAdX;
    }

    @Override // com.google.android.gms.ads.x.a.a_2
    public void a(com.google.android.gms.ads.m_2 loadAdError) {
        h.b0.c.j_2.e(loadAdError, "loadAdError");
        // Clearing the loading flag on failure lets a later fetch try again.
        AppOpenAdX.setLoadingAd(this.appOpenAdX, false);
        AdPreferencesKt.logError("OpenAdFailed");
    }

    @Override // com.google.android.gms.ads.x.a.a_2
    public void b(a ad) {
        h.b0.c.j_2.e(ad, "ad");
        // The ad is stored before the loading flag is cleared, so a reader seeing loading false
        // also sees the ad.
        AppOpenAdX.setAppOpenAd(this.appOpenAdX, ad);
        AppOpenAdX.setLoadingAd(this.appOpenAdX, false);
        // Load time is recorded in epoch milliseconds at the moment the ad arrives.
        AppOpenAdX.setLoadTime(this.appOpenAdX, new Date().getTime());
        AdPreferencesKt.logError("OpenAdLoaded");
    }
}
