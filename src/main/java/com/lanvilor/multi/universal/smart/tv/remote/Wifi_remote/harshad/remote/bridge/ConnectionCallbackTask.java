/*
 * Runnable that carries a code, message and RemoteResponse captured when the callback arrived and,
 * when run, passes them unchanged to the client listener's onConnectionCallback.
 * RemoteEventForwarder.onConnectionCallback posts one per callback, so the listener receives it
 * when the service handler runs the task.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge;

import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote.RemoteResponse;

class ConnectionCallbackTask implements Runnable {

    final int code;

    final String message;

    final RemoteResponse response;

    final RemoteEventForwarder forwarder;

    ConnectionCallbackTask(RemoteEventForwarder forwarder, int i,
                           String str, RemoteResponse response) {
        this.forwarder = forwarder;
        this.code = i;
        this.message = str;
        this.response = response;
    }

    @Override
    public void run() {
        this.forwarder.service.clientListener.onConnectionCallback(this.code, this.message,
                           this.response);
    }
}
