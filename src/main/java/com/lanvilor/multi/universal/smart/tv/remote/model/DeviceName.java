package com.lanvilor.multi.universal.smart.tv.remote.model;

/**
 * One row of device information: what it is, and its value.
 */
public class DeviceName {
    private final String label;
    private final String value;

    /**
     * Either may be null here. DeviceInfoFragment only builds rows whose value is non-null.
     */
    public DeviceName(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
