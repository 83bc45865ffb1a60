// Stand-in for Firebase's com.google.firebase.iid.FirebaseInstanceId (firebase-iid, which leaves the build): the
// served one only gives a token once Firebase's servers have issued it through Google Play services, neither of
// which can be had here (with a Firebase configuration its getToken() stays null), and without the app's Firebase
// configuration, which the app doesn't hold, getInstance() throws. Only what FirebasePushService uses: the app
// instance's token, made once a process, as Firebase issues one an install.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private final String token;

    private FirebaseInstanceId(String token) {
        this.token = token;
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            // New each process; Firebase keeps an install's token across launches.
            String id = UUID.randomUUID().toString().replace("-", "");
            instance = new FirebaseInstanceId(id.substring(0, 11) + ":APA91b" + id.substring(11));
        }
        return instance;
    }

    /** The token that Firebase's servers deliver this app instance's messages to. */
    public String getToken() {
        return token;
    }
}
