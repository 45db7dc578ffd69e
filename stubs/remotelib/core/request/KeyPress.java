// Stand-in for the Roku client library (not served): the External Control Protocol key names.
// Replaces remotelib.core.request.KeyPress (e.d.b.f_2 in the first commit's obfuscated calls);
// called members only.
package remotelib.core.request;

public enum KeyPress {
    PLAY("Play");

    private final String value;

    KeyPress(String value) {
        this.value = value;
    }

    /** The key's name on the wire, as in POST /keypress/&lt;value&gt;. */
    public String getValue() {
        return value;
    }
}
