package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge;

/**
 * Runnable that forwards a key flags byte to the service's client listener.
 */
class KeyFlagsForwardTask implements Runnable {

    final byte value;
    final RemoteEventForwarder forwarder;

    KeyFlagsForwardTask(RemoteEventForwarder forwarder, byte b) {
        this.forwarder = forwarder;
        this.value = b;
    }

    @Override
    public void run() {
        // Delivers the byte captured at construction, looking up the listener only when the task
        // runs.
        this.forwarder.service.clientListener.onKeyFlags(this.value);
    }
}
