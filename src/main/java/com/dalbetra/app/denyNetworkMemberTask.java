package com.dalbetra.app;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dalbetra.app.Activity.NetworkMemberActivity;
import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;

import org.json.JSONObject;

/**
 * Denies a pending join request for Name. The outcome comes only from the status code.
 */
public class denyNetworkMemberTask extends AsyncTask<String, Void, String> {

    private int processRes;
    private String Name;
    private String Result;
    private Context ctx;

    public denyNetworkMemberTask(Context Ctx, String name) {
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
            // The applicant is sent under "Request".
            object.put("Request", Name);

            Requester DenyRequester = new Requester();
            DenyRequester.Request("Network/Deny", object);
            // If the request throws, processRes stays 0.
            processRes = DenyRequester.ResponseCode;
        } catch (Exception e) {
        }

        return Result;
    }

    protected void onPostExecute(String result) {
        // Deny request response HTTP status codes
        if(processRes == 200){
            Toast.makeText(ctx, Name + " has been denied!", Toast.LENGTH_LONG).show(); // Notify user that user has been denied
            NetworkMemberActivity.refreshMembers(ctx);
        }else if(processRes == 211){ // Invalid session
            GlitchGlobals.invalidSession(ctx); // Return to login screen
        }else if(processRes == 259){
            // Only 200, 211, 259 and no reply (0 or -1) are handled. Any other code shows nothing
            // to the user.
            GlitchGlobals.Toast(ctx, "You are not able to deny this user at this time!");
        }else if(processRes <= 0){ // Request failed before a response was received
            GlitchGlobals.Toast(ctx, "Unable to deny this user, please check your connection and try again!");
        }
    }
}
