package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge;

/**
 * Runnable that forwards the enabled flag to the service's client listener.
 */
class EnabledTask implements Runnable {

    final boolean enabled;

    final RemoteEventForwarder forwarder;

    EnabledTask(RemoteEventForwarder forwarder, boolean z) {
        this.forwarder = forwarder;
        this.enabled = z;
    }

    @Override
    public void run() {
        this.forwarder.service.clientListener.onEnabledChanged(this.enabled);
    }
}
