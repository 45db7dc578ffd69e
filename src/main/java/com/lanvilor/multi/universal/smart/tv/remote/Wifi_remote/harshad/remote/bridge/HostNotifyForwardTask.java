/*
 * Runnable that, when run, calls the client listener's onHostNotify;
 * RemoteEventForwarder.onHostNotify posts it to the service handler.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge;

class HostNotifyForwardTask implements Runnable {

    final RemoteEventForwarder forwarder;

    HostNotifyForwardTask(RemoteEventForwarder forwarder) {
        this.forwarder = forwarder;
    }

    @Override
    public void run() {
        this.forwarder.service.clientListener.onHostNotify();
    }
}
