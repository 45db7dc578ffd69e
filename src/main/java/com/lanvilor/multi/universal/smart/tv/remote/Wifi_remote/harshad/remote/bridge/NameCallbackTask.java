/*
 * Runnable that, when run, passes a stored code, message and RemoteResponse to the service client
 * listener's onConnectionCallback, reached through the forwarder given at construction; the three
 * arguments keep the order in which they were received.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge;

import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote.RemoteResponse;

class NameCallbackTask implements Runnable {

    final int code;

    final String message;

    final RemoteResponse response;

    final RemoteEventForwarder inputSession;

    NameCallbackTask(RemoteEventForwarder inputSession, int i,
                     String str, RemoteResponse response) {
        this.inputSession = inputSession;
        this.code = i;
        this.message = str;
        this.response = response;
    }

    @Override
    public void run() {
        this.inputSession.service.clientListener.onConnectionCallback(this.code, this.message,
                           this.response);
    }
}
