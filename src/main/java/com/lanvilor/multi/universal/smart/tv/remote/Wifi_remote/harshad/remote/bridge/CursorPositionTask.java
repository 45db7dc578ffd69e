/*
 * Runnable that, when run, passes the cursor position stored at construction to the service client
 * listener's onCursorPosition, reaching the service through the given forwarder.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge;

class CursorPositionTask implements Runnable {

    final RemoteEventForwarder inputSession;

    final int position;

    CursorPositionTask(RemoteEventForwarder inputSession, int i) {
        this.inputSession = inputSession;
        this.position = i;
    }

    @Override
    public void run() {
        this.inputSession.service.clientListener.onCursorPosition(this.position);
    }
}
