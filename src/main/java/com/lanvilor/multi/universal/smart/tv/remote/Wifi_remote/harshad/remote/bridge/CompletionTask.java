/*
 * Runnable that, when run, delivers a stored CompletionInfo array to the service's client listener
 * through the forwarder; RemoteEventForwarder.onCompletions posts it to the service handler.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge;

import android.view.inputmethod.CompletionInfo;

class CompletionTask implements Runnable {

    final CompletionInfo[] completions;

    final RemoteEventForwarder forwarder;

    CompletionTask(RemoteEventForwarder forwarder,
                   CompletionInfo[] completionInfoArr) {
        this.forwarder = forwarder;
        this.completions = completionInfoArr;
    }

    @Override
    public void run() {
        this.forwarder.service.clientListener.onCompletions(this.completions);
    }
}
