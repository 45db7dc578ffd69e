/*
 * Receives the outcome of a Wearable send-message call and logs its status under the service's tag
 * only when ClientListenerService.DEBUG is true; otherwise the result is dropped.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote;

import android.util.Log;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.MessageApi;

class LogResultCallback implements ResultCallback<MessageApi.SendMessageResult> {

    LogResultCallback(WearMessageSender sender) {
    }

    public void onResult(MessageApi.SendMessageResult result) {
        if(ClientListenerService.DEBUG != false) {
            Log.d("AtvRemote.ClntLstnrSrvc", result.getStatus().toString());
        }

    }
}
