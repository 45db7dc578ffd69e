package com.lanvilor.multi.universal.smart.tv.remote.adsmanager;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Loads one native ad into a container: NativeAdInflater swaps the filled ad view in, and
 * AdFailureListener hides the container when no ad comes.
 */
public class NativeAdManager {
    NativeAd nativeAd;

    /**
     * The load is asynchronous: the container is filled or hidden later by the two callbacks, not
     * during this call.
     */
    public void showNativeAd(AppCompatActivity activity, FrameLayout container, boolean isLarge, String adUnitId) {
        AdLoader adLoader = new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(new NativeAdInflater(this, isLarge, activity, container))
                .withAdListener(new AdFailureListener(this, container))
                .build();
        // Each call builds a new loader and request, so calling again starts a further load
        // instead of reusing one.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    void populateAdView(NativeAd ad, NativeAdView adView, boolean isLarge) {
        NativeAdUtilsKt.populateNativeAdView(ad, adView);
    }
}
