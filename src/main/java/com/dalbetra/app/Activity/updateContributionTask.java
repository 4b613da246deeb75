/*
 * Sends a new network contribution rate to the server on a background thread and reports the
 * outcome as a toast. The constructor captures the rate string. doInBackground posts it with the
 * stored username and session to Network/SetContributionRate and records the response code.
 * onPostExecute picks a message by that code, and a 200 also starts networkBankInitializeTask.
 */
package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;

import org.json.JSONObject;

class updateContributionTask extends AsyncTask<String, Void, String> {

    private Context ctx;
    private String Result;
    private String Cont;
    /**
     * Server response code copied from the Requester; the default 0 remains when the request
     * throws before the code is read.
     */
    private int processRes;

    public updateContributionTask(Context context, String Contribution) {
        this.ctx = context;
        Cont = Contribution;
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
            request.put("Contribution", Cont);

            Requester req = new Requester();
            req.Request("Network/SetContributionRate", request);
            processRes = req.ResponseCode;

            if (req.ResponseCode == 200)
                Result = req.Result;

        } catch (Exception e) { }
        return Result;
    }

    @Override
    protected void onPostExecute(String result) {
        // Cont is shown exactly as it was sent, so a rate of 25 gives "...updated to 25%!". Any
        // code not listed here, including 0, shows nothing.
        if (processRes == 200) {
            GlitchGlobals.Toast(ctx, "Your networks contribution rate has been updated to " + Cont + "%!");
            new networkBankInitializeTask(ctx).execute();
        } else if (processRes == 211)
            GlitchGlobals.invalidSession(ctx);
        else if (processRes == 250)
            GlitchGlobals.Toast(ctx, "Invalid contribution rate. (Must be between 0 and 100)");
        else if (processRes == 251)
            GlitchGlobals.Toast(ctx, "You are not in a network!");
        else if (processRes == 259)
            GlitchGlobals.Toast(ctx, "An unknown error occurred. Please contact a developer.");
        else if (processRes == 252)
            GlitchGlobals.Toast(ctx, "You do not have permission to update the contribution rate!");
        else if (processRes == 253)
            GlitchGlobals.Toast(ctx, "The contribution rate is already set to " + Cont + "%!");
    }
}
