// Stand-in for Google Play in-app billing, which can't be had here (see README.md); not the real library.
package com.dalbetra.app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Part of the stand-in for Google Play in-app billing (see IabHelper): passes "purchases updated" broadcasts to its listener. */
public class IabBroadcastReceiver extends BroadcastReceiver {
    public interface IabBroadcastListener {
        void receivedBroadcast();
    }

    private final IabBroadcastListener listener;

    public IabBroadcastReceiver(IabBroadcastListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) listener.receivedBroadcast();
    }
}
