/*
 * Sends the user's credentials to the end-war endpoint in the background, then checks the status
 * code on the UI thread. It acts only when the server reports an invalid session.
 */
package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;

import org.json.JSONObject;

class endWarTask extends AsyncTask<String,Void,String> {

    private Context ctx;

    public endWarTask(Context Context){
        ctx = Context;
    }

    private String Result;
    private int processRes;

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected String doInBackground(String...params) {
        try {
            JSONObject json = new JSONObject();
            json.put("Username", GlitchGlobals.PrefUsername);
            json.put("Session", GlitchGlobals.PrefKey);
            Requester Post = new Requester();
            Post.Request("Network/Wars/EndWar", json);
            processRes = Post.ResponseCode;
        } catch(Exception ex) {
        }
        return Result;

    }

    @Override
    protected void onPostExecute(String result) {
        // Only status 211 gets a response; success and every other code produce no toast, screen
        // change or state update here.
        if(processRes == 211) GlitchGlobals.invalidSession(ctx);
    }

}
