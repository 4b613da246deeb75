/*
 * Shows a dialog that takes a new name for one miner and submits it through renameMinerTask. The
 * miner number and optional nickname come from static fields set before the dialog is shown. The
 * title shows the nickname if there is one, otherwise the number.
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
import android.widget.EditText;
import android.widget.TextView;

import com.dalbetra.app.Activity.BaseActivity;
import com.dalbetra.app.R;

public class MinerRenameDialog extends DialogFragment {
    /**
     * These fields are static and shared by every instance; setNumber sets only MNumber, so Nick
     * keeps whatever was last assigned to it directly.
     */
    public static String MNumber;
    public static FragmentManager Manager;
    public static String Nick;

    public static void setNumber(final String num) {
        MNumber = num;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder Dialog = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.minerrenamedialog, null);

        // Declared final so the rename listener can read the field's text when the button is
        // pressed, not when the dialog is built.
        final EditText MinerEdit = (EditText) dialogView.findViewById(R.id.minerNewName);

        Dialog.setView(dialogView);

        Button rename = (Button) dialogView.findViewById(R.id.minerRenameButton);
        Button cancel = (Button) dialogView.findViewById(R.id.cancel);

        TextView mineTitle = (TextView) dialogView.findViewById(R.id.minerDialogTitle);

        if (Nick == null) {
            mineTitle.setText("Miner " + MNumber);
        } else {
            mineTitle.setText("Miner " + Nick);
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View Button) {
                BaseActivity.clickSound(getActivity());
                dismiss();
            }
        });

        rename.setOnClickListener(new View.OnClickListener() {
            public void onClick(View Button) {
                BaseActivity.clickSound(getActivity());
                // The text is sent as typed; nothing here rejects an empty or blank name.
                String newName = MinerEdit.getText().toString();
                new renameMinerTask(getActivity(), MNumber, newName).execute();
                dismiss();
            }
        });

        AlertDialog finalDialog = Dialog.create();

        return finalDialog;
    }
}
