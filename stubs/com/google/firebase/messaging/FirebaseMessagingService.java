// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.FirebaseMessagingService:
// the push service is not rebuilt (no Firebase backend here). A plain Service whose callbacks the
// app overrides; nothing delivers messages or tokens on its own.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    /**
     * Always null here, where Firebase's own service returns a binder.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
