/*
 * Runs one request off the UI thread and then checks its response code on the UI thread. The
 * username and session key come from static GlitchGlobals fields, and a 217 code hands the stored
 * Context to GlitchGlobals.invalidSession.
 */
package com.dalbetra.app.Tutorial;

import android.content.Context;
import android.os.AsyncTask;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;

import org.json.JSONObject;

class updateNewTask extends AsyncTask<String, Void, String> {
    private Context ctx;
    private String Result;
    private int processRes;

    public updateNewTask(Context ctx){
        this.ctx = ctx;
    }

    @Override
    protected void onPreExecute() {
    }


    @Override
    protected String doInBackground(String... params) {
        // Sends the user's session to the User/UpdateNew endpoint
        try {
            JSONObject up = new JSONObject();
            up.put("Username", GlitchGlobals.PrefUsername);
            up.put("Session", GlitchGlobals.PrefKey);
            Requester r = new Requester();
            r.Request("User/UpdateNew", up);
            // processRes is set only when the request returns; if anything throws, the empty catch
            // leaves it at its default 0.
            processRes = r.ResponseCode;
        } catch (Exception r){
        }
        return Result;
    }

    @Override
    protected void onPostExecute(String result) {
        // Runs on the UI thread after doInBackground. Code 200, any unlisted code and the 0 left
        // by a failure all do nothing; only 217 triggers the invalid-session handling.
        switch (processRes) {
            case 200:
                break;
            case 217:
                GlitchGlobals.invalidSession(ctx);
                break;
        }
    }
}
