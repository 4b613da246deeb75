package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;

import org.json.JSONObject;

/**
 * Buys a new miner or collects miner cash, depending on Type, and reloads the miner data after a
 * success.
 */
class minerButtonTask extends AsyncTask<String, Void, String> {

    private int processRes;
    private String Result;
    private Context ctx ;
    private String Type;

    public minerButtonTask(Context ctxt, String t) {ctx = ctxt; Type = t;}

    @Override
    protected void onPreExecute()
    {

    }

    @Override
    protected String  doInBackground(String... params)
    {
        try {
            JSONObject object = new JSONObject();
            String url = "";

            object.put("Username", GlitchGlobals.PrefUsername);
            object.put("Session", GlitchGlobals.PrefKey);

            Requester p = new Requester();
            // Type must be "New" or "Collect". Any other value sends no request, and a null Type
            // throws into the empty catch.
            if (Type.equals("New"))
            {
                url = "Miners/BuyNew";
                p.Request(url, object);
            } // END OF IF
            else if (Type.equals("Collect"))
            {
                url = "Miners/Collect";
                p.Request(url, object);
            } // END OF ELSE IF

            processRes = p.ResponseCode;
            if (p.ResponseCode == 200) { Result = p.Result; } // END OF IF STATEMENT
        } catch (Exception e) { } return Result;
    }

    @Override
    protected void onPostExecute(String result)
    {
        if (processRes == 200)
        {
            if (Type.equals("New"))
            {
                GlitchGlobals.Toast(ctx, "You've purchased a new miner!");
            } // END OF IF
            else if (Type.equals("Collect"))
            {
                GlitchGlobals.Toast(ctx, "You've collected your miner cash!");
            } // END OF IF
            // The miner data is reloaded after either action succeeds. Failures show an error message.
            new initializeMinerTask(ctx).execute();
        } // END OF IF
        else
        {
            // ERROR
            GlitchGlobals.Toast(ctx, "Something went wrong, please try again.");
        } // END OF ELSE
    } // END OF POST EXECUTE
} // END OF CLASS
