/*
 * Builds the chat moderation popup for one chat user, whose name must be stored through setName
 * before the dialog is created. onCreateDialog inflates the layout, shows the name and wires each
 * button. Copy puts the name on the clipboard held in BaseActivity.cb, while private message and
 * mention rewrite BaseActivity.MessageBox. Get info and chat color send text commands through
 * BaseActivity.commandWrapper, and the other action buttons show a toast. Every handler plays the
 * click sound first and dismisses the dialog last. The name and oldText are static, so all
 * instances share them, and the last value set is the one each handler reads.
 */
package com.dalbetra.app.Dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.ClipData;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbetra.app.Activity.BaseActivity;
import com.dalbetra.app.AmbilWarnaDialog;
import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.R;

public class modMainDialog extends DialogFragment {
    /**
     * Shared by every instance and read again at click time, so a setName call between showing the
     * dialog and a click changes the name the handlers use.
     */
    private static String ChatUsername;
    public static FragmentManager Manager;
    /**
     * Set from outside this class; mention puts it in front of the tag, so if it was never set the
     * result starts with the text "null".
     */
    public static String oldText;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.chatmoddialog, null);

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        builder.setView(view);

        // Add action buttons
        TextView userNameTxt = (TextView) view.findViewById(R.id.chatDialogName);
        userNameTxt.setText(ChatUsername);

        final Button warnBtn = (Button) view.findViewById(R.id.warnBtn);
        final Button suspendBtn = (Button) view.findViewById(R.id.suspendBtn);
        final Button muteBtn = (Button) view.findViewById(R.id.muteBtn);
        final Button banBtn = (Button) view.findViewById(R.id.banBtn);
        final Button giButton = (Button) view.findViewById(R.id.giButton);
        final Button ccBtn = (Button) view.findViewById(R.id.ccBtn);

        final Button deleteMsgBtn = (Button) view.findViewById(R.id.deleteMsgBtn);
        final Button deleteAllMsgsBtn = (Button) view.findViewById(R.id.deleteAllMsgsBtn);
        final Button mention = (Button) view.findViewById(R.id.mention);
        final Button privateMsg = (Button) view.findViewById(R.id.privateMessage);
        final Button copy = (Button) view.findViewById(R.id.copyName);
        final Button cancelBtn = (Button) view.findViewById(R.id.cancel);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                BaseActivity.clickSound(getActivity());
                dismiss();
            }
        });

        copy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                BaseActivity.clickSound(getActivity());

                // The clipboard comes from BaseActivity.cb, which must already be set when this
                // button is clicked.
                ClipData clip = ClipData.newPlainText("Username", ChatUsername);
                BaseActivity.cb.setPrimaryClip(clip);

                Toast.makeText(v.getContext(), ChatUsername + " has been copied to the clipboard.", Toast.LENGTH_LONG).show();

                dismiss();
            }
        });

        privateMsg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                BaseActivity.clickSound(getActivity());

                // This replaces whatever the message box held; for the name "neo" it becomes "+neo
                // ".
                BaseActivity.MessageBox.setText("+" + ChatUsername + " ");
                // The cursor goes to the end (position 5 for "+neo ") so typing continues after
                // the space.
                int pos = BaseActivity.MessageBox.getText().length();
                BaseActivity.MessageBox.setSelection(pos);
                BaseActivity.MessageBox.requestFocus();
                dismiss();
            }
        });

        mention.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                BaseActivity.clickSound(getActivity());

                // The earlier text comes from oldText, not from the box's current contents;
                // oldText "hi" and name "neo" give "hi @neo ".
                BaseActivity.MessageBox.setText(oldText + " @" + ChatUsername + " ");
                BaseActivity.MessageBox.requestFocus();
                int pos = BaseActivity.MessageBox.getText().length();
                BaseActivity.MessageBox.setSelection(pos);
                dismiss();
            }
        });

        warnBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                BaseActivity.clickSound(getActivity());
                GlitchGlobals.Toast(getActivity(), "Warning this user!");
                dismiss();
            }
        });

        suspendBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                BaseActivity.clickSound(getActivity());
                GlitchGlobals.Toast(getActivity(), "Suspending this user!");
                dismiss();
            }
        });

        muteBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                BaseActivity.clickSound(getActivity());
                GlitchGlobals.Toast(getActivity(), "Muting this user!");
                dismiss();
            }
        });

        banBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                BaseActivity.clickSound(getActivity());
                GlitchGlobals.Toast(getActivity(), "Baning this user!");
                dismiss();
            }
        });

        giButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                BaseActivity.clickSound(getActivity());
                GlitchGlobals.Toast(getActivity(), "Getting player info!");
                // For the name "neo" this sends the command "getinfo -neo".
                BaseActivity.commandWrapper(getActivity(), "getinfo -" + ChatUsername);
                dismiss();
            }
        });

        ccBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                BaseActivity.clickSound(getActivity());
                GlitchGlobals.Toast(getActivity(), "Setting chat color!");
                // The context is captured before dismiss() below because onOk runs later, after
                // this fragment has been dismissed.
                final Context context = getActivity();

                // The picker opens on the stored user chat color, and the listener below, not this
                // fragment, sends the result.
                AmbilWarnaDialog dialog = new AmbilWarnaDialog(getActivity(), GlitchGlobals.UserChatColor, false, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int color) {
                        // The mask drops the alpha byte and the format pads to six hex digits, so
                        // 0xFF3366CC becomes "#3366CC" and opaque black becomes "#000000".
                        String hexColor = String.format("#%06X", (0xFFFFFF & color));

                        // For "neo" and that color the command reads "setchatcolor -neo -#3366CC".
                        BaseActivity.commandWrapper(context, "setchatcolor -" + ChatUsername + " -" + hexColor);
                    }

                    // Cancelling the picker sends nothing.
                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) {
                    }
                });
                dialog.show();
                dismiss();
            }
        });

        deleteMsgBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                BaseActivity.clickSound(getActivity());
                GlitchGlobals.Toast(getActivity(), "Deleting this message!");
                dismiss();
            }
        });

        deleteAllMsgsBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                BaseActivity.clickSound(getActivity());
                GlitchGlobals.Toast(getActivity(), "Deleting all messages from this user!");
                dismiss();
            }
        });

        // Create the AlertDialog object and return it
        return builder.create();
    }

    /**
     * Must run before the dialog is created, because the name label is filled only once in
     * onCreateDialog.
     */
    public static void setName(String name) {
        ChatUsername = name;
    }
}
