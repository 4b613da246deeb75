/*
 * Menu screen with three upgrade categories. It inflates its layout into the inherited frame, and
 * intentManager plays the click sound and then opens the offensive, defensive or system upgrade
 * activity for the clicked button.
 */
package com.dalbetra.app.Activity;

import android.os.Bundle;
import android.view.View;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.R;

public class UpgradeLandingActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // No asyncView is declared in this class, so this assigns the inherited static field that
        // other code reads as BaseActivity.asyncView.
        asyncView = getLayoutInflater().inflate(R.layout.upgradelandingactivity, frameLayout);

        bottomNav = asyncView.findViewById(R.id.chatNotifCtr);

        mDrawerList.setItemChecked(position, true);
    }

    public void intentManager(View v) {

        clickSound();

        // Ids other than the three buttons fall through and do nothing beyond the click sound.
        switch (v.getId()) {
            case R.id.offenseBTN:
                GlitchGlobals.intentChanger(this, OffensiveupgradesActivity.class);
                break;
            case R.id.defenseBTN:
                GlitchGlobals.intentChanger(this, DefensiveupgradesActivity.class);
                break;
            case R.id.systemBTN:
                GlitchGlobals.intentChanger(this, SystemupgradesActivity.class);
                break;
        }

    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
