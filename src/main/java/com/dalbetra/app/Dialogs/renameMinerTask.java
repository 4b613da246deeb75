/*
 * Renames one miner: in the background it posts the miner ID and new name with the stored username
 * and session key to Miners/ChangeNickname. Then, on the UI thread, onPostExecute acts on the
 * status code. On 200 it shows a success toast and refreshes the miner list, and on 211 it hands
 * off to invalidSession. A 260 reply shows the name-length message, and a zero or negative code
 * shows a retry message. Any other positive code shows nothing.
 */
package com.dalbetra.app.Dialogs;

import android.content.Context;
import android.os.AsyncTask;

import com.dalbetra.app.Activity.MinerActivity;
import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;

import org.json.JSONObject;

class renameMinerTask extends AsyncTask<String, Void, String> {

    private Context ctx;
    private String MNumber;
    private String NewName;

    private String Result;
    private int processRes;

    public renameMinerTask(Context context, String num, String NewNameParam) {
        ctx = context;
        MNumber = num;
        NewName = NewNameParam;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            JSONObject params2 = new JSONObject();
            params2.put("Username", GlitchGlobals.PrefUsername);
            params2.put("Session", GlitchGlobals.PrefKey);
            // The miner number is passed through unchanged as a string under the key "ID".
            params2.put("ID", MNumber);
            params2.put("NewName", NewName);

            Requester req = new Requester();
            req.Request("Miners/ChangeNickname", params2);
            // Without a reply processRes is -1, or stays 0 if the request throws, which is reported
            // below as a failed rename.
            processRes = req.ResponseCode;

        } catch (Exception e) {
        }

        return Result;
    }

    @Override
    protected void onPostExecute(final String success) {
        if (processRes == 200) {
            GlitchGlobals.Toast(ctx, "Miner has been renamed!");
            // The list is refreshed only after a confirmed rename so it shows the new name.
            MinerActivity.refreshMiners(ctx);
        } else if (processRes == 211) {
            GlitchGlobals.invalidSession(ctx);
        } else if (processRes == 260) {
            // The server signals a name that is too long with 260; the limit in the message text
            // is stated only here.
            GlitchGlobals.Toast(ctx, "The new name has be to under 15 characters!");
        } else if (processRes <= 0) {
            GlitchGlobals.Toast(ctx, "Could not rename miner, please try again.");
        }
    }
}
