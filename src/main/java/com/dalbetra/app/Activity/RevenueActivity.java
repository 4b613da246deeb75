package com.dalbetra.app.Activity;

import android.os.Bundle;

import com.dalbetra.app.R;

/**
 * Revenue page, opened from the home screen.
 */
public class RevenueActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        asyncView = getLayoutInflater().inflate(R.layout.revenueactivity, frameLayout);
        bottomNav = asyncView.findViewById(R.id.chatNotifCtr);
        mDrawerList.setItemChecked(position, true);
    }

    @Override
    public void onBackPressed(){
        finish();
    }
}
