package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote;

import android.util.Log;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.k_2;

class LogResultCallback implements ResultCallback<k_2> {

    LogResultCallback(WearMessageSender sender) {
    }

    public void onResult(k_2 result) {
        // Results are only logged when debug logging is on.
        if(ClientListenerService.DEBUG != false) {
            Log.d("AtvRemote.ClntLstnrSrvc", result.U().toString());
        }

    }
}
