/*
 * Runnable that, when run, calls onSignal on the service client listener;
 * RemoteEventForwarder.onSignal posts it.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge;

class SessionSignalTask implements Runnable {

    final RemoteEventForwarder inputSession;

    SessionSignalTask(RemoteEventForwarder inputSession) {
        this.inputSession = inputSession;
    }

    @Override
    public void run() {
        this.inputSession.service.clientListener.onSignal();
    }
}
