/*
 * Runs the screen where the player buys levels for four software items, RAM, Bank, Scan and VPN,
 * paid from the shared cash in GlitchGlobals. Tapping an item sets the static selection Software
 * and shows its price for 1, 5 and 10 levels. Tapping an amount button checks cash and the
 * RAM-based cap, then deducts cash and raises the level locally at once while adding the amount to
 * uCount. A Timer-driven UpgradeEventPooler waits 1500 ms after the last purchase and sends the
 * summed count in one upgradeSoftwareSTask. Pending counts are also flushed when another item is
 * selected, on pause and on destroy, so each batch goes out under the item it was bought for.
 */
package com.dalbetra.app.Activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Views are kept in static fields (asyncView, Dis1, Dis2), which this annotation lets lint accept;
 * onResume points them at the instance now in front.
 */
@SuppressLint("StaticFieldLeak")
public class SystemupgradesActivity extends BaseActivity {
    /**
     * Name of the selected item, one of "RAM", "BankLevel", "Scan" or "VPN" as set in
     * selectUpgrade; it stays null until the first selection, and upgradeSoftware does nothing
     * while it is null.
     */
    public static String Software;
    public static String Money;
    /**
     * Levels bought but not yet sent, summed over clicks and reset to zero once sent. The count
     * always belongs to the current Software, which is why selectUpgrade flushes it before
     * changing the selection.
     */
    public static int uCount;
    /**
     * Selection messages that selectUpgrade writes into Dis2.
     */
    public static String BankDesc = "Bank Selected!";
    public static String ScanDesc = "Scan Selected!";
    public static String VPNDesc = "VPN Selected!";
    public static String RAMDesc = "RAM Selected!";
    /**
     * Root in which updateLevelsGUI looks up the four level labels; set to the inflated layout in
     * onCreate and to frameLayout in onResume.
     */
    public static View asyncView;

    /**
     * Price list for the selected item: current cash and the cost of +1, +5 and +10 levels.
     */
    public static TextView Dis1;
    /**
     * Result line: the selection message, the upgrade result, or the reason a purchase was
     * refused.
     */
    public static TextView Dis2;
    /**
     * Pending send task; it is replaced after each purchase because a TimerTask can be scheduled
     * only once.
     */
    UpgradeEventPooler uep = new UpgradeEventPooler();
    /**
     * Delay in milliseconds between the latest purchase and the batched send.
     */
    int uepTimer = 1500;
    /**
     * Background thread that runs the scheduled pooler; cancelled in onDestroy, after which it
     * accepts no further tasks.
     */
    Timer timer = new Timer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = getLayoutInflater();
        // Inflates the screen into the base layout's frameLayout; the returned root becomes the
        // lookup root for the level labels.
        asyncView = inflater.inflate(
                R.layout.systemupgradesactivity, frameLayout);
        bottomNav = asyncView.findViewById(R.id.chatNotifCtr);
        mDrawerList.setItemChecked(position, true);

        ImageButton mainBTN = (ImageButton) findViewById(R.id.systemBTS);
        TextView ranLabel = (TextView) findViewById(R.id.ram);
        TextView ramInfo = (TextView) findViewById(R.id.textView10);
        TextView ramLevel = (TextView) findViewById(R.id.ramlevel);

        TextView bankLabel = (TextView) findViewById(R.id.bank);
        TextView bankInfo = (TextView) findViewById(R.id.textView11);
        TextView bankLevel = (TextView) findViewById(R.id.banklevel);

        TextView scanLabel = (TextView) findViewById(R.id.scan);
        TextView scanInfo = (TextView) findViewById(R.id.textView12);
        TextView scanLevel = (TextView) findViewById(R.id.scanlevel);

        TextView vpnLabel = (TextView) findViewById(R.id.vpn);
        TextView vpnInfo = (TextView) findViewById(R.id.textView13);
        TextView vpnLevel = (TextView) findViewById(R.id.vpnlevel);

        TextView statusLabel = (TextView) findViewById(R.id.textView14);

        LinearLayout centerBox = (LinearLayout) findViewById(R.id.linearLayout25);

