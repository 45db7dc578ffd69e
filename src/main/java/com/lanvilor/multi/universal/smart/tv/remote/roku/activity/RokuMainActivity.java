/*
 * Runs device discovery on a background thread with the search settings from CommandConfig, then
 * hands the copied results to DeviceAdapter on the UI thread. Row taps store the chosen device
 * through DeviceStore before the remote screen is started. Overflow taps arrive as handler
 * messages and open device info with the serial number and host as extras. The list is redrawn on
 * every resume, and the three buttons start a new search, manual connection or device
 * configuration.
 */
package com.lanvilor.multi.universal.smart.tv.remote.roku.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvilor.multi.universal.smart.tv.remote.R;
import com.lanvilor.multi.universal.smart.tv.remote.adapter.DeviceAdapter;
import com.lanvilor.multi.universal.smart.tv.remote.ir.command.CommandConfig;
import com.lanvilor.multi.universal.smart.tv.remote.ir.helpers.DeviceStore;
import com.lanvilor.multi.universal.smart.tv.remote.model.ExtendedJakuDevice;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import remotelib.core.request.DeviceRequests;
import sdk.device.model.Device;

/**
 * The Roku hub: looks for Rokus on the network and lists them, marking the connected one. A tap
 * connects to a device and opens its remote; a row's overflow button opens its device info.
 */
public class RokuMainActivity extends ConnectivityActivity {
    DeviceAdapter deviceAdapter;
    TextView statusView;

    /** Told by DeviceAdapter of overflow taps; the device rides on the tapped view's tag. */
    private final Handler overflowHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj must be the tapped View with an ExtendedJakuDevice as its tag. Any other
            // message makes these casts throw.
            ExtendedJakuDevice device = (ExtendedJakuDevice) ((View) msg.obj).getTag();
            Intent intent = new Intent(RokuMainActivity.this, DeviceInfoActivity.class);
            // These extra keys are the same strings that DeviceInfoFragment uses for its
            // arguments.
            intent.putExtra("serial_number", device.getSerialNumber());
            intent.putExtra("host", device.getHost());
            startActivity(intent);
        }
    };

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_roku_main);

        statusView = findViewById(R.id.tv_discovery_status);
        ListView deviceList = findViewById(R.id.device_list);
        // Starts empty; discoverDevices() fills it when the first search ends.
        deviceAdapter = new DeviceAdapter(this, new ArrayList<ExtendedJakuDevice>(), overflowHandler);
        deviceList.setAdapter(deviceAdapter);
        deviceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The device is stored before the remote is started, and the list is redrawn so
                // its rows reflect the new connection.
                DeviceStore.setConnectedDevice(RokuMainActivity.this, deviceAdapter.getItem(position));
                deviceAdapter.notifyDataSetChanged();
                startActivity(new Intent(RokuMainActivity.this, RemoteActivity.class));
            }
        });

        findViewById(R.id.search_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                discoverDevices();
            }
        });
        findViewById(R.id.manual_connection_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RokuMainActivity.this, ManualConnectionActivity.class));
            }
        });
        findViewById(R.id.configure_device_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RokuMainActivity.this, ConfigureDeviceActivity.class));
            }
        });

        // A search runs as soon as the screen opens; the search button only repeats it.
        discoverDevices();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The connected device may have changed while another screen was on top.
        deviceAdapter.notifyDataSetChanged();
    }

    /** SSDP search off the main thread, then the list is replaced by the devices that answered. */
    void discoverDevices() {
        statusView.setText(R.string.searching_devices);
        // Settings are read here on the main thread and captured as finals for the worker. A
        // change made during a search applies only to the next one.
        final String address = CommandConfig.getDiscoveryAddress(this);
        final int port = CommandConfig.getDiscoveryPort(this);
        final int devicePort = CommandConfig.getDevicePort(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Built on the worker and handed over whole, so the adapter is only touched on the
                // main thread.
                final List<ExtendedJakuDevice> found = new ArrayList<>();
                try {
                    for (Device device : DeviceRequests.discoverDevices(address, port, devicePort)) {
                        found.add(ExtendedJakuDevice.copier.copyDevice(device));
                    }
                } catch (IOException e) {
                    // No network to search on: the list stays empty.
                }
                // Runs even after a failed search, so the status always leaves the searching text.
                // An empty result shows the no-devices text.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each search replaces the list rather than adding to it. If two searches
                        // overlap, the one that finishes last decides what is shown.
                        deviceAdapter.clear();
                        deviceAdapter.addAll(found);
                        statusView.setText(found.isEmpty() ? R.string.no_devices_found : R.string.select_device);
                    }
                });
            }
        }).start();
    }
}
