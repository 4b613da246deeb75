/*
 * Runs the home screen. onCreate inflates the layout, skins seven containers and fetches the
 * header once, then starts a Handler loop that reruns updateHeaderTask every minute. onPause and
 * onDestroy clear all pending work on this handler and the inherited chatHandler, and onResume
 * restarts both, so polling runs only while the screen is in front. intentManager maps each home
 * button to its screen. Back either closes an open drawer or, on a second press within three
 * seconds, leaves the app.
 */
package com.dalbetra.app.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.R;
import com.dalbetra.app.Tutorial.Tutorial1Activity;

public class HomeActivity extends BaseActivity {

    boolean first = true;
    private Boolean IsExit = false;
    /**
     * Because it is declared here, it hides the inherited asyncView inside this class, and other
     * code can reach it as HomeActivity.asyncView. inflate is given frameLayout as root, so the
     * stored value is frameLayout itself.
     */
    public static View asyncView;
    public static String PrefUsername;
    public static String PrefKey;
    public static String CurrentVersion = "";
    public static boolean FirstHeader = true;
    /**
     * The handler and runnable are static, so each onCreate replaces them; onResume reposts only
     * once both have been set.
     */
    static Handler handler;
    static Runnable headerRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirstHeader = true;
        asyncView = getLayoutInflater().inflate(R.layout.homepage, frameLayout);
        bottomNav = asyncView.findViewById(R.id.chatNotifCtr);
        updateSkin((LinearLayout) findViewById(R.id.hLayout1), (LinearLayout) findViewById(R.id.networkmanager), (LinearLayout) findViewById(R.id.networkmanager2), (LinearLayout) findViewById(R.id.memberresourcetext2), (LinearLayout) findViewById(R.id.networkwartext), (LinearLayout) findViewById(R.id.netsystemheader), (LinearLayout) findViewById(R.id.vipcontainer));
        new updateHeaderTask(this).execute();

        // Refresh the header every minute
        handler = new Handler();
        // The anonymous Runnable can only use effectively final locals, so the activity is
        // captured here for each new updateHeaderTask.
        final Context activity = this;
        headerRunnable = new Runnable() {
            @Override
            public void run() {
                new updateHeaderTask(activity).execute();
                // Reposting itself forms the loop: each run schedules the next one 60000 ms later,
                // until removeCallbacks or removeCallbacksAndMessages drops it.
                handler.postDelayed(this, 60000);
            }
        };
        handler.postDelayed(headerRunnable, 1);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passing null removes every callback and message on this handler, so no header refresh
        // runs while the screen is paused.
        handler.removeCallbacksAndMessages(null);
        chatHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        chatHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(handler != null && headerRunnable != null) {
            // Removing before reposting keeps a single chain; without it, a resume while a run is
            // still queued would start a second chain and double the refresh rate.
            handler.removeCallbacks(headerRunnable);
            handler.postDelayed(headerRunnable, 1);
        }
        if(chatHandler != null && chatRunnable != null)
            chatHandler.postDelayed(chatRunnable, chatDelay);
    }

    /**
     * Any id without a case does nothing beyond the click sound.
     */
    public void intentManager(View view) {
        clickSound();
        switch (view.getId()) {
            case R.id.adwareBTN:
                GlitchGlobals.intentChanger(HomeActivity.this, AdwareActivity.class);
                break;
            case R.id.bankBTN:
                GlitchGlobals.intentChanger(HomeActivity.this, BankActivity.class);
                break;
            case R.id.chalBTN:
                GlitchGlobals.intentChanger(HomeActivity.this, ChallengesActivity.class);
                break;
            case R.id.deflogsBTN:
                GlitchGlobals.intentChanger(HomeActivity.this, HackinglogActivity.class);
                break;
            case R.id.emailBTN:
                GlitchGlobals.intentChanger(HomeActivity.this, EmailActivity.class);
                break;
            case R.id.forensicBTN:
                GlitchGlobals.intentChanger(HomeActivity.this, ForensicActivity.class);
                break;
            case R.id.forumBTN:
                GlitchGlobals.intentChanger(HomeActivity.this, ForumActivity.class);
                break;
            case R.id.hackingconsoleBTN:
                GlitchGlobals.intentChanger(HomeActivity.this, HackingConsoleActivity.class);
                break;
            case R.id.ipdataBTN:
                GlitchGlobals.intentChanger(HomeActivity.this, NotepadActivity.class);
                break;
            case R.id.leaderBTN:
                GlitchGlobals.intentChanger(HomeActivity.this, LeaderboardActivity.class);
                break;
            case R.id.minerBTN:
                GlitchGlobals.intentChanger(HomeActivity.this, MinerActivity.class);
                break;
            case R.id.networkBTN:
                GlitchGlobals.intentChanger(HomeActivity.this, NetworkdetailsActivity.class);
                break;
            case R.id.profileBTN:
                GlitchGlobals.intentChanger(HomeActivity.this, preferenceActivity.class);
                break;
            case R.id.revenueBTN:
                GlitchGlobals.intentChanger(HomeActivity.this, RevenueActivity.class);
                break;
            case R.id.rewardsBTN:
                GlitchGlobals.intentChanger(HomeActivity.this, HackingrewardsActivity.class);
                break;
            case R.id.spywareBTN:
                GlitchGlobals.intentChanger(HomeActivity.this, SpywareActivity.class);
                break;
            case R.id.storeBTN:
                GlitchGlobals.intentChanger(HomeActivity.this, StoreActivity.class);
                break;
            case R.id.toolsBTN:
                GlitchGlobals.intentChanger(HomeActivity.this, HackingresourcesActivity.class);
                break;
            case R.id.tournBTN:
                GlitchGlobals.intentChanger(HomeActivity.this, TournamentLandingActivity.class);
                break;
            case R.id.tutorialBTN:
                GlitchGlobals.intentChanger(HomeActivity.this, Tutorial1Activity.class);
                break;
            case R.id.upgradeBTN:
                GlitchGlobals.intentChanger(HomeActivity.this, OffensiveupgradesActivity.class);
                break;
        }
    }
    @Override
    public void onBackPressed() {
        // While a drawer is open, back only closes whichever drawer is open (the left list or the
        // right view) and does not arm the exit.
        if(drawerOpen) {
            if (mDrawerLayout.isDrawerOpen(mDrawerList))
                mDrawerLayout.closeDrawer(mDrawerList);
            if (mDrawerLayout.isDrawerOpen(rightView))
                mDrawerLayout.closeDrawer(rightView);
        }
        else if (IsExit) {
            // On the second press, the app opens the launcher home screen, then kills its own
            // process and exits the VM.
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_HOME);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        } else {
            Toast.makeText(this, "Press Back again to exit.", Toast.LENGTH_SHORT).show();
            // The first press arms the exit, and the delayed runnable disarms it after 3 * 1000
            // ms. For example, a second press 2 s later exits, while one 4 s later only shows the
            // toast again.
            IsExit = true;
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    IsExit = false;
                }
            }, 3 * 1000);
        }
    }
}
