/*
 * Runnable that, when run, hands the stored DeviceInfo to the session listener's onDeviceInfo,
 * passing the session's connection as the first argument so the listener knows which connection it
 * concerns.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge;

import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote.DeviceInfo;

class DeviceSessionTask implements Runnable {

    final DeviceInfo deviceInfo;

    final SessionState session;

    DeviceSessionTask(SessionState sessionState,
                      DeviceInfo deviceInfo) {
        this.session = sessionState;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public void run() {
        SessionState sessionState = this.session;
        sessionState.listener.onDeviceInfo(sessionState.connection, this.deviceInfo);
    }
}
