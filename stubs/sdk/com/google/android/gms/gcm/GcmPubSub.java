// Stand-in for Google's push messaging (GCM), which can't be had here (see README.md); not the real library.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/** Stand-in for Google Play services' GCM topic subscriptions: records each token's topics in the app's preferences. */
public class GcmPubSub {
    private final SharedPreferences prefs;

    private GcmPubSub(Context context) {
        prefs = context.getSharedPreferences("com.google.android.gms.gcm.pubsub", Context.MODE_PRIVATE);
    }

    public static GcmPubSub getInstance(Context context) {
        return new GcmPubSub(context);
    }

    public void subscribe(String registrationToken, String topic, Bundle extras) throws IOException {
        if (registrationToken == null || registrationToken.isEmpty()) throw new IOException("Invalid registration token");
        if (topic == null || !topic.startsWith("/topics/") || topic.length() == 8)
            throw new IllegalArgumentException("Invalid topic name: " + topic);
        Set<String> topics = new HashSet<>(prefs.getStringSet(registrationToken, new HashSet<String>()));
        topics.add(topic);
        prefs.edit().putStringSet(registrationToken, topics).commit();
    }
}
