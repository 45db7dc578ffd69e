package com.lanvilor.multi.universal.smart.tv.remote.ir.command;

import android.content.Context;
import android.preference.PreferenceManager;

import com.lanvilor.multi.universal.smart.tv.remote.ir.helpers.DeviceStore;

import sdk.device.model.Device;

/**
 * Where requests go: the connected device's address, and the settings that say where devices are
 * looked for. The settings default to the real SSDP group and Roku port; runs and tests on this
 * machine set them to 127.0.0.1 and a stand-in's ports.
 */
public final class CommandConfig {
    /**
     * Keys live in the default shared preferences, not the roku_devices file DeviceStore uses.
     * Renaming a key drops values already stored under it.
     */
    public static final String PREF_DISCOVERY_ADDRESS = "roku_discovery_address";
    public static final String PREF_DISCOVERY_PORT = "roku_discovery_port";
    public static final String PREF_DEVICE_PORT = "roku_device_port";

    private CommandConfig() {
    }

    /**
     * @return the connected device's base URL, e.g. http://192.168.1.20:8060, or null when none
     * is connected
     */
    public static String getServerAddress(Context context) {
        // Any failure to read the stored device counts the same as none connected, so callers only
        // need a null check.
        try {
            Device device = DeviceStore.getConnectedDevice(context);
            return device != null ? device.getHost() : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** The URL of a channel's icon on the connected device. */
    public static String getImageUrl(Context context, String appId) {
        return getServerAddress(context) + "/query/icon/" + appId;
    }

    public static String getDiscoveryAddress(Context context) {
        // The default applies only while nothing is stored under the key.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_DISCOVERY_ADDRESS, "239.255.255.250");
    }

    public static int getDiscoveryPort(Context context) {
        // Must be stored as an int. A string stored under this key makes getInt throw
        // ClassCastException.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(PREF_DISCOVERY_PORT, 1900);
    }

    public static int getDevicePort(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(PREF_DEVICE_PORT, 8060);
    }
}
