/*
 * Clears every spyware infection for the stored user in the background. On a 200 reply it relabels
 * the remove button and resets SpywareActivity.InfectionCount to 0.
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

class removeSpywareTask extends AsyncTask<String, Void, String> {

    private Context ctx;
    private int processRes;
    private Button removeAll;

    public removeSpywareTask(Context c) {
        ctx = c;
    }

    @Override
    protected void onPreExecute(){
        // The button comes from BaseActivity.asyncView, which must contain R.id.spywareremove, or
        // removeAll is null and the 200 branch throws.
        removeAll = (Button)BaseActivity.asyncView.findViewById(R.id.spywareremove);
    }

    @Override
    protected String doInBackground(String... arg0) {
        try {

            JSONObject postData = new JSONObject();
            postData.put("Username", GlitchGlobals.PrefUsername);
            postData.put("Session", GlitchGlobals.PrefKey);

            Requester Reqs = new Requester();
            Reqs.Request("Spyware/RemoveInfections", postData);

            processRes = Reqs.ResponseCode;

        } catch (Exception e) {
        }

        // No body is kept, since onPostExecute reads only processRes.
        return null;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onPostExecute(String result) {
        if (processRes == 200) {
            removeAll.setText("0 Spyware Infections");
            SpywareActivity.InfectionCount = 0;
        }
        else if (processRes == 211) {
            // 211 goes through GlitchGlobals.invalidSession, and other codes, including 0 after a
            // swallowed exception, do nothing.
            GlitchGlobals.invalidSession(ctx);
        }
    }

}
