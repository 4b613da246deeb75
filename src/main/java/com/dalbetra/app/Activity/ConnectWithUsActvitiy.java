/*
 * Shows a connect-with-us layout in the BaseActivity frame, keeps the inflated root and its
 * chatNotifCtr view, and finishes on back with no other logic.
 */
package com.dalbetra.app.Activity;

import android.os.Bundle;

import com.dalbetra.app.R;

public class ConnectWithUsActvitiy extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        asyncView = getLayoutInflater().inflate(R.layout.connectwithusactvitiy, frameLayout);

        bottomNav = asyncView.findViewById(R.id.chatNotifCtr);
        mDrawerList.setItemChecked(position, true);
    }

    @Override
    public void onBackPressed(){
        finish();
    }
}
