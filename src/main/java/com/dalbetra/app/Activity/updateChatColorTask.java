/*
 * Sends a new chat color string to User/UpdateChatColor. On a 200 code it toasts the new color and
 * stores it in GlitchGlobals.UserChatColor. A 211 opens LoginActivity, and any other code is
 * toasted as the bare number.
 */
package com.dalbetra.app.Activity;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;

import org.json.JSONObject;

class updateChatColorTask extends AsyncTask<String, Void, String> {
    private int processRes;
    private String Result;
    private Context ctx;
    private String nColor;

    public updateChatColorTask(Context context, String newColor) {
        ctx = context;
        nColor = newColor;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            // JSON data
            JSONObject update = new JSONObject();
            update.put("Username", GlitchGlobals.PrefUsername);
            update.put("Session", GlitchGlobals.PrefKey);
            update.put("NewColor", nColor);

            Requester cloud = new Requester();
            cloud.Request("User/UpdateChatColor", update);
            processRes = cloud.ResponseCode;
        } catch (Exception err) {

        }
        // The reply body is never read; onPostExecute uses only processRes, which stays 0 if the
        // request throws.
        return null;
    }

    protected void onPostExecute(String Result) {
        if (processRes == 200) {
            Toast.makeText(ctx,
                    "Chat color updated! " + nColor,
                    Toast.LENGTH_LONG).show();
            // nColor must be a string Color.parseColor accepts, such as #RRGGBB, or this throws
            // IllegalArgumentException on the UI thread after the success toast has shown.
            GlitchGlobals.UserChatColor = Color.parseColor(nColor);
        } else if (processRes == 211) {
            // Invalid session.
            GlitchGlobals.intentChanger(ctx, LoginActivity.class);
        } else {
            Toast.makeText(ctx, "" + processRes, Toast.LENGTH_LONG).show();
        }
    }
}
