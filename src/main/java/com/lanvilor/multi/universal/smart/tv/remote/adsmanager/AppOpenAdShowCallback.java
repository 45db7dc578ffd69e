package com.lanvilor.multi.universal.smart.tv.remote.adsmanager;

import com.google.android.gms.ads.a;

public final class AppOpenAdShowCallback extends com.google.android.gms.ads.l_2 {
    final OpenAdCallback callback;
    final AppOpenAdX appOpenAdX;

    AppOpenAdShowCallback(OpenAdCallback openAdCallback, AppOpenAdX appOpenAdX) {
        this.callback = openAdCallback;
        this.appOpenAdX = appOpenAdX;
    }

    @Override // com.google.android.gms.ads.l_2
    public void a() {
        // Cleared before the callback so code run from onComplete sees no ad showing.
        AppOpenAdX.Companion.setShowingAd(false);
        this.callback.onComplete();
    }

    @Override // com.google.android.gms.ads.l_2
    public void b(a adError) {
        h.b0.c.j_2.e(adError, "adError");
        // A failed ad is dropped and a new fetch is started after the caller is notified.
        AppOpenAdX.setAppOpenAd(this.appOpenAdX, null);
        AppOpenAdX.Companion.setShowingAd(false);
        String message = adError.c();
        h.b0.c.j_2.d(message, "adError.message");
        AdPreferencesKt.logError(message);
        this.callback.onComplete();
        this.appOpenAdX.fetchAd();
    }

    @Override // com.google.android.gms.ads.l_2
    public void d() {
        // The shown ad is discarded at once so it is never shown twice, and the next one is
        // fetched early.
        AppOpenAdX.setAppOpenAd(this.appOpenAdX, null);
        this.appOpenAdX.fetchAd();
    }
}
