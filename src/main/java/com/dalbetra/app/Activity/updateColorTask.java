/*
 * Posts a theme color to User/UpdateTheme with Type 1 for primary or 2 for secondary. On a 200
 * code it updates the matching BaseActivity color and re-skins the preferences screen. A 211 goes
 * to GlitchGlobals.invalidSession, and other codes change nothing.
 */
package com.dalbetra.app.Activity;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;

import org.json.JSONObject;

class updateColorTask extends AsyncTask<String, Void, String> {
    private Context ctx;
    private int processRes;
    private String Result;

    /**
     * Any value other than 1 or 2 is still sent. On success it skips both color updates but the
     * screen is still re-skinned.
     */
    private int Type;
    private String ColorC;

    public updateColorTask(Context context, int type, String color) {
        ctx = context;
        Type = type;
        ColorC = color;
    }

    protected void onPreExecute() {

    }
    protected String doInBackground(String... params) {
        try {
            JSONObject login = new JSONObject();
            login.put("Username", GlitchGlobals.PrefUsername);
            login.put("Session", GlitchGlobals.PrefKey);
            login.put("Type", "" + Type);
            login.put("Color", ColorC);

            // Send the request to the server
            Requester cloud = new Requester();
            cloud.Request("User/UpdateTheme", login);
            processRes = cloud.ResponseCode;
        } catch (Exception err) {
        }
        // Result is never assigned, so this returns null; onPostExecute reads only processRes.
        return Result;
    }

    protected void onPostExecute(String Result) {
        // ctx must be a preferenceActivity, because a 200 code casts it to one to call updateSkin.
        if (processRes == 200) {
            if (Type == 1) {
                GlitchGlobals.Toast(ctx, "Your primary color has been updated to " + ColorC + "!");
                // ColorC must parse with Color.parseColor, for example #RRGGBB, or this throws
                // after the toast has shown.
                BaseActivity.primaryTheme = Color.parseColor(ColorC);
            } else if (Type == 2) {
                GlitchGlobals.Toast(ctx, "Your secondary color has been updated to " + ColorC + "!");
                BaseActivity.secondaryTheme = Color.parseColor(ColorC);
            }
            // The profile header is re-skinned once the new theme is set.
            ((preferenceActivity) ctx).updateSkin(preferenceActivity.s1, preferenceActivity.s2, preferenceActivity.s3);
        } else if (processRes == 211) {
            GlitchGlobals.invalidSession(ctx);
        }
    }
}
