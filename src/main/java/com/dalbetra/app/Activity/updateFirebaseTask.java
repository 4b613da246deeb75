/*
 * Sends the Firebase key for the logged-in user to User/UpdateFirebase in the background. The
 * response code and body are stored in processRes and Result, but onPostExecute does nothing with
 * them, so the user gets no feedback either way.
 */
package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;

import org.json.JSONObject;

class updateFirebaseTask extends AsyncTask<String, Void, String> {

    private Context ctx;
    private String Result;
    private String Firebase;
    private int processRes;

    public updateFirebaseTask(Context context, String firebase) {
        this.ctx = context;
        Firebase = firebase;
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected String doInBackground(String... arg0) {
        try {
            JSONObject request = new JSONObject();
            request.put("Username", GlitchGlobals.PrefUsername);
            request.put("Session", GlitchGlobals.PrefKey);
            request.put("FirebaseKey", Firebase);

            Requester req = new Requester();
            req.Request("User/UpdateFirebase", request);
            processRes = req.ResponseCode;

            // Unlike the sibling tasks, the body is kept whatever the response code.
            Result = req.Result;

        } catch (Exception e) { }
        return Result;
    }

    @Override
    protected void onPostExecute(String result) {

    }

}
