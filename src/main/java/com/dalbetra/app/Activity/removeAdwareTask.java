/*
 * Clears every adware infection for the stored user by posting the request in the background. On a
 * 200 reply it relabels the remove button and resets AdwareActivity.adwareInfections to 0.
 */
package com.dalbetra.app.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Button;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;
import com.dalbetra.app.R;

import org.json.JSONObject;

class removeAdwareTask extends AsyncTask<String, Void, String> {

    private Context ctx;
    private int processRes;
    private Button removeAll;

    public removeAdwareTask(Context c) {
        ctx = c;
    }

    @Override
    protected void onPreExecute(){
        // Reads AdwareActivity.asyncView on the UI thread, so that view must be set before
        // execute().
        removeAll = (Button)AdwareActivity.asyncView.findViewById(R.id.adwareremove);
    }

    @Override
    protected String doInBackground(String... arg0) {
        try {

            JSONObject postData = new JSONObject();
            postData.put("Username", GlitchGlobals.PrefUsername);
            postData.put("Session", GlitchGlobals.PrefKey);

            Requester Reqs = new Requester();
            Reqs.Request("Adware/RemoveInfections", postData);

            processRes = Reqs.ResponseCode;

        } catch (Exception e) {
        }

        // The body is not used; only processRes matters.
        return null;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onPostExecute(String result) {
        if (processRes == 200) {
            removeAll.setText("0 Adware Infections");
            AdwareActivity.adwareInfections = 0;
        }
        else if (processRes == 211) {
            // 211 sends the user to LoginActivity, and any other code, including 0 after an
            // exception, changes nothing.
            GlitchGlobals.intentChanger(ctx, LoginActivity.class);
        }
    }

}
