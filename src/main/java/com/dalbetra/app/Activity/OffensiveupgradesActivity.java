/*
 * Runs the game screen where the player picks one of six offensive software items and buys levels
 * for it in steps of 1, 5 or 10. selectUpgrade stores the chosen item in Software and shows the
 * current cash and prices. upgradeSoftware checks cash and a RAM-based level cap, then has
 * updateLevelsGUI charge the cash and raise the level in GlitchGlobals at once, adding the levels
 * to the uCount batch. The batch goes to upgradeSoftwareOTask through sendUpgrade when a 1500 ms
 * TimerTask fires after the last accepted tap, or earlier when the player picks another item,
 * pauses or leaves. Static fields hold the state shared by the click handlers, the timer task and
 * the lifecycle methods.
 */
package com.dalbetra.app.Activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * This view contains the offensive upgrades for
 * various hacking tools.
 */
@SuppressLint("StaticFieldLeak")
public class OffensiveupgradesActivity extends BaseActivity {

    /**
     * Root view that updateLevelsGUI searches for the six level TextViews. It is set in onCreate
     * and again in onResume, and it is static, so it points at whichever instance of this screen
     * last set it.
     */
    public static View asyncView;
    /**
     * Status texts that selectUpgrade writes into Dis2 when the matching software button is
     * tapped.
     */
    public static String RootkitDesc = "Rootkit Selected!";
    public static String ZeroDayDesc = "Zero Day Selected!";
    public static String BruteForceDesc = "Brute Force Selected!";
    public static String SDKDesc = "SDK Selected!";
    public static String SpywareDesc = "Spyware Selected!";
    public static String AdwareDesc = "Adware Selected!";

    public static TextView Dis1;
    public static TextView Dis2;
    /**
     * Number of levels bought and charged locally but not yet handed to upgradeSoftwareOTask.
     * upgradeSoftware adds 1, 5 or 10 to it, and UpgradeEventPooler reads it, sends it and zeroes
     * it. It is static, so every instance of this screen shares one count.
     */
    public static int uCount;
    public static String Money;
    /**
     * Key of the selected item: "SDK", "Rootkit", "ZeroDay", "BruteForce", "Spyware" or "Adware",
     * as set in selectUpgrade. It is null until the first selection. It is the switch key in
     * upgradeSoftware and updateLevelsGUI, and sendUpgrade passes it to the upgrade task.
     */
    public static String Software;
    /**
     * The pending batch task. upgradeSoftware replaces it after every accepted tap, because a
     * TimerTask that was scheduled or cancelled cannot be scheduled again.
     */
    UpgradeEventPooler uep = new UpgradeEventPooler();
    /**
     * Delay in milliseconds between the last accepted purchase tap and the sending of the batch.
     */
    int uepTimer = 1500;
    /**
     * A single Timer background thread runs the batch tasks. onDestroy cancels it, and after that
     * nothing more can be scheduled on it.
     */
    Timer timer = new Timer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With a non-null parent, inflate attaches the layout to frameLayout and returns that
        // parent. asyncView therefore refers to frameLayout here, just as in onResume.
        asyncView = getLayoutInflater().inflate(R.layout.offensiveupgradesactivity, frameLayout);
        bottomNav = asyncView.findViewById(R.id.chatNotifCtr);

        // mark this screen's item as selected in the drawer
        mDrawerList.setItemChecked(position, true);