        updateSkin(mainBTN, ranLabel, ramInfo, ramLevel, bankLabel, bankInfo, bankLevel, scanLabel, scanInfo, scanLevel, vpnLabel, vpnInfo, vpnLevel, statusLabel, centerBox);
        // Starts the task that loads the current levels; the same task runs again when systemBTS
        // is tapped.
        updateValues();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pointed at this screen each time it comes to the front, so a screen gone back to
        // shows its own levels and texts.
        asyncView = frameLayout;
        // Dis1 and Dis2 are static, so they are looked up again here so that writes reach this
        // instance's views rather than those of a screen left earlier.
        Dis1 = (TextView) findViewById(R.id.sDescription);
        Dis2 = (android.widget.TextView) findViewById(R.id.sUpgradeResult);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sends any pending levels now rather than waiting for the timer, which could fire after
        // the screen has gone.
        if (uCount > 0 && Software != null) uep.executeNow();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Flushes before the timer is cancelled, because cancelling drops the scheduled pooler and
        // its count would otherwise never be sent.
        if (uCount > 0 && Software != null) uep.executeNow();
        timer.cancel();
    }


    @Override
    public void onBackPressed() {
        // Closes only this screen; onPause and onDestroy then flush any pending count.
        finish();
    }

    /**
     * Click handler for the navigation buttons: three of them open other screens through
     * intentChanger, and systemBTS reloads the levels in place.
     */
    public void intentManager(View sender) {
        clickSound();
        switch (sender.getId()) {
            case R.id.offenseBTN:
                GlitchGlobals.intentChanger(this, OffensiveupgradesActivity.class);
                break;
            case R.id.defenseBTN:
                GlitchGlobals.intentChanger(this, DefensiveupgradesActivity.class);
                break;
            case R.id.hackingconsoleBTN:
                GlitchGlobals.intentChanger(this, HackingConsoleActivity.class);
                break;
            case R.id.systemBTS:
                new updateLevelsSTask(this).execute();
                break;
        }
    }

    public void updateValues() {
        new updateLevelsSTask(this).execute();
    }

    @SuppressLint("SetTextI18n")
    public void selectUpgrade(View sender) {
        clickSound();
        // Flushes before Software changes, since the pending uCount was bought for the old item.
        // Because runOnUiThread runs its action at once when already on the UI thread, sendUpgrade
        // still reads the old name here.
        if (uCount > 0 && Software != null) uep.executeNow();
        switch (sender.getId()) {
            case R.id.ramupgrade:
                Dis2.setText(RAMDesc);
                // Each cost comes from calcSoftwareCost(current level, amount, weight) as a long
                // and is turned into a double through its string form for moneyFormat.
                Dis1.setText("Current Cash: " + GlitchGlobals.moneyFormat(GlitchGlobals.UserCash) +
                        "\n" + "+1: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelRAM, 1, GlitchGlobals.RAMWeight))) +
                        "\n" + "+5: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelRAM, 5, GlitchGlobals.RAMWeight))) +
                        "\n" + "+10: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelRAM, 10, GlitchGlobals.RAMWeight))));
                Software = "RAM";
                break;
            case R.id.bankupgrade:
                Dis2.setText(BankDesc);
                Dis1.setText("Current Cash: " + GlitchGlobals.moneyFormat(GlitchGlobals.UserCash) +
                        "\n" + "+1: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelBank, 1, GlitchGlobals.BankWeight))) +
                        "\n" + "+5: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelBank, 5, GlitchGlobals.BankWeight))) +
                        "\n" + "+10: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelBank, 10, GlitchGlobals.BankWeight))));
                Software = "BankLevel";
                break;
            case R.id.scanupgrade:
                Dis2.setText(ScanDesc);
                Dis1.setText("Current Cash: " + GlitchGlobals.moneyFormat(GlitchGlobals.UserCash) +
                        "\n" + "+1: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelScan, 1, GlitchGlobals.ScanWeight))) +
                        "\n" + "+5: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelScan, 5, GlitchGlobals.ScanWeight))) +
                        "\n" + "+10: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelScan, 10, GlitchGlobals.ScanWeight))));
                Software = "Scan";
                break;
            case R.id.vpnupgrade:
                Dis2.setText(VPNDesc);
                Dis1.setText("Current Cash: " + GlitchGlobals.moneyFormat(GlitchGlobals.UserCash) +
                        "\n" + "+1: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelVPN, 1, GlitchGlobals.VPNWeight))) +
                        "\n" + "+5: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelVPN, 5, GlitchGlobals.VPNWeight))) +
                        "\n" + "+10: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelVPN, 10, GlitchGlobals.VPNWeight))));
                Software = "VPN";
                break;
        }
    }

    //start upgrades
    @SuppressLint("SetTextI18n")
    public void upgradeSoftware(View sender) {
        clickSound();
        // With no item selected there is nothing to buy, and the timer is not restarted.
        if (Software == null) return;
        long SCost;
        // Bank, Scan and VPN levels are capped by the RAM level
        int autoCap = (GlitchGlobals.LevelRAM) * 50;
        switch (sender.getId()) {
            case R.id.sUpgrade1:
                switch (Software) {
                    case "BankLevel":
                        SCost = GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelBank, 1, GlitchGlobals.BankWeight);
                        // Cash is checked before the cap, so a purchase that is both too costly
                        // and over the cap reports insufficient funds.
                        if (SCost > GlitchGlobals.UserCash) {
                            Dis2.setText("Insufficient funds!");
                            return;
                        }
                        // Example: LevelRAM 2 gives a cap of 100, so Bank at level 95 may take +5,
                        // since 100 is not over the cap, but not +10, which would reach 105.
                        if ((GlitchGlobals.LevelBank + 1) > autoCap) {
                            Dis2.setText("Software limit reached! Please upgrade your RAM.");
                            return;
                        }
                        break;
                    case "Scan":
                        SCost = GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelScan, 1, GlitchGlobals.ScanWeight);
                        if (SCost > GlitchGlobals.UserCash) {
                            Dis2.setText("Insufficient funds!");
                            return;
                        }
                        if ((GlitchGlobals.LevelScan + 1) > autoCap) {
                            Dis2.setText("Software limit reached! Please upgrade your RAM.");
                            return;
                        }
                        break;
                    case "VPN":
                        SCost = GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelVPN, 1, GlitchGlobals.VPNWeight);
                        if (SCost > GlitchGlobals.UserCash) {
                            Dis2.setText("Insufficient funds!");
                            return;
                        }
                        if ((GlitchGlobals.LevelVPN + 1) > autoCap) {
                            Dis2.setText("Software limit reached! Please upgrade your RAM.");
                            return;
                        }
                        break;
                    case "RAM":
                        // RAM has no cap check, since its own level sets the cap for the other
                        // three.
                        SCost = GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelRAM, 1, GlitchGlobals.RAMWeight);
                        if (SCost > GlitchGlobals.UserCash) {
                            Dis2.setText("Insufficient funds!");
                            return;
                        }
                        break;
                    default:
                        break;
                }
                // Adds to the next batched send; the local level and cash change right away in
                // updateLevelsGUI.
                uCount++;
                updateLevelsGUI(Software, 1);
                break;
            case R.id.sUpgrade5:
                switch (Software) {
                    case "BankLevel":
                        SCost = GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelBank, 5, GlitchGlobals.BankWeight);
                        if (SCost > GlitchGlobals.UserCash) {
                            Dis2.setText("Insufficient funds!");
                            return;
                        }
                        if ((GlitchGlobals.LevelBank + 5) > autoCap) {
                            Dis2.setText("Software limit reached! Please upgrade your RAM.");
                            return;
                        }
                        break;
                    case "Scan":
                        SCost = GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelScan, 5, GlitchGlobals.ScanWeight);
                        if (SCost > GlitchGlobals.UserCash) {
                            Dis2.setText("Insufficient funds!");
                            return;
                        }
                        if ((GlitchGlobals.LevelScan + 5) > autoCap) {
                            Dis2.setText("Software limit reached! Please upgrade your RAM.");
                            return;
                        }
                        break;
                    case "VPN":
                        SCost = GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelVPN, 5, GlitchGlobals.VPNWeight);
                        if (SCost > GlitchGlobals.UserCash) {
                            Dis2.setText("Insufficient funds!");
                            return;
                        }
                        if ((GlitchGlobals.LevelVPN + 5) > autoCap) {
                            Dis2.setText("Software limit reached! Please upgrade your RAM.");
                            return;
                        }
                        break;
                    case "RAM":
                        SCost = GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelRAM, 5, GlitchGlobals.RAMWeight);
                        if (SCost > GlitchGlobals.UserCash) {
                            Dis2.setText("Insufficient funds!");
                            return;
                        }
                        break;
                    default:
                        break;
                }
                // Same path as +1, with the amount 5 used in the cost, the cap check and the
                // update.
                uCount += 5;
                updateLevelsGUI(Software, 5);
                break;
            case R.id.sUpgrade10:
                switch (Software) {
                    case "BankLevel":
                        SCost = GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelBank, 10, GlitchGlobals.BankWeight);
                        if (SCost > GlitchGlobals.UserCash) {
                            Dis2.setText("Insufficient funds!");
                            return;
                        }
                        if ((GlitchGlobals.LevelBank + 10) > autoCap) {
                            Dis2.setText("Software limit reached! Please upgrade your RAM.");
                            return;
                        }
                        break;
                    case "Scan":
                        SCost = GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelScan, 10, GlitchGlobals.ScanWeight);
                        if (SCost > GlitchGlobals.UserCash) {
                            Dis2.setText("Insufficient funds!");
                            return;
                        }
                        if ((GlitchGlobals.LevelScan + 10) > autoCap) {
                            Dis2.setText("Software limit reached! Please upgrade your RAM.");
                            return;
                        }
                        break;
                    case "VPN":
                        SCost = GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelVPN, 10, GlitchGlobals.VPNWeight);
                        if (SCost > GlitchGlobals.UserCash) {
                            Dis2.setText("Insufficient funds!");
                            return;
                        }
                        if ((GlitchGlobals.LevelVPN + 10) > autoCap) {
                            Dis2.setText("Software limit reached! Please upgrade your RAM.");
                            return;
                        }
                        break;
                    case "RAM":
                        SCost = GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelRAM, 10, GlitchGlobals.RAMWeight);
                        if (SCost > GlitchGlobals.UserCash) {
                            Dis2.setText("Insufficient funds!");
                            return;
                        }
                        break;
                    default:
                        break;
                }
                // Same path again with 10 levels; a rejected purchase returns above and leaves
                // uCount and the timer untouched.
                uCount += 10;
                updateLevelsGUI(Software, 10);
                break;
        }
        // Restart the pooling timer so rapid clicks are sent as one upgrade
        uep.cancel();
        // A fresh task is needed because a cancelled TimerTask cannot be scheduled again; each
        // purchase therefore pushes the send to 1500 ms after the latest click.
        uep = new UpgradeEventPooler();
        timer.schedule(uep, uepTimer);
    }

    /**
     * Hands the count and the selected name to upgradeSoftwareSTask, with the count passed as a
     * string; Software is read when the runnable runs, not when sendUpgrade is called.
     */
    public void sendUpgrade(final int count) {
        runOnUiThread(new Runnable() {
            public void run() {
                // Uses the application context rather than the activity.
                new upgradeSoftwareSTask(getApplicationContext(), Software, "" + count).execute();
            }
        });
    }

    /**
     * Debounce task: one instance is created per purchase, and only the latest one is left
     * scheduled.
     */
    class UpgradeEventPooler extends TimerTask {
        /**
         * Runs on the Timer's background thread once the delay passes without a newer click. The
         * count is read and reset on the UI thread, where clicks change it.
         */
        public void run() {
            // The count is read and reset on the UI thread, the same thread where clicks change
            // it.
            runOnUiThread(new Runnable() {
                public void run() {
                    // This guard skips the send when no item is selected or the count is already
                    // zero.
                    if (uCount > 0 && Software != null) {
                        sendUpgrade(uCount);
                        System.out.println("Upgrading by " + uCount + " levels!");
                        uCount = 0;
                    }
                }
            });
        }

        /**
         * Immediate flush used by selectUpgrade, onPause and onDestroy; it sends whatever uCount
         * holds, so each caller checks uCount and Software first.
         */
        public void executeNow() {
            sendUpgrade(uCount);
            uCount = 0;
            // Cancelling stops the timer from running this task later, so the same batch is not
            // sent twice.
            cancel();
        }
    }

    /**
     * Applies a purchase locally: the cost is taken at the level before the increase, then cash is
     * reduced, the level raised, and the label and price list refreshed. Example: +5 on RAM at
     * level 3 charges calcSoftwareCost(3, 5, RAMWeight) and leaves RAM at level 8.
     */
    @SuppressLint("SetTextI18n")
    public void updateLevelsGUI(String software, int level) {
        // Looked up through asyncView so the labels of the screen now in front are the ones
        // changed.
        TextView ramLevel = (TextView) asyncView.findViewById(R.id.ramlevel);
        TextView bankLevel = (TextView) asyncView.findViewById(R.id.banklevel);
        TextView scanLevel = (TextView) asyncView.findViewById(R.id.scanlevel);
        TextView vpnLevel = (TextView) asyncView.findViewById(R.id.vpnlevel);
        long SCost;
        switch (software) {
            case "RAM":
                // The cost must be taken before the level rises; taken afterwards, it would price
                // the next 'level' levels instead of these.
                SCost = GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelRAM, level, GlitchGlobals.RAMWeight);
                GlitchGlobals.UserCash = GlitchGlobals.UserCash - SCost;
                GlitchGlobals.LevelRAM += level;
                ramLevel.setText(GlitchGlobals.LevelRAM + "");
                Dis2.setText("Upgraded RAM to level " + GlitchGlobals.LevelRAM);
                // The prices shown from here on are for buying on top of the new level.
                Dis1.setText("Current Cash: " + GlitchGlobals.moneyFormat(GlitchGlobals.UserCash) +
                        "\n" + "+1: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelRAM, 1, GlitchGlobals.RAMWeight))) +
                        "\n" + "+5: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelRAM, 5, GlitchGlobals.RAMWeight))) +
                        "\n" + "+10: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelRAM, 10, GlitchGlobals.RAMWeight))));
                break;
            case "BankLevel":
                SCost = (GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelBank, level, GlitchGlobals.BankWeight));
                GlitchGlobals.UserCash = GlitchGlobals.UserCash - SCost;
                GlitchGlobals.LevelBank += level;
                bankLevel.setText(GlitchGlobals.LevelBank + "");
                Dis2.setText("Upgraded Bank to level " + GlitchGlobals.LevelBank);
                Dis1.setText("Current Cash: " + GlitchGlobals.moneyFormat(GlitchGlobals.UserCash) +
                        "\n" + "+1: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelBank, 1, GlitchGlobals.BankWeight))) +
                        "\n" + "+5: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelBank, 5, GlitchGlobals.BankWeight))) +
                        "\n" + "+10: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelBank, 10, GlitchGlobals.BankWeight))));
                break;
            case "Scan":
                SCost = (GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelScan, level, GlitchGlobals.ScanWeight));
                GlitchGlobals.UserCash = GlitchGlobals.UserCash - SCost;
                GlitchGlobals.LevelScan += level;
                scanLevel.setText(GlitchGlobals.LevelScan + "");
                Dis2.setText("Upgraded Scan to level " + GlitchGlobals.LevelScan);
                Dis1.setText("Current Cash: " + GlitchGlobals.moneyFormat(GlitchGlobals.UserCash) +
                        "\n" + "+1: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelScan, 1, GlitchGlobals.ScanWeight))) +
                        "\n" + "+5: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelScan, 5, GlitchGlobals.ScanWeight))) +
                        "\n" + "+10: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelScan, 10, GlitchGlobals.ScanWeight))));
                break;
            case "VPN":
                SCost = (GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelVPN, level, GlitchGlobals.VPNWeight));
                GlitchGlobals.UserCash = GlitchGlobals.UserCash - SCost;
                GlitchGlobals.LevelVPN += level;
                vpnLevel.setText(GlitchGlobals.LevelVPN + "");
                Dis2.setText("Upgraded VPN to level " + GlitchGlobals.LevelVPN);
                Dis1.setText("Current Cash: " + GlitchGlobals.moneyFormat(GlitchGlobals.UserCash) +
                        "\n" + "+1: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelVPN, 1, GlitchGlobals.VPNWeight))) +
                        "\n" + "+5: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelVPN, 5, GlitchGlobals.VPNWeight))) +
                        "\n" + "+10: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelVPN, 10, GlitchGlobals.VPNWeight))));
                break;
        }
        // Reputation rises by the number of levels bought, whichever item they were for.
        GlitchGlobals.UserReputation += level;
        // Runs after the cash, level and reputation changes above, passing this activity to
        // syncDrawer.
        GlitchGlobals.syncDrawer(this);
    }
}
