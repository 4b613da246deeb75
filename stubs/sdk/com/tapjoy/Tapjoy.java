package com.tapjoy;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Stand-in for Tapjoy's ad SDK (not to be had here): keeps the user id, the current activity and the session count. */
public class Tapjoy {
    static String userId;
    static WeakReference<Activity> activity = new WeakReference<>(null);
    static int startedActivities;

    public static void setUserID(String id) {
        userId = id;
    }

    public static void setActivity(Activity a) {
        activity = new WeakReference<>(a);
    }

    public static void onActivityStart(Activity a) {
        setActivity(a);
        startedActivities++;
    }

    public static void onActivityStop(Activity a) {
        if (startedActivities > 0) startedActivities--;
    }
}
