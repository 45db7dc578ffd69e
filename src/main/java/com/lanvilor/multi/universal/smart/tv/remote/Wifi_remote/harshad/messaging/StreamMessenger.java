package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.messaging;

import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.protocol.errors.ProtocolException;
import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.protocol.connection.Connection;
import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.protocol.connection.message.XmlMessage;
import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.protocol.channel.MessageChannel;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A class to send and receive messages across a stream.
 */
public class StreamMessenger implements MessageChannel {
	private final OutputStream output;
	private final InputStream input;
	private final XmlConverter converter;

	/**
	 * Creates a new instance of the messenger.
	 * 
	 * @param input The input stream to read messages from
	 * @param output The output stream to write messages to
	 */
	public StreamMessenger(InputStream input, OutputStream output)
	{
		this.input = input;
		this.output = output;
		converter = new XmlConverter();
	}
	
	/**
	 * Creates a new stream messenger on the specified connection.
	 *
	 * @param connection The connection
	 * @return The created message channel
	 */
	public static StreamMessenger create(Connection connection)
	{
		return new StreamMessenger(connection.getInputStream(), connection.getOutputStream());
	}

	/**
	 * Writes a packet to the output stream.
	 *
	 * @param packet The packet to write
	 * @throws IOException On I/O error
	 */
	private void writePacket(Packet packet)
			throws IOException
	{
		output.write(packet.toBytes());
	}

	@Override
    public void send(XmlMessage message) throws IOException
    {
		String contents = converter.toXml(message, 1);
		// Line breaks from the converter are removed first, then each pair of touching tags is
		// split onto its own line. For example, "<a>\n<b/></a>" becomes "<a>\n<b/>\n</a>". Line
		// breaks inside text content are lost too.
		contents = contents.replace("\n", "").replace("><", ">\n<");
		// Encodes with the platform default charset, which is the same one receive() decodes with.
		byte[] data = contents.getBytes();
		Packet packet = new Packet("client", 1, (byte)0, data);
		writePacket(packet);
    }

	@Override
    public XmlMessage receive() throws ProtocolException, IOException
    {
		Packet packet = Packet.read(input);
		String contents = new String(packet.getData());
		return converter.fromXml(contents);
    }

	@Override
    public void sendError(Exception ex) throws IOException
    {
		String contents;

        try {
            contents = converter.errorToXml(ex);
        } catch (ProtocolException ex1) {
            // If the error cannot be converted, nothing is sent and the caller sees no exception.
            return;
        }

        byte[] data = contents.getBytes();

        // Uses the same packet header values as send().
        Packet packet = new Packet("client", 1, (byte)0, data);
        writePacket(packet);
    }
}
