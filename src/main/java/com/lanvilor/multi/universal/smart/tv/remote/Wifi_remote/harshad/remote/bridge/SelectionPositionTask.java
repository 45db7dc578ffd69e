/*
 * Runnable that, when run, passes the stored selection position to the service client listener's
 * onSelectionPosition, reached through the forwarder given at construction.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge;

class SelectionPositionTask implements Runnable {

    final RemoteEventForwarder inputSession;

    final int position;

    SelectionPositionTask(RemoteEventForwarder inputSession, int i) {
        this.inputSession = inputSession;
        this.position = i;
    }

    @Override
    public void run() {
        this.inputSession.service.clientListener.onSelectionPosition(this.position);
    }
}
