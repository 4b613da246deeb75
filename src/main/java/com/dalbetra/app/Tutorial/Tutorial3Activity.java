/*
 * Third tutorial page: inflates its layout into the base activity's frame and sends backBTN,
 * nextBTN and closeBTN to page 2, page 4 and home through GlitchGlobals.intentChanger.
 */
package com.dalbetra.app.Tutorial;

import android.os.Bundle;
import android.view.View;

import com.dalbetra.app.Activity.BaseActivity;
import com.dalbetra.app.Activity.HomeActivity;
import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.R;

public class Tutorial3Activity extends BaseActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        asyncView = getLayoutInflater().inflate(R.layout.tutorial3activity, frameLayout);
        bottomNav = (View) asyncView.findViewById(R.id.chatNotifCtr);
        mDrawerList.setItemChecked(position, true);
    }

    /**
     * Plays the click sound before routing; any other view id falls through the switch with no
     * navigation.
     */
    public void intentManager(View view){
        clickSound();
        switch(view.getId()){
            case R.id.backBTN:
                GlitchGlobals.intentChanger(this, Tutorial2Activity.class);
                break;

            case R.id.nextBTN:
                GlitchGlobals.intentChanger(this, Tutorial4Activity.class);
                break;

            case R.id.closeBTN:
                GlitchGlobals.intentChanger(this, HomeActivity.class);
                break;
        }
    }

    /**
     * Finishes this screen rather than navigating, so back goes to whatever activity lies below it
     * in the task.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

}
