/*
 * Runnable that, when run, passes a stored selection position to the client listener's
 * onSelectionPosition; RemoteEventForwarder.onSelectionPosition posts it.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge;

class PositionTask implements Runnable {

    final int position;

    final RemoteEventForwarder forwarder;

    PositionTask(RemoteEventForwarder forwarder, int i) {
        this.forwarder = forwarder;
        this.position = i;
    }

    @Override
    public void run() {
        this.forwarder.service.clientListener.onSelectionPosition(this.position);
    }
}
