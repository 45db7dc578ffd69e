package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.pairing.wire;

/**
 * Hears what happens in a {@link PairingSession}. onSecretRequired is called on the session's
 * reading thread and may block there until the user has typed the code.
 */
public interface PairingSessionListener {

    void onBytesReceived(PairingSession session, byte[] bytes);

    /**
     * Called from the PairingSession constructor, before the session is returned to its creator.
     */
    void onSessionCreated(PairingSession session);

    void onSecretRequired(PairingSession session);

    void onPeerMessage(PairingPeer peer, String message);

    /**
     * Called after a result other than FAILED_SECRET, or from close.
     */
    void onSessionEnded(PairingSession session);
}
