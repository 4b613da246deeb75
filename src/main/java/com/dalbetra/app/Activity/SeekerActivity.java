package com.dalbetra.app.Activity;

import android.os.Bundle;
import android.view.View;

import com.dalbetra.app.Helpers.GlitchGlobals;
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

    public void intentManager(View v) {
        clickSound();
        switch (v.getId()) {
            case R.id.minerBTN:
                GlitchGlobals.intentChanger(this, MinerActivity.class);
                break;
            case R.id.seekerBTN:
                new getSeekersTask(this).execute();
                break;
            case R.id.bankBTN:
                GlitchGlobals.intentChanger(this, BankActivity.class);
                break;
            case R.id.lottoBTN:
                GlitchGlobals.intentChanger(this, LotteryActivity.class);
                break;
        }
    }

    @Override
    public void onBackPressed(){
        finish();
    }
}
