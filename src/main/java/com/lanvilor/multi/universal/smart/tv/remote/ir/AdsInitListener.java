/*
 * Completion callback that NativeAdDialog passes to MobileAds.initialize; it keeps no reference to
 * the dialog and ignores the reported status.
 */
package com.lanvilor.multi.universal.smart.tv.remote.ir;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class AdsInitListener implements OnInitializationCompleteListener {

    AdsInitListener(NativeAdDialog my) {

    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {

    }
}
