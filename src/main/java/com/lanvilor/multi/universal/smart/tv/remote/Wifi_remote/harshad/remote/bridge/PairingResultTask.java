/*
 * Runnable that, when run, reports its stored result to the pairing context's listener;
 * PairingHandshakeCallback posts one with FAILED_SECRET when the encoder rejects a code.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge;

class PairingResultTask implements Runnable {

    final PairingController controller;

    final PairingResult result;

    PairingResultTask(PairingController controller, PairingResult pairingResult) {
        this.controller = controller;
        this.result = pairingResult;
    }

    @Override
    public void run() {
        PairingContext pairingContext = this.controller.context;
        pairingContext.listener.onResult(pairingContext, this.result);
    }
}
