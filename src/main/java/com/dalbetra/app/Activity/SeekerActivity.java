package com.dalbetra.app.Activity;

import android.os.Bundle;

import com.dalbetra.app.R;

/**
 * Lists the active seekers; getSeekersTask fills the page's slots.
 */
public class SeekerActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        asyncView = getLayoutInflater().inflate(R.layout.seekeractivity, frameLayout);
        bottomNav = asyncView.findViewById(R.id.chatNotifCtr);
        mDrawerList.setItemChecked(position, true);
        new getSeekersTask(this).execute();
    }

    @Override
    public void onBackPressed(){
        finish();
    }
}
