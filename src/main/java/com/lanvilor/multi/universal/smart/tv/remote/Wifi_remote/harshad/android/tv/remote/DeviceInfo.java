package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote;

/**
 * What a TV tells about itself once connected.
 */
public class DeviceInfo {

    public final String name;
    public final String manufacturer;
    public final String model;
    public final String version;

    public DeviceInfo(String name, String manufacturer, String model, String version) {
        this.name = name;
        this.manufacturer = manufacturer;
        this.model = model;
        this.version = version;
    }
}
