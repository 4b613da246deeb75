package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.EditText;
import android.widget.Toast;

import com.dalbetra.app.Dialogs.commandOutputDialog;
import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;

import org.json.JSONObject;

/**
 * Sends the text typed in Box as a global command and shows any non-empty output in a dialog.
 */
class sendCommandTask extends AsyncTask<String, Void, String>
{
    private Context ctx;
    private EditText Box;
    private int processRes;
    private String Result;
    private String Command;

    public sendCommandTask(Context ctx, EditText Box)
    {
        this.ctx = ctx;
        this.Box = Box;
    }

    @Override
    protected void onPreExecute()
    {
        // The command is captured before the box is overwritten with the busy text.
        Command = Box.getText().toString();
        Box.setText("Executing...");
        Box.setEnabled(false);
    }

    @Override
    protected String doInBackground(String... arg0)
    {
        Thread.currentThread().setPriority(10);
        try
        {
            JSONObject json = new JSONObject();
            json.put("Username", GlitchGlobals.PrefUsername);
            json.put("Session", GlitchGlobals.PrefKey);
            json.put("Command", Command);
            Requester req = new Requester();
            req.Request("Commands/SendGlobalCommand", json);
            processRes = req.ResponseCode;
            if(req.ResponseCode == 200)
            {
                Result = req.Result;
            }
        }
        catch (Exception ignored)
        {

        }
        // Always returns null; onPostExecute reads the reply from the Result field instead.
        return null;
    }

    @Override
    protected void onPostExecute(String result)
    {
        if(processRes == 200)
        {
            // An empty reply opens no dialog.
            if(!Result.equals(""))
            {
                commandOutputDialog dialog = new commandOutputDialog();
                // Display and Manager are static on the dialog class and must be set before show.
                commandOutputDialog.Display = Result;
                commandOutputDialog.Manager = BaseActivity.fm;
                dialog.show(commandOutputDialog.Manager, "");
            }
        }
        else if(processRes == 211)
        {
            GlitchGlobals.intentChanger(ctx, LoginActivity.class);
        }
        else if(processRes == 259)
        {
            Toast.makeText(ctx, "Invalid command or format.", Toast.LENGTH_LONG).show();
        }
        // Box is cleared and re-enabled on every outcome.
        Box.setText("");
        Box.setEnabled(true);
    }
}
