/*
 * Shows the text in the static Display field in a dialog with a single close button. Callers
 * assign Display before showing it. The text is read once, when the dialog is built, so later
 * changes do not update an open dialog.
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
import com.dalbetra.app.R;

public class commandOutputDialog extends DialogFragment {
    /**
     * Starts empty, so a dialog shown before any assignment displays no text.
     */
    public static String Display = "";
    public static FragmentManager Manager;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder Dialog = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.commandoutputdialog, null);
        Dialog.setView(dialogView);

        TextView output = (TextView) dialogView.findViewById(R.id.dialogOutputText);
        Button cancel = (Button) dialogView.findViewById(R.id.dialogCancel);

        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View Button) {
                BaseActivity.clickSound(getActivity());
                dismiss();
            }
        });

        output.setText(Display);

        AlertDialog finalDialog = Dialog.create();

        return finalDialog;
    }
}
