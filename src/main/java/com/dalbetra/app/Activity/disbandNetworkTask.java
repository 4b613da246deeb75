/*
 * Asks the server to disband the user's network on a background thread, then reports the result on
 * the UI thread based on the HTTP status code alone.
 */
package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;

import org.json.JSONObject;

class disbandNetworkTask extends AsyncTask<String,Void,String> {

    private Context ctx;

    public disbandNetworkTask(Context Context) {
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
            Post.Request("Network/Disband",json);
            // If the request throws before this line, processRes stays 0, so onPostExecute takes
            // the final branch and shows "Error 0".
            processRes = Post.ResponseCode;

        } catch(Exception ex)
        {

        }

        return Result;

    }

    @Override
    protected void onPostExecute(String result) {
        // Status codes map to outcomes: 200 means disbanded, 211 means an expired session, 259
        // means the user may not disband, and 280 means the network is at war; any other code is
        // shown raw.
        if(processRes == 200) {
            GlitchGlobals.Toast(ctx, GlitchGlobals.UserNetwork +" has been disbanded!");
            GlitchGlobals.intentChanger(ctx, NetworkMainActivity.class);

            // The network name is reset only after the toast, because the message still needs the
            // old name.
            GlitchGlobals.UserNetwork = "NONE";
        } else if(processRes == 211) {
            GlitchGlobals.invalidSession(ctx);
        } else if(processRes == 259) {
            GlitchGlobals.Toast(ctx, "You can not disband the network!");
        } else if(processRes == 280) {
            GlitchGlobals.Toast(ctx, "You can not disband a network while in a war!");
        } else {
            GlitchGlobals.Toast(ctx, "Error " + processRes);
        }

    }

}
