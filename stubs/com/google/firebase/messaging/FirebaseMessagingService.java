// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging; FirebaseApp is not served).
// Replaces com.google.firebase.messaging.FirebaseMessagingService: a plain Service whose two callbacks the app
// overrides. There is no push server here; a message is handed to onMessageReceived directly.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }
}
