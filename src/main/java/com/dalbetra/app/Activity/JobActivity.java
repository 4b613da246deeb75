/*
 * Shows the job screen. onCreate skins four text-and-container pairs and starts getJobInfoTask,
 * and the click handlers start jobs or job training through startJobTask. Jobs are named "1" to
 * "4", and training uses the same number with a "T" suffix. Before training starts,
 * GlitchGlobals.UserCash is checked against the static costs uc1 to uc4.
 */
package com.dalbetra.app.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.R;

public class JobActivity extends BaseActivity {

    /**
     * This class writes none of these public static fields and reads only uc1 to uc4, as training
     * costs. While a cost is still 0, the check in startTrain blocks training only when cash is
     * below zero.
     */
    public static int jl1 = 0;
    public static int jl2 = 0;
    public static int jl3 = 0;
    public static int jl4 = 0;
    public static long uc1 = 0;
    public static long uc2 = 0;
    public static long uc3 = 0;
    public static long uc4 = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        asyncView = getLayoutInflater().inflate(R.layout.jobactivity, frameLayout);
        mDrawerList.setItemChecked(position, true);
        updateSkin((TextView) findViewById(R.id.rent), (LinearLayout) findViewById(R.id.levelcont3), (TextView) findViewById(R.id.card), (LinearLayout) findViewById(R.id.levelcont4), (TextView) findViewById(R.id.malwarebuild), (LinearLayout) findViewById(R.id.levelcont7), (TextView) findViewById(R.id.statesp), (LinearLayout) findViewById(R.id.levelcont2));
        new getJobInfoTask(this).execute();
    }


    public void intentManager(View view) {
        clickSound();
        switch (view.getId()) {
            case R.id.achBTN:
                GlitchGlobals.intentChanger(JobActivity.this, AchievementActivity.class);
                break;

            case R.id.jobBTN:
                GlitchGlobals.intentChanger(JobActivity.this, JobActivity.class);
                break;

            case R.id.rewardBTN:
                GlitchGlobals.intentChanger(JobActivity.this, HackingrewardsActivity.class);
                break;

            case R.id.tournBTN:
                GlitchGlobals.intentChanger(JobActivity.this, TournamentLandingActivity.class);
                break;
            case R.id.whiteBTN:
                GlitchGlobals.Toast(this, "Coming soon!");
                break;
        }
    }

    /**
     * The buttons start3, start4, start7 and start8 map to jobs "1" to "4". A toast duration of 1
     * equals Toast.LENGTH_LONG.
     */
    public void startJob (View view) {
        clickSound();
        switch (view.getId()) {
            case R.id.start3:
                new startJobTask(this, "1").execute();
                break;
            case R.id.start4:
                new startJobTask(this, "2").execute();
                break;
            case R.id.start7:
                new startJobTask(this, "3").execute();
                break;
            case R.id.start8:
                new startJobTask(this, "4").execute();
                break;
        }
        Toast. makeText(this, "Started job!", 1).show();
    }
    public void startTrain (View view) {
        clickSound();
        switch (view.getId()) {
            case R.id.upgrade3:
                // Example: with UserCash 500 and uc1 800, the toast warns and the method returns
                // before any task or training toast. With UserCash 800 the check passes, because
                // 800 is not less than 800.
                if(GlitchGlobals.UserCash < uc1) {
                    Toast.makeText(this, "You do not have enough money to train this job!", 1).show();
                    return;
                } else {
                    new startJobTask(this, "1T").execute();
                }
                break;
            case R.id.upgrade4:
                if(GlitchGlobals.UserCash < uc2) {
                    Toast.makeText(this, "You do not have enough money to train this job!", 1).show();
                    return;
                } else {
                    new startJobTask(this, "2T").execute();
                }
                break;
            case R.id.upgrade7:
                if(GlitchGlobals.UserCash < uc3) {
                    Toast.makeText(this, "You do not have enough money to train this job!", 1).show();
                    return;
                } else {
                    new startJobTask(this, "3T").execute();
                }
                break;
            case R.id.upgrade8:
                if(GlitchGlobals.UserCash < uc4) {
                    Toast.makeText(this, "You do not have enough money to train this job!", 1).show();
                    return;
                } else {
                    new startJobTask(this, "4T").execute();
                }
                break;
        }
        // This line is reached only when no cost check failed, because every failing branch
        // returns early.
        Toast. makeText(this, "Started job training!", 1).show();
    }
    @Override
    public void onBackPressed() {
        finish();
    }
}
