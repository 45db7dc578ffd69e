/*
 * Runnable that, when run, passes a stored cursor position to the client listener's
 * onCursorPosition; RemoteEventForwarder.onCursorPosition posts one to the service handler.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge;

class CursorPositionForwardTask implements Runnable {

    final int position;

    final RemoteEventForwarder forwarder;

    CursorPositionForwardTask(RemoteEventForwarder forwarder, int i) {
        this.forwarder = forwarder;
        this.position = i;
    }

    @Override
    public void run() {
        this.forwarder.service.clientListener.onCursorPosition(this.position);
    }
}
