package com.lanvilor.multi.universal.smart.tv.remote.ir.ads;

/**
 * Told when the splash interstitial preload has ended, loaded or failed.
 */
public interface AdCallback2 {
    /**
     * isFailed is true only when the load failed; false means an ad is ready.
     */
    void showStartButton(boolean isFailed);
}
