/*
 * Runnable that, when run, calls onRefresh on the service client listener reached through the
 * stored forwarder.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge;

class RefreshTask implements Runnable {

    final RemoteEventForwarder inputSession;

    RefreshTask(RemoteEventForwarder inputSession) {
        this.inputSession = inputSession;
    }

    @Override
    public void run() {
        this.inputSession.service.clientListener.onRefresh();
    }
}
