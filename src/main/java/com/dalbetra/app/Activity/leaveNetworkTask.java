/*
 * Asks the server to remove the user from their network and turns the reply code into a toast. On
 * success, the user is sent to NetworkMainActivity and the stored network name is reset.
 */
package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;

import org.json.JSONObject;

class leaveNetworkTask extends AsyncTask<String, Void, String> {

    private int processRes;
    private String Result;
    private Context ctx;

    public leaveNetworkTask(Context context) {ctx = context;}

    @Override
    protected void onPreExecute()
    {

    }

    @Override
    protected String  doInBackground(String... params)
    {
        try {
            JSONObject object = new JSONObject();
            String url = "Network/Leave";
            object.put("Username", GlitchGlobals.PrefUsername);
            object.put("Session", GlitchGlobals.PrefKey);

            Requester p = new Requester();
            p.Request(url, object);
            // Result is never assigned, so the returned value is null and only this code is used.
            processRes = p.ResponseCode;

        } catch (Exception e) { } return Result;
    }

    @Override
    protected void onPostExecute(String result)
    {
        if (processRes == 200)
        {
            // AWESOME SUCCESS
            GlitchGlobals.Toast(ctx, "You've left " + GlitchGlobals.UserNetwork);
            // The toast reads UserNetwork before it is overwritten with "NONE", so the message
            // names the network that was left.
            GlitchGlobals.intentChanger(ctx, NetworkMainActivity.class);
            GlitchGlobals.UserNetwork = "NONE";
        } // END OF IF
        else if (processRes == 211)
        {
            // Invalid session
            GlitchGlobals.invalidSession(ctx);
        } // END OF ELSE IF
        else if (processRes == 259)
        {
            // Error leaving network.
            GlitchGlobals.Toast(ctx, "Error, please contact a developer!");
        } // END OF ELSE IF
        else if (processRes == 280)
        {
            // Network war is in progress
            GlitchGlobals.Toast(ctx, "You can not leave the network during the war!");
        } // END OF ELSE IF
        else
        {
            // Every code not matched above ends here. A request that threw leaves the field at 0
            // and shows "Error 0".
            GlitchGlobals.Toast(ctx, "Error " + processRes);
        }
    } // END OF POST
} // END OF CLASS
