package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Button;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;
import com.dalbetra.app.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.HttpURLConnection;

/**
 * Loads the adware targets and the adware infection count into AdwareActivity.
 */
class getTargetsTask extends AsyncTask<String, Void, String> {
    private Context ctx;
    private String Result;
    private int processRes;
    private int numAdware;

    public getTargetsTask(Context ctx) {
        this.ctx = ctx;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            JSONObject postData = new JSONObject();
            postData.put("Username", GlitchGlobals.PrefUsername);
            postData.put("Session", GlitchGlobals.PrefKey);

            Requester r = new Requester();
            r.Request("Adware/GetTargets", postData);
            processRes = r.ResponseCode;

            if (r.ResponseCode == HttpURLConnection.HTTP_OK) {
                Result = r.Result;
                Requester r2 = new Requester();
                r2.Request("Adware/GetInfections", postData);
                if (r2.ResponseCode == HttpURLConnection.HTTP_OK)
                    numAdware = Integer.parseInt(r2.Result);
            }
        } catch (Exception e) {
            System.out.println("Error: " + e);
        }

        return Result;
    }

    @Override
    protected void onPostExecute(String result) {
        if (processRes == HttpURLConnection.HTTP_OK) {
            AdwareActivity.adwareInfections = numAdware;
            Button removeAll = AdwareActivity.asyncView.findViewById(R.id.adwareremove);
            if (numAdware == 0) removeAll.setText("0 Adware Infections");
            else removeAll.setText(numAdware + " Adware Infections - Remove All");

            try {
                AdwareActivity.refreshAdware(ctx, new JSONArray(Result));
            } catch (Exception e) {
                GlitchGlobals.Toast(ctx, "Error parsing Adware targets.");
            }
        } else if (processRes == 211)
            GlitchGlobals.invalidSession(ctx);
    }
}
