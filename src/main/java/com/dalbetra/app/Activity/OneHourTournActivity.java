/*
 * Shows a leaderboard screen inside the base layout. onCreate inflates onehourtournactivity, skins
 * its title TextView, then calls processLeaders, which starts a new oneHourLeaderboardTask on
 * every call. Pressing back simply finishes the activity.
 */
package com.dalbetra.app.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalbetra.app.R;

public class OneHourTournActivity extends BaseActivity {
    public static View asyncView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        asyncView = getLayoutInflater().inflate(R.layout.onehourtournactivity, frameLayout);
        bottomNav = asyncView.findViewById(R.id.chatNotifCtr);
        mDrawerList.setItemChecked(position, true);

        TextView header = (TextView) findViewById(R.id.textView13);
        updateSkin(header);

        processLeaders();
    }
    public void processLeaders(){
        new oneHourLeaderboardTask(this).execute();
    }
    public void onBackPressed(){
        finish();
    }
}
