/*
 * Runnable that, when run, calls onHostNotify on the service client listener reached through the
 * stored forwarder; it carries no other data.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge;

class HostNotifyTask implements Runnable {

    final RemoteEventForwarder inputSession;

    HostNotifyTask(RemoteEventForwarder inputSession) {
        this.inputSession = inputSession;
    }

    @Override
    public void run() {
        this.inputSession.service.clientListener.onHostNotify();
    }
}
