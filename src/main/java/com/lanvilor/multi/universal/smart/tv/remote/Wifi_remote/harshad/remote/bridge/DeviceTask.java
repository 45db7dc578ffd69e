/*
 * Runnable that, when run, passes the stored DeviceInfo to the service client listener's
 * onDeviceInfo; RemoteEventForwarder.onDeviceInfo posts it to the service handler instead of
 * calling the listener directly.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge;

import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote.DeviceInfo;

class DeviceTask implements Runnable {

    final DeviceInfo deviceInfo;

    final RemoteEventForwarder forwarder;

    DeviceTask(RemoteEventForwarder forwarder, DeviceInfo deviceInfo) {
        this.forwarder = forwarder;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public void run() {
        this.forwarder.service.clientListener.onDeviceInfo(this.deviceInfo);
    }
}
