/*
 * Creates the fragment with the serial number and host in its arguments. Once the view exists, it
 * queries that host on a new thread and posts the outcome to the main thread. There, label/value
 * rows are built from the full reply, or from the two arguments when the query failed, and set on
 * the list through DeviceNameAdapter. The list's empty view shows until then, and also when no row
 * has a value.
 */
package com.lanvilor.multi.universal.smart.tv.remote.roku.rokuFragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.lanvilor.multi.universal.smart.tv.remote.R;
import com.lanvilor.multi.universal.smart.tv.remote.adapter.DeviceNameAdapter;
import com.lanvilor.multi.universal.smart.tv.remote.model.DeviceName;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import remotelib.core.request.DeviceRequests;
import sdk.device.model.Device;

/**
 * Lists what a device reports about itself (GET /query/device-info at its host) as label/value
 * rows. When the device cannot be reached, the serial number and host it was opened with are shown.
 */
public class DeviceInfoFragment extends Fragment {
    private static final String ARG_SERIAL_NUMBER = "serial_number";
    private static final String ARG_HOST = "host";

    /**
     * Carries the worker's result back to the main thread, where views may be touched.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ListView listView;

    /**
     * The arguments set here are required: onViewCreated and showRows call requireArguments(),
     * which throws for a fragment created without them.
     */
    public static DeviceInfoFragment newInstance(String serialNumber, String host) {
        Bundle args = new Bundle();
        args.putString(ARG_SERIAL_NUMBER, serialNumber);
        args.putString(ARG_HOST, host);
        DeviceInfoFragment fragment = new DeviceInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device_info, container, false);
        listView = view.findViewById(android.R.id.list);
        // These are android.R.id ids, so the layout must give the list and its empty view exactly
        // these ids.
        listView.setEmptyView(view.findViewById(android.R.id.empty));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read on the main thread before the worker starts, because the worker needs only this
        // string.
        final String host = requireArguments().getString(ARG_HOST);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Device device;
                try {
                    device = DeviceRequests.queryDeviceInfo(host);
                } catch (IOException e) {
                    // An IOException is turned into the fallback rows instead of an error.
                    device = null;
                }
                final Device info = device;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The query can outlast the fragment. Without this check, getString and
                        // requireContext in showRows would throw once it is detached.
                        if (isAdded()) {
                            showRows(info);
                        }
                    }
                });
            }
        }).start();
    }

    private void showRows(Device device) {
        List<DeviceName> rows = new ArrayList<>();
        if (device == null) {
            // Fallback when the host could not be read: only the two values the screen was opened
            // with are shown, and each is still dropped when null.
            addRow(rows, R.string.device_info_serial_number, requireArguments().getString(ARG_SERIAL_NUMBER));
            addRow(rows, R.string.device_info_host, requireArguments().getString(ARG_HOST));
        } else {
            addRow(rows, R.string.device_info_name, device.getName());
            addRow(rows, R.string.device_info_vendor, device.getVendorName());
            addRow(rows, R.string.device_info_model_name, device.getModelName());
            addRow(rows, R.string.device_info_model_number, device.getModelNumber());
            addRow(rows, R.string.device_info_serial_number, device.getSerialNumber());
            addRow(rows, R.string.device_info_device_id, device.getDeviceId());
            addRow(rows, R.string.device_info_software_version, device.getSoftwareVersion());
            addRow(rows, R.string.device_info_network_type, device.getNetworkType());
            addRow(rows, R.string.device_info_wifi_mac, device.getWifiMac());
            addRow(rows, R.string.device_info_ethernet_mac, device.getEthernetMac());
            addRow(rows, R.string.device_info_host, device.getHost());
            addRow(rows, R.string.device_info_language, device.getLanguage());
            addRow(rows, R.string.device_info_country, device.getCountry());
            addRow(rows, R.string.device_info_power_mode, device.getPowerMode());
        }
        // A new adapter is set each time; its rows keep the order of the addRow calls above.
        listView.setAdapter(new DeviceNameAdapter(requireContext(), rows));
    }

    private void addRow(List<DeviceName> rows, int label, String value) {
        // Values the device does not report are left out.
        if (value != null) {
            rows.add(new DeviceName(getString(label), value));
        }
    }
}
