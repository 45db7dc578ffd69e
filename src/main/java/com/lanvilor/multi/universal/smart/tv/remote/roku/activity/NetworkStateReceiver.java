package com.lanvilor.multi.universal.smart.tv.remote.roku.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Shows the no-connection dialog of its activity when the network goes, and dismisses it when the
 * network comes back.
 */
class NetworkStateReceiver extends BroadcastReceiver {
    final ConnectivityActivity activity;

    NetworkStateReceiver(ConnectivityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Wi-Fi connected implies network connected, so this branch means no network at all.
        if (!activity.connectionChecker.isWifiConnected() && !activity.connectionChecker.isNetworkConnected()) {
            // Shown only while the activity holds no dialog, so repeated broadcasts leave a single
            // dialog.
            if (activity.noConnectionDialog == null) {
                activity.showNoConnectionDialog();
            }
            activity.onNetworkLost();
        } else {
            // Runs on every connected broadcast, whether or not a dialog is up.
            activity.dismissNoConnectionDialog();
            activity.onNetworkAvailable();
        }
    }
}
