/*
 * Answers a pairing session's request for a secret: it gets the secret from the controller, sets
 * it on the session, and reports progress to the pairing context's listener through tasks posted
 * to the context handler. Only onSecretRequired acts; the other session callbacks do nothing.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge;

import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.pairing.wire.PairingPeer;
import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.pairing.wire.PairingSession;
import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.pairing.wire.PairingSessionListener;

class PairingHandshakeCallback implements PairingSessionListener {

    final PairingController controller;

    PairingHandshakeCallback(PairingController controller) {
        this.controller = controller;
    }

    @Override
    public void onBytesReceived(PairingSession pairingSession, byte[] bArr) {
    }

    @Override
    public void onSessionCreated(PairingSession pairingSession) {
    }

    @Override
    public void onSecretRequired(PairingSession pairingSession) {
        PairingController controller = this.controller;
        if (!controller.canceled) {
            // Posted only while not canceled, so the listener's onStart runs for each request,
            // including each retry after a rejected code.
            controller.context.handler.post(new PairingStartTask(this));
        }
        String secret = this.controller.getSecret();
        // The canceled flag is read again after getSecret, so a cancel made by then, or a null
        // secret, closes the session.
        if (!this.controller.canceled && secret != null) {
            try {
                pairingSession.setSecret(pairingSession.getSecretEncoder().decode(secret));
            } catch (IllegalArgumentException e) {
                // A code the encoder rejects (not hex) is a wrong code: the user is asked again.
                controller.context.handler.post(new PairingResultTask(controller, PairingResult.FAILED_SECRET));
                // The retry runs the whole request again, posting onStart and fetching a new
                // secret.
                onSecretRequired(pairingSession);
            } catch (IllegalStateException e) {
                // A session in the wrong state ends pairing.
                pairingSession.close();
            }
        } else {
            pairingSession.close();
        }
    }

    @Override
    public void onPeerMessage(PairingPeer peer, String str) {
    }

    @Override
    public void onSessionEnded(PairingSession pairingSession) {
    }
}