        // Passes updateSkin this screen's tab button, the three TextViews of each of the six
        // software rows (name, label and level), one further TextView and a layout.
        updateSkin(
                (ImageButton) findViewById(R.id.offenseBTN),
                (TextView) findViewById(R.id.sdk), (TextView) findViewById(R.id.textView10), (TextView) findViewById(R.id.sdklevel), (TextView) findViewById(R.id.bruteforce), (TextView) findViewById(R.id.textView11), (TextView) findViewById(R.id.bruteforcelevel), (TextView) findViewById(R.id.rootkit), (TextView) findViewById(R.id.textView12), (TextView) findViewById(R.id.rootkitlevel), (TextView) findViewById(R.id.zeroday), (TextView) findViewById(R.id.textView13), (TextView) findViewById(R.id.zerodaylevel), (TextView) findViewById(R.id.spyware), (TextView) findViewById(R.id.textView15), (TextView) findViewById(R.id.spywarelevel), (TextView) findViewById(R.id.adware), (TextView) findViewById(R.id.textView16), (TextView) findViewById(R.id.adwarelevel),
                (TextView) findViewById(R.id.textView14),
                (LinearLayout) findViewById(R.id.linearLayout25));
        // Starts the level-loading task once the views and skin are in place.
        updateValues();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pointed at this screen each time it comes to the front, so a screen gone back to
        // shows its own levels and texts. Dis1 shows cash and prices, and Dis2 shows status
        // messages. Both are kept in static fields so the price and purchase methods can reach
        // them.
        asyncView = frameLayout;
        Dis1 = (TextView) findViewById(R.id.defensedescriptionscreen);
        Dis2 = (TextView) findViewById(R.id.upgradeResults);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sends any batch still waiting on the timer before the screen leaves the front. Without
        // this, levels bought in the last 1500 ms would only be sent when the timer fired.
        // Software must be set, because it names the item in the task.
        if ((uCount>0) && (Software!=null)) {
            uep.executeNow();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same flush as in onPause. It is then followed by timer.cancel(), which ends the timer
        // thread and discards any task still scheduled on it.
        if ((uCount>0) && (Software!=null)) {
            uep.executeNow();
        }
        timer.cancel();
    }

    @Override
    public void onBackPressed() {
        // Only closes this activity, without calling the superclass handler.
        finish();
    }

    /**
     * This method handles the user button navigation
     * for all buttons located on this view.
     *
     * @param v The view that was clicked.
     */
    public void intentManager(View v) {
        clickSound();
        // Dispatches on the id of the tapped view. Ids not listed here do nothing beyond the click
        // sound.
        switch(v.getId()) {
            // The offensive tab is this screen, so tapping it reloads the levels instead of
            // navigating away.
            case R.id.offenseBTN:
                new updateLevelsOTask(this).execute();
                break;
            case R.id.defenseBTN:
                // The other tabs switch screens through GlitchGlobals.intentChanger. onPause then
                // flushes any pending batch.
                GlitchGlobals.intentChanger(OffensiveupgradesActivity.this, DefensiveupgradesActivity.class);
                break;
            case R.id.systemBTS:
                GlitchGlobals.intentChanger(OffensiveupgradesActivity.this, SystemupgradesActivity.class);
                break;
            case R.id.hackingconsoleBTN:
                GlitchGlobals.intentChanger(OffensiveupgradesActivity.this, HackingConsoleActivity.class);
                break;
        }
    }

    /**
     * This method updates the level values for all
     * of the offensive upgrades on this view.
     */
    public void updateValues() {
        // Each call starts a fresh updateLevelsOTask, since an AsyncTask instance can be executed
        // only once.
        new updateLevelsOTask(this).execute();
    }

