/*
 * Shows the white job screen by inflating its layout into the inherited frame and marking the
 * drawer item. Unlike JobActivity, it skins no views and starts no task. intentManager routes the
 * tab buttons.
 */
package com.dalbetra.app.Activity;

import android.os.Bundle;
import android.view.View;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.R;

public class JobWhiteActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        asyncView = getLayoutInflater().inflate(R.layout.jobwhiteactivity, frameLayout);
        mDrawerList.setItemChecked(position, true);

    }


    public void intentManager(View view) {
        clickSound();
        switch (view.getId()) {
            case R.id.achBTN:
                GlitchGlobals.intentChanger(JobWhiteActivity.this, AchievementActivity.class);
                break;

            // blackBTN and jobBTN both lead to JobActivity, and whiteBTN reopens this screen. In
            // JobActivity, the same whiteBTN only shows a "Coming soon!" toast.
            case R.id.blackBTN:
                GlitchGlobals.intentChanger(JobWhiteActivity.this, JobActivity.class);
                break;

            case R.id.jobBTN:
                GlitchGlobals.intentChanger(JobWhiteActivity.this, JobActivity.class);
                break;

            case R.id.rewardBTN:
                GlitchGlobals.intentChanger(JobWhiteActivity.this, HackingrewardsActivity.class);
                break;

            case R.id.tournBTN:
                GlitchGlobals.intentChanger(JobWhiteActivity.this, TournamentLandingActivity.class);
                break;
            case R.id.whiteBTN:
                GlitchGlobals.intentChanger(JobWhiteActivity.this, JobWhiteActivity.class);
                break;
        }
    }


    @Override
    public void onBackPressed() {
        finish();
    }
}
