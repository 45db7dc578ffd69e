// Stand-in for play-services-wearable's com.google.android.gms.wearable.WearableListenerService (the
// library is not served). Only the members the app uses. The Wear host binds to the service and hands
// it each watch message; there is no Wear host on this device, so nothing binds (onBind gives null)
// and a message arrives only when it is handed to onMessageReceived.
package com.google.android.gms.wearable;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class WearableListenerService extends Service {

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(MessageEvent messageEvent) {
    }
}
