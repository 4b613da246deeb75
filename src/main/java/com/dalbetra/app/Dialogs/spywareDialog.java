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

import com.dalbetra.app.Activity.SpywareActivity;
import com.dalbetra.app.Activity.BaseActivity;
import com.dalbetra.app.Activity.HackingConsoleActivity;
import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Options for one spyware target. The title doubles as the target's IP: attack and remove both use
 * it.
 */
public class spywareDialog extends DialogFragment {
    public FragmentManager Manager;
    private static String DialogTitle;

    public void setTitle(String title) {
        DialogTitle = title;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder Dialog = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.spywaredialog, null);
        Dialog.setView(dialogView);

        TextView title = (TextView) dialogView.findViewById(R.id.spywareDialogTitle);
        title.setText(DialogTitle);

        Button attack = (Button) dialogView.findViewById(R.id.spywareDAttack);
        Button remove = (Button) dialogView.findViewById(R.id.spywareDRemove);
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
        try {
            JSONArray getTargets = new JSONArray(SpywareActivity.spywareTargets);

            for (int i = 0; i < getTargets.length(); i++) {
                JSONObject targetObj = getTargets.getJSONObject(i);

                if (targetObj.getString("IP").equals(target)) {
                    getTargets.remove(i);
                    break;
                }
            }

            SpywareActivity.refreshSpyware(getActivity(), getTargets);

            new removeSpywareTargetTask(getActivity(), getTargets).execute();
        } catch (Exception ex) {
        }
    }
}
