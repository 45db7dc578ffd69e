package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote;

/**
 * State of the connection to the TV.
 */
public enum RemoteStatus {
    IDLE,
    CONNECTING,
    PAIRING,
    CONNECTED,
    FAILED
}
