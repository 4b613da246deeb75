/*
 * Background task that sends a Firebase key to the server for the signed-in user and ends the
 * session if the server reports it invalid. doInBackground builds the request from GlitchGlobals'
 * username and session key plus the key given to the constructor, and keeps only the HTTP status.
 * onPostExecute then runs on the UI thread and reacts to that status.
 * GlitchGlobals.executeFBUpdate creates and starts it.
 */
package com.dalbetra.app.Helpers;

import android.content.Context;
import android.os.AsyncTask;

import org.json.JSONObject;

class UpdateFirebaseTask extends AsyncTask<String, Void, String> {
    /**
     * processRes stays 0 if the request throws before any status is recorded.
     */
    private int processRes;
    private Context ctx;
    private String FirebaseK;
    private String Result;

    public UpdateFirebaseTask(Context ctx, String key) {
        this.ctx = ctx;
        this.FirebaseK = key;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected String doInBackground(String... arg0) {

        try {
            JSONObject PostData = new JSONObject();
            PostData.put("Username", GlitchGlobals.PrefUsername);
            PostData.put("Session", GlitchGlobals.PrefKey);
            PostData.put("FirebaseKey", this.FirebaseK);

            Requester r = new Requester();
            r.Request("User/UpdateFirebase", PostData);
            // Only the status code is kept; the response body is not used.
            this.processRes = r.ResponseCode;

        } catch (Exception e) {
        }

        return Result;
    }

    @Override
    protected void onPostExecute(final String success) {
        // Status 211 is treated as an invalid session: the stored username is cleared and the
        // login screen opens. Every other non-200 status is ignored.
        if (processRes != 200) {
            if (processRes == 211) {
                GlitchGlobals.invalidSession(ctx);
            }
        }
    }
}
