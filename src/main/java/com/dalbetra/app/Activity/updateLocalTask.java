/*
 * Sends the player's choice to the Leaderboards/UpdateLocal endpoint, which turns the local
 * leaderboard on or off. On success it reloads the leaderboard through
 * LeaderboardActivity.processLeaders. The flag is fixed when the task is constructed, and the
 * outcome is handed from the background thread to the UI thread through processRes.
 */
package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;

import org.json.JSONObject;

class updateLocalTask extends AsyncTask<String, Void, String> {
    private Context ctx;
    private String Result;
    /**
     * Sent as the string "1" for true or "0" for false.
     */
    private String IsEnabled;
    /**
     * Never reset, so it keeps the int default of 0 if the request throws before the code is read.
     */
    private int processRes;

    public updateLocalTask(Context context, boolean val){
        ctx = context;
        if(val){
            IsEnabled = "1";
        }else{
            IsEnabled = "0";
        }
    }

    protected void onPreExecute() {

    }

    protected String doInBackground(String... params) {
        try {
            JSONObject postData = new JSONObject();
            postData.put("Username", GlitchGlobals.PrefUsername);
            postData.put("Session", GlitchGlobals.PrefKey);
            postData.put("IsEnabled", ""+IsEnabled);
            Requester requester = new Requester();
            requester.Request("Leaderboards/UpdateLocal", postData);
            processRes = requester.ResponseCode;
            if (processRes == 200) {
                Result = requester.Result;
            }
        } catch (Exception ignored) {
        }

        return Result;
    }

    protected void onPostExecute(String result) {
        // 211 ends the session. Every other code shows an error message; it is -1 without a reply,
        // or 0 if the request threw.
        if (processRes == 200) {
            Toast.makeText(ctx, "Local leaderboard toggled!", Toast.LENGTH_LONG).show();
            // The leaderboard is fetched again so the list shows the toggled setting.
            LeaderboardActivity.processLeaders(ctx);
        } else if (processRes == 211) {
            GlitchGlobals.invalidSession(ctx);
        } else {
            Toast.makeText(ctx, "Could not toggle local leaderboard (" + processRes + ")", Toast.LENGTH_LONG).show();
        }
    }
}
