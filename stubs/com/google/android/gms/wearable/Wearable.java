// Stand-in for play-services-wearable's com.google.android.gms.wearable.Wearable (not served).
// There is no Wear OS service and no watch on this device, so every message send completes at
// once with the API_NOT_CONNECTED status and request id -1.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

public final class Wearable {

    public static final MessageApi MessageApi = new MessageApi() {
        @Override
        public PendingResult<SendMessageResult> sendMessage(String nodeId, String path, byte[] data) {
            return PendingResults.immediatePendingResult(new SendMessageResult() {
                @Override
                public int getRequestId() {
                    return -1;
                }

                @Override
                public Status getStatus() {
                    return new Status(CommonStatusCodes.API_NOT_CONNECTED);
                }
            });
        }
    };

    private Wearable() {
    }
}
