/*
 * Shows the hacking rewards screen inside the inherited frame. onCreate inflates its layout into
 * frameLayout, marks the drawer item at position, passes twelve views to updateSkin and starts
 * getRewardInfoTask. intentManager sends the four tab buttons to their screens through
 * GlitchGlobals.intentChanger, and back finishes the activity.
 */
package com.dalbetra.app.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.R;

public class HackingrewardsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        asyncView = getLayoutInflater().inflate(R.layout.hackingrewardsactivity, frameLayout);
        mDrawerList.setItemChecked(position, true);
        updateSkin((LinearLayout) findViewById(R.id.consecdayscontainer), (TextView) findViewById(R.id.rep), (LinearLayout) findViewById(R.id.logprogcontainer), (TextView) findViewById(R.id.rep2), (LinearLayout) findViewById(R.id.targetprogcontainer), (LinearLayout) findViewById(R.id.progcontainer), (TextView) findViewById(R.id.rep3), (LinearLayout) findViewById(R.id.targetcontainer2), (LinearLayout) findViewById(R.id.progcontainer2), (TextView) findViewById(R.id.rep4), (LinearLayout) findViewById(R.id.targetcontainer3), (LinearLayout) findViewById(R.id.progcontainer3));
        new getRewardInfoTask(this).execute();
    }

    public void intentManager(View view) {
        clickSound();
        switch (view.getId()) {
            case R.id.achBTN:
                GlitchGlobals.intentChanger(HackingrewardsActivity.this, AchievementActivity.class);
                break;

            case R.id.jobBTN:
                GlitchGlobals.intentChanger(HackingrewardsActivity.this, JobActivity.class);
                break;

            case R.id.rewardBTN:
                // The rewards tab opens this same activity again, which builds a new instance and
                // reruns getRewardInfoTask.
                GlitchGlobals.intentChanger(HackingrewardsActivity.this, HackingrewardsActivity.class);
                break;

            case R.id.tournBTN:
                GlitchGlobals.intentChanger(HackingrewardsActivity.this, TournamentLandingActivity.class);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
