/*
 * Shows an Edit, Remove, Cancel list for one entry, titled with the value given to setTitle. The
 * title and keyPos are static fields and must be set before the dialog is built. Remove starts
 * RemoveNetworkKeyTask with keyPos, Edit only shows a toast, and Cancel closes the dialog.
 */
package com.dalbetra.app;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

public class NetworkNotepadDialog extends DialogFragment {

    public static FragmentManager Manager;
    public static String dTitle;
    public static String editName = "";
    public static String editCount = "";
    public static String editKey = "";
    public static String editPos = "";
    /**
     * Passed as the key to RemoveNetworkKeyTask; there is no setter here, so callers assign it
     * directly before showing the dialog.
     */
    public static String keyPos;
    public static boolean isEdit = false;

    public void setTitle(String title) {
        dTitle = title;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        String[] adminOptions = {"Edit", "Remove", "Cancel"};
        String[] options = adminOptions;

        builder.setTitle(dTitle)
                .setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            Toast.makeText(getActivity(), "This feature is currently disabled. It will be added soon.", Toast.LENGTH_LONG).show();
                        } else if (which == 1) {
                            new RemoveNetworkKeyTask(getActivity(), keyPos).execute();
                        }
                    }
                });

        // Create the AlertDialog object and return it
        return builder.create();
    }
}
