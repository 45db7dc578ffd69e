/*
 * Holds one protocol operation as a name, string attributes and nested child messages.
 * XmlConverter writes it out as XML and reads it back, and the typed getters parse the attribute
 * text each time they are called.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.protocol.connection.message;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One protocol message: an element name (the operation), its attributes and child elements.
 */
public class XmlMessage {

    private final String name;
    /**
     * A LinkedHashMap keeps attributes in the order they were set, so written XML lists them in
     * that order.
     */
    private final Map<String, String> attributes = new LinkedHashMap<>();
    private final List<XmlMessage> children = new ArrayList<>();

    public XmlMessage(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public XmlMessage set(String key, Object value) {
        // A null value is skipped, so the attribute stays absent and the getters return their
        // fallback. Any other value is stored as its String.valueOf text.
        if (value != null) {
            attributes.put(key, String.valueOf(value));
        }
        return this;
    }

    public XmlMessage add(XmlMessage child) {
        children.add(child);
        return this;
    }

    public String get(String key) {
        return attributes.get(key);
    }

    public int getInt(String key, int fallback) {
        String value = attributes.get(key);
        // A value that is present but not numeric throws NumberFormatException; the fallback is
        // used only when the key is absent.
        return value == null ? fallback : Integer.parseInt(value);
    }

    public long getLong(String key, long fallback) {
        String value = attributes.get(key);
        return value == null ? fallback : Long.parseLong(value);
    }

    public boolean getBoolean(String key) {
        // Only "true", in any letter case, reads as true; an absent key gives false.
        return Boolean.parseBoolean(attributes.get(key));
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    public List<XmlMessage> getChildren() {
        return children;
    }

    @Override
    public String toString() {
        return name + attributes + (children.isEmpty() ? "" : children.toString());
    }
}
