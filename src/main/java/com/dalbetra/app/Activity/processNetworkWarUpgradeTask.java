/*
 * Runs the same upgrade flow for the war software types Proxy, Scanner, Pivot, Payload and SEIM,
 * posting to the same endpoint as the base upgrades. A 200 reply raises the matching GlitchGlobals
 * level by By and subtracts from NetworkCash the cost computed from the old level. After that,
 * NetWarUpgradesActivity.refreshUpgrade runs and a new netWarInitializeTask starts. Other status
 * codes map to the same messages and session handling as the base upgrades.
 */
package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;

import org.json.JSONObject;

class processNetworkWarUpgradeTask extends AsyncTask<String, Void, String> {

    private Context ctx;
    private int processRes;
    private String Type, By, Result;

    /**
     * by must be a decimal integer string, because onPostExecute parses it with Integer.parseInt
     * after a 200 reply and a non-numeric value throws there.
     */
    public processNetworkWarUpgradeTask(Context c, String type, String by) {
        ctx = c;
        Type = type;
        By = by;
    }

    @Override
    protected void onPreExecute(){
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
        }

        // When the request throws, the exception is dropped and processRes stays 0, so
        // onPostExecute shows Error 0.
        return Result;
    }

    @Override
    protected void onPostExecute(String result) {
        if (processRes == 200) {
            // An unknown Type leaves the cost at 0 and moves no level.
            long CostIn = 0L;

            switch (Type) {
                case "Proxy":
                    // Cost comes from the level before the increment on the next line.
                    CostIn = GlitchGlobals.calcSoftwareCostL(GlitchGlobals.LevelNProxy, Integer.parseInt(By), GlitchGlobals.nProxyChainWeight);
                    GlitchGlobals.LevelNProxy += Integer.parseInt(By);
                    break;
                case "Scanner":
                    CostIn = GlitchGlobals.calcSoftwareCostL(GlitchGlobals.LevelNScanner, Integer.parseInt(By), GlitchGlobals.nScannerWeight);
                    GlitchGlobals.LevelNScanner += Integer.parseInt(By);
                    break;
                case "Pivot":
                    CostIn = GlitchGlobals.calcSoftwareCostL(GlitchGlobals.LevelNPivot, Integer.parseInt(By), GlitchGlobals.nPivotWeight);
                    GlitchGlobals.LevelNPivot += Integer.parseInt(By);
                    break;
                case "Payload":
                    CostIn = GlitchGlobals.calcSoftwareCostL(GlitchGlobals.LevelNPayload, Integer.parseInt(By), GlitchGlobals.nPayloadWeight);
                    GlitchGlobals.LevelNPayload += Integer.parseInt(By);
                    break;
                case "SEIM":
                    CostIn = GlitchGlobals.calcSoftwareCostL(GlitchGlobals.LevelNSEIM, Integer.parseInt(By), GlitchGlobals.nSEIMWeight);
                    GlitchGlobals.LevelNSEIM += Integer.parseInt(By);
                    break;
            }

            GlitchGlobals.NetworkCash -= CostIn;
            NetWarUpgradesActivity.refreshUpgrade(Type);
            // A new instance each time, because an AsyncTask runs only once.
            new netWarInitializeTask(ctx).execute();
        }
        else if (processRes == 211) {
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
