/*
 * Builds the tournament landing screen inside the frame inherited from BaseActivity, styles the
 * three tournament title views and starts tournamentLandingTask to load the screen's data. Button
 * clicks come through intentManager, which either opens another screen or starts
 * joinTournamentTask with a tournament id string. startTapJoy shows the video content held by
 * SplashActivity.p when it is ready. onStart and onStop pass the activity lifecycle on to the
 * Tapjoy library.
 */
package com.dalbetra.app.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.R;
import com.tapjoy.Tapjoy;

public class TournamentLandingActivity extends BaseActivity {
    /**
     * Declared here, this static field hides BaseActivity.asyncView, so the assignment in onCreate
     * updates only this class's copy; it is replaced each time the screen is created.
     */
    public static View asyncView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is inflated into the inherited frameLayout, and its root is kept so the views
        // can be looked up from outside the instance.
        asyncView = getLayoutInflater().inflate(R.layout.tournamentactivity, frameLayout);

        bottomNav = asyncView.findViewById(R.id.chatNotifCtr);

        mDrawerList.setItemChecked(position, true);

        // Registers the current username with Tapjoy when the screen opens; startTapJoy sets it
        // again before showing content.
        Tapjoy.setUserID(GlitchGlobals.PrefUsername);

        TextView t2hr = (TextView) findViewById(R.id.tourntwo);
        TextView t4hr = (TextView) findViewById(R.id.tournfour);
        TextView tDai = (TextView) findViewById(R.id.tourndaily);


        updateSkin(t2hr,t4hr,tDai);

        // Runs last, after the layout is inflated and the views are styled, so the task starts
        // against a built screen.
        initialize();

    }

    public void initialize(){

        tournamentLandingTask mTournTask = new tournamentLandingTask(this);
        mTournTask.execute();
    }

    /**
     * Click handler that receives the clicked view, plays the click sound, then dispatches on the
     * view id; an id not listed only plays the sound. The three join buttons pass the strings "1",
     * "2" and "3" to joinTournamentTask.
     */
    public void intentManager(View v) {

        clickSound();

        switch (v.getId()) {
            case R.id.achBTN:
                GlitchGlobals.intentChanger(this, AchievementActivity.class);
                break;
            case R.id.jobBTN:
                GlitchGlobals.intentChanger(this, JobActivity.class);
                break;
            case R.id.rewardBTN:
                GlitchGlobals.intentChanger(this, HackingrewardsActivity.class);
                break;
            case R.id.tournBTN:
                // This button reopens this same activity.
                GlitchGlobals.intentChanger(this, TournamentLandingActivity.class);
                break;
            case R.id.leaderboard2BTN:
                GlitchGlobals.intentChanger(this, OneHourTournActivity.class);
                break;
            case R.id.leaderboard4BTN:
                GlitchGlobals.intentChanger(this, TwoHourTournActivity.class);
                break;
            case R.id.leaderboard24BTN:
                GlitchGlobals.intentChanger(this, TwelveHourTournActivity.class);
                break;
            case R.id.twojoin:
                new joinTournamentTask(this, "1").execute();
                break;
            case R.id.fourjoin:
                new joinTournamentTask(this, "2").execute();
                break;
            case R.id.dailyjoin:
                new joinTournamentTask(this, "3").execute();
                break;
        }

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * The label changes to a loading text and is set back to the video prompt 5000 ms later,
     * whether or not content is shown. Content is shown only when SplashActivity.p reports it
     * ready. After showing it, requestContent asks for the next content so a later tap can find it
     * ready.
     */
    public void startTapJoy(View v) {
        clickSound();
        Tapjoy.setUserID(GlitchGlobals.PrefUsername);
        final Button b = (Button) v;
        b.setText("Loading TapJoy...");
        // Created on the UI thread, so the delayed Runnable runs there and may change the button
        // text.
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                b.setText("Watch Video to Earn Virtual Coins");
            }
        }, 5000);
        System.out.println("Start TapJoy!");
        if (SplashActivity.p.isContentReady() == true) {
            Tapjoy.setUserID(GlitchGlobals.PrefUsername);
            SplashActivity.p.showContent();
            SplashActivity.p.requestContent();
        } else {
            System.out.println("Content is not ready!");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Tapjoy.onActivityStart(this);
    }

    @Override
    protected void onStop() {
        // Tapjoy is told about the stop before super.onStop runs, mirroring onStart, where it is
        // told after super.onStart.
        Tapjoy.onActivityStop(this);
        super.onStop();
    }
}
