package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote;

import com.google.android.gms.wearable.Wearable;

/**
 * Sends messages back to a watch client over the Wear message API; results are logged by
 * LogResultCallback.
 */
class WearMessageSender {

    void send(String nodeId, String path, byte[] data) {
        Wearable.MessageApi.sendMessage(nodeId, path, data)
                .setResultCallback(new LogResultCallback(this));
    }
}
