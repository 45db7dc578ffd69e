/*
 * Runnable that, when run, reports FAILED_CONNECTION to the pairing context's listener; unlike
 * PairingResultTask it takes no result, because the outcome is fixed.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge;

class PairingFailTask implements Runnable {

    final PairingController controller;

    PairingFailTask(PairingController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        PairingContext pairingContext = this.controller.context;
        pairingContext.listener.onResult(pairingContext,
                            PairingResult.FAILED_CONNECTION);
    }
}
