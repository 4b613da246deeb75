/*
 * Offers actions on one adware target whose IP is the dialog title. Attack sets the auto-attack
 * fields and opens HackingConsoleActivity. Remove drops the target from the list and syncs the
 * change, and cancel just closes. removeAndRefresh parses AdwareActivity.adTargets, removes the
 * first entry whose IP matches, redraws the list through refreshAdware, and starts
 * removeAdwareTargetTask with the shortened array.
 */
package com.dalbetra.app.Dialogs;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalbetra.app.Activity.AdwareActivity;
import com.dalbetra.app.Activity.BaseActivity;
import com.dalbetra.app.Activity.HackingConsoleActivity;
import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class adwareDialog extends DialogFragment {
    public FragmentManager Manager;
    /**
     * Static even though it is set through an instance method, so every open instance reads
     * whichever title was set last.
     */
    private static String DialogTitle;

    public void setTitle(String title) {
        DialogTitle = title;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder Dialog = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.adwaredialog, null);
        Dialog.setView(dialogView);

        TextView title = (TextView) dialogView.findViewById(R.id.adwareDialogTitle);
        title.setText(DialogTitle);

        Button attack = (Button) dialogView.findViewById(R.id.adwareDAttack);
        Button remove = (Button) dialogView.findViewById(R.id.adwareDRemove);
        Button cancel = (Button) dialogView.findViewById(R.id.cancel);

        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View Button) {
                BaseActivity.clickSound(getActivity());
                dismiss();
            }
        });

        attack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View Button) {
                BaseActivity.clickSound(getActivity());
                // Both static fields are set before the activity change, so HackingConsoleActivity
                // holds the target IP when it starts.
                HackingConsoleActivity.AutoAttack = true;
                HackingConsoleActivity.AutoAttackIP = DialogTitle;
                GlitchGlobals.intentChanger(getActivity(), HackingConsoleActivity.class);
                dismiss();
            }
        });

        remove.setOnClickListener(new View.OnClickListener() {
            public void onClick(View Button) {
                BaseActivity.clickSound(getActivity());
                removeAndRefresh(DialogTitle);
                dismiss();
            }
        });

        AlertDialog finalDialog = Dialog.create();

        return finalDialog;
    }

    // JSONArray.remove needs API 19
    @SuppressLint("NewApi")
    public void removeAndRefresh(String target) {
        // Any parse error, or an entry with no "IP" key, ends the method with no redraw and no
        // task.
        try {
            // A new array is built here and shortened, so adTargets is not modified by this
            // method.
            JSONArray getTargets = new JSONArray(AdwareActivity.adTargets);

            for (int i = 0; i < getTargets.length(); i++) {
                JSONObject targetObj = getTargets.getJSONObject(i);

                // Only the first match is removed; the break also avoids skipping the element that
                // shifts into index i after the removal.
                if (targetObj.getString("IP").equals(target)) {
                    getTargets.remove(i);
                    break;
                }
            }

            // The list is redrawn before removeAdwareTargetTask is started, so the screen shows
            // the removal without waiting on that task.
            AdwareActivity.refreshAdware(getActivity(), getTargets);

            new removeAdwareTargetTask(getActivity(), getTargets).execute();
        } catch (Exception ex) {
        }
    }
}
