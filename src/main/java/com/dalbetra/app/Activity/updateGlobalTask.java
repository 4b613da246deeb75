/*
 * Posts the user's global console setting to Settings/UpdateGlobalConsole in the background and
 * sends the user to LoginActivity when the server answers 211. No response body is read, so Result
 * stays null and doInBackground returns null.
 */
package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;

import org.json.JSONObject;

class updateGlobalTask extends AsyncTask<String, Void, String> {

    private Context ctx;
    private String Result;
    private boolean status;
    private int processRes;

    public updateGlobalTask(Context context, boolean stat) {
        this.ctx = context;

        status = stat;
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected String doInBackground(String... arg0) {
        try {
            JSONObject request = new JSONObject();
            request.put("Username", GlitchGlobals.PrefUsername);
            request.put("Session", GlitchGlobals.PrefKey);
            // status goes in as a JSON boolean (true/false), unlike the string fields above.
            request.put("Status", status);

            Requester req = new Requester();
            req.Request("Settings/UpdateGlobalConsole", request);
            processRes = req.ResponseCode;

        } catch (Exception e) { }
        return Result;
    }

    @Override
    protected void onPostExecute(String result) {
        // Other codes, success included, change nothing on screen.
        if (processRes == 211) {
            GlitchGlobals.intentChanger(ctx, LoginActivity.class);
        }
    }

}
