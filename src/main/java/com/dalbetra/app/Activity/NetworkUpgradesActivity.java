/*
 * Runs the network-upgrade screen where the player picks one of four upgrades (Offense, Defense,
 * Bank, Server), sees current cash and the price of +1, +5 and +10 levels, and buys one of those
 * amounts. selectUpgrade fills the two labels and records the choice in the static Software field,
 * and upgradeSoftware later reads that field when it starts processNetworkUpgradeTask. The labels
 * are held in static fields so the static refreshUpgrade can redraw them without an activity
 * reference. Prices come from GlitchGlobals.calcSoftwareCostL, given the matching level, the
 * amount and that upgrade's weight.
 */
package com.dalbetra.app.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.R;

/**
 * frameLayout, mDrawerList, position, clickSound and progressToast used below come from
 * BaseActivity.
 */
public class NetworkUpgradesActivity extends BaseActivity {

    /**
     * Name of the chosen upgrade, set by selectUpgrade and read by upgradeSoftware; being static
     * it outlives each instance and is null until the first selection.
     */
    public static String Software;
    /**
     * Header texts shown in Dis2 for each choice; they are public, static and not final, so other
     * code can replace them before a redraw.
     */
    public static String NOffenseDesc = "Offense Bonus Selected!";
    public static String NDefenseDesc = "Defense Bonus Selected!";
    public static String NBankDesc = "Bank Selected!";
    public static String ServerDesc = "Server Selected!";
    public static String Money;

    /**
     * Assigned in onCreate and cleared when this screen is destroyed. refreshUpgrade does nothing
     * while they are unbound.
     */
    public static TextView Dis1;
    public static TextView Dis2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The screen's layout is inflated into the base activity's frame, so findViewById below
        // can reach its views.
        asyncView = getLayoutInflater().inflate(R.layout.networkupgradesactivity, frameLayout);
        bottomNav = asyncView.findViewById(R.id.chatNotifCtr);
        mDrawerList.setItemChecked(position, true);

        // Labels are bound to the statics before initialize, so refreshUpgrade works from this
        // point on.
        Dis1 = (TextView)findViewById(R.id.nDescription);
        Dis2 = (TextView)findViewById(R.id.nUpgradeResult);

