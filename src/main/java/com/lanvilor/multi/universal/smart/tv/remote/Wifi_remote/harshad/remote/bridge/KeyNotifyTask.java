/*
 * Runnable that, when run, passes a stored byte to the client listener's onKeyNotify; both fields
 * receive the same constructor byte, and run reads value.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge;

class KeyNotifyTask implements Runnable {

    final byte originalValue;

    final byte value;

    final RemoteEventForwarder inputSession;

    KeyNotifyTask(RemoteEventForwarder inputSession, byte b) {
        this.inputSession = inputSession;
        this.originalValue = b;
        this.value = b;
    }

    @Override
    public void run() {
        this.inputSession.service.clientListener.onKeyNotify(this.value);
    }
}
