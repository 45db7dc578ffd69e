/*
 * Base type for infrared transmission whose defaults describe a device without an emitter; create
 * picks the implementation by platform version.
 */
package com.lanvilor.multi.universal.smart.tv.remote.ir;

import android.content.Context;
import android.hardware.ConsumerIrManager;

public abstract class IrManager {

    public boolean hasIrEmitter() {
        return false;
    }

    public ConsumerIrManager.CarrierFrequencyRange[] getCarrierFrequencies() {
        return null;
    }

    public void transmit(int carrierFrequency, int[] pattern) {
    }

    public static IrManager create(Context context) {
        // KitKat and later get the wrapper around the system consumer-IR service; older versions
        // fall back to NoOpIrManager, which keeps these defaults.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            return new ConsumerIrManagerImpl(context);
        }
        IrManager manager = new NoOpIrManager();
        if (manager != null) {
            return manager;
        }
        return new NoOpIrManager();
    }
}
