package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge;

import android.os.Handler;

/**
 * One pairing attempt with the TV at an address: who hears about it and on which thread.
 */
public class PairingContext {

    public final PairingListener listener;
    /**
     * PairingController posts results and failures to this handler. RemoteService supplies one on
     * the main looper.
     */
    public final Handler handler;
    public final String address;

    public PairingContext(PairingListener listener, Handler handler, String address) {
        this.listener = listener;
        this.handler = handler;
        this.address = address;
    }
}
