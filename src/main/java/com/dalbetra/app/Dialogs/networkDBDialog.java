/*
 * Shows a popup for one saved network entry, whose title also serves as the attack target. Attack
 * sets HackingConsoleActivity's static auto-attack flag and target to that title and then switches
 * to that activity. Remove calls removeAndRefresh on NetworkKeypadActivity when the war flag is
 * set, or on NetworkNotepadActivity otherwise. Title and flag are static, so setTitle and war must
 * be called before the dialog is shown, and their values carry over to later instances.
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
import com.dalbetra.app.Activity.HackingConsoleActivity;
import com.dalbetra.app.Activity.NetworkKeypadActivity;
import com.dalbetra.app.Activity.NetworkNotepadActivity;
import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.R;

public class networkDBDialog extends DialogFragment {

    public FragmentManager Manager;
    /**
     * Static even though setTitle is an instance method, so any instance's setTitle changes the
     * title for all of them.
     */
    private static String DialogTitle;
    /**
     * Stays at the last value passed to war(), and is false if war() was never called.
     */
    private static boolean isWar;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.networknotepaddialog, null);

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        builder.setView(view);

        // Add action buttons
        TextView title = (TextView) view.findViewById(R.id.networkDBDialogTitle);
        title.setText(DialogTitle);

        final Button attack = (Button) view.findViewById(R.id.networkDBDAttack);
        final Button remove = (Button) view.findViewById(R.id.networkDBDRemove);
        final Button cancel = (Button) view.findViewById(R.id.cancel);

        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                BaseActivity.clickSound(getActivity());
                dismiss();
            }
        });

        attack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                BaseActivity.clickSound(getActivity());

                // Both statics are set before the activity switch so the console can find the
                // target when it opens.
                HackingConsoleActivity.AutoAttack = true;
                HackingConsoleActivity.AutoAttackIP = DialogTitle;

                GlitchGlobals.intentChanger(getActivity(), HackingConsoleActivity.class);

                dismiss();
            }
        });

        remove.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                BaseActivity.clickSound(getActivity());

                // The flag picks which list the entry is removed from.
                if (isWar){
                    NetworkKeypadActivity.removeAndRefresh(getActivity(), DialogTitle);
                } else {
                    NetworkNotepadActivity.removeAndRefresh(getActivity(), DialogTitle);
                }

                dismiss();
            }
        });

        // Create the AlertDialog object and return it
        return builder.create();
    }

    public static void war(boolean war){
        isWar = war;
    }

    public void setTitle(String title) {
        DialogTitle = title;
    }
}
