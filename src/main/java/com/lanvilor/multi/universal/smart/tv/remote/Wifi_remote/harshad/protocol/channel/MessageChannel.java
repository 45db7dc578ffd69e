/*
 * Declares a two-way transport for protocol messages: send and sendError write to the other side,
 * and receive reads the next message. Callers in this program lock the channel object around every
 * write.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.protocol.channel;

import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.protocol.connection.message.XmlMessage;
import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.protocol.errors.ProtocolException;

import java.io.IOException;

/**
 * Two-way channel of protocol messages.
 */
public interface MessageChannel {

    void send(XmlMessage message) throws IOException;

    XmlMessage receive() throws ProtocolException, IOException;

    void sendError(Exception ex) throws IOException;
}
