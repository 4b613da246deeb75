/*
 * Upgrades one miner by posting its number with the stored username and session key to
 * Miners/Upgrade on a background thread. onPostExecute then maps the status code to feedback. On
 * 200 it shows a toast naming the miner and refreshes the list, and on 211 it calls
 * invalidSession. A 260 reply means not enough money, 262 means the miner is already at max level,
 * and -1 means the request failed. Any other code, including 0, shows nothing.
 */
package com.dalbetra.app.Dialogs;

import android.content.Context;
import android.os.AsyncTask;

import com.dalbetra.app.Activity.MinerActivity;
import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;

import org.json.JSONObject;

class upgradeMinerTask extends AsyncTask<String, Void, String> {

    private Context ctx;
    private String MNumber;

    private String Result;
    private int processRes;

    public upgradeMinerTask(Context context, String num) {
        ctx = context;
        MNumber = num;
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
            // This endpoint takes the miner number under "Miner", while the rename task sends it
            // as "ID".
            params2.put("Miner", MNumber);

            Requester req = new Requester();
            req.Request("Miners/Upgrade", params2);
            // If the request throws, processRes is set to -1 and the user is told the upgrade
            // could not be completed.
            processRes = req.ResponseCode;

        } catch (Exception e) {
            processRes = -1;
        }

        return Result;
    }

    @Override
    protected void onPostExecute(final String success) {
        if (processRes == 200) {
            // With MNumber "3" the toast reads "Upgraded Miner 3!".
            GlitchGlobals.Toast(ctx, "Upgraded Miner " + MNumber + "!");
            MinerActivity.refreshMiners(ctx);
        } else if (processRes == 211) {
            GlitchGlobals.invalidSession(ctx);
        } else if (processRes == 260) {
            GlitchGlobals.Toast(ctx, "You do not have enough money to upgrade this miner!");
        } else if (processRes == 262) {
            GlitchGlobals.Toast(ctx, "This miner is already max level!");
        } else if (processRes == -1) {
            GlitchGlobals.Toast(ctx, "Could not upgrade miner. Please try again.");
        }
    }
}
