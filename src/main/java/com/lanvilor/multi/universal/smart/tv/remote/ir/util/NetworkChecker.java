package com.lanvilor.multi.universal.smart.tv.remote.ir.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Tells whether the phone is on Wi-Fi or on any network. Without the network-state permission it
 * asks for it, with the caller's request code.
 */
public class NetworkChecker {
    private final ConnectivityManager connectivityManager;

    /**
     * The permission request only starts here. Its answer comes to the activity's
     * onRequestPermissionsResult under requestCode.
     */
    public NetworkChecker(Activity activity, int requestCode) {
        connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_NETWORK_STATE}, requestCode);
        }
    }

    /**
     * Read fresh on every call; nothing is cached between checks.
     */
    private NetworkInfo activeNetwork() {
        try {
            return connectivityManager.getActiveNetworkInfo();
        } catch (SecurityException e) {
            // Not yet granted: counted as no network.
            return null;
        }
    }

    public boolean isWifiConnected() {
        NetworkInfo info = activeNetwork();
        // Only the active network counts. A Wi-Fi link that is not the active network reads false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public boolean isNetworkConnected() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }
}
