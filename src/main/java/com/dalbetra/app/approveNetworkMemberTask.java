/*
 * Sends an approve request for a named join request to Network/Approve and reports the answer.
 * doInBackground builds the body from the stored username and session plus the name under Request,
 * and keeps only the response code in processRes. onPostExecute runs on the main thread and maps
 * that code to a toast. On 200 it also refreshes the member list, and on 211 it returns to login.
 */
package com.dalbetra.app;

import android.content.Context;
import android.os.AsyncTask;

import com.dalbetra.app.Activity.NetworkMemberActivity;
import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;

import org.json.JSONObject;

public class approveNetworkMemberTask extends AsyncTask<String, Void, String> {

    private int processRes;
    private String Name;
    private String Result;
    private Context ctx;

    public approveNetworkMemberTask(Context Ctx, String name) {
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
            object.put("Request", Name);

            Requester ApproveRequester = new Requester();
            ApproveRequester.Request("Network/Approve", object);
            // If building the body or the request throws, processRes keeps its default 0, which
            // onPostExecute reports as a connection failure.
            processRes = ApproveRequester.ResponseCode;
        } catch (Exception e) {
        }

        return Result;
    }

    protected void onPostExecute(String result) {
        // Approve request response HTTP status codes
        if(processRes == 200){
            GlitchGlobals.Toast(ctx, Name + " has been approved!"); // Notify user that the user was approved
            NetworkMemberActivity.refreshMembers(ctx);
        }else if(processRes == 211){ // Invalid session
            GlitchGlobals.invalidSession(ctx); // Return to login screen
        }else if(processRes == 280){
            GlitchGlobals.Toast(ctx, "You can not approve a user during a war!");
        }else if(processRes == 261){
            GlitchGlobals.Toast(ctx, "You have the max amount of members in your network. Please upgrade your network server to add more.");
        }else if(processRes <= 0){ // Request failed before a response arrived
            GlitchGlobals.Toast(ctx, "Could not connect to the server. Please check your connection and try again.");
        }else{
            // Any other code gets the generic refusal.
            GlitchGlobals.Toast(ctx, "You can not approve this user!");
        }
    }
}
