package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.messaging;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The frame both ends of the remote protocol write: who sent it, the protocol version, a type byte
 * and the payload (an XML document). Layout, big-endian: u8 source length, source (UTF-8),
 * i32 version, u8 type, i32 data length, data.
 */
public class Packet {

    /** Largest payload accepted from the other side. */
    private static final int MAX_DATA = 1 << 20;

    private final String source;
    private final int version;
    private final byte type;
    private final byte[] data;

    public Packet(String source, int version, byte type, byte[] data) {
        this.source = source;
        this.version = version;
        this.type = type;
        this.data = data;
    }

    public String getSource() {
        return source;
    }

    public int getVersion() {
        return version;
    }

    public byte getType() {
        return type;
    }

    public byte[] getData() {
        return data;
    }

    public byte[] toBytes() {
        byte[] src = source.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(src.length + data.length + 10);
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            out.writeByte(src.length);
            out.write(src);
            out.writeInt(version);
            out.writeByte(type);
            out.writeInt(data.length);
            out.write(data);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /**
     * Reads one packet; the end of the stream is an IOException (EOFException).
     */
    public static Packet read(InputStream input) throws IOException {
        DataInputStream in = new DataInputStream(input);
        byte[] src = new byte[in.readUnsignedByte()];
        in.readFully(src);
        int version = in.readInt();
        byte type = in.readByte();
        int length = in.readInt();
        if (length < 0 || length > MAX_DATA) {
            throw new IOException("Bad packet length " + length);
        }
        byte[] data = new byte[length];
        in.readFully(data);
        return new Packet(new String(src, StandardCharsets.UTF_8), version, type, data);
    }
}
