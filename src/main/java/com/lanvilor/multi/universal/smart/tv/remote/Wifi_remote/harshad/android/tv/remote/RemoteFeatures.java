package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote;

import java.nio.ByteBuffer;

/**
 * What a TV's remote service supports, read from its capabilities (version 1): one big-endian int
 * of feature bits.
 */
public class RemoteFeatures {

    private int flags;

    public void readFrom(ByteBuffer buf) {
        flags = buf.remaining() >= 4 ? buf.getInt() : 0;
    }

    public int getFlags() {
        return flags;
    }
}
