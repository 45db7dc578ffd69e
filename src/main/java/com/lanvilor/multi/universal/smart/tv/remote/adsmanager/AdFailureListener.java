/*
 * Ad-load listener that collapses a native ad's frame when the load fails, so a failed request
 * leaves no empty slot on screen.
 */
package com.lanvilor.multi.universal.smart.tv.remote.adsmanager;

import android.view.View;
import android.widget.FrameLayout;

class AdFailureListener extends com.google.android.gms.ads.AdListener {
    /**
     * The frame that wraps the ad; its visibility is the only thing this listener changes.
     */
    final FrameLayout adContainer;

    AdFailureListener(NativeAdManager nativeAdManager, FrameLayout adContainer) {
        this.adContainer = adContainer;
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
        // Hidden so the container takes no space when loading fails.
        this.adContainer.setVisibility(View.GONE);
    }
}
