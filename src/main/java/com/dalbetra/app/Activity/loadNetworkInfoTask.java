package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Button;
import android.widget.TextView;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;
import com.dalbetra.app.R;

import org.json.JSONObject;

/**
 * Loads network details for NetworkdetailsActivity and caches the member role and the bank cash in
 * GlitchGlobals.
 */
class loadNetworkInfoTask extends AsyncTask<String, Void, String> {

    private int processRes;
    private String Result;
    private Context ctx;

    private  TextView NMT;
    private TextView NetMembers;
    private TextView NetRank;
    private TextView NetBank;
    private TextView VCBank;
    private Button UpgradeButton;

    private String dMembers;
    private int dRank;
    private String BankVal;
    private String VC;
    private String Level;
    private int NextLevel;

    public loadNetworkInfoTask(Context ctxt)
    {
        ctx = ctxt;
    }

    @Override
    protected void onPreExecute()
    {
        // NetworkdetailsActivity.asyncView must be set before execute, because these lookups run
        // on the UI thread.
        NMT = (TextView) NetworkdetailsActivity.asyncView.findViewById(R.id.netManager);
        NetMembers = (TextView) NetworkdetailsActivity.asyncView.findViewById(R.id.networkMembersCount);
        NetRank = (TextView) NetworkdetailsActivity.asyncView.findViewById(R.id.netRank);
        NetBank = (TextView) NetworkdetailsActivity.asyncView.findViewById(R.id.netBank);
        VCBank = (TextView) NetworkdetailsActivity.asyncView.findViewById(R.id.netVC);

        NMT.setText("Network Manager - Loading...");
        NetMembers.setText("Members: Loading...");
        NetRank.setText("Rank: Loading...");
        NetBank.setText("Bank: Loading...");
        VCBank.setText("VC: Loading...");
    }

    @Override
    protected String  doInBackground(String... params)
    {
        try {
            JSONObject object = new JSONObject();
            String url = "Network/GetInfo";
            object.put("Username", GlitchGlobals.PrefUsername);
            object.put("Session", GlitchGlobals.PrefKey);
            Requester p = new Requester();
            p.Request(url, object);
            processRes = p.ResponseCode;

            // The body is kept only for a 200 reply.
            if (p.ResponseCode == 200) { Result = p.Result; } // END OF IF STATEMENT
        } catch (Exception e) {    } return Result;
    }

    @Override
    protected void onPostExecute(String result)
    {
        if (processRes == 200)
        {
            // Success
            try {
                // "Rank" must be an integer and "Level" a numeric string. Otherwise the catch
                // below shows a load error in every view.
                JSONObject responseObject = new JSONObject(Result);
                dMembers = responseObject.getString("Members");
                dRank = responseObject.getInt("Rank");
                BankVal = responseObject.getString("Bank");
                VC = responseObject.getString("VC");
                Level = responseObject.getString("Level");
                // Role is stored before Level is parsed, so it is updated even when that parse
                // fails.
                GlitchGlobals.UserNetworkRole = (responseObject.getString("Role"));

                // NextLevel is Level plus one; for example "4" gives 5. A non-numeric Level throws
                // here, before any view is set.
                NextLevel = Integer.parseInt(Level) + 1;

                // Now we set the information from earlier.
                NMT.setText("Network Manager - " + GlitchGlobals.UserNetwork);
                NetMembers.setText("Members: " + dMembers );
                NetRank.setText("Rank: " + dRank);
                NetBank.setText("Bank: " + GlitchGlobals.moneyShortFormat(BankVal));
                // The bank is shown in short form first and only then parsed as a long. A value
                // that is not a whole number throws after the bank text is shown, so NetworkCash
                // keeps its old value and the views show a load error.
                GlitchGlobals.NetworkCash = Long.parseLong(BankVal);
                VCBank.setText("VC: " + VC);
            } // END OF TRY
            catch (Exception e) { showLoadError(); }
        } // END OF IF
        else if (processRes == 211)
        {
            // Invalid Session
            GlitchGlobals.invalidSession(ctx);
        } // END OF ELSE IF
        else
        {
            showLoadError();
        }
    } // END OF onPost

    private void showLoadError()
    {
        NMT.setText("Network Manager - Unable to load");
        NetMembers.setText("Members: Unable to load");
        NetRank.setText("Rank: Unable to load");
        NetBank.setText("Bank: Unable to load");
        VCBank.setText("VC: Unable to load");
    }
} // END OFF CLASS
