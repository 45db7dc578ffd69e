package com.lanvilor.multi.universal.smart.tv.remote.ir;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Build;

/**
 * Wraps the platform consumer IR service, which exists from KitKat onwards.
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public class ConsumerIrManagerImpl extends IrManager {

    private ConsumerIrManager consumerIr;

    /**
     * The service lookup is guarded, so construction itself does not throw.
     */
    public ConsumerIrManagerImpl(Context context) {
        try {
            consumerIr = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
        } catch(Exception ex) {
            // The IR service stays unset if it cannot be obtained
        }
    }

    @Override
    public boolean hasIrEmitter() {
        // Without the system service there is no emitter; otherwise the service answers.
        return consumerIr != null && consumerIr.hasIrEmitter();
    }

    public ConsumerIrManager.CarrierFrequencyRange[] getCarrierFrequencies() {
        return consumerIr.getCarrierFrequencies();
    }

    @Override
    public void transmit(int carrierFrequency, int[] pattern) {
        consumerIr.transmit(carrierFrequency, pattern);
    }
}
