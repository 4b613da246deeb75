/*
 * Shows a leaderboard screen inside the inherited frame, styles its title view, and starts
 * twoHourLeaderboardTask with this activity from onCreate to fill it. Its own static asyncView
 * holds the inflated layout for code outside the instance. Back closes the screen.
 */
package com.dalbetra.app.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalbetra.app.R;

public class TwoHourTournActivity extends BaseActivity {
    public static View asyncView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        asyncView = getLayoutInflater().inflate(R.layout.twohourtournactivity, frameLayout);

        bottomNav = asyncView.findViewById(R.id.chatNotifCtr);

        mDrawerList.setItemChecked(position, true);

        TextView t2hr  = (TextView) findViewById(R.id.textView13);

        updateSkin(t2hr);

        processLeaders();
    }

    public void processLeaders(){
        // A fresh task on every call, since an AsyncTask can run only once.
        twoHourLeaderboardTask mProcessLeaders = new twoHourLeaderboardTask(this);
        mProcessLeaders.execute();
    }


    @Override
    public void onBackPressed() {
        finish();
    }
}
