package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge.core.protocol.messages;

/**
 * One message from a watch client: the node it came from, its path and its payload.
 */
public class ClientMessage {

    public final String nodeId;
    public final String path;
    public final byte[] data;

    public ClientMessage(String nodeId, String path, byte[] data) {
        this.nodeId = nodeId;
        this.path = path;
        // A null payload becomes an empty array, so readers of data never need a null check.
        this.data = data != null ? data : new byte[0];
    }
}
