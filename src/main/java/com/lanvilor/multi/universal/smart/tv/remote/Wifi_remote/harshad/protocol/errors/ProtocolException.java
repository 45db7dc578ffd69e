package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.protocol.errors;

/**
 * A message that breaks the remote protocol: text that is not a message, or one the other side
 * reported as an error.
 */
public class ProtocolException extends Exception {

    /**
     * Checked, so every reading path must handle or declare it.
     */
    public ProtocolException(String message) {
        super(message);
    }

    public ProtocolException(String message, Throwable cause) {
        super(message, cause);
    }
}
