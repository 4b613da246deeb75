/*
 * Sends a store log message to the server in the background: the constructor captures the text,
 * doInBackground posts it with the saved username and session key to Store/LogMessage, and
 * onPostExecute reacts to the response code. A 211 code is treated as an invalid session and
 * handed to GlitchGlobals.invalidSession; other codes and request failures are ignored.
 */
package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;

import org.json.JSONObject;

class StoreLogTask extends AsyncTask<String, Void, String> {

    private Context ctx;
    private String Message;
    private String Result;
    private int processRes;

    public StoreLogTask(Context context, String m){
        ctx = context;
        Message = m;
    }

    @Override
    protected void onPreExecute(){

    }

    @Override
    protected String doInBackground(String... arg0) {
        try {

            JSONObject j = new JSONObject();
            j.put("Username", GlitchGlobals.PrefUsername);
            j.put("Session", GlitchGlobals.PrefKey);
            j.put("Message", Message);

            Requester r = new Requester();
            r.Request("Store/LogMessage", j);

            // processRes stays 0 if the request throws, which matches neither branch below.
            processRes = r.ResponseCode;

        } catch (Exception e) {

        }

        return Result;
    }

    @Override
    protected void onPostExecute(String oResult) {
        if (processRes == 200) {

        } else if (processRes == 211) {
            GlitchGlobals.invalidSession(ctx);
        } else {
        }
    }
}
