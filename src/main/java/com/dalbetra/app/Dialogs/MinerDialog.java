/*
 * Builds the options dialog for one miner, with buttons to upgrade it, rename it or close. Callers
 * set the static MNumber, Nick and Manager before showing it. onCreateDialog uses MNumber to read
 * that miner's level from MinerActivity and shows the next upgrade price on the upgrade button.
 * Upgrade starts upgradeMinerTask, and rename hands off to MinerActivity.openRenameDialog with
 * Manager. Each of the three buttons plays the click sound and then dismisses the dialog.
 */
package com.dalbetra.app.Dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalbetra.app.Activity.BaseActivity;
import com.dalbetra.app.Activity.MinerActivity;
import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.R;

public class MinerDialog extends DialogFragment {
    /**
     * These fields are static, so their values persist across dialog instances and must be set
     * before each show; MNumber is the miner number as a decimal string, and only 1 to 20 are
     * priced.
     */
    public static String MNumber;
    public static FragmentManager Manager;
    public static String Nick;
    /**
     * The price per level; the upgrade cost is the next level times this value.
     */
    public static int cpm = 24000000;

    public static void setNumber(final String num) {
        MNumber = num;
    }

    public static void setNick(final String nick) {
        Nick = nick;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder Dialog = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.minerdialog, null);
        Dialog.setView(dialogView);

        Button upgrade = (Button) dialogView.findViewById(R.id.minerUpgradeButton);
        Button rename = (Button) dialogView.findViewById(R.id.minerRenameButton);
        Button cancel = (Button) dialogView.findViewById(R.id.cancel);

        TextView mineTitle = (TextView) dialogView.findViewById(R.id.minerDialogTitle);

        // cost stays 0 when MNumber parses to a number outside 1 to 20; a null or non-numeric
        // MNumber makes parseInt throw NumberFormatException.
        int cost = 0;

        // A miner at level 2 shows (2 + 1) * 24000000 = 72000000. The product is int arithmetic,
        // so it wraps past Integer.MAX_VALUE once the next level exceeds 89.
        if (Integer.parseInt(MNumber) == 1) {
            cost = (MinerActivity.ml1 + 1) * cpm;
        } else if (Integer.parseInt(MNumber) == 2) {
            cost = (MinerActivity.ml2 + 1) * cpm;
        } else if (Integer.parseInt(MNumber) == 3) {
            cost = (MinerActivity.ml3 + 1) * cpm;
        } else if (Integer.parseInt(MNumber) == 4) {
            cost = (MinerActivity.ml4 + 1) * cpm;
        } else if (Integer.parseInt(MNumber) == 5) {
            cost = (MinerActivity.ml5 + 1) * cpm;
        } else if (Integer.parseInt(MNumber) == 6) {
            cost = (MinerActivity.ml6 + 1) * cpm;
        } else if (Integer.parseInt(MNumber) == 7) {
            cost = (MinerActivity.ml7 + 1) * cpm;
        } else if (Integer.parseInt(MNumber) == 8) {
            cost = (MinerActivity.ml8 + 1) * cpm;
        } else if (Integer.parseInt(MNumber) == 9) {
            cost = (MinerActivity.ml9 + 1) * cpm;
        } else if (Integer.parseInt(MNumber) == 10) {
            cost = (MinerActivity.ml10 + 1) * cpm;
        } else if (Integer.parseInt(MNumber) == 11) {
            cost = (MinerActivity.ml11 + 1) * cpm;
        } else if (Integer.parseInt(MNumber) == 12) {
            cost = (MinerActivity.ml12 + 1) * cpm;
        } else if (Integer.parseInt(MNumber) == 13) {
            cost = (MinerActivity.ml13 + 1) * cpm;
        } else if (Integer.parseInt(MNumber) == 14) {
            cost = (MinerActivity.ml14 + 1) * cpm;
        } else if (Integer.parseInt(MNumber) == 15) {
            cost = (MinerActivity.ml15 + 1) * cpm;
        } else if (Integer.parseInt(MNumber) == 16) {
            cost = (MinerActivity.ml16 + 1) * cpm;
        } else if (Integer.parseInt(MNumber) == 17) {
            cost = (MinerActivity.ml17 + 1) * cpm;
        } else if (Integer.parseInt(MNumber) == 18) {
            cost = (MinerActivity.ml18 + 1) * cpm;
        } else if (Integer.parseInt(MNumber) == 19) {
            cost = (MinerActivity.ml19 + 1) * cpm;
        } else if (Integer.parseInt(MNumber) == 20) {
            cost = (MinerActivity.ml20 + 1) * cpm;
        }

        String[] maxedOptions = {"Change Nickname", "Upgrade (MAXED)", "Cancel"};
        String[] Options = {"Change Nickname", "Upgrade (" + GlitchGlobals.moneyShortFormat(cost + "") + ")", "Cancel"};

        // Appending "" turns the int cost into a string for moneyShortFormat.
        upgrade.setText("Upgrade (" + GlitchGlobals.moneyShortFormat(cost + "") + ")");

        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View Button) {
                BaseActivity.clickSound(getActivity());
                dismiss();
            }
        });

        upgrade.setOnClickListener(new View.OnClickListener() {
            public void onClick(View Button) {
                BaseActivity.clickSound(getActivity());
                // The task gets the activity and the miner number, and the dialog closes without
                // waiting for its result.
                new upgradeMinerTask(getActivity(), MNumber).execute();
                dismiss();
            }
        });

        rename.setOnClickListener(new View.OnClickListener() {
            public void onClick(View Button) {
                BaseActivity.clickSound(getActivity());
                // Manager is passed straight through, so it must be set before this dialog is
                // shown.
                MinerActivity.openRenameDialog(Manager, MNumber);
                dismiss();
            }
        });

        // A null Nick falls back to the number, e.g. "Miner 3"; because Nick is static, a nickname
        // set for one miner carries over unless it is reset.
        if (Nick == null) {
            mineTitle.setText("Miner " + MNumber);
        } else {
            mineTitle.setText("Miner " + Nick);
        }

        AlertDialog finalDialog = Dialog.create();

        return finalDialog;
    }
}
