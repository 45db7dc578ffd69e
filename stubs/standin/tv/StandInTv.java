// Stand-in TV for runs and tests on this machine (no smart TV is here); it replaces the TV the
// Wi-Fi remote connects to. It listens on loopback only, on a port of its own, and speaks the
// remote's protocol through the project's own Packet and XmlConverter: it prints a 4-character
// pairing code and checks the secret sent for it, answers with its device info, records every key
// (Android key code, action 0 down / 1 up) and keeps one text field that the text operations edit.
// Run: java standin.tv.StandInTv [port]  (then type 127.0.0.1:<port> in the remote).
package standin.tv;

import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.messaging.Packet;
import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.messaging.XmlConverter;
import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.pairing.wire.SecretEncoder;
import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.protocol.connection.message.XmlMessage;
import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.protocol.errors.ProtocolException;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class StandInTv implements Closeable {

    public static final String NAME = "Stand-in TV";

    private final ServerSocket server;
    private final XmlConverter converter = new XmlConverter();
    private final SecureRandom random = new SecureRandom();
    private final Set<String> tokens = new HashSet<>();
    private final List<int[]> keys = new ArrayList<>();
    private final StringBuilder text = new StringBuilder();
    private final List<Socket> clients = new ArrayList<>();
    private int selStart;
    private int selEnd;
    private int composeStart = -1;
    private int composeEnd = -1;
    private int lastEditorAction = -1;
    private int audioBytes;
    private String code;
    private volatile OutputStream current;

    public StandInTv(int port) throws IOException {
        server = new ServerSocket(port, 4, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::acceptLoop, "StandInTv");
        accept.setDaemon(true);
        accept.start();
    }

    public static void main(String[] args) throws IOException {
        StandInTv tv = new StandInTv(args.length > 0 ? Integer.parseInt(args[0]) : 7605);
        System.out.println(NAME + " listening on 127.0.0.1:" + tv.getPort());
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /** The code the TV shows while a phone pairs; null when none is shown. */
    public synchronized String getCode() {
        return code;
    }

    /** Every key received, as {code, action}. */
    public synchronized List<int[]> getKeys() {
        return new ArrayList<>(keys);
    }

    public synchronized String getText() {
        return text.toString();
    }

    public synchronized int getLastEditorAction() {
        return lastEditorAction;
    }

    public synchronized int getAudioBytes() {
        return audioBytes;
    }

    /** Focuses the TV's text field: the phone is sent its editor state and asked to show a keyboard. */
    public void focusTextField(String hint) throws IOException {
        XmlMessage update;
        synchronized (this) {
            update = new XmlMessage(XmlConverter.EDITOR_UPDATE).set("input_type", 1).set("ime_options", 3)
                    .set("hint", hint).set("package", "standin.tv").set("show", true)
                    .set("text", text).set("sel_start", selStart).set("sel_end", selEnd);
        }
        OutputStream out = current;
        if (out != null) {
            send(out, update);
        }
    }

    @Override
    public void close() throws IOException {
        server.close();
        synchronized (this) {
            for (Socket s : clients) {
                s.close();
            }
        }
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                final Socket socket = server.accept();
                synchronized (this) {
                    clients.add(socket);
                }
                Thread t = new Thread(() -> serve(socket), "StandInTv.client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            boolean paired = false;
            while (true) {
                Packet packet = Packet.read(in);
                XmlMessage m;
                try {
                    m = converter.fromXml(new String(packet.getData(), StandardCharsets.UTF_8));
                } catch (ProtocolException e) {
                    sendRaw(out, converter.errorToXml(e));
                    continue;
                }
                String name = m.getName();
                if (XmlConverter.CONNECT.equals(name)) {
                    synchronized (this) {
                        paired = tokens.contains(m.get("token"));
                    }
                    if (paired) {
                        current = out;
                        send(out, deviceInfo());
                    } else {
                        askSecret(out);
                    }
                } else if (XmlConverter.SECRET.equals(name)) {
                    byte[] expected;
                    synchronized (this) {
                        expected = code == null ? null : new SecretEncoder(4).decode(code);
                    }
                    byte[] got;
                    try {
                        got = XmlConverter.fromHex(m.get("value"));
                    } catch (IllegalArgumentException e) {
                        got = null;
                    }
                    if (expected != null && Arrays.equals(expected, got)) {
                        String token = Long.toHexString(random.nextLong());
                        synchronized (this) {
                            tokens.add(token);
                            code = null;
                        }
                        paired = true;
                        current = out;
                        send(out, new XmlMessage(XmlConverter.PAIRING_RESULT).set("result", "SUCCEEDED")
                                .set("token", token));
                        send(out, deviceInfo());
                    } else {
                        send(out, new XmlMessage(XmlConverter.PAIRING_RESULT).set("result", "FAILED_SECRET"));
                        send(out, new XmlMessage(XmlConverter.SECRET_REQUIRED).set("length", 4));
                    }
                } else if (XmlConverter.PAIRING_CANCEL.equals(name)) {
                    synchronized (this) {
                        code = null;
                    }
                    return;
                } else if (!paired) {
                    send(out, error("Not paired"));
                } else {
                    XmlMessage answer = apply(m);
                    if (answer != null) {
                        send(out, answer);
                    }
                }
            }
        } catch (IOException | ProtocolException e) {
            // The phone went away.
        }
        synchronized (this) {
            code = null;
        }
    }

    private void askSecret(OutputStream out) throws IOException {
        synchronized (this) {
            code = String.format(Locale.US, "%04X", random.nextInt(0x10000));
            System.out.println(NAME + " pairing code: " + code);
        }
        send(out, new XmlMessage(XmlConverter.SECRET_REQUIRED).set("length", 4));
    }

    private XmlMessage deviceInfo() {
        return new XmlMessage(XmlConverter.DEVICE_INFO).set("name", NAME).set("manufacturer", "Stand-in")
                .set("model", "TV-1").set("version", "1");
    }

    private static XmlMessage error(String message) {
        return new XmlMessage(XmlConverter.ERROR).set("type", "ProtocolException").set("message", message);
    }

    /** Applies one operation of a paired phone; returns the answer to send, if any. */
    private synchronized XmlMessage apply(XmlMessage m) {
        switch (m.getName()) {
            case XmlConverter.KEY:
                keys.add(new int[]{m.getInt("code", 0), m.getInt("action", 0)});
                return null;
            case XmlConverter.COMMIT_TEXT:
            case XmlConverter.COMMIT_COMPLETION:
                replace(m.get("text"), m.getInt("cursor", 1), false);
                return null;
            case XmlConverter.SET_COMPOSING_TEXT:
                replace(m.get("text"), m.getInt("cursor", 1), true);
                return null;
            case XmlConverter.FINISH_COMPOSING_TEXT:
                composeStart = composeEnd = -1;
                return null;
            case XmlConverter.DELETE_SURROUNDING_TEXT:
                int after = Math.min(m.getInt("after", 0), text.length() - selEnd);
                text.delete(selEnd, selEnd + after);
                int before = Math.min(m.getInt("before", 0), selStart);
                text.delete(selStart - before, selStart);
                selStart -= before;
                selEnd -= before;
                composeStart = composeEnd = -1;
                return null;
            case XmlConverter.SET_SELECTION:
                // Out-of-range positions are clamped into the text here, whereas Android's
                // BaseInputConnection.setSelection leaves the selection unchanged when either
                // position is negative or past the end of the text.
                selStart = clamp(m.getInt("start", 0));
                selEnd = clamp(m.getInt("end", 0));
                return null;
            case XmlConverter.SET_COMPOSING_REGION:
                composeStart = clamp(Math.min(m.getInt("start", 0), m.getInt("end", 0)));
                composeEnd = clamp(Math.max(m.getInt("start", 0), m.getInt("end", 0)));
                return null;
            case XmlConverter.EDITOR_ACTION:
                lastEditorAction = m.getInt("action", 0);
                return null;
            // Both batch calls are ignored here and each edit applies at once, whereas Android's
            // InputConnection nests batch edits and holds back editor updates until the outermost
            // endBatchEdit.
            case XmlConverter.BEGIN_BATCH_EDIT:
            case XmlConverter.END_BATCH_EDIT:
                return null;
            case XmlConverter.REQUEST_CURSOR_UPDATES:
                return new XmlMessage(XmlConverter.CURSOR_POSITION).set("position", selEnd);
            case XmlConverter.QUERY:
                return query(m);
            case XmlConverter.STREAM_START:
                audioBytes = 0;
                return null;
            case XmlConverter.STREAM_DATA:
                audioBytes += XmlConverter.fromHex(m.get("data")).length;
                return null;
            case XmlConverter.STREAM_END:
                System.out.println(NAME + " heard " + audioBytes + " bytes of voice");
                return null;
            case XmlConverter.ERROR:
                System.out.println(NAME + " got an error: " + m.get("message"));
                return null;
            default:
                return error("Unknown message " + m.getName());
        }
    }

    private XmlMessage query(XmlMessage m) {
        String kind = m.get("kind");
        long id = m.getLong("id", 0);
        int n = m.getInt("n", 0);
        if (XmlConverter.QUERY_CAPS_MODE.equals(kind)) {
            // The caps mode is always 0 here, whereas Android's getCursorCapsMode works it out
            // from the text before the cursor and the requested mode flags.
            return new XmlMessage(XmlConverter.INT_RESULT).set("id", id).set("value", 0);
        }
        if (XmlConverter.QUERY_EXTRACTED_TEXT.equals(kind)) {
            return new XmlMessage(XmlConverter.EXTRACTED_TEXT_RESULT).set("id", id).set("text", text)
                    .set("sel_start", selStart).set("sel_end", selEnd);
        }
        String value;
        if (XmlConverter.QUERY_TEXT_BEFORE.equals(kind)) {
            value = text.substring(Math.max(0, selStart - n), selStart);
        } else if (XmlConverter.QUERY_TEXT_AFTER.equals(kind)) {
            value = text.substring(selEnd, Math.min(text.length(), selEnd + n));
        } else {
            value = text.substring(selStart, selEnd);
        }
        return new XmlMessage(XmlConverter.TEXT_RESULT).set("id", id).set("kind", kind).set("text", value);
    }

    /** Puts s in place of the composing region (or the selection), as InputConnection does. */
    private void replace(String s, int cursor, boolean composing) {
        if (s == null) {
            s = "";
        }
        int start = composeStart >= 0 ? composeStart : Math.min(selStart, selEnd);
        int end = composeStart >= 0 ? composeEnd : Math.max(selStart, selEnd);
        text.replace(start, end, s);
        int position = cursor > 0 ? start + s.length() + cursor - 1 : start + cursor;
        selStart = selEnd = clamp(position);
        if (composing) {
            composeStart = start;
            composeEnd = start + s.length();
        } else {
            composeStart = composeEnd = -1;
        }
    }

    private int clamp(int position) {
        return Math.max(0, Math.min(position, text.length()));
    }

    private void send(OutputStream out, XmlMessage m) throws IOException {
        sendRaw(out, converter.toXml(m, 1));
    }

    private void sendRaw(OutputStream out, String xml) throws IOException {
        byte[] bytes = new Packet("tv", 1, (byte) 0, xml.getBytes(StandardCharsets.UTF_8)).toBytes();
        synchronized (out) {
            out.write(bytes);
            out.flush();
        }
    }
}