    /**
     * This method handles the tapping of the upgrade buttons.
     * It displays the respective cash prices for each additional
     * increase in level.
     *
     * @param v The view that was clicked.
     */
    @SuppressLint("SetTextI18n")
    public void selectUpgrade(View v) {
        clickSound();
        // Flushes the pending batch before Software changes. sendUpgrade reads Software when it
        // runs, and here it runs at once on the UI thread. Without this step, levels bought for
        // the previous item would be sent under the newly selected name.
        if ((uCount>0) && (Software!=null)) {
            uep.executeNow();
        }
        switch(v.getId()) {
            case R.id.sdkupgrade:
                Dis2.setText(SDKDesc);
                // Shows the cash and the cost of +1, +5 and +10 levels from
                // calcSoftwareCost(current level, count, weight). Double.parseDouble("" + cost)
                // turns the long cost into a double for moneyFormat; for example, a cost of 1200
                // becomes "1200", then 1200.0. The other five cases build the same text from their
                // own level and weight.
                Dis1.setText("Current Cash: " + GlitchGlobals.moneyFormat(GlitchGlobals.UserCash) + "\n+1: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + (GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelSDK, 1, GlitchGlobals.SDKWeight)))) + "\n+5: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + (GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelSDK, 5, GlitchGlobals.SDKWeight)))) + "\n+10: " + GlitchGlobals.moneyFormat(GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelSDK, 10, GlitchGlobals.SDKWeight)));
                // Set only after the flush above, so the flushed batch still went out under the
                // old item.
                Software = "SDK";
                break;
            case R.id.rootkitupdate:
                Dis2.setText(RootkitDesc);
                Dis1.setText("Current Cash: " + GlitchGlobals.moneyFormat(GlitchGlobals.UserCash) + "\n+1: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + (GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelRootkit, 1, GlitchGlobals.RootkitWeight)))) + "\n+5: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + (GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelRootkit, 5, GlitchGlobals.RootkitWeight)))) + "\n+10: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + (GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelRootkit, 10, GlitchGlobals.RootkitWeight)))));
                Software = "Rootkit";
                break;
            case R.id.zerodayupgrade:
                Dis2.setText(ZeroDayDesc);
                Dis1.setText("Current Cash: " + GlitchGlobals.moneyFormat(GlitchGlobals.UserCash) + "\n+1: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + (GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelZeroDay, 1, GlitchGlobals.ZeroDayWeight)))) + "\n+5: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + (GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelZeroDay, 5, GlitchGlobals.ZeroDayWeight)))) + "\n+10: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + (GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelZeroDay, 10, GlitchGlobals.ZeroDayWeight)))));
                Software = "ZeroDay";
                break;
            case R.id.bruteforceupgrade:
                Dis2.setText(BruteForceDesc);
                Dis1.setText("Current Cash: " + GlitchGlobals.moneyFormat(GlitchGlobals.UserCash) + "\n+1: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + (GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelBruteForce, 1, GlitchGlobals.BruteForceWeight)))) + "\n+5: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + (GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelBruteForce, 5, GlitchGlobals.BruteForceWeight)))) + "\n+10: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + (GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelBruteForce, 10, GlitchGlobals.BruteForceWeight)))));
                Software = "BruteForce";
                break;
            case R.id.spywareupgrade:
                Dis2.setText(SpywareDesc);
                Dis1.setText("Current Cash: " + GlitchGlobals.moneyFormat(GlitchGlobals.UserCash) + "\n+1: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + (GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelSpyware, 1, GlitchGlobals.SpywareWeight)))) + "\n+5: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + (GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelSpyware, 5, GlitchGlobals.SpywareWeight)))) + "\n+10: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + (GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelSpyware, 10, GlitchGlobals.SpywareWeight)))));
                Software = "Spyware";
                break;
            case R.id.adwareupgrade:
                Dis2.setText(AdwareDesc);
                Dis1.setText("Current Cash: " + GlitchGlobals.moneyFormat(GlitchGlobals.UserCash) + "\n+1: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + (GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelAdware, 1, GlitchGlobals.AdwareWeight)))) + "\n+5: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + (GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelAdware, 5, GlitchGlobals.AdwareWeight)))) + "\n+10: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + (GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelAdware, 10, GlitchGlobals.AdwareWeight)))));
                Software = "Adware";
                break;
        }
    }

    /**
     * This method handles the tapping of the upgrade price
     * buttons. It keeps track of the amount of level to be
     * incremented by using a ongoing count variable.
     *
     * @param v The view that was clicked.
     */
    @SuppressLint("SetTextI18n")
    public void upgradeSoftware(View v) {
        clickSound();
        // Without a selection, a price tap only plays the click sound and does nothing else,
        // including the timer reset.
        if (Software == null) return;
        // Level cap that depends on RAM. For example, with LevelRAM 3 the cap is 150. From level
        // 145, +5 reaches 150 and is allowed, while +10 reaches 155 and is refused. With LevelRAM
        // 0, every purchase from level 0 or above is refused.
        int maxlevel = 50 * GlitchGlobals.LevelRAM;
        switch(v.getId()) {
            case R.id.upgrade1:
                switch(Software) {
                    case "SDK":
                        // Cash is checked before the cap, so when both fail the player sees
                        // "Insufficient funds!". The test is strictly greater than, so a cost
                        // equal to the cash is allowed and leaves the cash at zero.
                        if ((GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelSDK, 1, GlitchGlobals.SDKWeight)) > GlitchGlobals.UserCash) {
                            Dis2.setText("Insufficient funds!");
                            return;
                        }
                        // The level after the purchase may equal maxlevel but not exceed it.
                        if ((GlitchGlobals.LevelSDK + 1) > maxlevel) {
                            Dis2.setText("Software limit reached! Please upgrade your RAM.");
                            return;
                        }
                        break;
                    case "Rootkit":
                        if ((GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelRootkit, 1, GlitchGlobals.RootkitWeight)) > GlitchGlobals.UserCash) {
                            Dis2.setText("Insufficient funds!");
                            return;
                        }
                        if ((GlitchGlobals.LevelRootkit + 1) > maxlevel) {
                            Dis2.setText("Software limit reached! Please upgrade your RAM.");
                            return;
                        }
                        break;
                    case "ZeroDay":
                        if ((GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelZeroDay, 1, GlitchGlobals.ZeroDayWeight)) > GlitchGlobals.UserCash) {
                            Dis2.setText("Insufficient funds!");
                            return;
                        }
                        if ((GlitchGlobals.LevelZeroDay + 1) > maxlevel) {
                            Dis2.setText("Software limit reached! Please upgrade your RAM.");
                            return;
                        }
                        break;
                    case "BruteForce":
                        if ((GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelBruteForce, 1, GlitchGlobals.BruteForceWeight)) > GlitchGlobals.UserCash) {
                            Dis2.setText("Insufficient funds!");
                            return;
                        }
                        if ((GlitchGlobals.LevelBruteForce + 1) > maxlevel) {
                            Dis2.setText("Software limit reached! Please upgrade your RAM.");
                            return;
                        }
                        break;
                    case "Spyware":
                        if ((GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelSpyware, 1, GlitchGlobals.SpywareWeight)) > GlitchGlobals.UserCash) {
                            Dis2.setText("Insufficient funds!");
                            return;
                        }
                        if ((GlitchGlobals.LevelSpyware + 1) > maxlevel) {
                            Dis2.setText("Software limit reached! Please upgrade your RAM.");
                            return;
                        }
                        break;
                    case "Adware":
                        if ((GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelAdware, 1, GlitchGlobals.AdwareWeight)) > GlitchGlobals.UserCash) {
                            Dis2.setText("Insufficient funds!");
                            return;
                        }
                        if ((GlitchGlobals.LevelAdware + 1) > maxlevel) {
                            Dis2.setText("Software limit reached! Please upgrade your RAM.");
                            return;
                        }
                        break;
                }
                // Reached only when both checks passed. The level is added to the batch, and
                // updateLevelsGUI charges the cash and raises the level now, before the batch is
                // sent.
                uCount++;
                updateLevelsGUI(Software, 1);
                break;
            case R.id.upgrade5:
                switch(Software) {
                    case "SDK":
                        // Same checks as the +1 branch, applied to a +5 purchase: the cost of five
                        // levels from the current level, and the level plus five.
                        if ((GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelSDK, 5, GlitchGlobals.SDKWeight)) > GlitchGlobals.UserCash) {
                            Dis2.setText("Insufficient funds!");
                            return;
                        }
                        if ((GlitchGlobals.LevelSDK + 5) > maxlevel) {
                            Dis2.setText("Software limit reached! Please upgrade your RAM.");
                            return;
                        }
                        break;
                    case "Rootkit":
                        if ((GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelRootkit, 5, GlitchGlobals.RootkitWeight)) > GlitchGlobals.UserCash) {
                            Dis2.setText("Insufficient funds!");
                            return;
                        }
                        if ((GlitchGlobals.LevelRootkit + 5) > maxlevel) {
                            Dis2.setText("Software limit reached! Please upgrade your RAM.");
                            return;
                        }
                        break;
                    case "ZeroDay":
                        if ((GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelZeroDay, 5, GlitchGlobals.ZeroDayWeight)) > GlitchGlobals.UserCash) {
                            Dis2.setText("Insufficient funds!");
                            return;
                        }
                        if ((GlitchGlobals.LevelZeroDay + 5) > maxlevel) {
                            Dis2.setText("Software limit reached! Please upgrade your RAM.");
                            return;
                        }
                        break;
                    case "BruteForce":
                        if ((GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelBruteForce, 5, GlitchGlobals.BruteForceWeight)) > GlitchGlobals.UserCash) {
                            Dis2.setText("Insufficient funds!");
                            return;
                        }
                        if ((GlitchGlobals.LevelBruteForce + 5) > maxlevel) {
                            Dis2.setText("Software limit reached! Please upgrade your RAM.");
                            return;
                        }
                        break;
                    case "Spyware":
                        if ((GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelSpyware, 5, GlitchGlobals.SpywareWeight)) > GlitchGlobals.UserCash) {
                            Dis2.setText("Insufficient funds!");
                            return;
                        }
                        if ((GlitchGlobals.LevelSpyware + 5) > maxlevel) {
                            Dis2.setText("Software limit reached! Please upgrade your RAM.");
                            return;
                        }
                        break;
                    case "Adware":
                        if ((GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelAdware, 5, GlitchGlobals.AdwareWeight)) > GlitchGlobals.UserCash) {
                            Dis2.setText("Insufficient funds!");
                            return;
                        }
                        if ((GlitchGlobals.LevelAdware + 5) > maxlevel) {
                            Dis2.setText("Software limit reached! Please upgrade your RAM.");
                            return;
                        }
                        break;
                }
                // Five levels join the batch. For example, a +1 tap followed by a +5 tap within
                // the timer window leaves uCount at 6.
                uCount = uCount + 5;
                updateLevelsGUI(Software, 5);
                break;
            case R.id.upgrade10:
                switch(Software) {
                    case "SDK":
                        // Same checks again, for ten levels at once.
                        if ((GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelSDK, 10, GlitchGlobals.SDKWeight)) > GlitchGlobals.UserCash) {
                            Dis2.setText("Insufficient funds!");
                            return;
                        }
                        if ((GlitchGlobals.LevelSDK + 10) > maxlevel) {
                            Dis2.setText("Software limit reached! Please upgrade your RAM.");
                            return;
                        }
                        break;
                    case "Rootkit":
                        if ((GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelRootkit, 10, GlitchGlobals.RootkitWeight)) > GlitchGlobals.UserCash) {
                            Dis2.setText("Insufficient funds!");
                            return;
                        }
                        if ((GlitchGlobals.LevelRootkit + 10) > maxlevel) {
                            Dis2.setText("Software limit reached! Please upgrade your RAM.");
                            return;
                        }
                        break;
                    case "ZeroDay":
                        if ((GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelZeroDay, 10, GlitchGlobals.ZeroDayWeight)) > GlitchGlobals.UserCash) {
                            Dis2.setText("Insufficient funds!");
                            return;
                        }
                        if ((GlitchGlobals.LevelZeroDay + 10) > maxlevel) {
                            Dis2.setText("Software limit reached! Please upgrade your RAM.");
                            return;
                        }
                        break;
                    case "BruteForce":
                        if ((GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelBruteForce, 10, GlitchGlobals.BruteForceWeight)) > GlitchGlobals.UserCash) {
                            Dis2.setText("Insufficient funds!");
                            return;
                        }
                        if ((GlitchGlobals.LevelBruteForce + 10) > maxlevel) {
                            Dis2.setText("Software limit reached! Please upgrade your RAM.");
                            return;
                        }
                        break;
                    case "Spyware":
                        if ((GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelSpyware, 10, GlitchGlobals.SpywareWeight)) > GlitchGlobals.UserCash) {
                            Dis2.setText("Insufficient funds!");
                            return;
                        }
                        if ((GlitchGlobals.LevelSpyware + 10) > maxlevel) {
                            Dis2.setText("Software limit reached! Please upgrade your RAM.");
                            return;
                        }
                        break;
                    case "Adware":
                        if ((GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelAdware, 10, GlitchGlobals.AdwareWeight)) > GlitchGlobals.UserCash) {
                            Dis2.setText("Insufficient funds!");
                            return;
                        }
                        if ((GlitchGlobals.LevelAdware + 10) > maxlevel) {
                            Dis2.setText("Software limit reached! Please upgrade your RAM.");
                            return;
                        }
                        break;
                }
                // Ten levels join the batch and are charged immediately through updateLevelsGUI.
                uCount = uCount + 10;
                updateLevelsGUI(Software, 10);
                break;
        }
        // The pending task is cancelled and a new one is scheduled, so the 1500 ms window restarts
        // with each accepted tap. For example, taps at 0 s, 1 s and 2 s send one batch at 3.5 s.
        // Refused taps return earlier and leave the running window untouched.
        uep.cancel();
        uep = new UpgradeEventPooler();
        timer.schedule(uep, uepTimer);
    }


    /**
     * This method starts the software upgrade task on the
     * UI thread for the selected software.
     *
     * @param n The amount of upgrades needed.
     */
    public void sendUpgrade(final int n) {
        // The upgrade task is always started from the UI thread.
        runOnUiThread(new Runnable() {
            public void run() {
                // Software is read when this runnable runs, not when sendUpgrade is called. The
                // count is passed as a decimal string; for example, n = 15 is sent as "15".
                new upgradeSoftwareOTask(getApplicationContext(), Software, "" + n).execute();
            }
        });
    }

    /**
     * Holds the batch-sending logic for two paths. run() is the delayed path, started by Timer
     * after uepTimer. executeNow() is the immediate path, used by the lifecycle methods and by
     * selectUpgrade. Both send uCount and then reset it.
     */
    class UpgradeEventPooler extends TimerTask {
        public void run() {
            // run() is called on the Timer's background thread, so the count is read, sent and
            // reset on the UI thread, in step with taps and software selection.
            runOnUiThread(new Runnable() {
                public void run() {
                    // Skips the send when nothing was bought since the last flush, so a zero-level
                    // upgrade task is never started from this path.
                    if (uCount > 0) {
                        sendUpgrade(uCount);
                        // Logs the batch size to standard output before the count is reset.
                        System.out.println("Upgrading by " + uCount + " levels!");
                        // uCount is zeroed after sendUpgrade() has already received its value as a
                        // parameter, so the reset cannot change the count that was sent. Taps made
                        // after this point start a new batch.
                        uCount = 0;
                    }
                }
            });
        }
        /**
         * Called on the UI thread, so sendUpgrade starts the task right away. Its callers check
         * that uCount > 0 and Software is set. cancel() stops this task's own scheduled run, so
         * the same batch is not sent a second time when the timer fires.
         */
        public void executeNow() {
            sendUpgrade(uCount);
            System.out.println("Upgrading by " + uCount + " levels!");
            uCount = 0;
            cancel();
        }
    }

    /**
     * This method updates the GUI by displaying the progress
     * of the upgrades completed.
     *
     * @param soft The type of software to update.
     * @param count The amount of upgrades to add.
     */
    @SuppressLint("SetTextI18n")
    public void updateLevelsGUI(String soft, int count){
        // The level views are looked up through asyncView on each call, so they come from the view
        // the most recent onCreate or onResume stored.
        TextView RootkitLevel = (TextView) asyncView.findViewById(R.id.rootkitlevel);
        TextView ZeroDayLevel = (TextView) asyncView.findViewById(R.id.zerodaylevel);
        TextView BruteForceLevel = (TextView) asyncView.findViewById(R.id.bruteforcelevel);
        TextView SDKLevel = (TextView) asyncView.findViewById(R.id.sdklevel);
        TextView SpywareLevel = (TextView) asyncView.findViewById(R.id.spywarelevel);
        TextView AdwareLevel = (TextView) asyncView.findViewById(R.id.adwarelevel);
        // Cost of this purchase. It is a long and is subtracted directly from the shared cash.
        long softcost;
        switch(soft){
            // The cost is computed from the level before the increase, then the cash is reduced
            // and the level is raised. The new +1/+5/+10 prices come from the new level. For
            // example, LevelSDK 10 with count 5 charges calcSoftwareCost(10, 5, SDKWeight), sets
            // the level to 15, and prices the next steps from 15.
            case "SDK":
                //Cost of upgrade
                softcost = GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelSDK, count, GlitchGlobals.SDKWeight);

                //Keep track of money
                GlitchGlobals.UserCash = GlitchGlobals.UserCash - softcost;
                GlitchGlobals.LevelSDK = (GlitchGlobals.LevelSDK + count);
                SDKLevel.setText("" + GlitchGlobals.LevelSDK);
                Dis2.setText("Upgraded SDK to level " + GlitchGlobals.LevelSDK);
                Dis1.setText("Current Cash: " + GlitchGlobals.moneyFormat(GlitchGlobals.UserCash) + "\n+1: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + (GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelSDK, 1, GlitchGlobals.SDKWeight)))) + "\n+5: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + (GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelSDK, 5, GlitchGlobals.SDKWeight)))) + "\n+10: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + (GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelSDK, 10, GlitchGlobals.SDKWeight)))));
                break;
            // Same charge-then-raise sequence for Brute Force, using its own level, weight and
            // level view.
            case "BruteForce":
                //Cost of upgrade
                softcost = GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelBruteForce, count, GlitchGlobals.BruteForceWeight);

                //Keep track of money
                GlitchGlobals.UserCash = GlitchGlobals.UserCash - softcost;
                GlitchGlobals.LevelBruteForce = (GlitchGlobals.LevelBruteForce + count);
                BruteForceLevel.setText("" + GlitchGlobals.LevelBruteForce);
                Dis2.setText("Upgraded Brute Force to level " + GlitchGlobals.LevelBruteForce);
                Dis1.setText("Current Cash: " + GlitchGlobals.moneyFormat(GlitchGlobals.UserCash) + "\n+1: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + (GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelBruteForce, 1, GlitchGlobals.BruteForceWeight)))) + "\n+5: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + (GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelBruteForce, 5, GlitchGlobals.BruteForceWeight)))) + "\n+10: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + (GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelBruteForce, 10, GlitchGlobals.BruteForceWeight)))));
                break;
            // Same sequence for Rootkit.
            case "Rootkit":
                //Cost of upgrade
                softcost = GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelRootkit, count, GlitchGlobals.RootkitWeight);

                //Keep track of money
                GlitchGlobals.UserCash = GlitchGlobals.UserCash - softcost;
                GlitchGlobals.LevelRootkit = (GlitchGlobals.LevelRootkit + count);
                RootkitLevel.setText("" + GlitchGlobals.LevelRootkit);
                Dis2.setText("Upgraded Rootkit to level " + GlitchGlobals.LevelRootkit);
                Dis1.setText("Current Cash: " + GlitchGlobals.moneyFormat(GlitchGlobals.UserCash) + "\n+1: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + (GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelRootkit, 1, GlitchGlobals.RootkitWeight)))) + "\n+5: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + (GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelRootkit, 5, GlitchGlobals.RootkitWeight)))) + "\n+10: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + (GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelRootkit, 10, GlitchGlobals.RootkitWeight)))));
                break;
            // Same sequence for Zero Day.
            case "ZeroDay":
                //Cost of upgrade
                softcost = GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelZeroDay, count, GlitchGlobals.ZeroDayWeight);

                //Keep track of money
                GlitchGlobals.UserCash = GlitchGlobals.UserCash - softcost;
                GlitchGlobals.LevelZeroDay = (GlitchGlobals.LevelZeroDay + count);
                ZeroDayLevel.setText("" + GlitchGlobals.LevelZeroDay);
                Dis2.setText("Upgraded Zero Day to level " + GlitchGlobals.LevelZeroDay);
                Dis1.setText("Current Cash: " + GlitchGlobals.moneyFormat(GlitchGlobals.UserCash) + "\n+1: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + (GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelZeroDay, 1, GlitchGlobals.ZeroDayWeight)))) + "\n+5: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + (GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelZeroDay, 5, GlitchGlobals.ZeroDayWeight)))) + "\n+10: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + (GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelZeroDay, 10, GlitchGlobals.ZeroDayWeight)))));
                break;
            // Same sequence for Spyware.
            case "Spyware":
                //Cost of upgrade
                softcost = GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelSpyware, count, GlitchGlobals.SpywareWeight);

                //Keep track of money
                GlitchGlobals.UserCash = GlitchGlobals.UserCash - softcost;
                GlitchGlobals.LevelSpyware = (GlitchGlobals.LevelSpyware + count);
                SpywareLevel.setText("" + GlitchGlobals.LevelSpyware);
                Dis2.setText("Upgraded Spyware to level " + GlitchGlobals.LevelSpyware);
                Dis1.setText("Current Cash: " + GlitchGlobals.moneyFormat(GlitchGlobals.UserCash) + "\n+1: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + (GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelSpyware, 1, GlitchGlobals.SpywareWeight)))) + "\n+5: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + (GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelSpyware, 5, GlitchGlobals.SpywareWeight)))) + "\n+10: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + (GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelSpyware, 10, GlitchGlobals.SpywareWeight)))));
                break;
            // Same sequence for Adware. Any other key changes no cash or level, but it still
            // reaches the reputation step below.
            case "Adware":
                //Cost of upgrade
                softcost = GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelAdware, count, GlitchGlobals.AdwareWeight);

                //Keep track of money
                GlitchGlobals.UserCash = GlitchGlobals.UserCash - softcost;
                GlitchGlobals.LevelAdware = (GlitchGlobals.LevelAdware + count);
                AdwareLevel.setText("" + GlitchGlobals.LevelAdware);
                Dis2.setText("Upgraded Adware to level " + GlitchGlobals.LevelAdware);
                Dis1.setText("Current Cash: " + GlitchGlobals.moneyFormat(GlitchGlobals.UserCash) + "\n+1: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + (GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelAdware, 1, GlitchGlobals.AdwareWeight)))) + "\n+5: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + (GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelAdware, 5, GlitchGlobals.AdwareWeight)))) + "\n+10: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + (GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelAdware, 10, GlitchGlobals.AdwareWeight)))));
                break;
        }
        // Reputation rises by one per level bought, whatever the item. A +10 purchase adds 10.
        GlitchGlobals.UserReputation = GlitchGlobals.UserReputation + count;
        // Passes this activity to GlitchGlobals.syncDrawer after the shared cash, level and
        // reputation values have changed.
        GlitchGlobals.syncDrawer(OffensiveupgradesActivity.this);
    }
}
