// Stand-in for the Roku client library (not served): one HTTP POST to a Roku's External Control
// Protocol, with an optional parser for the reply body. Replaces remotelib.core.request.CommandRequest
// (e.d.b.c_2 in the first commit's obfuscated calls); called members only.
package remotelib.core.request;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import remotelib.core.model.RequestParams;

public class CommandRequest {
    /** Turns a reply body into a value; null when the reply carries nothing of use. */
    public interface Parser {
        Object parse(InputStream body) throws IOException;
    }

    private static final int TIMEOUT_MS = 5000;

    private final RequestParams params;
    private final Parser parser;

    public CommandRequest(RequestParams params, Parser parser) {
        this.params = params;
        this.parser = parser;
    }

    /**
     * Sends the request and blocks until the device answers.
     *
     * @return the parsed body, or null without a parser
     * @throws IOException when the device cannot be reached or answers with an error status
     */
    public Object send() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(params.getUrl()).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            // Key presses are POSTs with an empty body.
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.getOutputStream().close();
            int status = connection.getResponseCode();
            if (status >= 400) {
                throw new IOException("HTTP " + status + " from " + params.getUrl());
            }
            try (InputStream body = connection.getInputStream()) {
                return parser != null ? parser.parse(body) : null;
            }
        } finally {
            connection.disconnect();
        }
    }
}
