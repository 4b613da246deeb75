// Stand-in for Firebase's instance id, which can't be had here (see README.md); not the real library.
package com.google.firebase.iid;

import java.util.UUID;

/** Stand-in for Firebase's instance id: one instance per process whose token is made on first use and kept. */
public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;
    private String token;

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) instance = new FirebaseInstanceId();
        return instance;
    }

    public synchronized String getToken() {
        if (token == null) token = UUID.randomUUID().toString().replace("-", "");
        return token;
    }
}
