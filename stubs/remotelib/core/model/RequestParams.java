// Stand-in for the Roku client library (not served): the data of one External Control Protocol
// key press, POST <host>/keypress/<key>. Replaces remotelib.core.model.RequestParams
// (e.d.e.b in the first commit's obfuscated calls); called members only.
package remotelib.core.model;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class RequestParams {
    private final String host;
    private final String value;

    /**
     * @param host  the device's base URL, e.g. http://192.168.1.20:8060
     * @param value the key's wire name, e.g. Play
     */
    public RequestParams(String host, String value) {
        this.host = host;
        this.value = value;
    }

    public String getUrl() throws UnsupportedEncodingException {
        String base = host != null && host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
        return base + "/keypress/" + URLEncoder.encode(value, "UTF-8");
    }
}
