/*
 * Fetches the network's five war-upgrade levels from "Network/GetLevels", shows each one in the
 * upgrades screen and stores it as an integer in the GlitchGlobals LevelN fields for other code to
 * read. The views are found and set to "Loading..." in onPreExecute, the request runs in
 * doInBackground, and onPostExecute parses the body only when the reply code is 200.
 */
package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.TextView;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;
import com.dalbetra.app.R;

import org.json.JSONObject;

class netWarInitializeTask extends AsyncTask<String, Void, String>
{
    private int processRes;
    private String Result;
    private Context ctx;

    private String PrLvl;
    private String SeLvl;
    private String ScLvl;
    private String PiLvl;
    private String PaLvl;

    private TextView ProxyLevel;
    private TextView SEIMLevel;
    private TextView ScannerLevel;
    private TextView PivotLevel;
    private TextView PayloadLevel;

    public netWarInitializeTask(Context context)
    {
        ctx = context;
    }

    @Override
    protected void onPreExecute()
    {
        // NetWarUpgradesActivity.asyncView must point at the upgrades layout before execute is
        // called.
        ProxyLevel = (TextView) NetWarUpgradesActivity.asyncView.findViewById(R.id.proxylevel);
        SEIMLevel = (TextView) NetWarUpgradesActivity.asyncView.findViewById(R.id.seimlevel);
        ScannerLevel = (TextView) NetWarUpgradesActivity.asyncView.findViewById(R.id.scanlevel);
        PivotLevel = (TextView) NetWarUpgradesActivity.asyncView.findViewById(R.id.pivotlevel);
        PayloadLevel = (TextView) NetWarUpgradesActivity.asyncView.findViewById(R.id.payloadlevel);

        ProxyLevel.setText("Loading...");
        SEIMLevel.setText("Loading...");
        ScannerLevel.setText("Loading...");
        PivotLevel.setText("Loading...");
        PayloadLevel.setText("Loading...");
    }

    @Override
    protected String doInBackground(String... params)
    {
        try {
            JSONObject object = new JSONObject();
            String url = "Network/GetLevels";
            object.put("Username", GlitchGlobals.PrefUsername);
            object.put("Session", GlitchGlobals.PrefKey);
            Requester p = new Requester();
            p.Request(url, object);
            processRes = p.ResponseCode;

            // The body is kept only on 200. On any other code, Result stays null and is never
            // parsed.
            if (p.ResponseCode == 200)
            {
                Result = p.Result;
            } // END OF IF STATEMENT
        } catch (Exception e) { }
        return Result;
    }

    @Override
    protected void onPostExecute(String result)
    {
        if (processRes == 200)
        {
            // Success
            try
            {
                // All five keys are read before any view changes, so a missing key leaves every
                // label at "Loading...".
                JSONObject responseObject = new JSONObject(Result);
                PrLvl = (responseObject.getString("ProxyChainLevel"));
                SeLvl = (responseObject.getString("NetworkSEIMLevel"));
                ScLvl = (responseObject.getString("NetworkScannerLevel"));
                PiLvl = (responseObject.getString("PivotAttackLevel"));
                PaLvl = (responseObject.getString("PayloadLevel"));

                // Now we set the information from earlier.
                ProxyLevel.setText(PrLvl);
                // Each label is set before its value is parsed. A level such as "4" sets the text
                // and makes LevelNProxy 4, but a non-integer value shows the raw text, keeps the
                // old global and stops the later labels at "Loading...".
                GlitchGlobals.LevelNProxy = Integer.parseInt(PrLvl);
                SEIMLevel.setText(SeLvl);
                GlitchGlobals.LevelNSEIM = Integer.parseInt(SeLvl);
                ScannerLevel.setText(ScLvl);
                GlitchGlobals.LevelNScanner = Integer.parseInt(ScLvl);
                PivotLevel.setText(PiLvl);
                GlitchGlobals.LevelNPivot = Integer.parseInt(PiLvl);
                PayloadLevel.setText(PaLvl);
                GlitchGlobals.LevelNPayload = Integer.parseInt(PaLvl);

            } // END OF TRY
            catch (Exception e)
            {
                processRes = 1;
            } // END OF CATCH
        } // END OF IF
        else if (processRes == 211)
        {
            // Invalid Session
            GlitchGlobals.invalidSession(ctx);
        } // END OF ELSE IF
        else if (processRes <= 0)
        {
            // Request failed before any reply was received
            ProxyLevel.setText("Error");
            // Codes other than 200, 211 and values of zero or less change no label, so
            // "Loading..." stays.
            SEIMLevel.setText("Error");
            ScannerLevel.setText("Error");
            PivotLevel.setText("Error");
            PayloadLevel.setText("Error");
        } // END OF ELSE IF
    } // END OF onPost
} // END OFF CLASS
