/*
 * Runs the info request off the main thread, with params[1] as username and params[2] as session.
 * Any exception yields an empty string, and onPostExecute does nothing, so callers read the result
 * through get().
 */
package com.dalbetra.app;

import android.os.AsyncTask;

import com.dalbetra.app.Helpers.Requester;

import org.json.JSONObject;

/**
 * Background step for ("UpdateInfo", user, session): returns the body of User/GetInfo.
 */
public class NetworkWrapper extends AsyncTask<String, Void, String> {
    @Override
    protected String doInBackground(String... params){
        try { return new Requester().Request("User/GetInfo", new JSONObject().put("Username", params[1]).put("Session", params[2])); } catch (Exception e) { return ""; }
    }

    @Override
    protected void onPostExecute(String result) {
    }
}
