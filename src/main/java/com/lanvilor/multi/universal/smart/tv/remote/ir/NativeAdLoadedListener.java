/*
 * Success callback for NativeAdDialog's ad loader; each loaded ad replaces the one held in the
 * dialog's nativeAd field.
 */
package com.lanvilor.multi.universal.smart.tv.remote.ir;

import com.google.android.gms.ads.nativead.NativeAd;

class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    final NativeAdDialog owner;

    NativeAdLoadedListener(NativeAdDialog my) {
        owner = my;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd2) {
        owner.nativeAd = nativeAd2;
    }
}
