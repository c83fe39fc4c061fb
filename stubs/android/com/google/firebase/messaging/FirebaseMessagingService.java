/*
 * Stand-in for Firebase Cloud Messaging's service base class (firebase-messaging cannot be had
 * here). Push delivery is the host's part: a test hands a RemoteMessage to the service.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
