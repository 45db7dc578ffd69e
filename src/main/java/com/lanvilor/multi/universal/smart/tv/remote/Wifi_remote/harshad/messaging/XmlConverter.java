package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.messaging;

import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.protocol.connection.message.XmlMessage;
import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.protocol.errors.ProtocolException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.StringReader;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.xml.sax.InputSource;

/**
 * Writes and reads the XML documents of the remote protocol and names its operations. A document
 * is {@code <remote version="1"><operation attr="..."/></remote>}; every value is an attribute
 * (byte arrays as hex), lists are child elements.
 */
public class XmlConverter {

    /**
     * Root element of every document. fromXml refuses any other root, but it does not read the
     * version attribute.
     */
    public static final String ROOT = "remote";
    /**
     * Carries the attributes type and message, as built by errorToXml. RemoteService only logs one
     * received from the TV.
     */
    public static final String ERROR = "error";

    // Phone -> TV.
    /** name, token (from an earlier pairing; absent the first time). */
    public static final String CONNECT = "connect";
    /** value: the secret bytes in hex. */
    public static final String SECRET = "secret";
    /**
     * Has no attributes. PairingSession.close sends it to end a pairing that is still running.
     */
    public static final String PAIRING_CANCEL = "pairing_cancel";
    /** code: Android key code, action: 0 down, 1 up. */
    public static final String KEY = "key";
    /** text, cursor. */
    public static final String COMMIT_TEXT = "commit_text";
    /** text, cursor. */
    public static final String SET_COMPOSING_TEXT = "set_composing_text";
    public static final String FINISH_COMPOSING_TEXT = "finish_composing_text";
    /** before, after. */
    public static final String DELETE_SURROUNDING_TEXT = "delete_surrounding_text";
    /** start, end. */
    public static final String SET_SELECTION = "set_selection";
    /** start, end. */
    public static final String SET_COMPOSING_REGION = "set_composing_region";
    /** action: an EditorInfo.IME_ACTION_* value. */
    public static final String EDITOR_ACTION = "editor_action";
    public static final String BEGIN_BATCH_EDIT = "begin_batch_edit";
    public static final String END_BATCH_EDIT = "end_batch_edit";
    /** id, position, text. */
    public static final String COMMIT_COMPLETION = "commit_completion";
    /** mode. */
    public static final String REQUEST_CURSOR_UPDATES = "request_cursor_updates";
    /** id, kind (one of the QUERY_* values), n, flags; answered by a result with the same id. */
    public static final String QUERY = "query";
    /**
     * These are the values of the kind attribute of QUERY and TEXT_RESULT. RemoteService reads any
     * TEXT_RESULT kind other than the first two as selected text.
     */
    public static final String QUERY_TEXT_BEFORE = "text_before";
    public static final String QUERY_TEXT_AFTER = "text_after";
    public static final String QUERY_SELECTED_TEXT = "selected_text";
    public static final String QUERY_EXTRACTED_TEXT = "extracted_text";
    public static final String QUERY_CAPS_MODE = "caps_mode";
    /** rate, channels, encoding. */
    public static final String STREAM_START = "stream_start";
    /** data: audio bytes in hex. */
    public static final String STREAM_DATA = "stream_data";
    public static final String STREAM_END = "stream_end";

    // TV -> phone.
    /** length: number of characters of the code the TV shows. */
    public static final String SECRET_REQUIRED = "secret_required";
    /** result: a PairingResult name; token on success. */
    public static final String PAIRING_RESULT = "pairing_result";
    /** name, manufacturer, model, version. */
    public static final String DEVICE_INFO = "device_info";
    /** input_type, ime_options, hint, package, show, text, sel_start, sel_end, restart. */
    public static final String EDITOR_UPDATE = "editor_update";
    /** children COMPLETION: id, position, text. */
    public static final String COMPLETIONS = "completions";
    public static final String COMPLETION = "completion";
    /** position. */
    public static final String CURSOR_POSITION = "cursor_position";
    /** position. */
    public static final String SELECTION_POSITION = "selection_position";
    /** id, kind, text. */
    public static final String TEXT_RESULT = "text_result";
    /** id, value. */
    public static final String INT_RESULT = "int_result";
    /** id, text, sel_start, sel_end. */
    public static final String EXTRACTED_TEXT_RESULT = "extracted_text_result";
    /** value: one byte. */
    public static final String KEY_NOTIFY = "key_notify";
    /**
     * value: one byte, as for KEY_NOTIFY. RemoteService keeps only its low 8 bits.
     */
    public static final String KEY_STATE = "key_state";
    public static final String KEY_FLAGS = "key_flags";
    /** value. */
    public static final String ENABLED = "enabled";
    public static final String HOST_NOTIFY = "host_notify";
    public static final String SIGNAL = "signal";
    public static final String REFRESH = "refresh";
    /** code, children ENTRY: key, value. */
    public static final String EXTRAS = "extras";
    public static final String ENTRY = "entry";
    /** id, type, size, chunks, children ENTRY (headers). */
    public static final String DATA_START = "data_start";
    /** id, index, count, data (hex). */
    public static final String DATA_CHUNK = "data_chunk";
    /** id, status. */
    public static final String DATA_STATUS = "data_status";
    /** code, message, response. */
    public static final String CONNECTION_CALLBACK = "connection_callback";
    /** text. */
    public static final String MESSAGE = "message";
    public static final String RESET = "reset";

