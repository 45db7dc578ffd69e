/*
 * Defers handing one client message to the service listener's onClientMessage until this runnable
 * is run.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote;

import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote.ClientListenerService.ClientDispatcher;
import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge.core.protocol.messages.ClientMessage;

class DeliverRunnable implements Runnable {
    final ClientMessage message;
    final ClientDispatcher dispatcher;

    DeliverRunnable(ClientDispatcher dispatcher, ClientMessage message) {
        this.dispatcher = dispatcher;
        this.message = message;
    }

    public void run() {
        // dispatcher.service.listener is read when run, so whichever listener is set at that
        // moment receives the message.
        this.dispatcher.service.listener.onClientMessage(this.message);
    }
}
