/*
 * Shows actions for the chat user named through setName: copy the name to the clipboard, start a
 * private message, mention the user in the message box, or cancel. The dialog writes into the
 * static BaseActivity.MessageBox and BaseActivity.cb, so both must be set before it is shown. The
 * mention action also prepends the static oldText.
 */
package com.dalbetra.app.Dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.ClipData;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbetra.app.Activity.BaseActivity;
import com.dalbetra.app.R;

public class chatDialog extends DialogFragment {
    public static FragmentManager Manager;
    public static String oldText;
    private static String ChatUsername;

    public static void setName(final String name) {
        ChatUsername = name;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder Dialog = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.chatdialog, null);
        Dialog.setView(dialogView);

        TextView title = (TextView) dialogView.findViewById(R.id.chatDialogName);
        title.setText(ChatUsername);

        Button privMsg = (Button) dialogView.findViewById(R.id.privateMessage);
        Button mention = (Button) dialogView.findViewById(R.id.mention);
        Button copyName = (Button) dialogView.findViewById(R.id.copyName);
        Button cancel = (Button) dialogView.findViewById(R.id.cancel);

        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View Button) {
                BaseActivity.clickSound(getActivity());
                dismiss();
            }
        });

        copyName.setOnClickListener(new View.OnClickListener() {

            public void onClick(View Button) {
                BaseActivity.clickSound(getActivity());
                ClipData clip = ClipData.newPlainText("Username", ChatUsername);
                // Uses the clipboard manager that BaseActivity holds in a static field instead of
                // looking one up here.
                BaseActivity.cb.setPrimaryClip(clip);
                Toast.makeText(Button.getContext(), ChatUsername + " has been copied to the clipboard.", Toast.LENGTH_LONG).show();
                dismiss();
            }
        });

        privMsg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View Button) {
                BaseActivity.clickSound(getActivity());
                // Replaces whatever was typed, so the box reads a plus sign, the name and a space;
                // the cursor then moves to the end.
                BaseActivity.MessageBox.setText("+" + ChatUsername + " ");
                int pos = BaseActivity.MessageBox.getText().length();
                BaseActivity.MessageBox.setSelection(pos);
                BaseActivity.MessageBox.requestFocus();
                dismiss();
            }
        });

        mention.setOnClickListener(new View.OnClickListener() {
            public void onClick(View Button) {
                BaseActivity.clickSound(getActivity());
                // Builds the text from oldText rather than from what the box currently holds, then
                // adds a space, an @ sign, the name and a trailing space.
                BaseActivity.MessageBox.setText(chatDialog.oldText + " @" + ChatUsername + " ");
                BaseActivity.MessageBox.requestFocus();
                // Focus is requested before the length is read here, the reverse of the
                // private-message order; in both cases the cursor ends up after the trailing
                // space.
                int pos = BaseActivity.MessageBox.getText().length();
                BaseActivity.MessageBox.setSelection(pos);
                dismiss();
            }
        });

        AlertDialog finalDialog = Dialog.create();

        return finalDialog;
    }
}
