/*
 * Loads the software levels for the defensive upgrades screen. onPreExecute looks up the five
 * level labels in DefensiveupgradesActivity.asyncView, disables the three upgrade buttons and
 * shows cached levels. doInBackground fetches Software/GetLevels, and onPostExecute copies every
 * level plus the cash into GlitchGlobals before showing the five defensive ones. The buttons are
 * re-enabled at the end of onPostExecute on every path, so they cannot be pressed while the
 * request is pending. updateLevelsOTask calls the same endpoint and writes the same globals, so
 * loading either screen also refreshes the other's cached levels.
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
class updateLevelsDTask extends AsyncTask<String, Void, String> {

    private Context ctx;
    private String Result;
    private TextView vAv, vFw, vIPS, vHDS, vCr;
    private int processRes;

    updateLevelsDTask(Context context) {
        this.ctx = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onPreExecute() {
        vAv = DefensiveupgradesActivity.asyncView.findViewById(R.id.antiviruslevel);
        vCr = DefensiveupgradesActivity.asyncView.findViewById(R.id.cryptographylevel);
        vFw = DefensiveupgradesActivity.asyncView.findViewById(R.id.firewalllevel);
        vIPS = DefensiveupgradesActivity.asyncView.findViewById(R.id.ipslevel);
        vHDS = DefensiveupgradesActivity.asyncView.findViewById(R.id.hdslevel);
        DefensiveupgradesActivity.asyncView.findViewById(R.id.dUpgrade1).setEnabled(false);
        DefensiveupgradesActivity.asyncView.findViewById(R.id.dUpgrade5).setEnabled(false);
        DefensiveupgradesActivity.asyncView.findViewById(R.id.dUpgrade10).setEnabled(false);

        // A level of 0 is treated as not yet loaded, so a cached value shows only after an earlier
        // successful fetch set it above 0. For example, a LevelAntivirus of 3 shows "3" at once.
        if (GlitchGlobals.LevelAntivirus > 0)
            vAv.setText(GlitchGlobals.LevelAntivirus + "");
        else
            vAv.setText("Loading...");

        if (GlitchGlobals.LevelFirewall > 0)
            vFw.setText(GlitchGlobals.LevelFirewall + "");
        else
            vFw.setText("Loading...");

        if (GlitchGlobals.LevelIPS > 0)
            vIPS.setText(GlitchGlobals.LevelIPS + "");
        else
            vIPS.setText("Loading...");

        if (GlitchGlobals.LevelHDS > 0)
            vHDS.setText(GlitchGlobals.LevelHDS + "");
        else
            vHDS.setText("Loading...");

        if (GlitchGlobals.LevelCryptography > 0)
            vCr.setText(GlitchGlobals.LevelCryptography + "");
        else
            vCr.setText("Loading...");
    }

    @Override
    protected String doInBackground(String... arg0) {
        // Starts at 0, so a request that throws before the code is read ends in the error branch
        // as "Error: (0)".
        processRes = 0;
        try {
            JSONObject request = new JSONObject();
            request.put("Username", GlitchGlobals.PrefUsername);
            request.put("Session", GlitchGlobals.PrefKey);

            Requester req = new Requester();
            req.Request("Software/GetLevels", request);
            processRes = req.ResponseCode;

            // Result is kept only on 200; any other code leaves it null, and onPostExecute never
            // parses it.
            if (req.ResponseCode == 200)
                Result = req.Result;
        } catch (Exception e) { }
        return Result;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onPostExecute(String result) {
        if (processRes == 200) {
            try {
                // All fields arrive as strings and are parsed one by one. If a key is missing or a
                // value is not a number, the exception is ignored: the globals assigned before it
                // keep their new values, and the labels keep their onPreExecute text.
                JSONObject tempres = new JSONObject(Result);
                // Every level is stored, the offensive ones included, though only the five
                // defensive labels are updated below.
                GlitchGlobals.UserCash = Long.parseLong(tempres.getString("Money"));
                GlitchGlobals.LevelSDK = Integer.parseInt(tempres.getString("SDK"));
                GlitchGlobals.LevelBruteForce = Integer.parseInt(tempres.getString("BruteForce"));
                GlitchGlobals.LevelRootkit = Integer.parseInt(tempres.getString("Rootkit"));
                GlitchGlobals.LevelZeroDay = Integer.parseInt(tempres.getString("ZeroDay"));
                GlitchGlobals.LevelSpyware = Integer.parseInt(tempres.getString("Spyware"));
                GlitchGlobals.LevelAdware = Integer.parseInt(tempres.getString("Adware"));
                GlitchGlobals.LevelAntivirus = Integer.parseInt(tempres.getString("Antivirus"));
                GlitchGlobals.LevelFirewall = Integer.parseInt(tempres.getString("Firewall"));
                GlitchGlobals.LevelIPS = Integer.parseInt(tempres.getString("IPS"));
                GlitchGlobals.LevelHDS = Integer.parseInt(tempres.getString("HDS"));
                GlitchGlobals.LevelCryptography = Integer.parseInt(tempres.getString("Cryptography"));
                GlitchGlobals.LevelRAM = Integer.parseInt(tempres.getString("RAM"));
                GlitchGlobals.LevelBank = Integer.parseInt(tempres.getString("Bank"));
                GlitchGlobals.LevelScan = Integer.parseInt(tempres.getString("Scan"));
                GlitchGlobals.LevelVPN = Integer.parseInt(tempres.getString("VPN"));

                vAv.setText(GlitchGlobals.LevelAntivirus + "");
                vFw.setText(GlitchGlobals.LevelFirewall + "");
                vIPS.setText(GlitchGlobals.LevelIPS + "");
                vHDS.setText(GlitchGlobals.LevelHDS + "");
                vCr.setText(GlitchGlobals.LevelCryptography + "");
            } catch (Exception ignored) { }
        } else if (processRes == 211)
            GlitchGlobals.intentChanger(ctx, LoginActivity.class);
        else {
            Toast.makeText(ctx, "Error: (" + processRes + ")", Toast.LENGTH_LONG).show();
            vCr.setText("Error");
            vHDS.setText("Error");
            vFw.setText("Error");
            vAv.setText("Error");
            vIPS.setText("Error");
        }
        // Runs after every branch, including the login redirect, so the buttons do not stay
        // disabled.
        DefensiveupgradesActivity.asyncView.findViewById(R.id.dUpgrade1).setEnabled(true);
        DefensiveupgradesActivity.asyncView.findViewById(R.id.dUpgrade5).setEnabled(true);
        DefensiveupgradesActivity.asyncView.findViewById(R.id.dUpgrade10).setEnabled(true);
    }
}
