/*
 * Shows the system status page inside the shared BaseActivity frame and routes its navigation
 * buttons. onCreate inflates the layout into the base frame, marks this screen's drawer item, then
 * applies the current skin to the title, system button and description. intentManager plays the
 * click sound, picks the target activity from the clicked view's ID and lets
 * GlitchGlobals.intentChanger switch to it; the system button targets this same screen class.
 */
package com.dalbetra.app.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.R;

public class SysStatActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        asyncView = this.getLayoutInflater().inflate(R.layout.sys_stat_activity, frameLayout);
        bottomNav = (View) asyncView.findViewById(R.id.chatNotifCtr);

        mDrawerList.setItemChecked(position, true);

        TextView PageTitle = (TextView) findViewById(R.id.textView26);
        ImageButton systemBTN = (ImageButton) findViewById(R.id.systemBTN);
        TextView statdesc = (TextView) findViewById(R.id.statsdesc);

        updateSkin(PageTitle, systemBTN, statdesc);
    }

    @Override
    public void onBackPressed() {
        // Back simply closes this screen, returning to whatever activity is below it.
        finish();
    }

    public void intentManager(View view){
        clickSound();
        switch (view.getId()){
            case R.id.preferenceBTN:
                GlitchGlobals.intentChanger(this, preferenceActivity.class);
                break;

            case R.id.statisticBTN:
                GlitchGlobals.intentChanger(this, StatisticsActivity.class);
                break;

            case R.id.systemBTN:
                GlitchGlobals.intentChanger(this, SysStatActivity.class);
                break;

            // Any other view ID does nothing beyond the click sound.
            default:

                break;
        }
    }
}
