package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge;

import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.messaging.XmlConverter;

/**
 * The session side of a remote connection: where its messages go, how they are built, who hears
 * about them, and the running noise floor of the voice stream.
 */
class SessionState {

    final RemoteService connection;
    /**
     * Each session state gets its own XmlConverter, created together with it.
     */
    final XmlConverter messages = new XmlConverter();
    final SessionListener listener;
    /**
     * Not final and starts at 0.0f until something assigns it.
     */
    float noiseFloor;

    SessionState(RemoteService connection, SessionListener listener) {
        this.connection = connection;
        this.listener = listener;
    }
}
