/*
 * Asks the server to raise one network software type by a given number of levels and, on success,
 * applies the same change locally. The level in GlitchGlobals goes up by By, and NetworkCash drops
 * by the cost that GlitchGlobals.calcSoftwareCostL computes from the old level. doInBackground
 * records the status in processRes. onPostExecute branches on that status on the UI thread: after
 * a success it refreshes the upgrade view and starts initializeNetworkUpgradesTask, and otherwise
 * it shows a message or ends the session.
 */
package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;
import com.dalbetra.app.R;

import org.json.JSONObject;

class processNetworkUpgradeTask extends AsyncTask<String, Void, String> {

    private Context ctx;
    private int processRes;
    private String Type, By, Result;
    private View serverUpgradeView,
                bankUpgradeView,
                offenseButtonView,
                defenseUpgradeView;

    /**
     * type selects Server, Bank, Offense or Defense in onPostExecute; by is sent as given and
     * later parsed with Integer.parseInt, so a non-numeric value throws on the UI thread after a
     * 200 reply.
     */
    public processNetworkUpgradeTask(Context c, String type, String by) {
        ctx = c;
        Type = type;
        By = by;
    }

    @Override
    protected void onPreExecute(){
        // These lookups read BaseActivity.asyncView on the UI thread, so that view must be
        // non-null when execute() is called.
        serverUpgradeView = BaseActivity.asyncView.findViewById(R.id.serverupgrade);
        bankUpgradeView = BaseActivity.asyncView.findViewById(R.id.nbankupgrade);
        offenseButtonView = BaseActivity.asyncView.findViewById(R.id.nooffbtn);
        defenseUpgradeView = BaseActivity.asyncView.findViewById(R.id.ndefupgrade);
    }

    @Override
    protected String doInBackground(String... arg0) {
        try {
            JSONObject postData = new JSONObject();
            postData.put("Username", GlitchGlobals.PrefUsername);
            postData.put("Session", GlitchGlobals.PrefKey);
            postData.put("Type", Type);
            postData.put("By", By);

            Requester Reqs = new Requester();
            Reqs.Request("Network/UpgradeSoftware", postData);

            processRes = Reqs.ResponseCode;

            if (Reqs.ResponseCode == 200) {
                Result = Reqs.Result;
            }
        } catch (Exception e) {
            // On failure processRes keeps its default 0, which falls to the last branch and shows
            // Error 0.
            Log.e("processNetworkUpgrade", "Upgrade request failed", e);
        }

        return Result;
    }

    @Override
    protected void onPostExecute(String result) {
        if (processRes == 200) {
            // Stays 0 for a Type outside the four cases, so cash and levels are left unchanged,
            // though the refresh and reload still run.
            long CostIn = 0L;

            switch (Type) {
                case "Server":
                    // The cost is computed before the level is raised, so it is priced from the
                    // level held before this upgrade.
                    CostIn = GlitchGlobals.calcSoftwareCostL(GlitchGlobals.LevelNServer, Integer.parseInt(By), GlitchGlobals.nServerWeight);
                    GlitchGlobals.LevelNServer += Integer.parseInt(By);
                    break;
                case "Bank":
                    CostIn = GlitchGlobals.calcSoftwareCostL(GlitchGlobals.LevelNBank, Integer.parseInt(By), GlitchGlobals.nBankWeight);
                    GlitchGlobals.LevelNBank += Integer.parseInt(By);
                    break;
                case "Offense":
                    CostIn = GlitchGlobals.calcSoftwareCostL(GlitchGlobals.LevelNOffense, Integer.parseInt(By), GlitchGlobals.nOffenseWeight);
                    GlitchGlobals.LevelNOffense += Integer.parseInt(By);
                    break;
                case "Defense":
                    CostIn = GlitchGlobals.calcSoftwareCostL(GlitchGlobals.LevelNDefense, Integer.parseInt(By), GlitchGlobals.nDefenseWeight);
                    GlitchGlobals.LevelNDefense += Integer.parseInt(By);
                    break;
            }

            // Mirrors the charge locally so the refreshed view shows the lowered balance.
            GlitchGlobals.NetworkCash -= CostIn;
            NetworkUpgradesActivity.refreshUpgrade(Type);
            // A fresh task instance is created because an AsyncTask executes only once.
            new initializeNetworkUpgradesTask(ctx).execute();
        }
        else if (processRes == 211) {
            // 211 ends the session through GlitchGlobals.invalidSession; each remaining code only
            // shows a toast.
            GlitchGlobals.invalidSession(ctx);
        }
        else if (processRes == 259) {
            GlitchGlobals.Toast(ctx, "An unknown error occurred. Please contact a developer.");
        }
        else if (processRes == 217) {
            GlitchGlobals.Toast(ctx, "A processing error occurred.");
        }
        else if (processRes == 255) {
            GlitchGlobals.Toast(ctx, "This software is already at it's max level!");
        }
        else if (processRes == 260) {
            GlitchGlobals.Toast(ctx, "Insufficient funds!");
        }
        else if (processRes == 261) {
            GlitchGlobals.Toast(ctx, "Invalid software type!");
        }
        else {
            GlitchGlobals.Toast(ctx, "Error " + processRes);
        }
    }

}
