// Stand-in for Firebase's com.google.firebase.iid.FirebaseInstanceIdService, which firebase-iid dropped in 18.0.0, so
// that no served version holds it (the token moved to FirebaseMessagingService.onNewToken). Only what
// FirebasePushService uses: a Service whose onTokenRefresh() it overrides.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    /**
     * Called when the instance id token changes.
     */
    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
