package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge;

/**
 * Runnable that asks the owner's client listener to refresh.
 */
class RefreshTask implements Runnable {

    final InputSession inputSession;

    RefreshTask(InputSession inputSession) {
        this.inputSession = inputSession;
    }

    @Override
    public void run() {
        this.inputSession.owner.clientListener.onRefresh();
    }
}
