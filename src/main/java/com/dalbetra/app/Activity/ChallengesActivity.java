/*
 * Shows the challenges hub inside the shared BaseActivity frame, marks this screen's drawer entry
 * as checked, restyles five text views through updateSkin, and sends button taps to the
 * tournament, achievement, reward or job screens.
 */
package com.dalbetra.app.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.R;

public class ChallengesActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getLayoutInflater().inflate(R.layout.challengesactivity, frameLayout);
        mDrawerList.setItemChecked(position, true);

        updateSkin((TextView)findViewById(R.id.textView59), (TextView)findViewById(R.id.exploit), (TextView)findViewById(R.id.jobs), (TextView)findViewById(R.id.ipdata), (TextView)findViewById(R.id.hacklog));
    }

    /**
     * Plays the click sound, then switches on the tapped view's id; an id other than the four
     * buttons plays the sound but opens nothing.
     */
    public void intentManager(View v){
        clickSound();
        switch(v.getId()){
            case R.id.tournBTN:
                GlitchGlobals.intentChanger(this, TournamentLandingActivity.class);
                break;
            case R.id.achBTN:
                GlitchGlobals.intentChanger(this, AchievementActivity.class);
                break;
            case R.id.rewardBTN:
                GlitchGlobals.intentChanger(this, HackingrewardsActivity.class);
                break;
            case R.id.jobBTN:
                GlitchGlobals.intentChanger(this, JobActivity.class);
                break;
        }
    }

    /**
     * Back only finishes this activity, returning to whichever screen is beneath it.
     */
    @Override
    public void onBackPressed(){
        finish();
    }
}
