/*
 * Base activity that warns when the device is offline. Each onResume asks a NetworkChecker about
 * wifi and network state and shows a NoConnectionDialog if both are down. It then registers a
 * receiver for connectivity and wifi-state broadcasts. onPause unregisters that receiver and
 * dismisses the dialog. The checker is built in onCreate, so onCreate must run before onResume.
 * Subclasses may override the empty onNetworkLost and onNetworkAvailable hooks.
 */
package com.lanvilor.multi.universal.smart.tv.remote.roku.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.lanvilor.multi.universal.smart.tv.remote.ir.util.NetworkChecker;
import com.lanvilor.multi.universal.smart.tv.remote.roku.rokuFragments.NoConnectionDialog;

/**
 * This is the base activity class for maintaining network connectivity.
 */
public abstract class ConnectivityActivity extends ShakeToPauseActivity {
    /**
     * Built with this activity. It is registered in onResume and unregistered in onPause, so each
     * registration is matched by one removal.
     */
    private BroadcastReceiver networkReceiver = new NetworkStateReceiver(this);
    NoConnectionDialog noConnectionDialog;
    NetworkChecker connectionChecker;

    /**
     * Empty in the base class, so nothing happens unless a subclass overrides it.
     */
    protected void onNetworkLost() {
    }

    protected void onNetworkAvailable() {
    }

    /**
     * Synchronized with showNoConnectionDialog so the two cannot interleave on the shared field.
     * Does nothing when no dialog is tracked.
     */
    final synchronized void dismissNoConnectionDialog() {
        if (noConnectionDialog != null) {
            noConnectionDialog.dismiss();
            noConnectionDialog = null;
        }
    }

    /**
     * Dismisses any current dialog first, so at most one is tracked. It is shown under its class
     * name as the tag.
     */
    final synchronized void showNoConnectionDialog() {
        if (noConnectionDialog != null) {
            noConnectionDialog.dismiss();
            noConnectionDialog = null;
        }
        noConnectionDialog = new NoConnectionDialog();
        noConnectionDialog.show(getFragmentManager(), NoConnectionDialog.class.getName());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 100 is the request code that onRequestPermissionsResult matches.
        connectionChecker = new NetworkChecker(this, 100);
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(this.networkReceiver);
        dismissNoConnectionDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For code 100 the checker is rebuilt only when the first result is 0, which is
        // PERMISSION_GRANTED. Empty results, such as a canceled request, and denials keep the old
        // checker. Other codes are ignored.
        switch (requestCode) {
            case 100:
                if (grantResults.length > 0) {
                    if (grantResults[0] == 0) {
                        this.connectionChecker = new NetworkChecker(this, 100);
                        return;
                    }
                    return;
                }
                return;
            default:
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dialog appears only when both checks fail and none is tracked. For example, coming
        // back offline after onPause dismissed the dialog shows it again.
        if (!connectionChecker.isWifiConnected() && !connectionChecker.isNetworkConnected() && noConnectionDialog == null) {
            showNoConnectionDialog();
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        // Registered after the direct check, so the decision on resume does not wait for a
        // broadcast.
        registerReceiver(this.networkReceiver, intentFilter);
    }
}
