package com.lanvilor.multi.universal.smart.tv.remote.fragments;

import android.content.Context;
import android.hardware.ConsumerIrManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Test stand-in for the phone's IR emitter (Robolectric has no ConsumerIrManager shadow): it answers whether an
 * emitter is present and records each transmission as "carrier,duration,...," (the pages' converted-code form).
 */
@Implements(ConsumerIrManager.class)
public class ShadowIrEmitter {
    /**
     * Static, so every test sees what earlier tests set and sent; call reset() in setup to start
     * from an emitter present and nothing sent.
     */
    static boolean hasEmitter = true;
    static final List<String> sent = new ArrayList<>();

    /**
     * An empty body means the real manager's constructor never runs, so no system service is
     * needed.
     */
    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected boolean hasIrEmitter() {
        return hasEmitter;
    }

    @Implementation
    protected ConsumerIrManager.CarrierFrequencyRange[] getCarrierFrequencies() {
        return new ConsumerIrManager.CarrierFrequencyRange[0];
    }

    @Implementation
    protected void transmit(int carrierFrequency, int[] pattern) {
        // Each burst ends with a comma, e.g. transmit(38000, {100, 200}) records "38000,100,200,".
        StringBuilder burst = new StringBuilder().append(carrierFrequency).append(',');
        for (int duration : pattern) burst.append(duration).append(',');
        sent.add(burst.toString());
    }

    static void reset() {
        hasEmitter = true;
        sent.clear();
    }
}
