/*
 * Runnable that, when run, calls onStart on the pairing context's listener, reaching the
 * controller through the handshake callback that posted it.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge;

class PairingStartTask implements Runnable {

    final PairingHandshakeCallback callback;

    PairingStartTask(PairingHandshakeCallback pairingHandshakeCallback) {
        this.callback = pairingHandshakeCallback;
    }

    @Override
    public void run() {
        PairingContext pairingContext = this.callback.controller.context;
        pairingContext.listener.onStart(pairingContext);
    }
}
