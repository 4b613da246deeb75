/*
 * Sends a kick request for a named member to Network/Kick and reports the answer. doInBackground
 * keeps only the response code. onPostExecute refreshes the member list on 200, returns to login
 * on 211, and gives a war message on 280.
 */
package com.dalbetra.app;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dalbetra.app.Activity.NetworkMemberActivity;
import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;

import org.json.JSONObject;

class kickNetworkMemberTask extends AsyncTask<String, Void, String> {

    private int processRes;
    private String Name;
    private String Result;
    private Context ctx;

    public kickNetworkMemberTask(Context Ctx, String name) {
        ctx = Ctx;
        Name = name;
    }

    protected void onPreExecute() {
    }

    protected String doInBackground(String... urls) {
        try {
            JSONObject object = new JSONObject();
            object.put("Username", GlitchGlobals.PrefUsername);
            object.put("Session", GlitchGlobals.PrefKey);
            // The member is sent under "Target", unlike approve and deny.
            object.put("Target", Name);

            Requester KickRequester = new Requester();
            KickRequester.Request("Network/Kick", object);
            // If the body or the request throws, processRes stays 0.
            processRes = KickRequester.ResponseCode;
        } catch (Exception e) {
        }

        return Result;
    }

    protected void onPostExecute(String result) {
        // Kick request response HTTP status codes
        if(processRes == 200){
            Toast.makeText(ctx, "Kicked " + Name + " from the network!", Toast.LENGTH_LONG).show(); // Notify user that the user has been kicked from the network
            NetworkMemberActivity.refreshMembers(ctx);
        }else if(processRes == 211){ // Invalid session
            GlitchGlobals.invalidSession(ctx); // Return to login screen
        }else if(processRes == 280){
            GlitchGlobals.Toast(ctx, "You can not kick a player during a war!");
        }else{
            // Every other code, including 0 when no response arrived, gets this same refusal.
            GlitchGlobals.Toast(ctx, "You can not kick this player at this time!");
        }
    }
}