        initialize();
    }

    @Override
    public void onDestroy() {
        // Clears the labels only when Dis1 still points at this instance's view, so a newer
        // instance that has already bound its own labels keeps them.
        if (Dis1 != null && Dis1 == findViewById(R.id.nDescription)) {
            Dis1 = null;
            Dis2 = null;
        }
        super.onDestroy();
    }

    public void initialize() {
        // Starts initializeNetworkUpgradesTask with this activity; execute returns at once and the
        // task completes later.
        initializeNetworkUpgradesTask TT = new initializeNetworkUpgradesTask(this);
        TT.execute();
    }

    /**
     * Click handler; only networkhomeBTN switches screens, to NetworkdetailsActivity, and any
     * other id only plays the click sound.
     */
    public void intentManager(View view) {
        clickSound();
        switch (view.getId()) {
            case R.id.networkhomeBTN:
                GlitchGlobals.intentChanger(this, NetworkdetailsActivity.class);
                break;
        }
    }

    /**
     * s must be "Offense", "Defense", "Bank" or "Server". Any other text leaves both labels
     * unchanged, and a null s throws, because switching on a null String fails in Java. Prices
     * here start from the current level.
     */
    public static void refreshUpgrade(String s) {
        if (Dis1 == null || Dis2 == null) {
            return;
        }
        // Each case builds four lines; the cost result is joined with "" and parsed back to double
        // for moneyFormat, with amounts 1, 5 and 10 for the "+1", "+5" and "+10" rows.
        switch (s) {
            case "Offense":
                Dis2.setText(NOffenseDesc);
                Dis1.setText("Current Cash: " + GlitchGlobals.moneyFormat(GlitchGlobals.NetworkCash) +
                        "\n" + "+1: " + GlitchGlobals.moneyFormat(Double.parseDouble(GlitchGlobals.calcSoftwareCostL(GlitchGlobals.LevelNOffense, 1, GlitchGlobals.nOffenseWeight) + "")) +
                        "\n" + "+5: " + GlitchGlobals.moneyFormat(Double.parseDouble(GlitchGlobals.calcSoftwareCostL(GlitchGlobals.LevelNOffense, 5, GlitchGlobals.nOffenseWeight) + "")) +
                        "\n" + "+10: " + GlitchGlobals.moneyFormat(Double.parseDouble(GlitchGlobals.calcSoftwareCostL(GlitchGlobals.LevelNOffense, 10, GlitchGlobals.nOffenseWeight) + "")));
                break;
            case "Defense":
                Dis2.setText(NDefenseDesc);
                Dis1.setText("Current Cash: " + GlitchGlobals.moneyFormat(GlitchGlobals.NetworkCash) +
                        "\n" + "+1: " + GlitchGlobals.moneyFormat(Double.parseDouble(GlitchGlobals.calcSoftwareCostL(GlitchGlobals.LevelNDefense, 1, GlitchGlobals.nDefenseWeight) + "")) +
                        "\n" + "+5: " + GlitchGlobals.moneyFormat(Double.parseDouble(GlitchGlobals.calcSoftwareCostL(GlitchGlobals.LevelNDefense, 5, GlitchGlobals.nDefenseWeight) + "")) +
                        "\n" + "+10: " + GlitchGlobals.moneyFormat(Double.parseDouble(GlitchGlobals.calcSoftwareCostL(GlitchGlobals.LevelNDefense, 10, GlitchGlobals.nDefenseWeight) + "")));
                break;
            case "Bank":
                Dis2.setText(NBankDesc);
                Dis1.setText("Current Cash: " + GlitchGlobals.moneyFormat(GlitchGlobals.NetworkCash) +
                        "\n" + "+1: " + GlitchGlobals.moneyFormat(Double.parseDouble(GlitchGlobals.calcSoftwareCostL(GlitchGlobals.LevelNBank, 1, GlitchGlobals.nBankWeight) + "")) +
                        "\n" + "+5: " + GlitchGlobals.moneyFormat(Double.parseDouble(GlitchGlobals.calcSoftwareCostL(GlitchGlobals.LevelNBank, 5, GlitchGlobals.nBankWeight) + "")) +
                        "\n" + "+10: " + GlitchGlobals.moneyFormat(Double.parseDouble(GlitchGlobals.calcSoftwareCostL(GlitchGlobals.LevelNBank, 10, GlitchGlobals.nBankWeight) + "")));
                break;
            case "Server":
                Dis2.setText(ServerDesc);
                Dis1.setText("Current Cash: " + GlitchGlobals.moneyFormat(GlitchGlobals.NetworkCash) +
                        "\n" + "+1: " + GlitchGlobals.moneyFormat(Double.parseDouble(GlitchGlobals.calcSoftwareCostL(GlitchGlobals.LevelNServer, 1, GlitchGlobals.nServerWeight) + "")) +
                        "\n" + "+5: " + GlitchGlobals.moneyFormat(Double.parseDouble(GlitchGlobals.calcSoftwareCostL(GlitchGlobals.LevelNServer, 5, GlitchGlobals.nServerWeight) + "")) +
                        "\n" + "+10: " + GlitchGlobals.moneyFormat(Double.parseDouble(GlitchGlobals.calcSoftwareCostL(GlitchGlobals.LevelNServer, 10, GlitchGlobals.nServerWeight) + "")));
                break;
        }
    }

    /**
     * Draws the same four label layouts as refreshUpgrade, keyed by button id rather than name,
     * and also records Software; an unknown id shows progressToast and leaves Software unchanged.
     */
    public void selectUpgrade(View view) {
        clickSound();
        switch (view.getId()) {
            case R.id.nooffbtn:
                Dis2.setText(NOffenseDesc);
                Dis1.setText("Current Cash: " + GlitchGlobals.moneyFormat(GlitchGlobals.NetworkCash) +
                        "\n" + "+1: " + GlitchGlobals.moneyFormat(Double.parseDouble(GlitchGlobals.calcSoftwareCostL(GlitchGlobals.LevelNOffense, 1, GlitchGlobals.nOffenseWeight) + "")) +
                        "\n" + "+5: " + GlitchGlobals.moneyFormat(Double.parseDouble(GlitchGlobals.calcSoftwareCostL(GlitchGlobals.LevelNOffense, 5, GlitchGlobals.nOffenseWeight) + "")) +
                        "\n" + "+10: " + GlitchGlobals.moneyFormat(Double.parseDouble(GlitchGlobals.calcSoftwareCostL(GlitchGlobals.LevelNOffense, 10, GlitchGlobals.nOffenseWeight) + "")));
                Software = "Offense";
                break;
            case R.id.ndefupgrade:
                Dis2.setText(NDefenseDesc);
                Dis1.setText("Current Cash: " + GlitchGlobals.moneyFormat(GlitchGlobals.NetworkCash) +
                        "\n" + "+1: " + GlitchGlobals.moneyFormat(Double.parseDouble(GlitchGlobals.calcSoftwareCostL(GlitchGlobals.LevelNDefense, 1, GlitchGlobals.nDefenseWeight) + "")) +
                        "\n" + "+5: " + GlitchGlobals.moneyFormat(Double.parseDouble(GlitchGlobals.calcSoftwareCostL(GlitchGlobals.LevelNDefense, 5, GlitchGlobals.nDefenseWeight) + "")) +
                        "\n" + "+10: " + GlitchGlobals.moneyFormat(Double.parseDouble(GlitchGlobals.calcSoftwareCostL(GlitchGlobals.LevelNDefense, 10, GlitchGlobals.nDefenseWeight) + "")));
                Software = "Defense";
                break;
            case R.id.nbankupgrade:
                Dis2.setText(NBankDesc);
                Dis1.setText("Current Cash: " + GlitchGlobals.moneyFormat(GlitchGlobals.NetworkCash) +
                        "\n" + "+1: " + GlitchGlobals.moneyFormat(Double.parseDouble(GlitchGlobals.calcSoftwareCostL(GlitchGlobals.LevelNBank, 1, GlitchGlobals.nBankWeight) + "")) +
                        "\n" + "+5: " + GlitchGlobals.moneyFormat(Double.parseDouble(GlitchGlobals.calcSoftwareCostL(GlitchGlobals.LevelNBank, 5, GlitchGlobals.nBankWeight) + "")) +
                        "\n" + "+10: " + GlitchGlobals.moneyFormat(Double.parseDouble(GlitchGlobals.calcSoftwareCostL(GlitchGlobals.LevelNBank, 10, GlitchGlobals.nBankWeight) + "")));
                Software = "Bank";
                break;
            case R.id.serverupgrade:
                Dis2.setText(ServerDesc);
                Dis1.setText("Current Cash: " + GlitchGlobals.moneyFormat(GlitchGlobals.NetworkCash) +
                        "\n" + "+1: " + GlitchGlobals.moneyFormat(Double.parseDouble(GlitchGlobals.calcSoftwareCostL(GlitchGlobals.LevelNServer, 1, GlitchGlobals.nServerWeight) + "")) +
                        "\n" + "+5: " + GlitchGlobals.moneyFormat(Double.parseDouble(GlitchGlobals.calcSoftwareCostL(GlitchGlobals.LevelNServer, 5, GlitchGlobals.nServerWeight) + "")) +
                        "\n" + "+10: " + GlitchGlobals.moneyFormat(Double.parseDouble(GlitchGlobals.calcSoftwareCostL(GlitchGlobals.LevelNServer, 10, GlitchGlobals.nServerWeight) + "")));
                Software = "Server";
                break;
            default:
                progressToast();
                break;
        }
    }

    /**
     * Sends the current Software and the amount as text "1", "5" or "10" to a new
     * processNetworkUpgradeTask; Software holds whatever the last selection left, or null if none
     * was made.
     */
    public void upgradeSoftware(View view) {
        clickSound();
        switch (view.getId()) {
            case R.id.nUpgrade1:
                processNetworkUpgradeTask PNT = new processNetworkUpgradeTask(this, Software, "1");
                PNT.execute();
                break;
            case R.id.nUpgrade5:
                processNetworkUpgradeTask PNT2 = new processNetworkUpgradeTask(this, Software, "5");
                PNT2.execute();
                break;
            case R.id.nUpgrade10:
                processNetworkUpgradeTask PNT3 = new processNetworkUpgradeTask(this, Software, "10");
                PNT3.execute();
                break;
            default:
                progressToast();
                break;
        }
    }

    @Override
    public void onBackPressed() { finish(); }
}
