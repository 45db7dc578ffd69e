// Stand-in for the Roku client library (not served): finds Rokus with SSDP (M-SEARCH for roku:ecp)
// and reads each one's GET /query/device-info over its External Control Protocol. Called members only.
package remotelib.core.request;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import sdk.device.model.Device;

public final class DeviceRequests {
    /** How long replies to one M-SEARCH are collected. */
    private static final int DISCOVERY_WAIT_MS = 2000;
    private static final int TIMEOUT_MS = 5000;

    private DeviceRequests() {
    }

    /**
     * Sends one M-SEARCH to address:port and asks every Roku that answers for its device info.
     *
     * @param devicePort the port of the devices' External Control Protocol
     * @return the devices that answered both, each with its host set to http://&lt;ip&gt;:&lt;devicePort&gt;
     */
    public static List<Device> discoverDevices(String address, int port, int devicePort) throws IOException {
        Set<String> hosts = new LinkedHashSet<>();
        try (DatagramSocket socket = new DatagramSocket()) {
            byte[] search = ("M-SEARCH * HTTP/1.1\r\n"
                    + "Host: " + address + ":" + port + "\r\n"
                    + "Man: \"ssdp:discover\"\r\n"
                    + "ST: roku:ecp\r\n\r\n").getBytes(StandardCharsets.US_ASCII);
            socket.send(new DatagramPacket(search, search.length, InetAddress.getByName(address), port));

            long end = System.currentTimeMillis() + DISCOVERY_WAIT_MS;
            byte[] buffer = new byte[2048];
            for (long left = DISCOVERY_WAIT_MS; left > 0; left = end - System.currentTimeMillis()) {
                socket.setSoTimeout((int) left);
                DatagramPacket reply = new DatagramPacket(buffer, buffer.length);
                try {
                    socket.receive(reply);
                } catch (SocketTimeoutException e) {
                    break;
                }
                String location = null;
                boolean roku = false;
                for (String line : new String(reply.getData(), 0, reply.getLength(), StandardCharsets.US_ASCII).split("\r\n")) {
                    int colon = line.indexOf(':');
                    if (colon < 0) continue;
                    String name = line.substring(0, colon).trim();
                    String value = line.substring(colon + 1).trim();
                    if (name.equalsIgnoreCase("LOCATION")) location = value;
                    if (name.equalsIgnoreCase("ST") && value.equals("roku:ecp")) roku = true;
                }
                if (roku && location != null) {
                    try {
                        hosts.add("http://" + new URL(location).getHost() + ":" + devicePort);
                    } catch (MalformedURLException e) {
                        // A reply with a broken Location is skipped.
                    }
                }
            }
        }
        List<Device> devices = new ArrayList<>();
        for (String host : hosts) {
            try {
                devices.add(queryDeviceInfo(host));
            } catch (IOException e) {
                // A device that answered SSDP but not device-info is left out.
            }
        }
        return devices;
    }

    /** GET &lt;host&gt;/query/device-info, each element set on the device by its name (serial-number: setSerialNumber). */
    public static Device queryDeviceInfo(String host) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(host + "/query/device-info").openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try (InputStream body = connection.getInputStream()) {
            Device device = new Device();
            device.setHost(host);
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(body, "UTF-8");
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG || parser.getDepth() != 2) continue;
                StringBuilder setter = new StringBuilder("set");
                for (String word : parser.getName().split("-")) {
                    if (!word.isEmpty()) setter.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
                }
                String text = parser.nextText();
                try {
                    Method method = Device.class.getMethod(setter.toString(), String.class);
                    method.invoke(device, text);
                } catch (ReflectiveOperationException e) {
                    // An element the device model has no field for is skipped.
                }
            }
            return device;
        } catch (XmlPullParserException e) {
            throw new IOException("Bad device-info from " + host, e);
        } finally {
            connection.disconnect();
        }
    }
}
