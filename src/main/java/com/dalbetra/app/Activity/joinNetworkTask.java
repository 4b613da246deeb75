package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.EditText;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;
import com.dalbetra.app.R;

import org.json.JSONObject;

/**
 * Sends a join request for the network name typed on NetworkMainActivity. Only the response code
 * is used.
 */
class joinNetworkTask extends AsyncTask<String, Void, String> {

    private int processRes;
    private String Result;
    private Context ctx;

    private EditText NN;
    private String NetName;

    public joinNetworkTask(Context context) {ctx = context;}

    @Override
    protected void onPreExecute()
    {
        // The name is read here on the UI thread, so doInBackground works from a fixed copy and
        // never touches a view.
        NN = (EditText) NetworkMainActivity.asyncView.findViewById(R.id.networkNameS);
        NetName = NN.getText().toString();
    }

    @Override
    protected String  doInBackground(String... params)
    {
        try {
            JSONObject object = new JSONObject();
            String url = "Network/Request";
            object.put("Username", GlitchGlobals.PrefUsername);
            object.put("Session", GlitchGlobals.PrefKey);
            object.put("Network", NetName);

            Requester p = new Requester();
            p.Request(url, object);
            // Result is never filled, so the returned result is null. Without a reply processRes is
            // -1, or stays 0 if the request throws, and the join error toast is shown.
            processRes = p.ResponseCode;

        } catch (Exception e) { } return Result;
    }

    @Override
    protected void onPostExecute(String result)
    {
        // Codes other than the four handled here show nothing.
        if (processRes == 200)
        {
            // AWESOME SUCCESS
            GlitchGlobals.Toast(ctx, "You have requested to join " + NetName + "!");
        } // END OF IF
        else if (processRes == 211)
        {
            // Invalid session
            GlitchGlobals.invalidSession(ctx);
        } // END OF ELSE IF
        else if (processRes == 259 || processRes <= 0)
        {
            // Error joining network.
            GlitchGlobals.Toast(ctx, "Error requesting to join network.");
        } // END OF ELSE IF
        else if (processRes == 262)
        {
            // Network's pending list is full
            GlitchGlobals.Toast(ctx, NetName + "'s pending users is full! Please try again later.");
        } // END OF ELSE IF
    } // END OF POST
} // END OF CLASS
