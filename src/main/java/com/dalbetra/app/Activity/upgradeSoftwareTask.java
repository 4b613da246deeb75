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
 * Buys upgradeAmount levels of one defensive software type; a failed answer reverses the local change.
 */
@SuppressLint("StaticFieldLeak")
class upgradeSoftwareTask extends AsyncTask<String, Void, String> {
    private Context ctx;
    private String Selection;
    private int processRes;
    private String upgradeBy;
    private int upgradeAmount;
    private TextView vAv, vFw, vIPS, vHDS, vCr;

    upgradeSoftwareTask(Context context, String type, String amount) {
        ctx = context;
        Selection = type;
        upgradeBy = amount;
        upgradeAmount = Integer.parseInt(upgradeBy);
    }

    protected void onPreExecute() {
        vAv = DefensiveupgradesActivity.asyncView.findViewById(R.id.antiviruslevel);
        vFw = DefensiveupgradesActivity.asyncView.findViewById(R.id.firewalllevel);
        vIPS = DefensiveupgradesActivity.asyncView.findViewById(R.id.ipslevel);
        vHDS = DefensiveupgradesActivity.asyncView.findViewById(R.id.hdslevel);
        vCr = DefensiveupgradesActivity.asyncView.findViewById(R.id.cryptographylevel);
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
            DefensiveupgradesActivity.Dis2.setText("Insufficient funds!");
        } else if (processRes == 261) {
            DefensiveupgradesActivity.Dis2.setText("Please upgrade your RAM!");
        } else if (processRes == 262) {
            continueDo = false;
            Toast.makeText(ctx, "You may have been hacked while upgrading! You did not have enough money" +
                    " to upgrade as requested.", Toast.LENGTH_LONG).show();
            new updateLevelsDTask(ctx).execute();
            new getPlayerInfoTask(ctx, false).execute();
        } else {
            DefensiveupgradesActivity.Dis2.setText("Error: (" + processRes + ")");
        }

        if (continueDo) {
            GlitchGlobals.UserReputation -= upgradeAmount;
            TextView v;
            int level;
            double weight;
            // Each level is lowered first, so the refund is priced from the levels that were charged.
            switch (Selection) {
                case "Antivirus":
                    level = GlitchGlobals.LevelAntivirus -= upgradeAmount;
                    v = vAv;
                    weight = GlitchGlobals.AntivirusWeight;
                    break;
                case "Firewall":
                    level = GlitchGlobals.LevelFirewall -= upgradeAmount;
                    v = vFw;
                    weight = GlitchGlobals.FirewallWeight;
                    break;
                case "IPS":
                    level = GlitchGlobals.LevelIPS -= upgradeAmount;
                    v = vIPS;
                    weight = GlitchGlobals.IPSWeight;
                    break;
                case "HDS":
                    level = GlitchGlobals.LevelHDS -= upgradeAmount;
                    v = vHDS;
                    weight = GlitchGlobals.HDSWeight;
                    break;
                case "Cryptography":
                    level = GlitchGlobals.LevelCryptography -= upgradeAmount;
                    v = vCr;
                    weight = GlitchGlobals.CryptographyWeight;
                    break;
                default:
                    return;
            }
            GlitchGlobals.UserCash = GlitchGlobals.UserCash + GlitchGlobals.calcSoftwareCost(level, upgradeAmount, weight);
            v.setText("" + level);
            DefensiveupgradesActivity.Dis2.append("\n" + Selection + " stays at level " + level);
            DefensiveupgradesActivity.Dis1.setText("Current Cash: " + GlitchGlobals.moneyFormat(GlitchGlobals.UserCash) +
                    "\n+1: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + GlitchGlobals.calcSoftwareCost(level, 1, weight))) +
                    "\n+5: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + GlitchGlobals.calcSoftwareCost(level, 5, weight))) +
                    "\n+10: " + GlitchGlobals.moneyFormat(Double.parseDouble("" + GlitchGlobals.calcSoftwareCost(level, 10, weight))));
        }
    }
}
