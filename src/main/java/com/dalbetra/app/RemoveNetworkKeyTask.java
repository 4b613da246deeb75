/*
 * Holds a context and a key given by NetworkNotepadDialog. doInBackground builds a JSON object
 * with the stored username and session, ignores any JSON exception, and returns the Result field;
 * onPostExecute takes no action.
 */
package com.dalbetra.app;

import android.content.Context;
import android.os.AsyncTask;

import com.dalbetra.app.Helpers.GlitchGlobals;

import org.json.JSONObject;

class RemoveNetworkKeyTask extends AsyncTask<String, Void, String> {

    private int processRes;
    private String Key;
    private String Result;
    private Context ctx;

    public RemoveNetworkKeyTask(Context Ctx, String key) {
        ctx = Ctx;
        Key = key;
    }

    protected void onPreExecute() {
    }

    protected String doInBackground(String... urls) {
        try {
            JSONObject object = new JSONObject();
            object.put("Username", GlitchGlobals.PrefUsername);
            object.put("Session", GlitchGlobals.PrefKey);
        } catch (Exception e) {
        }
        return Result;
    }

    protected void onPostExecute(String result) {
    }
}
