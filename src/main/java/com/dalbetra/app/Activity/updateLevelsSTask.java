/*
 * Loads the player's levels and cash from the Software/GetLevels endpoint and copies every value
 * into the static GlitchGlobals fields. It then shows the RAM, Bank, Scan and VPN levels on the
 * screen held in SystemupgradesActivity.asyncView. onPreExecute finds the four text views,
 * disables the upgrade buttons and shows cached levels. doInBackground posts the username and
 * session key. onPostExecute parses the reply on the UI thread. The views and the processRes and
 * Result fields are passed between these steps, so onPostExecute relies on onPreExecute having run
 * first, which the AsyncTask call order provides.
 */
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

@SuppressLint("StaticFieldLeak")
class updateLevelsSTask extends AsyncTask<String, Void, String> {
    private Context ctx;
    /**
     * Raw reply body, set only when the response code is 200 and otherwise left null.
     */
    private String Result;
    /**
     * Response code read on the UI thread after the request; it stays 0 when the request throws
     * before the code is read.
     */
    private int processRes;
    /**
     * Found in onPreExecute and written again in onPostExecute, so they always point at the screen
     * that was current when the task started.
     */
    private TextView vRAM, vBank, vScan, vVPN;

    updateLevelsSTask(Context context) {
        ctx = context;
    }

    @SuppressLint("SetTextI18n")
    protected void onPreExecute() {
        vRAM = SystemupgradesActivity.asyncView.findViewById(R.id.ramlevel);
        vBank = SystemupgradesActivity.asyncView.findViewById(R.id.banklevel);
        vScan = SystemupgradesActivity.asyncView.findViewById(R.id.scanlevel);
        vVPN = SystemupgradesActivity.asyncView.findViewById(R.id.vpnlevel);
        // The three buttons stay disabled until onPostExecute, which re-enables them after every
        // branch, so no upgrade can start while levels are loading.
        SystemupgradesActivity.asyncView.findViewById(R.id.sUpgrade1).setEnabled(false);
        SystemupgradesActivity.asyncView.findViewById(R.id.sUpgrade5).setEnabled(false);
        SystemupgradesActivity.asyncView.findViewById(R.id.sUpgrade10).setEnabled(false);
        // A level of 0 or less counts as not yet loaded; for example LevelRAM 3 shows "3", while
        // LevelRAM 0 shows "Loading...".
        if (GlitchGlobals.LevelRAM > 0) {
            vRAM.setText("" + GlitchGlobals.LevelRAM);
        } else {
            vRAM.setText("Loading...");
        }
        if (GlitchGlobals.LevelBank > 0) {
            vBank.setText("" + GlitchGlobals.LevelBank);
        } else {
            vBank.setText("Loading...");
        }
        if (GlitchGlobals.LevelScan > 0) {
            vScan.setText("" + GlitchGlobals.LevelScan);
        } else {
            vScan.setText("Loading...");
        }
        if (GlitchGlobals.LevelVPN > 0) {
            vVPN.setText("" + GlitchGlobals.LevelVPN);
        } else {
            vVPN.setText("Loading...");
        }
    }

    protected String doInBackground(String... params) {
        // The reset makes a thrown request fall into the error branch as code 0.
        processRes = 0;
        try {
            JSONObject postData = new JSONObject();
            postData.put("Username", GlitchGlobals.PrefUsername);
            postData.put("Session", GlitchGlobals.PrefKey);
            Requester requester = new Requester();
            requester.Request("Software/GetLevels", postData);
            processRes = requester.ResponseCode;
            if (requester.ResponseCode == 200) {
                Result = requester.Result;
            }
        } catch (Exception ignored) {
        }
        return Result;
    }

    @SuppressLint("SetTextI18n")
    protected void onPostExecute(String result) {
        // Each field is read as a string and then parsed; if a key is missing or not a number, the
        // catch stops the rest, so the globals set before that point keep their new values and the
        // views are not updated.
        if (processRes == 200) {
            try {
                JSONObject resObj = new JSONObject(Result);
                GlitchGlobals.UserCash = Long.parseLong(resObj.getString("Money"));
                GlitchGlobals.LevelSDK = Integer.parseInt(resObj.getString("SDK"));
                GlitchGlobals.LevelBruteForce = Integer.parseInt(resObj.getString("BruteForce"));
                GlitchGlobals.LevelRootkit = Integer.parseInt(resObj.getString("Rootkit"));
                GlitchGlobals.LevelZeroDay = Integer.parseInt(resObj.getString("ZeroDay"));
                GlitchGlobals.LevelSpyware = Integer.parseInt(resObj.getString("Spyware"));
                GlitchGlobals.LevelAdware = Integer.parseInt(resObj.getString("Adware"));
                GlitchGlobals.LevelAntivirus = Integer.parseInt(resObj.getString("Antivirus"));
                GlitchGlobals.LevelFirewall = Integer.parseInt(resObj.getString("Firewall"));
                GlitchGlobals.LevelIPS = Integer.parseInt(resObj.getString("IPS"));
                GlitchGlobals.LevelHDS = Integer.parseInt(resObj.getString("HDS"));
                GlitchGlobals.LevelCryptography = Integer.parseInt(resObj.getString("Cryptography"));
                GlitchGlobals.LevelRAM = Integer.parseInt(resObj.getString("RAM"));
                GlitchGlobals.LevelBank = Integer.parseInt(resObj.getString("Bank"));
                GlitchGlobals.LevelScan = Integer.parseInt(resObj.getString("Scan"));
                GlitchGlobals.LevelVPN = Integer.parseInt(resObj.getString("VPN"));
                vRAM.setText("" + GlitchGlobals.LevelRAM);
                vBank.setText("" + GlitchGlobals.LevelBank);
                vScan.setText("" + GlitchGlobals.LevelScan);
                vVPN.setText("" + GlitchGlobals.LevelVPN);
            } catch (Exception ignored) {
            }
        } else if (processRes == 211) {
            // Code 211 sends the user back to the login screen instead of showing the levels.
            GlitchGlobals.intentChanger(ctx, LoginActivity.class);
        } else {
            // Any other code, including 0 from a thrown request, shows the code in a toast and
            // "Error" in all four views.
            Toast.makeText(ctx, "Error: (" + processRes + ")", Toast.LENGTH_LONG).show();
            vRAM.setText("Error");
            vBank.setText("Error");
            vScan.setText("Error");
            vVPN.setText("Error");
        }
        SystemupgradesActivity.asyncView.findViewById(R.id.sUpgrade1).setEnabled(true);
        SystemupgradesActivity.asyncView.findViewById(R.id.sUpgrade5).setEnabled(true);
        SystemupgradesActivity.asyncView.findViewById(R.id.sUpgrade10).setEnabled(true);
    }
}
