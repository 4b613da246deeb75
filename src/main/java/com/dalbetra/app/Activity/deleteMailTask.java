/*
 * Deletes one mail message identified by sender and message id. The username and session are
 * posted to Mail/DeleteMail in the background. onPostExecute then shows a toast and reopens the
 * mail list on code 200, or shows the numeric code otherwise.
 */
package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;

import org.json.JSONObject;

class deleteMailTask extends AsyncTask<String, Void, String> {

    private Context ctx;
    private String Sender;
    private String MessageID;
    private String Result;
    private int processRes;

    public deleteMailTask(Context c, String s, String m){

        ctx = c;
        Sender = s;
        MessageID = m;
    }

    @Override
    protected void onPreExecute(){}

    @Override
    protected String doInBackground(String... urls){

        try{

            JSONObject json = new JSONObject();
            json.put("Username", GlitchGlobals.PrefUsername);
            json.put("Session", GlitchGlobals.PrefKey);
            json.put("Sender", Sender);
            json.put("MessageID", MessageID);

            Requester mRequest = new Requester();
            mRequest.Request("Mail/DeleteMail", json);

            processRes = mRequest.ResponseCode;

        } catch (Exception et) {}

        // The body is never read; onPostExecute decides only on processRes, which stays 0 if the
        // request threw.
        return null;
    }

    protected void onPostExecute(String Results){

        if(processRes == 200){
            Toast.makeText(ctx,"Email deleted!", Toast.LENGTH_LONG).show();
            // Reopening EmailActivity after the toast makes the list show the mailbox without the
            // deleted message.
            GlitchGlobals.intentChanger(ctx, EmailActivity.class);
        } else {
            Toast.makeText(ctx,"Error (" + processRes + ")", Toast.LENGTH_LONG).show();
        }

    }
}