    /**
     * Holds no state. The hex helpers used elsewhere are static.
     */
    public XmlConverter() {
    }

    public String toXml(XmlMessage message, int version) {
        // The declaration names UTF-8, so the returned string must reach the wire in that
        // encoding.
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        sb.append('<').append(ROOT).append(" version=\"").append(version).append("\">");
        write(sb, message);
        sb.append("</").append(ROOT).append('>');
        return sb.toString();
    }

    public XmlMessage fromXml(String xml) throws ProtocolException {
        Element root;
        try {
            // A document with a DOCTYPE is refused before parsing, so the parser is never handed a
            // DTD or its entity declarations. The refusal is caught just below and reaches the
            // caller as "Not a message: ...".
            if (xml.contains("<!DOCTYPE")) {
                throw new ProtocolException("Document type declarations are not allowed");
            }
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            Document doc = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
            root = doc.getDocumentElement();
        } catch (Exception e) {
            throw new ProtocolException("Not a message: " + e.getMessage(), e);
        }
        if (!ROOT.equals(root.getTagName())) {
            throw new ProtocolException("Unknown document " + root.getTagName());
        }
        // Only the first element child of the root is the message. Text between elements and any
        // later elements are ignored.
        for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                return read((Element) n);
            }
        }
        throw new ProtocolException("Empty message");
    }

    /**
     * Always written as version 1. A null exception message leaves the message attribute out,
     * since XmlMessage.set skips nulls.
     */
    public String errorToXml(Exception ex) throws ProtocolException {
        if (ex == null) {
            throw new ProtocolException("No error to send");
        }
        return toXml(new XmlMessage(ERROR).set("type", ex.getClass().getSimpleName())
                .set("message", ex.getMessage()), 1);
    }

    public XmlMessage buildStreamStart(int rate, int channels, int encoding) {
        return new XmlMessage(STREAM_START).set("rate", rate).set("channels", channels)
                .set("encoding", encoding);
    }

    public XmlMessage buildStreamData(byte[] data) {
        return new XmlMessage(STREAM_DATA).set("data", toHex(data));
    }

    public XmlMessage buildStreamEnd() {
        return new XmlMessage(STREAM_END);
    }

    /**
     * Lowercase, two digits per byte: {0x0A, (byte) 0xFF} gives "0aff". A null array throws
     * NullPointerException.
     */
    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking after the shift drops the sign bits, so (byte) 0xFF gives "f" twice rather
            // than a negative digit.
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    /**
     * @throws IllegalArgumentException when the text is not an even number of hex digits
     */
    public static byte[] fromHex(String hex) {
        // Upper and lower case digits both parse, so "0aFF" gives {0x0A, (byte) 0xFF}. A null text
        // is refused here as well. An empty text gives an empty array.
        if (hex == null || hex.length() % 2 != 0) {
            throw new IllegalArgumentException("Odd hex length");
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(hex.charAt(2 * i), 16);
            int lo = Character.digit(hex.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new IllegalArgumentException("Not hex: " + hex);
            }
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }

    private static void write(StringBuilder sb, XmlMessage message) {
        // Element names and attribute keys are written as they are, so they must already be valid
        // XML names; only values are escaped. Attributes follow XmlMessage's insertion order.
        sb.append('<').append(message.getName());
        for (Map.Entry<String, String> a : message.getAttributes().entrySet()) {
            sb.append(' ').append(a.getKey()).append("=\"");
            escape(sb, a.getValue());
            sb.append('"');
        }
        // A message without children is written self-closing, e.g. <key code="66" action="0"/>.
        if (message.getChildren().isEmpty()) {
            sb.append("/>");
            return;
        }
        sb.append('>');
        for (XmlMessage child : message.getChildren()) {
            write(sb, child);
        }
        sb.append("</").append(message.getName()).append('>');
    }

    /**
     * Escapes line breaks too, as StreamMessenger drops raw ones from the document.
     */
    private static void escape(StringBuilder sb, String value) {
        // XML attribute normalization on reading would also turn raw tab, CR and LF into spaces,
        // while character references survive it. Apostrophes stay as they are because values are
        // always written in double quotes.
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\n': sb.append("&#10;"); break;
                case '\r': sb.append("&#13;"); break;
                case '\t': sb.append("&#9;"); break;
                default: sb.append(c);
            }
        }
    }

    private static XmlMessage read(Element element) {
        // The inverse of write: attributes become entries and element children become child
        // messages, recursively. Text nodes are dropped.
        XmlMessage message = new XmlMessage(element.getTagName());
        NamedNodeMap attrs = element.getAttributes();
        // NamedNodeMap gives no guaranteed order, so attributes may come back in a different order
        // from the one written.
        for (int i = 0; i < attrs.getLength(); i++) {
            Node a = attrs.item(i);
            message.set(a.getNodeName(), a.getNodeValue());
        }
        NodeList nodes = element.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i) instanceof Element) {
                message.add(read((Element) nodes.item(i)));
            }
        }
        return message;
    }
}
