/*
 * Shows a leaderboard screen inside the inherited frame, styles its title view, then starts
 * twelveHourLeaderboardTask with this activity to load the entries. Its own static asyncView keeps
 * the inflated layout reachable from outside the instance. Back closes the screen with finish.
 */
package com.dalbetra.app.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalbetra.app.R;

public class TwelveHourTournActivity extends BaseActivity {
    public static View asyncView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        asyncView = getLayoutInflater().inflate(R.layout.twelvehourtournactivity, frameLayout);

        bottomNav = asyncView.findViewById(R.id.chatNotifCtr);

        mDrawerList.setItemChecked(position, true);

        TextView t12hr  = (TextView) findViewById(R.id.textView13);

        updateSkin(t12hr);

        processLeaders();

    }

    public void processLeaders(){

        // A new task is built on each call, because an AsyncTask instance can be executed only
        // once.
        twelveHourLeaderboardTask mProcessLeaders = new twelveHourLeaderboardTask(this);
        mProcessLeaders.execute();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
