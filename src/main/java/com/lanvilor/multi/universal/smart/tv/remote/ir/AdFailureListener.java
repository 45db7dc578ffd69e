/*
 * Load-failure callback for NativeAdDialog's ad loader; the constructor keeps no reference to the
 * dialog and a failed load triggers no action.
 */
package com.lanvilor.multi.universal.smart.tv.remote.ir;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

class AdFailureListener extends AdListener {

    AdFailureListener(NativeAdDialog my) {

    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {

    }
}
