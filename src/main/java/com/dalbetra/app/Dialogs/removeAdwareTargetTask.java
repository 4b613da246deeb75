/*
 * Sends a replacement adware target list to the server in the background and reports the result on
 * the UI thread. The constructor turns the JSONArray into text. doInBackground posts that text as
 * NewTarget, with the stored username and session key, to Adware/UpdateAdware. A 200 reply shows
 * nothing, 211 opens the login screen, and any other code is shown in a toast.
 */
package com.dalbetra.app.Dialogs;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dalbetra.app.Activity.LoginActivity;
import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;

import org.json.JSONArray;
import org.json.JSONObject;

class removeAdwareTargetTask extends AsyncTask<String, Void, String> {

    private Context ctx;
    private String NewVal;

    private String Result;
    /**
     * Defaults to 0 and stays 0 if the request throws, because the exception is ignored, which
     * shows as "Error: 0".
     */
    private int processRes;

    public removeAdwareTargetTask(Context context, JSONArray target) {
        ctx = context;
        // The list travels as one string value, so ["a","b"] is sent as the text "[\"a\",\"b\"]".
        NewVal = target.toString();
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            JSONObject params2 = new JSONObject();
            params2.put("Username", GlitchGlobals.PrefUsername);
            params2.put("Session", GlitchGlobals.PrefKey);
            params2.put("NewTarget", NewVal);

            Requester req = new Requester();
            req.Request("Adware/UpdateAdware", params2);
            processRes = req.ResponseCode;

        } catch (Exception e) {
        }

        // Result is never assigned, so null reaches onPostExecute, which decides only by
        // processRes.
        return Result;
    }

    @Override
    protected void onPostExecute(final String success) {
        if (processRes == 200) {

        } else {
            if (processRes == 211) {
                GlitchGlobals.intentChanger(ctx, LoginActivity.class);
            } else {
                Toast.makeText(ctx, "Error: " + processRes, Toast.LENGTH_LONG).show();
            }
        }
    }
}
