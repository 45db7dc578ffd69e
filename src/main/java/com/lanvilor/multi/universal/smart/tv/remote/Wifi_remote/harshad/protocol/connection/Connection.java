package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.protocol.connection;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * A TCP connection to a TV; its streams carry the packets of the remote protocol.
 */
public class Connection {

    private final Socket socket;
    private final InputStream input;
    private final OutputStream output;

    public Connection(Socket socket) throws IOException {
        this.socket = socket;
        // Reads go through a buffer. Output is the plain socket stream, so each write goes
        // straight to the socket.
        this.input = new BufferedInputStream(socket.getInputStream());
        this.output = socket.getOutputStream();
    }

    /**
     * Opens a connection to host:port, waiting at most timeoutMs for the TV to answer.
     */
    public static Connection open(String host, int port, int timeoutMs) throws IOException {
        Socket socket = new Socket();
        // Turns off Nagle's algorithm, so short messages such as single key presses go out at once
        // instead of being held back to coalesce.
        socket.setTcpNoDelay(true);
        // A timeoutMs of 0 waits without limit, as Socket.connect treats it.
        socket.connect(new InetSocketAddress(host, port), timeoutMs);
        return new Connection(socket);
    }

    public InputStream getInputStream() {
        return input;
    }

    public OutputStream getOutputStream() {
        return output;
    }

    public void close() {
        try {
            // Closing the socket also closes both streams and makes a blocked read on them throw.
            // A failure to close is ignored.
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
