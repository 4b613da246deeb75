package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;

import org.json.JSONObject;

/**
 * Joins a tournament of the type given at construction. The type is sent unchanged in the "Type"
 * field.
 */
class joinTournamentTask extends AsyncTask<String, Void, String> {

    private int processRes;
    private String Result;
    private Context ctx;

    private String TournamentType;

    public joinTournamentTask(Context context, String tournyType) {ctx = context; TournamentType = tournyType;}

    @Override
    protected void onPreExecute()
    {

    }

    @Override
    protected String  doInBackground(String... params)
    {
        try {
            JSONObject object = new JSONObject();
            String url = "Tournaments/Join";
            object.put("Username", GlitchGlobals.PrefUsername);
            object.put("Session", GlitchGlobals.PrefKey);
            object.put("Type", TournamentType);

            Requester p = new Requester();
            p.Request(url, object);
            processRes = p.ResponseCode;

        } catch (Exception e) { } return Result;
    }

    @Override
    protected void onPostExecute(String result)
    {
        // Without a reply (processRes -1, or 0 if the request threw), the join error message is
        // shown. If the code is not listed, the switch matches nothing and the user sees no message.
        switch (processRes)
        {
            case 200:
                // Success
                Toast.makeText(ctx, "You joined the tournament!", Toast.LENGTH_LONG).show();
                // After a successful join, tournamentLandingTask is run again.
                new tournamentLandingTask(ctx).execute();
                break;

            case 211:
                // Invalid Session
                GlitchGlobals.invalidSession(ctx);
                break;

            case -1:
            case 0:
            case 259:
                GlitchGlobals.Toast(ctx, "Error joining tournament.");
                break;

            case 260:
                GlitchGlobals.Toast(ctx, "You do not have enough VC to join this tournament!");
                break;

        }
    } // END OF POST
} // END OF CLASS
