package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge;

/**
 * Runnable that forwards a host notification to the owner's client listener.
 */
class HostNotifyTask implements Runnable {

    final InputSession inputSession;

    HostNotifyTask(InputSession inputSession) {
        this.inputSession = inputSession;
    }

    @Override
    public void run() {
        this.inputSession.owner.clientListener.onHostNotify();
    }
}
