/*
 * Shows a list dialog of actions for one named user and runs the action picked. Callers store the
 * user name and a type with tAndT, and for mentions the message text with setOldText, in static
 * fields before the fragment builds its dialog. onCreateDialog reads the type to choose the option
 * list, and the click handler reads it again to decide what each index does. Network request and
 * member choices start one of the member AsyncTasks with the activity and the name. Chat user
 * choices edit the shared BaseActivity message box or copy the name to the clipboard held by
 * HomeActivity.
 */
package com.dalbetra.app;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import com.dalbetra.app.Activity.BaseActivity;
import com.dalbetra.app.Activity.HomeActivity;

public class NetworkDialog extends DialogFragment {

    /**
     * These fields are static, so every instance of this dialog shares them; setting up a second
     * dialog before the first is clicked changes the name and type the first one acts on.
     */
    public static FragmentManager Manager;
    public static String dTitle;
    public static String dType;
    public static String cOldText;
    public static Context Act;

    /**
     * Must be called before the dialog is shown, because onCreateDialog and the click handler both
     * call equals on dType.
     */
    public void tAndT(String title, String type) {
        dTitle = title;
        dType = type;
    }

    public void setOldText(String oldText) {
        cOldText = oldText;
    }

    public void setContext(Context context){
        Act = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        String[] joinOptions = {"Approve", "Deny", "Cancel"};
        String[] adminOptions = {"Promote", "Demote", "Kick", "Cancel"};
        String[] cbOptions = {"Private Message", "Mention", "Copy Name", "Cancel"};
        String[] options = null;

        // The type picks the array, and the index passed to onClick refers to a position in that
        // array: three items for NetworkRequest, four each for CurrentMember and ChatUser.
        if(!dType.equals("NetworkRequest")) {
            if (dType.equals("CurrentMember")) {
                options = adminOptions;
            } else if (dType.equals("ChatUser")) {
                options = cbOptions;
            }
        }else{
            options = joinOptions;
        }

        builder.setTitle(dTitle)
                .setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Index 0 is Approve, Promote or Private Message, depending on the list.
                        // For the two network types the task reports its own result.
                        if(which == 0){
                            String toast = "";
                            if(dType.equals("NetworkRequest")){
                                new approveNetworkMemberTask(getActivity(), dTitle).execute();
                            }else if(dType.equals("CurrentMember")){
                                new promoteNetworkMemberTask(getActivity(), dTitle).execute();
                            }else if(dType.equals("ChatUser")){
                                // A private message replaces the whole message box text with
                                // "+name ", while Mention keeps the old text.
                                BaseActivity.MessageBox.setText("+" + dTitle + " ");
                                BaseActivity.MessageBox.requestFocus();
                                // The cursor moves to the end so typing continues after the name;
                                // "+bob " has length 5, so the selection goes to 5.
                                int pos = BaseActivity.MessageBox.getText().length();
                                BaseActivity.MessageBox.setSelection(pos);
                                toast = "Sending PM to " + dTitle + "!";
                                Toast.makeText(getActivity(), toast, Toast.LENGTH_LONG).show();
                            }
                        }else if(which == 1){
                            String toast = "";
                            if(dType.equals("NetworkRequest")){
                                new denyNetworkMemberTask(getActivity(), dTitle).execute();
                            }else if(dType.equals("CurrentMember")){
                                new demoteNetworkMemberTask(getActivity(), dTitle).execute();
                            }else if(dType.equals("ChatUser")){
                                BaseActivity.MessageBox.setText(cOldText + " @" + dTitle + " ");
                                BaseActivity.MessageBox.requestFocus();
                                int pos = BaseActivity.MessageBox.getText().length();
                                BaseActivity.MessageBox.setSelection(pos);
                                toast = "Mentioning " + dTitle + "!";
                                Toast.makeText(getActivity(), toast, Toast.LENGTH_LONG).show();
                            }
                        }else if(which == 2){
                            if(dType.equals("ChatUser")) {
                                // The name goes on the clipboard as plain text labelled Username.
                                ClipData clip = ClipData.newPlainText("Username", dTitle);
                                HomeActivity.cb.setPrimaryClip(clip);
                                Toast.makeText(getActivity(), dTitle + " has been copied to the clipboard.", Toast.LENGTH_LONG).show();
                            }else if(dType.equals("CurrentMember")){
                                new kickNetworkMemberTask(getActivity(), dTitle).execute();
                            }
                        }
                    }
                });

        // Create the AlertDialog object and return it
        return builder.create();
    }
}
