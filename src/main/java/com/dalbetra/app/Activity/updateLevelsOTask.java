/*
 * Loads the software levels for the offensive upgrades screen, mirroring updateLevelsDTask but
 * using the six offensive labels in OffensiveupgradesActivity.asyncView and its upgrade1, upgrade5
 * and upgrade10 buttons. onPreExecute disables those buttons and shows the cached GlitchGlobals
 * levels. doInBackground calls Software/GetLevels with the stored username and session.
 * onPostExecute stores the cash and all fifteen levels before redrawing the offensive ones, and
 * the buttons are turned back on at the end of onPostExecute on every path.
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
class updateLevelsOTask extends AsyncTask<String, Void, String> {
    private Context ctx;
    private String Result;
    private TextView vSDK, vBF, vSw, vAd, vRK, vZD;
    /**
     * Response code of Software/GetLevels; it is 0 until the request returns, and stays 0 if the
     * request throws first.
     */
    private int processRes;

    updateLevelsOTask(Context context) {
        this.ctx = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onPreExecute() {
        // asyncView must hold the offensive screen's layout before execute, since these lookups
        // run before the background work starts.
        vRK = OffensiveupgradesActivity.asyncView.findViewById(R.id.rootkitlevel);
        vZD = OffensiveupgradesActivity.asyncView.findViewById(R.id.zerodaylevel);
        vBF = OffensiveupgradesActivity.asyncView.findViewById(R.id.bruteforcelevel);
        vSDK = OffensiveupgradesActivity.asyncView.findViewById(R.id.sdklevel);
        vSw = OffensiveupgradesActivity.asyncView.findViewById(R.id.spywarelevel);
        vAd = OffensiveupgradesActivity.asyncView.findViewById(R.id.adwarelevel);
        OffensiveupgradesActivity.asyncView.findViewById(R.id.upgrade1).setEnabled(false);
        OffensiveupgradesActivity.asyncView.findViewById(R.id.upgrade5).setEnabled(false);
        OffensiveupgradesActivity.asyncView.findViewById(R.id.upgrade10).setEnabled(false);

        // Only levels above 0 are shown as cached, because 0 is read as never fetched. For
        // example, a LevelSDK of 0 shows "Loading..." until this task's response arrives.
        if (GlitchGlobals.LevelSDK > 0)
            vSDK.setText(GlitchGlobals.LevelSDK + "");
        else
            vSDK.setText("Loading...");

        if (GlitchGlobals.LevelBruteForce > 0)
            vBF.setText(GlitchGlobals.LevelBruteForce + "");
        else
            vBF.setText("Loading...");

        if (GlitchGlobals.LevelRootkit > 0)
            vRK.setText(GlitchGlobals.LevelRootkit + "");
        else
            vRK.setText("Loading...");

        if (GlitchGlobals.LevelZeroDay > 0)
            vZD.setText(GlitchGlobals.LevelZeroDay + "");
        else
            vZD.setText("Loading...");

        if (GlitchGlobals.LevelSpyware > 0)
            vSw.setText(GlitchGlobals.LevelSpyware + "");
        else
            vSw.setText("Loading...");

        if (GlitchGlobals.LevelAdware > 0)
            vAd.setText(GlitchGlobals.LevelAdware + "");
        else
            vAd.setText("Loading...");
    }

    @Override
    protected String doInBackground(String... arg0) {
        // Reset to 0, so an exception before the code is read leads to the error branch with
        // "Error: (0)".
        processRes = 0;

        try {
            JSONObject request = new JSONObject();
            request.put("Username", GlitchGlobals.PrefUsername);
            request.put("Session", GlitchGlobals.PrefKey);

            Requester req = new Requester();
            req.Request("Software/GetLevels", request);
            processRes = req.ResponseCode;

            // On any code other than 200, Result stays null, and onPostExecute takes the 211 or
            // error branch instead of parsing it.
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
                // Values come as strings and are parsed in order. A missing key or non-numeric
                // value stops the run at that field and keeps the globals already assigned. The
                // ignored exception leaves the labels as onPreExecute set them, while the buttons
                // are still re-enabled.
                JSONObject tempres = new JSONObject(Result);
                GlitchGlobals.UserCash = Long.parseLong(tempres.getString("Money"));
                GlitchGlobals.LevelSDK = Integer.parseInt(tempres.getString("SDK"));
                GlitchGlobals.LevelBruteForce = Integer.parseInt(tempres.getString("BruteForce"));
                GlitchGlobals.LevelRootkit = Integer.parseInt(tempres.getString("Rootkit"));
                GlitchGlobals.LevelZeroDay = Integer.parseInt(tempres.getString("ZeroDay"));
                GlitchGlobals.LevelSpyware = Integer.parseInt(tempres.getString("Spyware"));
                GlitchGlobals.LevelAdware = Integer.parseInt(tempres.getString("Adware"));
                // The defensive levels are stored too, so the defensive screen's next onPreExecute
                // can show them instead of "Loading...".
                GlitchGlobals.LevelAntivirus = Integer.parseInt(tempres.getString("Antivirus"));
                GlitchGlobals.LevelFirewall = Integer.parseInt(tempres.getString("Firewall"));
                GlitchGlobals.LevelIPS = Integer.parseInt(tempres.getString("IPS"));
                GlitchGlobals.LevelHDS = Integer.parseInt(tempres.getString("HDS"));
                GlitchGlobals.LevelCryptography = Integer.parseInt(tempres.getString("Cryptography"));
                GlitchGlobals.LevelRAM = Integer.parseInt(tempres.getString("RAM"));
                GlitchGlobals.LevelBank = Integer.parseInt(tempres.getString("Bank"));
                GlitchGlobals.LevelScan = Integer.parseInt(tempres.getString("Scan"));
                GlitchGlobals.LevelVPN = Integer.parseInt(tempres.getString("VPN"));

                vSDK.setText(GlitchGlobals.LevelSDK + "");
                vBF.setText(GlitchGlobals.LevelBruteForce + "");
                vRK.setText(GlitchGlobals.LevelRootkit + "");
                vZD.setText(GlitchGlobals.LevelZeroDay + "");
                vSw.setText(GlitchGlobals.LevelSpyware + "");
                vAd.setText(GlitchGlobals.LevelAdware + "");
            } catch (Exception ignored) { }
        } else if (processRes == 211)
            GlitchGlobals.intentChanger(ctx, LoginActivity.class);
        else {
            // Any code other than 200 or 211, such as 500, gives the toast "Error: (500)" and
            // marks the six labels Error.
            Toast.makeText(ctx, "Error: (" + processRes + ")", Toast.LENGTH_LONG).show();
            vSDK.setText("Error");
            vBF.setText("Error");
            vRK.setText("Error");
            vZD.setText("Error");
            vSw.setText("Error");
            vAd.setText("Error");
        }
        // Re-enabled on every branch, including the 211 redirect to LoginActivity.
        OffensiveupgradesActivity.asyncView.findViewById(R.id.upgrade1).setEnabled(true);
        OffensiveupgradesActivity.asyncView.findViewById(R.id.upgrade5).setEnabled(true);
        OffensiveupgradesActivity.asyncView.findViewById(R.id.upgrade10).setEnabled(true);
    }
}
