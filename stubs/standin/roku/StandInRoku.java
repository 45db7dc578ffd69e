// Stand-in Roku for runs and tests on this machine (no Roku is here). It answers on loopback only:
// HTTP on a port of its own (POST /keypress/<key> recorded, GET /query/device-info, GET /query/apps,
// GET /query/icon/<id>) and SSDP replies to an M-SEARCH for roku:ecp on a UDP port of its own, whose
// Location names its HTTP port. Point the app's discovery and device port settings at its ports.
package standin.roku;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class StandInRoku implements Closeable {
    /** A 1x1 PNG, the stand-in's channel icon. */
    private static final byte[] ICON = android.util.Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", 0);

    private final String serialNumber;
    private final String userDeviceName;
    private final ServerSocket http;
    private final DatagramSocket ssdp;
    private final List<String> keys = new ArrayList<>();

    public StandInRoku(String serialNumber, String userDeviceName) throws IOException {
        this.serialNumber = serialNumber;
        this.userDeviceName = userDeviceName;
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        // Binds loopback on a system-chosen port, where a real Roku serves its External Control
        // Protocol on port 8060 of its network address.
        http = new ServerSocket(0, 50, loopback);
        ssdp = new DatagramSocket(0, loopback);
        start(this::serveHttp);
        start(this::serveSsdp);
    }

    private static void start(Runnable loop) {
        Thread thread = new Thread(loop, "stand-in-roku");
        thread.setDaemon(true);
        thread.start();
    }

    public int getHttpPort() {
        return http.getLocalPort();
    }

    public int getSsdpPort() {
        return ssdp.getLocalPort();
    }

    /** Waits up to timeoutMs until the key has been pressed; true when it was. */
    public synchronized boolean waitForKey(String key, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!keys.contains(key) && System.currentTimeMillis() < end) {
            wait(Math.max(1, end - System.currentTimeMillis()));
        }
        return keys.contains(key);
    }

    public synchronized List<String> getKeys() {
        return new ArrayList<>(keys);
    }

    private synchronized void record(String key) {
        keys.add(key);
        notifyAll();
    }

    @Override
    public void close() {
        ssdp.close();
        try {
            http.close();
        } catch (IOException ignored) {
        }
    }

    private void serveSsdp() {
        byte[] buffer = new byte[2048];
        while (!ssdp.isClosed()) {
            try {
                DatagramPacket request = new DatagramPacket(buffer, buffer.length);
                ssdp.receive(request);
                String text = new String(request.getData(), 0, request.getLength(), StandardCharsets.US_ASCII);
                if (!text.startsWith("M-SEARCH") || !text.contains("roku:ecp")) continue;
                byte[] reply = ("HTTP/1.1 200 OK\r\nCache-Control: max-age=3600\r\nST: roku:ecp\r\n"
                        + "USN: uuid:roku:ecp:" + serialNumber + "\r\n"
                        + "Location: http://127.0.0.1:" + getHttpPort() + "/\r\n\r\n").getBytes(StandardCharsets.US_ASCII);
                ssdp.send(new DatagramPacket(reply, reply.length, request.getSocketAddress()));
            } catch (IOException e) {
                // closed, or one bad packet: the loop condition decides
            }
        }
    }

    private void serveHttp() {
        while (!http.isClosed()) {
            try (Socket socket = http.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                String[] requestLine = String.valueOf(in.readLine()).split(" ");
                int length = 0;
                for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                    if (line.toLowerCase().startsWith("content-length:")) length = Integer.parseInt(line.substring(15).trim());
                }
                in.skip(length);
                answer(socket.getOutputStream(), requestLine[0], requestLine.length > 1 ? requestLine[1] : "");
            } catch (IOException e) {
                // closed, or one broken connection: the loop condition decides
            }
        }
    }

    private void answer(OutputStream out, String method, String path) throws IOException {
        int status = 200;
        String type = "text/xml";
        byte[] body = new byte[0];
        if (method.equals("POST") && path.startsWith("/keypress/")) {
            // The press is only recorded; a real Roku acts on it.
            record(URLDecoder.decode(path.substring("/keypress/".length()), "UTF-8"));
        } else if (method.equals("GET") && path.equals("/query/device-info")) {
            // Fixed values, and fewer elements than a real Roku reports; only the serial number
            // and user device name vary.
            body = ("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<device-info>\n"
                    + "<udn>stand-in-" + serialNumber + "</udn>\n"
                    + "<serial-number>" + serialNumber + "</serial-number>\n"
                    + "<device-id>" + serialNumber + "-ID</device-id>\n"
                    + "<vendor-name>Roku</vendor-name>\n"
                    + "<model-number>0000X</model-number>\n"
                    + "<model-name>Stand-in Roku</model-name>\n"
                    + "<network-type>ethernet</network-type>\n"
                    + "<user-device-name>" + userDeviceName + "</user-device-name>\n"
                    + "<software-version>1.0.0</software-version>\n"
                    + "<language>en</language>\n<country>US</country>\n<locale>en_US</locale>\n"
                    + "<power-mode>PowerOn</power-mode>\n<is-tv>false</is-tv>\n<is-stick>false</is-stick>\n"
                    + "</device-info>\n").getBytes(StandardCharsets.UTF_8);
        } else if (method.equals("GET") && path.equals("/query/apps")) {
            // Always one fixed channel, where a real Roku lists its installed channels.
            body = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<apps>\n<app id=\"12\" type=\"appl\" version=\"1.0.0\">Stand-in Channel</app>\n</apps>\n"
                    .getBytes(StandardCharsets.UTF_8);
        } else if (method.equals("GET") && path.startsWith("/query/icon/")) {
            type = "image/png";
            // One icon for every id, even an id not in /query/apps, where a real Roku sends that
            // channel's own icon.
            body = ICON;
        } else {
            status = 404;
        }
        out.write(("HTTP/1.1 " + status + (status == 200 ? " OK" : " Not Found") + "\r\nContent-Type: " + type
                + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.write(body);
        out.flush();
    }
}
