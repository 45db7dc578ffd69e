package com.lanvilor.multi.universal.smart.tv.remote.roku;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.lanvilor.multi.universal.smart.tv.remote.ir.command.CommandConfig;
import com.lanvilor.multi.universal.smart.tv.remote.ir.helpers.DeviceStore;

import java.util.function.BooleanSupplier;

import sdk.device.model.Device;
import standin.roku.StandInRoku;

/** Points the app's Roku settings at a stand-in Roku on 127.0.0.1, never at the real SSDP group or port. */
public final class RokuTestSupport {
    public static final String SERIAL = "SN-STANDIN-1";
    public static final String NAME = "Den";

    private RokuTestSupport() {
    }

    public static StandInRoku startStandIn(Context context) throws Exception {
        StandInRoku roku = new StandInRoku(SERIAL, NAME);
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(CommandConfig.PREF_DISCOVERY_ADDRESS, "127.0.0.1")
                .putInt(CommandConfig.PREF_DISCOVERY_PORT, roku.getSsdpPort())
                .putInt(CommandConfig.PREF_DEVICE_PORT, roku.getHttpPort())
                .commit();
        return roku;
    }

    public static String host(StandInRoku roku) {
        // Host includes scheme and port, in the form compared with the stored device's host.
        return "http://127.0.0.1:" + roku.getHttpPort();
    }

    /** Stores the stand-in as the connected device, as the hub does on a tap. */
    public static void connect(Context context, StandInRoku roku) {
        Device device = new Device();
        device.setSerialNumber(SERIAL);
        device.setHost(host(roku));
        DeviceStore.setConnectedDevice(context, device);
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Wall clock, 10 s; fail throws, so a caller never runs on with the condition false.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            // Idle runs posted UI work; the sleep gives background threads time to finish.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
