// Stand-in for Tapjoy's ad SDK, which can't be had here (see README.md); not the real library.
package com.tapjoy;

import android.app.Activity;

/** Stand-in for Tapjoy's ad SDK (not to be had here): no ad network to report to, so each call is taken and dropped. */
public class Tapjoy {
    public static void setUserID(String id) {
    }

    public static void setActivity(Activity a) {
    }

    public static void onActivityStart(Activity a) {
    }

    public static void onActivityStop(Activity a) {
    }
}
