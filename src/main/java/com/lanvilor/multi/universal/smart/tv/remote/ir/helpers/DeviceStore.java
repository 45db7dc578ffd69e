package com.lanvilor.multi.universal.smart.tv.remote.ir.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import sdk.device.model.Device;

/**
 * Keeps the device the remote is connected to, in the app's private preferences.
 */
public final class DeviceStore {
    /**
     * A file of its own, separate from the default preferences that CommandConfig reads.
     */
    private static final String PREFS = "roku_devices";
    private static final String KEY_CONNECTED = "connected_device";

    private DeviceStore() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * @return the connected device, or null when none was connected
     * @throws Exception when the stored device cannot be read back
     */
    public static Device getConnectedDevice(Context context) throws Exception {
        String stored = prefs(context).getString(KEY_CONNECTED, null);
        if (stored == null) {
            return null;
        }
        // The flag must match the one used when writing. A value that does not read back as a
        // Device throws to the caller.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(stored, Base64.NO_WRAP)))) {
            return (Device) in.readObject();
        }
    }

    public static void setConnectedDevice(Context context, Device device) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // A null device is written as a null object and reads back as null, the same as none
            // connected.
            out.writeObject(device);
        } catch (IOException e) {
            // Writing to memory does not fail; a device that cannot be written is a bug.
            throw new IllegalStateException(e);
        }
        // apply() writes to disk later, but the in-memory value changes at once, so the next
        // getConnectedDevice sees this device.
        prefs(context).edit().putString(KEY_CONNECTED, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
    }
}
