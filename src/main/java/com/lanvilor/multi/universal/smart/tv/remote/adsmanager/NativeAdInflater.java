/*
 * Load listener for native ads. When an ad arrives, it replaces the manager's current ad, inflates
 * the large or small ad layout, fills that layout through the manager, and shows it as the
 * container's only child.
 */
package com.lanvilor.multi.universal.smart.tv.remote.adsmanager;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.lanvilor.multi.universal.smart.tv.remote.R;

class NativeAdInflater implements NativeAd.OnNativeAdLoadedListener {
    final NativeAdManager nativeAdManager;
    final boolean isLarge;

    final AppCompatActivity activity;

    final FrameLayout adContainer;

    NativeAdInflater(NativeAdManager nativeAdManager, boolean isLarge, AppCompatActivity activity, FrameLayout adContainer) {
        this.nativeAdManager = nativeAdManager;
        this.isLarge = isLarge;
        this.activity = activity;
        this.adContainer = adContainer;
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAd previousAd = this.nativeAdManager.nativeAd;
        if (previousAd != null) {
            // The previous ad is destroyed before it is replaced so its resources are released;
            // this listener keeps the manager at one live ad.
            previousAd.destroy();
        }
        this.nativeAdManager.nativeAd = nativeAd;
        NativeAdView nativeAdView = this.isLarge ? (NativeAdView) this.activity.getLayoutInflater().inflate(R.layout.ad_native_large, null) : (NativeAdView) this.activity.getLayoutInflater().inflate(R.layout.ad_native_small, null);
        this.nativeAdManager.populateAdView(nativeAd, nativeAdView, this.isLarge);
        // Clearing the container first keeps a reloaded ad from stacking on top of an earlier one.
        this.adContainer.removeAllViews();
        this.adContainer.addView(nativeAdView);
    }
}
