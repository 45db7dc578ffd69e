package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.pairing.wire;

import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.messaging.XmlConverter;
import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.protocol.channel.MessageChannel;
import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.protocol.connection.message.XmlMessage;

import java.io.IOException;

/**
 * The pairing exchange with a TV over the remote's message channel: the TV asks for the secret it
 * shows, the phone answers with its bytes, the TV sends a result (and asks again after a wrong
 * one). Messages are fed in by whoever reads the channel.
 */
public class PairingSession {

    private final MessageChannel channel;
    private final PairingSessionListener listener;
    private final PairingPeer peer;
    /**
     * Four characters until the TV sends a length with SECRET_REQUIRED.
     */
    private SecretEncoder encoder = new SecretEncoder(4);
    private volatile boolean waitingForSecret;
    private volatile boolean ended;
    private String result;
    private String token;

    public PairingSession(MessageChannel channel, PairingPeer peer, PairingSessionListener listener) {
        this.channel = channel;
        this.peer = peer;
        this.listener = listener;
        // The listener receives the session from inside the constructor, after every field is set.
        listener.onSessionCreated(this);
    }

    /**
     * Handles one pairing message from the TV; returns false for any other message.
     */
    public boolean handle(XmlMessage message) {
        switch (message.getName()) {
            case XmlConverter.SECRET_REQUIRED:
                // Each request gets a fresh encoder, so a repeated request may change the code
                // length. A missing length means 4, and a non-numeric one throws
                // NumberFormatException.
                encoder = new SecretEncoder(message.getInt("length", 4));
                waitingForSecret = true;
                listener.onSecretRequired(this);
                return true;
            case XmlConverter.PAIRING_RESULT:
                waitingForSecret = false;
                result = message.get("result");
                token = message.get("token");
                // FAILED_SECRET keeps the session open, as the TV asks for the secret again. Any
                // other result, or none at all, ends the session.
                if (!"FAILED_SECRET".equals(result)) {
                    end();
                }
                return true;
            case XmlConverter.MESSAGE:
                listener.onPeerMessage(peer, message.get("text"));
                return true;
            default:
                return false;
        }
    }

    public SecretEncoder getSecretEncoder() {
        return encoder;
    }

    /**
     * Sends the secret the TV asked for.
     *
     * @throws IllegalStateException when the TV is not waiting for one or it cannot be sent
     */
    public void setSecret(byte[] secret) {
        if (!waitingForSecret || ended) {
            throw new IllegalStateException("No secret was asked for");
        }
        // Cleared before sending, so one request can be answered only once, even when the send
        // fails.
        waitingForSecret = false;
        try {
            // Locks the channel object itself. RemoteService passes its messenger here and takes
            // the same lock for its own sends, so messages do not interleave.
            synchronized (channel) {
                channel.send(new XmlMessage(XmlConverter.SECRET).set("value", XmlConverter.toHex(secret)));
            }
        } catch (IOException e) {
            throw new IllegalStateException("Secret not sent", e);
        }
    }

    /**
     * Ends the session; one still running is cancelled on the TV.
     */
    public synchronized void close() {
        // A second close, or one after a final result, sends nothing.
        if (ended) {
            return;
        }
        try {
            synchronized (channel) {
                channel.send(new XmlMessage(XmlConverter.PAIRING_CANCEL));
            }
        } catch (IOException ignored) {
            // The connection is gone; the TV ends the pairing by itself.
        }
        end();
    }

    /** The last result the TV sent (a PairingResult name), or null. */
    public String getResult() {
        return result;
    }

    /** The token the TV gave with a successful pairing, or null. */
    public String getToken() {
        return token;
    }

    public boolean isEnded() {
        return ended;
    }

    private void end() {
        ended = true;
        listener.onSessionEnded(this);
    }
}
