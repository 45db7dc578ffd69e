/*
 * Carries a client message with its input-method completion suggestions so that, when run, they
 * reach the service listener's onCompletions.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote;

import android.view.inputmethod.CompletionInfo;

import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote.ClientListenerService.ClientDispatcher;
import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge.core.protocol.messages.ClientMessage;

class CompletionRunnable implements Runnable {
    final ClientMessage message;
    final CompletionInfo[] completions;
    final ClientDispatcher dispatcher;

    CompletionRunnable(ClientDispatcher dispatcher, ClientMessage msg, CompletionInfo[] completions) {
        this.dispatcher = dispatcher;
        this.message = msg;
        this.completions = completions;
    }

    /**
     * The listener is looked up through dispatcher.service at run time, not at construction, and
     * the completions array is passed on by reference.
     */
    public void run() {
        dispatcher.service.listener.onCompletions(this.message, this.completions);
    }
}
