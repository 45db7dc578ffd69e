/*
 * Runnable that, when run, delivers a received name, header map and body bytes to the session
 * listener's onDataReceived, with the session's connection as the first argument; the raw-typed
 * map and the byte array are passed on as the same objects.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge;

import java.util.Map;

class HeadersRequestTask implements Runnable {

    final Map headers;

    final byte[] body;

    final String name;

    final SessionState session;

    HeadersRequestTask(SessionState sessionState,
                       String str, Map map, byte[] bArr) {
        this.session = sessionState;
        this.name = str;
        this.headers = map;
        this.body = bArr;
    }

    @Override
    public void run() {
        SessionState sessionState = this.session;
        sessionState.listener.onDataReceived(sessionState.connection,
                          this.name, this.headers, this.body);
    }
}
