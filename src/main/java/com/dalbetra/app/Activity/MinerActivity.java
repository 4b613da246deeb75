/*
 * Runs the miner screen. initialize, called from onCreate, and the static refreshMiners both start
 * an initializeMinerTask. Tapping one of the twenty miner views opens MinerDialog for that miner's
 * number, and the buy and collect buttons start minerButtonTask with "New" or "Collect". State
 * reaches the dialogs through static fields on the dialog classes, the number and Manager, which
 * are set just before each show call. intentManager switches between the miner, seeker, bank and
 * lottery screens.
 */
package com.dalbetra.app.Activity;

import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dalbetra.app.Dialogs.MinerDialog;
import com.dalbetra.app.Dialogs.MinerRenameDialog;
import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.R;

public class MinerActivity extends BaseActivity {

    /**
     * Static, so code holding only the class can reach the layout inflated in onCreate; it is
     * replaced each time the screen is created.
     */
    public static View asyncView;
    public static int ml1;
    public static int ml2;
    public static int ml3;
    public static int ml4;
    public static int ml5;
    public static int ml6;
    public static int ml7;
    public static int ml8;
    public static int ml9;
    public static int ml10;
    public static int ml11;
    public static int ml12;
    public static int ml13;
    public static int ml14;
    public static int ml15;
    public static int ml16;
    public static int ml17;
    public static int ml18;
    public static int ml19;
    public static int ml20;
    public static String Chosen;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        asyncView = getLayoutInflater().inflate(R.layout.minoractivity, frameLayout);
        bottomNav = asyncView.findViewById(R.id.chatNotifCtr);
        mDrawerList.setItemChecked(position, true);
        initialize();
    }

    public void initialize() {
        final initializeMinerTask cTask = new initializeMinerTask(this);
        cTask.execute();
    }

    public void intentManager(final View v) {
        clickSound();
        switch (v.getId()) {
            case R.id.minerBTN:
                // Starts this same screen again through intentChanger.
                GlitchGlobals.intentChanger(this, MinerActivity.class);
                break;
            case R.id.seekerBTN:
                GlitchGlobals.intentChanger(this, SeekerActivity.class);
                break;
            case R.id.bankBTN:
                GlitchGlobals.intentChanger(this, BankActivity.class);
                break;
            case R.id.lottoBTN:
                GlitchGlobals.intentChanger(this, LotteryActivity.class);
                break;
        }
    }

    /**
     * Static and taking only a Context, so the miner list can be reloaded without an activity
     * instance, through the same task that initialize starts.
     */
    public static void refreshMiners(final Context con) {
        final initializeMinerTask cTask = new initializeMinerTask(con);
        cTask.execute();
    }

    /**
     * The number and manager go into static fields of MinerRenameDialog rather than onto the
     * instance, so they are set before show and a later call replaces them.
     */
    public static void openRenameDialog(final FragmentManager man, final String number) {
        final MinerRenameDialog dialog = new MinerRenameDialog();
        MinerRenameDialog.setNumber(number);
        MinerRenameDialog.Manager = man;
        dialog.show(MinerRenameDialog.Manager, "");
    }

    public void openDialog(final View v) {
        clickSound();
        final MinerDialog dialog = new MinerDialog();
        // Each miner view id maps to its number as a string, miner1 to "1" through miner20 to
        // "20".
        switch (v.getId()) {
            case R.id.miner1:
                MinerDialog.setNumber("1");
                break;
            case R.id.miner2:
                MinerDialog.setNumber("2");
                break;
            case R.id.miner3:
                MinerDialog.setNumber("3");
                break;
            case R.id.miner4:
                MinerDialog.setNumber("4");
                break;
            case R.id.miner5:
                MinerDialog.setNumber("5");
                break;
            case R.id.miner6:
                MinerDialog.setNumber("6");
                break;
            case R.id.miner7:
                MinerDialog.setNumber("7");
                break;
            case R.id.miner8:
                MinerDialog.setNumber("8");
                break;
            case R.id.miner9:
                MinerDialog.setNumber("9");
                break;
            case R.id.miner10:
                MinerDialog.setNumber("10");
                break;
            case R.id.miner11:
                MinerDialog.setNumber("11");
                break;
            case R.id.miner12:
                MinerDialog.setNumber("12");
                break;
            case R.id.miner13:
                MinerDialog.setNumber("13");
                break;
            case R.id.miner14:
                MinerDialog.setNumber("14");
                break;
            case R.id.miner15:
                MinerDialog.setNumber("15");
                break;
            case R.id.miner16:
                MinerDialog.setNumber("16");
                break;
            case R.id.miner17:
                MinerDialog.setNumber("17");
                break;
            case R.id.miner18:
                MinerDialog.setNumber("18");
                break;
            case R.id.miner19:
                MinerDialog.setNumber("19");
                break;
            case R.id.miner20:
                MinerDialog.setNumber("20");
                break;
        }
        // An id outside the twenty cases sets no number, so the dialog still opens with whatever
        // number was set last.
        MinerDialog.Manager = getFragmentManager();
        dialog.show(MinerDialog.Manager, "");
    }

    public void buyButton(final View v) {
        clickSound();
        // Buy and collect differ only in the string passed to minerButtonTask, "New" here and
        // "Collect" below.
        final minerButtonTask mTask = new minerButtonTask(this, "New");
        mTask.execute();
    }

    public void collectButton(final View v) {
        clickSound();
        final minerButtonTask mTask = new minerButtonTask(this, "Collect");
        mTask.execute();
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }
}
