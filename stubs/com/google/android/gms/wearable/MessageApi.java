// Stand-in for play-services-wearable's com.google.android.gms.wearable.MessageApi (the library is
// not served). Only the members the app calls; sendMessage takes no GoogleApiClient here.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

public interface MessageApi {

    PendingResult<SendMessageResult> sendMessage(String nodeId, String path, byte[] data);

    interface SendMessageResult extends Result {
        int getRequestId();
    }
}
