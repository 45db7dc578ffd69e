/*
 * Runnable that, when run, closes the controller's pairing session; the field is read at run time,
 * so it closes whatever session is set then and does nothing if there is none.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge;

import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.pairing.wire.PairingSession;

class PairingCloseTask implements Runnable {

    final PairingController controller;

    PairingCloseTask(PairingController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        PairingSession pairingSession = this.controller.session;
        if (pairingSession != null) {
            pairingSession.close();
        }
    }
}
