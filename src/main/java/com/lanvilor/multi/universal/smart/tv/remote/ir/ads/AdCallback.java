package com.lanvilor.multi.universal.smart.tv.remote.ir.ads;

/**
 * Called exactly once when an ad gate ends (ad dismissed, failed or not due); the caller opens its
 * next screen here.
 */
public interface AdCallback {
    /**
     * flag is true only when an interstitial was shown and then dismissed.
     */
    void onAdFinished(boolean flag);
}
