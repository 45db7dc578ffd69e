/*
 * Tracks one full-screen app-open ad through showing, dismissal or failure, updating AppOpenAdX
 * and notifying the caller's OpenAdCallback when the ad ends. The stored ad is dropped and a fresh
 * load started as soon as it shows or fails to show, so the same ad is not reused.
 */
package com.lanvilor.multi.universal.smart.tv.remote.adsmanager;

import com.google.android.gms.ads.AdError;

public final class AppOpenAdShowCallback extends com.google.android.gms.ads.FullScreenContentCallback {
    final OpenAdCallback callback;
    final AppOpenAdX appOpenAdX;

    AppOpenAdShowCallback(OpenAdCallback openAdCallback, AppOpenAdX appOpenAdX) {
        this.callback = openAdCallback;
        this.appOpenAdX = appOpenAdX;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdDismissedFullScreenContent() {
        // Only dismissal and failure notify the caller; showing leaves the callback waiting until
        // the user closes the ad.
        AppOpenAdX.Companion.setAdShowing(false);
        this.callback.onComplete();
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adError, "adError");
        AppOpenAdX.setAppOpenAd(this.appOpenAdX, null);
        AppOpenAdX.Companion.setAdShowing(false);
        String message = adError.getMessage();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "adError.message");
        AdPreferencesKt.logError(message);
        // The caller is notified before the reload starts, so its flow continues even though no ad
        // appeared.
        this.callback.onComplete();
        this.appOpenAdX.loadAd();
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdShowedFullScreenContent() {
        AppOpenAdX.setAppOpenAd(this.appOpenAdX, null);
        this.appOpenAdX.loadAd();
    }
}
