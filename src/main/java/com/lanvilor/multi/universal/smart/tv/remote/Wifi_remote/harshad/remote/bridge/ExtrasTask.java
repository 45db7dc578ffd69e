/*
 * Runnable that, when run, passes a stored code and Bundle to the client listener's onExtras;
 * RemoteEventForwarder.onExtras posts one to the service handler for each extras event.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge;

import android.os.Bundle;

class ExtrasTask implements Runnable {

    final int code;

    final Bundle bundle;

    final RemoteEventForwarder forwarder;

    ExtrasTask(RemoteEventForwarder forwarder, int i,
               Bundle bundle) {
        this.forwarder = forwarder;
        this.code = i;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        this.forwarder.service.clientListener.onExtras(this.code, this.bundle);
    }
}
