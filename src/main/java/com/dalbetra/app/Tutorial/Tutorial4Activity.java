/*
 * Fourth tutorial page: inflates its layout into the base activity's frame and sends backBTN,
 * nextBTN and closeBTN to page 3, sub-page 4_1 and home through GlitchGlobals.intentChanger.
 */
package com.dalbetra.app.Tutorial;

import android.os.Bundle;
import android.view.View;

import com.dalbetra.app.Activity.BaseActivity;
import com.dalbetra.app.Activity.HomeActivity;
import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.R;

public class Tutorial4Activity extends BaseActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        asyncView = getLayoutInflater().inflate(R.layout.tutorial4activity, frameLayout);
        bottomNav = (View) asyncView.findViewById(R.id.chatNotifCtr);
        mDrawerList.setItemChecked(position, true);
    }

    /**
     * Plays the click sound before routing; any other view id skips the switch with no navigation.
     */
    public void intentManager(View view){
        clickSound();
        switch(view.getId()){
            case R.id.backBTN:
                GlitchGlobals.intentChanger(this, Tutorial3Activity.class);
                break;

            case R.id.nextBTN:
                GlitchGlobals.intentChanger(this, Tutorial4_1Activity.class);
                break;

            case R.id.closeBTN:
                GlitchGlobals.intentChanger(this, HomeActivity.class);
                break;
        }
        // Printed to standard output on every call, whichever branch ran, including unmatched ids.
        System.out.println("Intent: Yay");
    }

    /**
     * Finishes this screen, so back returns to whatever activity lies below it.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

}
