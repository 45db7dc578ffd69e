/*
 * Runnable that, when run, passes a stored byte to the client listener's onKeyState;
 * RemoteEventForwarder.onKeyState posts one per event to the service handler.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge;

class KeyStateTask implements Runnable {

    final byte originalValue;

    final byte value;

    final RemoteEventForwarder inputSession;

    KeyStateTask(RemoteEventForwarder inputSession, byte b) {
        this.inputSession = inputSession;
        this.originalValue = b;
        this.value = b;
    }

    @Override
    public void run() {
        this.inputSession.service.clientListener.onKeyState(this.value);
    }
}
