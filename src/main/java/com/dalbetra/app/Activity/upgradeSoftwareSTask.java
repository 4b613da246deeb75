package com.dalbetra.app.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;
import com.dalbetra.app.R;

import org.json.JSONObject;

/**
 * Buys upgradeAmount levels of one system software type; a failed answer reverses the local change.
 */
@SuppressLint("StaticFieldLeak")
class upgradeSoftwareSTask extends AsyncTask<String, Void, String> {
    private Context ctx;
    private String Selection;
    private int processRes;
    private String upgradeBy;
    private int upgradeAmount;
    private TextView vRAM, vBank, vScan, vVPN;

    upgradeSoftwareSTask(Context context, String type, String amount) {
        ctx = context;
        Selection = type;
        upgradeBy = amount;
        upgradeAmount = Integer.parseInt(upgradeBy);
    }

    protected void onPreExecute() {
        vRAM = SystemupgradesActivity.asyncView.findViewById(R.id.ramlevel);
        vBank = SystemupgradesActivity.asyncView.findViewById(R.id.banklevel);
        vScan = SystemupgradesActivity.asyncView.findViewById(R.id.scanlevel);
        vVPN = SystemupgradesActivity.asyncView.findViewById(R.id.vpnlevel);
    }

    protected String doInBackground(String... params) {
        processRes = 0;
        try {
            JSONObject postData = new JSONObject();
            postData.put("Username", GlitchGlobals.PrefUsername);
            postData.put("Session", GlitchGlobals.PrefKey);
            postData.put("Type", Selection);
            postData.put("UpgradeBy", upgradeBy);
            Requester requester = new Requester();
            requester.Request("Software/Upgrade", postData);
            processRes = requester.ResponseCode;
        } catch (Exception e) {
            System.out.println("Error: " + e);
        }
        return null;
    }

    @SuppressLint("SetTextI18n")
    protected void onPostExecute(String result) {
        boolean continueDo = true;
        if (processRes == 200) {
            continueDo = false;
            new getPlayerInfoTask(ctx, false).execute();
        } else if (processRes == 211) {
            GlitchGlobals.intentChanger(ctx, LoginActivity.class);
        } else if (processRes == 260) {
            SystemupgradesActivity.Dis2.setText("Insufficient funds!");
        } else if (processRes == 261) {
            SystemupgradesActivity.Dis2.setText("Please upgrade your RAM!");
        } else if (processRes == 262) {
            continueDo = false;
            Toast.makeText(ctx, "You may have been hacked while upgrading! You did not have enough money" +
                    " to upgrade as requested.", Toast.LENGTH_LONG).show();
            new updateLevelsSTask(ctx).execute();
            new getPlayerInfoTask(ctx, false).execute();
        } else {
            SystemupgradesActivity.Dis2.setText("Error: (" + processRes + ")");
        }

        if (continueDo) {
            GlitchGlobals.UserReputation -= upgradeAmount;
            TextView v;
            int level;
            double weight;
            // Each level is lowered first, so the refund is priced from the levels that were charged.
            switch (Selection) {
                case "RAM":
                    level = GlitchGlobals.LevelRAM -= upgradeAmount;
                    v = vRAM;
                    weight = GlitchGlobals.RAMWeight;
                    break;
                case "BankLevel":
                    level = GlitchGlobals.LevelBank -= upgradeAmount;
                    v = vBank;
                    weight = GlitchGlobals.BankWeight;
                    break;
                case "Scan":
                    level = GlitchGlobals.LevelScan -= upgradeAmount;
                    v = vScan;
                    weight = GlitchGlobals.ScanWeight;
                    break;
                case "VPN":
                    level = GlitchGlobals.LevelVPN -= upgradeAmount;
                    v = vVPN;
                    weight = GlitchGlobals.VPNWeight;
                    break;
                default:
                    return;
            }
            GlitchGlobals.UserCash = GlitchGlobals.UserCash + GlitchGlobals.calcSoftwareCost(level, upgradeAmount, weight);
            v.setText("" + level);
            SystemupgradesActivity.Dis2.append("\n" + Selection.replace("Level", "") + " remains at level " + level);
            SystemupgradesActivity.Dis1.setText("Current Cash: " + GlitchGlobals.moneyFormat(GlitchGlobals.UserCash) +
                    "\n+1: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + GlitchGlobals.calcSoftwareCost(level, 1, weight))) +
                    "\n+5: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + GlitchGlobals.calcSoftwareCost(level, 5, weight))) +
                    "\n+10: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + GlitchGlobals.calcSoftwareCost(level, 10, weight))));
        }
    }
}
