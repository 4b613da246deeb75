/*
 * Screen that opens inside the shared drawer layout, shows a toast that the page is not available
 * yet and finishes itself straight away, so the user stays on the screen that launched it.
 */
package com.dalbetra.app.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.R;

public class AchievementActivity extends BaseActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout is inflated into the base class's frameLayout, so the drawer and common
        // chrome come from BaseActivity.
        getLayoutInflater().inflate(R.layout.achievementactivity, frameLayout);
        mDrawerList.setItemChecked(position, true);
        Toast.makeText(AchievementActivity.this, "This page is coming soon!", Toast.LENGTH_LONG).show();
        // Finishing inside onCreate closes the activity before the user can interact with it.
        finish();
    }

    /**
     * Each button id opens the matching screen through GlitchGlobals.intentChanger, and an
     * unlisted id does nothing.
     */
    public void intentManager(final View v)
    {
        clickSound();

        switch (v.getId())
        {
            case R.id.achBTN:
                GlitchGlobals.intentChanger(AchievementActivity.this, AchievementActivity.class);
                break;
            case R.id.rewardBTN:
                GlitchGlobals.intentChanger(AchievementActivity.this, HackingrewardsActivity.class);
                break;
            case R.id.jobBTN:
                GlitchGlobals.intentChanger(AchievementActivity.this, JobActivity.class);
                break;
            case R.id.tournBTN:
                GlitchGlobals.intentChanger(AchievementActivity.this, TournamentLandingActivity.class);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
