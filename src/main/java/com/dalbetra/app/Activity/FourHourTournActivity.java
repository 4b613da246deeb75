/*
 * Shows the four-hour tournament layout in the BaseActivity frame, keeps the inflated root in
 * asyncView and its chatNotifCtr view in bottomNav, and finishes on back.
 */
package com.dalbetra.app.Activity;

import android.os.Bundle;

import com.dalbetra.app.R;

public class FourHourTournActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        asyncView = getLayoutInflater().inflate(R.layout.fourhourtournactivity, frameLayout);
        bottomNav = asyncView.findViewById(R.id.chatNotifCtr);

        mDrawerList.setItemChecked(position, true);
    }

    @Override
    public void onBackPressed(){
        finish();
    }
}
