package com.lanvilor.multi.universal.smart.tv.remote.ir.util;

/**
 * Told by {@link ShakeDetector} when the phone is shaken.
 */
public interface ShakeCallback {
    /**
     * Called from ShakeDetector.onSensorChanged, at most once every 500 ms.
     */
    void onShake();
}
