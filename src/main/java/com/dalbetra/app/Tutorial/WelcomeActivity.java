/*
 * Welcome screen that offers either the tutorial or the home screen. Either choice first starts an
 * updateNewTask that reports the session, then navigates via GlitchGlobals.intentChanger.
 */
package com.dalbetra.app.Tutorial;

import android.os.Bundle;
import android.view.View;

import com.dalbetra.app.Activity.BaseActivity;
import com.dalbetra.app.Activity.HomeActivity;
import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.R;

public class WelcomeActivity extends BaseActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        asyncView = getLayoutInflater().inflate(R.layout.welcomeactivity, frameLayout);
        bottomNav = (View) asyncView.findViewById(R.id.chatNotifCtr);
        mDrawerList.setItemChecked(position, true);
    }

    public void intentManager(View view){
        clickSound();
        switch(view.getId()){
            case R.id.tutorialbtn:
                // execute returns at once and the request runs in the background, so the
                // navigation below does not wait for it; the task keeps this activity as its
                // Context for the later session check.
                new updateNewTask(this).execute();
                GlitchGlobals.intentChanger(this, Tutorial1Activity.class);
                break;

            case R.id.homebutt:
                new updateNewTask(this).execute();
                GlitchGlobals.intentChanger(this, HomeActivity.class);
                break;
        }
    }

}
