package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote;

/**
 * The TV's answer carried with a connection callback.
 */
public class RemoteResponse {

    public final String value;

    public RemoteResponse(String value) {
        this.value = value;
    }
}
