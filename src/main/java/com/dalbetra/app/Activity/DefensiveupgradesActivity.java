/*
 * Runs the screen where the player buys levels for five defensive software lines, and changes
 * cash, levels and reputation in GlitchGlobals at once. selectUpgrade must run before
 * upgradeSoftware, because it sets the static Software that both the checks and the later send
 * read. Bought levels add up in uCount. Each accepted click cancels the pending UpgradeEventPooler
 * and schedules a new one on the shared Timer, so a burst of clicks becomes one
 * upgradeSoftwareTask send with the summed count. Choosing another line, pausing or destroying the
 * screen sends any pending count at once.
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

@SuppressLint({"StaticFieldLeak", "SetTextI18n"})
public class DefensiveupgradesActivity extends BaseActivity {
    // Shows current cash and the cost of +1, +5 and +10 levels for the selected line. It is
    // static, so every instance of this screen shares it, and onResume binds it before any click
    // handler writes to it.
    public static TextView Dis1;
    // Result line: shows the selected line's text, the refusal messages and the confirmation after
    // each upgrade.
    public static TextView Dis2;
    // Levels bought on screen and already applied to GlitchGlobals but not yet sent. It is reset
    // to 0 after each send, and the send paths skip a send when it is 0.
    public static int uCount = 0;
    // Selected line, set only by selectUpgrade to "Antivirus", "Firewall", "Cryptography", "HDS"
    // or "IPS", and null until then. The case labels in upgradeSoftware and updateLevelsGUI must
    // match these strings exactly, and sendUpgrade passes this value on.
    public static String Software;
    // Texts shown in Dis2 when the matching line is selected in selectUpgrade.
    public static String AntivirusDesc = "Antivirus Selected!";
    public static String FirewallDesc = "Firewall Selected!";
    public static String IPSDesc = "IPS Selected!";
    public static String HDSDesc = "HDS Selected!";
    public static String CryptographyDesc = "Cryptography Selected!";
    // Root that updateLevelsGUI searches for the level fields. onCreate sets it, and onResume sets
    // it again to frameLayout.
    public static View asyncView;
    public static String Money;
    // Pending pooled send. upgradeSoftware replaces it after each accepted click because a
    // TimerTask that has been scheduled or cancelled cannot be scheduled again. This first
    // instance is never scheduled, but executeNow can still run on it.
    UpgradeEventPooler uep = new UpgradeEventPooler();
    // Delay in milliseconds between the last accepted click and the pooled send.
    int uepTimer = 1500;
    // One Timer thread runs all pooled sends for this activity. Tasks run off the UI thread, so
    // the send is posted back through sendUpgrade().
    Timer timer = new Timer();

    // Builds the screen inside the base activity's container, passes its views to the base class,
    // then starts loading the level values.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because a root is given, inflate attaches the layout to frameLayout and returns
        // frameLayout itself. So asyncView is the same container that onResume assigns later. This
        // must run before any findViewById below, or those lookups find nothing.
        asyncView = getLayoutInflater().inflate(R.layout.defensiveupgradesactivity, frameLayout);
        bottomNav = asyncView.findViewById(R.id.chatNotifCtr);
        // Marks this screen's entry in the base class's drawer list as checked.
        mDrawerList.setItemChecked(position, true);

        // Hands the defense button, the labels, the level fields and the layout to the base
        // class's updateSkin. The views exist only after the inflate above.
        super.updateSkin(
                (ImageButton) findViewById(R.id.defenseBTN), (TextView) findViewById(R.id.antivirus),
                (TextView) findViewById(R.id.textView10), (TextView) findViewById(R.id.antiviruslevel),
                (TextView) findViewById(R.id.firewall), (TextView) findViewById(R.id.textView11), (TextView) findViewById(R.id.firewalllevel),
                (TextView) findViewById(R.id.ips),
                (TextView) findViewById(R.id.textView12), (TextView) findViewById(R.id.ipslevel),
                (TextView) findViewById(R.id.hds), (TextView) findViewById(R.id.textView13), (TextView) findViewById(R.id.hdslevel),
                (TextView) findViewById(R.id.cryptography),
                (TextView) findViewById(R.id.textView15), (TextView) findViewById(R.id.cryptographylevel), (TextView) findViewById(R.id.textView14),
                (LinearLayout) findViewById(R.id.linearLayout25));

        // Starts the same level refresh that the defense button triggers.
        updateValues();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pointed at this screen each time it comes to the front, so a screen gone back to
        // shows its own levels and texts.
        asyncView = frameLayout;
        // These are bound here rather than in onCreate. onResume always follows onCreate and comes
        // before any click, so selectUpgrade and upgradeSoftware find them set.
        Dis1 = (TextView) findViewById(R.id.defensedescriptionscreen);
        Dis2 = (TextView) findViewById(R.id.dUpgradeResult);
    }

    // Leaving the screen sends pending levels right away rather than waiting for the timer.
    // executeNow also cancels the scheduled task, so the same levels are not sent twice.
    @Override
    public void onPause() {
        super.onPause();
        // Software must be set, because the send passes it as the line to upgrade.
        if (uCount > 0 && Software != null)
            uep.executeNow();
    }

    // Sends any pending count, then stops the Timer's thread. After timer.cancel() a schedule call
    // would throw, so no upgrade can be queued from this instance afterwards.
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (uCount > 0 && Software != null)
            uep.executeNow();
        timer.cancel();
    }

    // Click handler for the screen's buttons. Each of the hacking console, system and offense
    // buttons opens its own screen through GlitchGlobals.intentChanger. The defense button points
    // to this screen, so it only reloads the values. An unlisted id just plays the click sound.
    public void intentManager(View v) {
        clickSound();
        switch (v.getId()) {
            case R.id.hackingconsoleBTN:
                GlitchGlobals.intentChanger(DefensiveupgradesActivity.this, HackingConsoleActivity.class);
                break;
            case R.id.defenseBTN:
                updateValues();
                break;
            case R.id.systemBTS:
                GlitchGlobals.intentChanger(DefensiveupgradesActivity.this, SystemupgradesActivity.class);
                break;
            case R.id.offenseBTN:
                GlitchGlobals.intentChanger(DefensiveupgradesActivity.this, OffensiveupgradesActivity.class);
                break;
        }
    }

    // Starts updateLevelsDTask with this activity and no arguments.
    public void updateValues() {
        new updateLevelsDTask(this).execute(new String[0]);
    }

    // Finishes this screen instead of taking the default back action. Finishing still passes
    // through onPause, which sends pending levels.
    @Override
    public void onBackPressed() {
        this.finish();
    }

    // Selects a line and fills Dis1 with a cost table built from its current level and weight. For
    // example, cash 1000 and costs 100, 520 and 1100 give "Current Cash: 1000\n+1: 100\n+5:
    // 520\n+10: 1100", each number shown through moneyFormat. Each long cost is turned into a
    // String and parsed back to a double for moneyFormat.
    public void selectUpgrade(View v) {
        clickSound();
        // Pending levels belong to the line selected before this click, so they must be sent
        // before Software changes. executeNow runs on the UI thread, where runOnUiThread runs its
        // action at once, so that send reads the old Software value.
        if (uCount > 0 && Software != null)
            uep.executeNow();

        // An id that matches no case leaves Software and both texts unchanged.
        switch (v.getId()) {
            case R.id.antivirusupgrade:
                Dis2.setText(AntivirusDesc);
                Dis1.setText("Current Cash: "
                        + GlitchGlobals.moneyFormat(GlitchGlobals.UserCash)
                        + "\n+1: "
                        + GlitchGlobals.moneyFormat(Double.parseDouble(GlitchGlobals.calcSoftwareCost(
                        GlitchGlobals.LevelAntivirus, 1, GlitchGlobals.AntivirusWeight)
                        + ""))
                        + "\n+5: "
                        + GlitchGlobals.moneyFormat(Double.parseDouble(GlitchGlobals.calcSoftwareCost(
                        GlitchGlobals.LevelAntivirus, 5, GlitchGlobals.AntivirusWeight)
                        + ""))
                        + "\n+10: "
                        + GlitchGlobals.moneyFormat(Double.parseDouble(GlitchGlobals.calcSoftwareCost(
                        GlitchGlobals.LevelAntivirus, 10, GlitchGlobals.AntivirusWeight)
                        + ""))
                );
                // Set only after the texts are written. From here on, buy clicks and pooled sends
                // apply to this line.
                Software = "Antivirus";
                break;
            case R.id.firewallupgrade:
                Dis2.setText(FirewallDesc);
                Dis1.setText("Current Cash: "
                        + GlitchGlobals.moneyFormat(GlitchGlobals.UserCash)
                        + "\n+1: "
                        + GlitchGlobals.moneyFormat(Double.parseDouble(GlitchGlobals.calcSoftwareCost(
                        GlitchGlobals.LevelFirewall, 1, GlitchGlobals.FirewallWeight)
                        + ""))
                        + "\n+5: "
                        + GlitchGlobals.moneyFormat(Double.parseDouble(GlitchGlobals.calcSoftwareCost(
                        GlitchGlobals.LevelFirewall, 5, GlitchGlobals.FirewallWeight)
                        + ""))
                        + "\n+10: "
                        + GlitchGlobals.moneyFormat(Double.parseDouble(GlitchGlobals.calcSoftwareCost(
                        GlitchGlobals.LevelFirewall, 10, GlitchGlobals.FirewallWeight)
                        + ""))
                );
                Software = "Firewall";
                break;
            case R.id.cryptographyupgrade:
                Dis2.setText(CryptographyDesc);
                Dis1.setText("Current Cash: "
                        + GlitchGlobals.moneyFormat(GlitchGlobals.UserCash)
                        + "\n+1: "
                        + GlitchGlobals.moneyFormat(Double.parseDouble(GlitchGlobals.calcSoftwareCost(
                        GlitchGlobals.LevelCryptography, 1, GlitchGlobals.CryptographyWeight)
                        + ""))
                        + "\n+5: "
                        + GlitchGlobals.moneyFormat(Double.parseDouble(GlitchGlobals.calcSoftwareCost(
                        GlitchGlobals.LevelCryptography, 5, GlitchGlobals.CryptographyWeight)
                        + ""))
                        + "\n+10: "
                        + GlitchGlobals.moneyFormat(Double.parseDouble(GlitchGlobals.calcSoftwareCost(
                        GlitchGlobals.LevelCryptography, 10, GlitchGlobals.CryptographyWeight)
                        + ""))
                );
                Software = "Cryptography";
                break;
            case R.id.hdsupgrade:
                Dis2.setText(HDSDesc);
                Dis1.setText("Current Cash: "
                        + GlitchGlobals.moneyFormat(GlitchGlobals.UserCash)
                        + "\n+1: "
                        + GlitchGlobals.moneyFormat(Double.parseDouble(GlitchGlobals.calcSoftwareCost(
                        GlitchGlobals.LevelHDS, 1, GlitchGlobals.HDSWeight)
                        + ""))
                        + "\n+5: "
                        + GlitchGlobals.moneyFormat(Double.parseDouble(GlitchGlobals.calcSoftwareCost(
                        GlitchGlobals.LevelHDS, 5, GlitchGlobals.HDSWeight)
                        + ""))
                        + "\n+10: "
                        + GlitchGlobals.moneyFormat(Double.parseDouble(GlitchGlobals.calcSoftwareCost(
                        GlitchGlobals.LevelHDS, 10, GlitchGlobals.HDSWeight)
                        + ""))
                );
                Software = "HDS";
                break;
            case R.id.ipsupgrade:
                Dis2.setText(IPSDesc);
                Dis1.setText("Current Cash: "
                        + GlitchGlobals.moneyFormat(GlitchGlobals.UserCash)
                        + "\n+1: "
                        + GlitchGlobals.moneyFormat(Double.parseDouble(GlitchGlobals.calcSoftwareCost(
                        GlitchGlobals.LevelIPS, 1, GlitchGlobals.IPSWeight)
                        + ""))
                        + "\n+5: "
                        + GlitchGlobals.moneyFormat(Double.parseDouble(GlitchGlobals.calcSoftwareCost(
                        GlitchGlobals.LevelIPS, 5, GlitchGlobals.IPSWeight)
                        + ""))
                        + "\n+10: "
                        + GlitchGlobals.moneyFormat(Double.parseDouble(GlitchGlobals.calcSoftwareCost(
                        GlitchGlobals.LevelIPS, 10, GlitchGlobals.IPSWeight)
                        + ""))
                );
                Software = "IPS";
                break;
        }

    }

    // Handles the +1, +5 and +10 buttons with the same two checks on the selected line. The cost
    // check comes first, so when both fail, the message is "Insufficient funds!". A click that
    // passes both checks is applied locally through updateLevelsGUI, added to uCount, and restarts
    // the pooled send.
    public void upgradeSoftware(View v) {
        clickSound();
        // Local copy of the selection, used for the null check and the checks below.
        String currentSoftware = Software;
        // Cap on any one line's level. For example, RAM level 2 gives 100: at level 95, +5 reaches
        // 100 and is allowed, while +10 reaches 105 and is refused.
        int maxSoftware = 50 * GlitchGlobals.LevelRAM;
        switch (v.getId()) {
            case R.id.dUpgrade1:
                // nothing selected yet
                if (currentSoftware == null)
                    return;
                // The checks here only refuse a click. The purchase itself is applied after the
                // switch.
                switch (currentSoftware) {
                    case "Antivirus":
                        // Refused only when the cost is greater than the cash. A cost equal to the
                        // cash is allowed and leaves the cash at 0.
                        if (GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelAntivirus, 1, GlitchGlobals.AntivirusWeight) > GlitchGlobals.UserCash) {
                            Dis2.setText("Insufficient funds!");
                            return;
                        } else if ((GlitchGlobals.LevelAntivirus + 1) > maxSoftware) {
                            Dis2.setText("Software limit reached! Please upgrade your RAM.");
                            return;
                        }
                        break;
                    case "Firewall":
                        if (GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelFirewall, 1, GlitchGlobals.FirewallWeight) > GlitchGlobals.UserCash) {
                            Dis2.setText("Insufficient funds!");
                            return;
                        } else if ((GlitchGlobals.LevelFirewall + 1) > maxSoftware) {
                            Dis2.setText("Software limit reached! Please upgrade your RAM.");
                            return;
                        }
                        break;
                    case "IPS":
                        if (GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelIPS, 1, GlitchGlobals.IPSWeight) > GlitchGlobals.UserCash) {
                            Dis2.setText("Insufficient funds!");
                            return;
                        } else if ((GlitchGlobals.LevelIPS + 1) > maxSoftware) {
                            Dis2.setText("Software limit reached! Please upgrade your RAM.");
                            return;
                        }
                        break;
                    case "HDS":
                        if (GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelHDS, 1, GlitchGlobals.HDSWeight) > GlitchGlobals.UserCash) {
                            Dis2.setText("Insufficient funds!");
                            return;
                        } else if ((GlitchGlobals.LevelHDS + 1) > maxSoftware) {
                            Dis2.setText("Software limit reached! Please upgrade your RAM.");
                            return;
                        }
                        break;
                    case "Cryptography":
                        if (GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelCryptography, 1, GlitchGlobals.CryptographyWeight) > GlitchGlobals.UserCash) {
                            Dis2.setText("Insufficient funds!");
                            return;
                        } else if ((GlitchGlobals.LevelCryptography + 1) > maxSoftware) {
                            Dis2.setText("Software limit reached! Please upgrade your RAM.");
                            return;
                        }
                        break;
                }

                // The count adds up across buttons while the timer waits. For example, +1 and then
                // +5 within the delay send 6 in one request.
                uCount += 1;
                // Cash and level change on screen now, before the server request. So the next
                // click's checks already see the new level and the reduced cash.
                updateLevelsGUI(Software, 1);

                break;
            case R.id.dUpgrade5:
                // Same steps as the +1 button, with 5 levels.
                if (currentSoftware == null)
                    return;
                switch (currentSoftware) {
                    case "Antivirus":
                        if (GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelAntivirus, 5, GlitchGlobals.AntivirusWeight) > GlitchGlobals.UserCash) {
                            Dis2.setText("Insufficient funds!");
                            return;
                        } else if ((GlitchGlobals.LevelAntivirus + 5) > maxSoftware) {
                            Dis2.setText("Software limit reached! Please upgrade your RAM.");
                            return;
                        }
                        break;
                    case "Firewall":
                        if (GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelFirewall, 5, GlitchGlobals.FirewallWeight) > GlitchGlobals.UserCash) {
                            Dis2.setText("Insufficient funds!");
                            return;
                        } else if ((GlitchGlobals.LevelFirewall + 5) > maxSoftware) {
                            Dis2.setText("Software limit reached! Please upgrade your RAM.");
                            return;
                        }
                        break;
                    case "IPS":
                        if (GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelIPS, 5, GlitchGlobals.IPSWeight) > GlitchGlobals.UserCash) {
                            Dis2.setText("Insufficient funds!");
                            return;
                        } else if ((GlitchGlobals.LevelIPS + 5) > maxSoftware) {
                            Dis2.setText("Software limit reached! Please upgrade your RAM.");
                            return;
                        }
                        break;
                    case "HDS":
                        if (GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelHDS, 5, GlitchGlobals.HDSWeight) > GlitchGlobals.UserCash) {
                            Dis2.setText("Insufficient funds!");
                            return;
                        } else if ((GlitchGlobals.LevelHDS + 5) > maxSoftware) {
                            Dis2.setText("Software limit reached! Please upgrade your RAM.");
                            return;
                        }
                        break;
                    case "Cryptography":
                        if (GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelCryptography, 5, GlitchGlobals.CryptographyWeight) > GlitchGlobals.UserCash) {
                            Dis2.setText("Insufficient funds!");
                            return;
                        } else if ((GlitchGlobals.LevelCryptography + 5) > maxSoftware) {
                            Dis2.setText("Software limit reached! Please upgrade your RAM.");
                            return;
                        }
                        break;
                }

                uCount += 5;
                updateLevelsGUI(Software, 5);

                break;
            case R.id.dUpgrade10:
                // Same steps as the +1 button, with 10 levels.
                if (currentSoftware == null)
                    return;
                switch (currentSoftware) {
                    case "Antivirus":
                        if (GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelAntivirus, 10, GlitchGlobals.AntivirusWeight) > GlitchGlobals.UserCash) {
                            Dis2.setText("Insufficient funds!");
                            return;
                        } else if ((GlitchGlobals.LevelAntivirus + 10) > maxSoftware) {
                            Dis2.setText("Software limit reached! Please upgrade your RAM.");
                            return;
                        }
                        break;
                    case "Firewall":
                        if (GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelFirewall, 10, GlitchGlobals.FirewallWeight) > GlitchGlobals.UserCash) {
                            Dis2.setText("Insufficient funds!");
                            return;
                        } else if ((GlitchGlobals.LevelFirewall + 10) > maxSoftware) {
                            Dis2.setText("Software limit reached! Please upgrade your RAM.");
                            return;
                        }
                        break;
                    case "IPS":
                        if (GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelIPS, 10, GlitchGlobals.IPSWeight) > GlitchGlobals.UserCash) {
                            Dis2.setText("Insufficient funds!");
                            return;
                        } else if ((GlitchGlobals.LevelIPS + 10) > maxSoftware) {
                            Dis2.setText("Software limit reached! Please upgrade your RAM.");
                            return;
                        }
                        break;
                    case "HDS":
                        if (GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelHDS, 10, GlitchGlobals.HDSWeight) > GlitchGlobals.UserCash) {
                            Dis2.setText("Insufficient funds!");
                            return;
                        } else if ((GlitchGlobals.LevelHDS + 10) > maxSoftware) {
                            Dis2.setText("Software limit reached! Please upgrade your RAM.");
                            return;
                        }
                        break;
                    case "Cryptography":
                        if (GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelCryptography, 10, GlitchGlobals.CryptographyWeight) > GlitchGlobals.UserCash) {
                            Dis2.setText("Insufficient funds!");
                            return;
                        } else if ((GlitchGlobals.LevelCryptography + 10) > maxSoftware) {
                            Dis2.setText("Software limit reached! Please upgrade your RAM.");
                            return;
                        }
                        break;
                }
                uCount += 10;
                updateLevelsGUI(Software, 10);

                break;
        }
        // Every click that was not refused reaches here. Cancelling the old task before scheduling
        // the new one keeps only one send pending. For example, clicks at 0 ms and 1000 ms give a
        // single send at about 2500 ms carrying both counts.
        uep.cancel();
        uep = new UpgradeEventPooler();
        // The task runs on the Timer's thread, and its run method posts the actual send back to
        // the UI thread.
        timer.schedule(uep, uepTimer);
    }

    // Starts upgradeSoftwareTask on the UI thread with the application context, the current
    // Software and the count as a decimal string; 6 becomes "6". When called from the UI thread,
    // the task starts at once.
    public void sendUpgrade(final int count) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Software is read when this runnable runs, not when sendUpgrade was called.
                new upgradeSoftwareTask(getApplicationContext(), Software, "" + count).execute(new String[0]);
            }
        });
    }

    // Applies a purchase locally. The cost is computed at the old level, then subtracted from
    // UserCash, then the level is raised and shown, and the cost table is rebuilt for the new
    // level. Reputation then rises by the number of levels bought, whichever line it was, and the
    // drawer is refreshed.
    public void updateLevelsGUI(String currentSoftware, int uGLevels) {
        // The level fields are looked up under asyncView, which holds this screen's layout.
        TextView antivirusTV = (TextView) asyncView.findViewById(R.id.antiviruslevel);
        TextView firewallTV = (TextView) asyncView.findViewById(R.id.firewalllevel);
        TextView ipsTV = (TextView) asyncView.findViewById(R.id.ipslevel);
        TextView hdsTV = (TextView) asyncView.findViewById(R.id.hdslevel);
        TextView cryptographyTV = (TextView) asyncView.findViewById(R.id.cryptographylevel);
        // Stays 0 when currentSoftware matches no case below.
        long cost = 0;

        switch (currentSoftware) {
            case "Antivirus":
                // The cost must be computed before the level rises. If the two lines were swapped,
                // the player would be charged at the next level's price.
                cost = GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelAntivirus, uGLevels, GlitchGlobals.AntivirusWeight);
                GlitchGlobals.UserCash -= cost;
                GlitchGlobals.LevelAntivirus += uGLevels;
                // The level field shows the raw number, while Dis2 and Dis1 get the message and
                // the new prices.
                antivirusTV.setText(GlitchGlobals.LevelAntivirus + "");
                Dis2.setText("Upgraded Antivirus to level " + GlitchGlobals.LevelAntivirus);
                Dis1.setText("Current Cash: "
                        + GlitchGlobals.moneyFormat(GlitchGlobals.UserCash)
                        + "\n+1: "
                        + GlitchGlobals.moneyFormat(Double.parseDouble(GlitchGlobals.calcSoftwareCost(
                        GlitchGlobals.LevelAntivirus, 1, GlitchGlobals.AntivirusWeight)
                        + ""))
                        + "\n+5: "
                        + GlitchGlobals.moneyFormat(Double.parseDouble(GlitchGlobals.calcSoftwareCost(
                        GlitchGlobals.LevelAntivirus, 5, GlitchGlobals.AntivirusWeight)
                        + ""))
                        + "\n+10: "
                        + GlitchGlobals.moneyFormat(Double.parseDouble(GlitchGlobals.calcSoftwareCost(
                        GlitchGlobals.LevelAntivirus, 10, GlitchGlobals.AntivirusWeight)
                        + ""))
                );
                break;
            case "Firewall":
                cost = GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelFirewall, uGLevels, GlitchGlobals.FirewallWeight);
                GlitchGlobals.UserCash -= cost;
                GlitchGlobals.LevelFirewall += uGLevels;
                firewallTV.setText(GlitchGlobals.LevelFirewall + "");
                Dis2.setText("Upgraded Firewall to level " + GlitchGlobals.LevelFirewall);
                Dis1.setText("Current Cash: "
                        + GlitchGlobals.moneyFormat(GlitchGlobals.UserCash)
                        + "\n+1: "
                        + GlitchGlobals.moneyFormat(Double.parseDouble(GlitchGlobals.calcSoftwareCost(
                        GlitchGlobals.LevelFirewall, 1, GlitchGlobals.FirewallWeight)
                        + ""))
                        + "\n+5: "
                        + GlitchGlobals.moneyFormat(Double.parseDouble(GlitchGlobals.calcSoftwareCost(
                        GlitchGlobals.LevelFirewall, 5, GlitchGlobals.FirewallWeight)
                        + ""))
                        + "\n+10: "
                        + GlitchGlobals.moneyFormat(Double.parseDouble(GlitchGlobals.calcSoftwareCost(
                        GlitchGlobals.LevelFirewall, 10, GlitchGlobals.FirewallWeight)
                        + ""))
                );
                break;
            case "IPS":
                cost = GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelIPS, uGLevels, GlitchGlobals.IPSWeight);
                GlitchGlobals.UserCash -= cost;
                GlitchGlobals.LevelIPS += uGLevels;
                ipsTV.setText(GlitchGlobals.LevelIPS + "");
                Dis2.setText("Upgraded IPS to level " + GlitchGlobals.LevelIPS);
                Dis1.setText("Current Cash: "
                        + GlitchGlobals.moneyFormat(GlitchGlobals.UserCash)
                        + "\n+1: "
                        + GlitchGlobals.moneyFormat(Double.parseDouble(GlitchGlobals.calcSoftwareCost(
                        GlitchGlobals.LevelIPS, 1, GlitchGlobals.IPSWeight)
                        + ""))
                        + "\n+5: "
                        + GlitchGlobals.moneyFormat(Double.parseDouble(GlitchGlobals.calcSoftwareCost(
                        GlitchGlobals.LevelIPS, 5, GlitchGlobals.IPSWeight)
                        + ""))
                        + "\n+10: "
                        + GlitchGlobals.moneyFormat(Double.parseDouble(GlitchGlobals.calcSoftwareCost(
                        GlitchGlobals.LevelIPS, 10, GlitchGlobals.IPSWeight)
                        + ""))
                );
                break;
            case "HDS":
                cost = GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelHDS, uGLevels, GlitchGlobals.HDSWeight);
                GlitchGlobals.UserCash -= cost;
                GlitchGlobals.LevelHDS += uGLevels;
                hdsTV.setText(GlitchGlobals.LevelHDS + "");
                Dis2.setText("Upgraded HDS to level " + GlitchGlobals.LevelHDS);
                Dis1.setText("Current Cash: "
                        + GlitchGlobals.moneyFormat(GlitchGlobals.UserCash)
                        + "\n+1: "
                        + GlitchGlobals.moneyFormat(Double.parseDouble(GlitchGlobals.calcSoftwareCost(
                        GlitchGlobals.LevelHDS, 1, GlitchGlobals.HDSWeight)
                        + ""))
                        + "\n+5: "
                        + GlitchGlobals.moneyFormat(Double.parseDouble(GlitchGlobals.calcSoftwareCost(
                        GlitchGlobals.LevelHDS, 5, GlitchGlobals.HDSWeight)
                        + ""))
                        + "\n+10: "
                        + GlitchGlobals.moneyFormat(Double.parseDouble(GlitchGlobals.calcSoftwareCost(
                        GlitchGlobals.LevelHDS, 10, GlitchGlobals.HDSWeight)
                        + ""))
                );
                break;
            case "Cryptography":
                cost = GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelCryptography, uGLevels, GlitchGlobals.CryptographyWeight);
                GlitchGlobals.UserCash -= cost;
                GlitchGlobals.LevelCryptography += uGLevels;
                cryptographyTV.setText(GlitchGlobals.LevelCryptography + "");
                Dis2.setText("Upgraded Cryptography to level " + GlitchGlobals.LevelCryptography);
                Dis1.setText("Current Cash: "
                        + GlitchGlobals.moneyFormat(GlitchGlobals.UserCash)
                        + "\n+1: "
                        + GlitchGlobals.moneyFormat(Double.parseDouble(GlitchGlobals.calcSoftwareCost(
                        GlitchGlobals.LevelCryptography, 1, GlitchGlobals.CryptographyWeight)
                        + ""))
                        + "\n+5: "
                        + GlitchGlobals.moneyFormat(Double.parseDouble(GlitchGlobals.calcSoftwareCost(
                        GlitchGlobals.LevelCryptography, 5, GlitchGlobals.CryptographyWeight)
                        + ""))
                        + "\n+10: "
                        + GlitchGlobals.moneyFormat(Double.parseDouble(GlitchGlobals.calcSoftwareCost(
                        GlitchGlobals.LevelCryptography, 10, GlitchGlobals.CryptographyWeight)
                        + ""))
                );
                break;
        }
        // One reputation point for each level, so +10 adds 10.
        GlitchGlobals.UserReputation +=  uGLevels;


        // Refreshes the drawer from the changed cash and reputation.
        GlitchGlobals.syncDrawer(this);
    }

    // A single pooled send. A new instance is made after each accepted click because a TimerTask
    // can be scheduled only once.
    class UpgradeEventPooler extends TimerTask {

        @Override
        public void run() {
            // Runs on the timer thread, so the send is posted to the UI thread, where clicks also
            // change uCount. Software is read when the posted send runs, so the value current at
            // that moment is what goes out.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The check skips the send when executeNow or an earlier run has already sent
                    // and zeroed the count, so nothing is sent for 0.
                    if (uCount > 0 && Software != null) {
                        sendUpgrade(uCount);
                        System.out.println("Upgrading by " + uCount + " levels!");
                        // Reset in the same UI-thread step as the send, so no click can change the
                        // count in between.
                        uCount = 0;
                    }
                }
            });
        }

        /**
         * Sends at once on the caller's thread. selectUpgrade, onPause and onDestroy call it from
         * the UI thread. It sends the pending count, resets it, then cancels this task so the
         * timer does not send the same levels again. Cancelling a task that was never scheduled
         * does nothing.
         */
        public void executeNow() {
            sendUpgrade(uCount);
            System.out.println("Upgrading by " + uCount + " levels!");
            uCount = 0;
            cancel();
        }
    }
}
