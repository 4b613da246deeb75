package com.dalbetra.app;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.android.gms.gcm.GcmPubSub;
import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

/**
 * Runs on a worker thread. It fetches a GCM token, subscribes to the topics and records the
 * outcome in the "TokenSent" preference.
 */
public class RegistrationIntentService extends IntentService {

    private static final String TAG = "RegIntentService";
    private static final String[] TOPICS = {"global"};

    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Retrieve default shared preferences
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // A failure in the token fetch, the send or the subscribe stores TokenSent as false, so
        // the preference reflects only full success.
        try {
            // Get InstanceID registration token
            InstanceID instanceID = InstanceID.getInstance(this);
            // Token scope is "GCM", for the sender id held in resources.
            String token = instanceID.getToken(getString(R.string.gcm_defaultSenderId), "GCM", null);
            Log.i(TAG, "GCM Registration Token received.");
            System.out.println("GCM Registration Token received.");

            // Send registration to server
            this.sendRegistrationToServer(token);

            // Handle subscription
            this.subscribeTopics(token);

            // If we reach this point we have finished registering so we set TokenSent to true
            sharedPreferences.edit().putBoolean("TokenSent", true).apply();
        } catch(Exception exception) {
            // There was a problem getting the token
            Log.d(TAG, "Failed to complete token refresh", exception);
            System.out.println("Failed to complete token refresh: " + exception);
            sharedPreferences.edit().putBoolean("TokenSent", false).apply();
        }

        // Create registration complete intent and pass it to broadcast
        Intent registrationComplete = new Intent();
        // Sent whether registration succeeded or failed. Receivers must check TokenSent for the
        // outcome.
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

    /**
     * Persist registration to server
     */
    private void sendRegistrationToServer(String token) {
    }

    /**
     * Subscribe to various topics
     */
    private void subscribeTopics(String token) throws IOException {
        GcmPubSub pubSub = GcmPubSub.getInstance(this);
        for(String topic: TOPICS) {
            // Topic names get the "/topics/" prefix, e.g. "global" becomes "/topics/global".
            pubSub.subscribe(token, "/topics/" + topic, null);
        }
    }
}
