/*
 * Refreshes the home screen header. onPreExecute fills it at once from the cached values in
 * GlitchGlobals. doInBackground makes three requests in order (Bank/GetInfo,
 * Tournaments/GetStatus, Items/GetActive) with one Requester and keeps each 200 body as a
 * JSONObject. onPostExecute writes the bank value back to GlitchGlobals and fills the tournament
 * and tool fields. processRes folds the three codes into one, so the fetched values are shown only
 * when all three answered 200. HomeActivity.asyncView must already point at the home layout, since
 * every view is looked up there.
 */
package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;
import com.dalbetra.app.R;

import org.json.JSONObject;

class updateHeaderTask extends AsyncTask<String, Void, String> {

    private Context ctx;
    private String Result;
    private TextView hChecking, hSaving, hVC, hStatus, hTime, hRank, htStatus, hTool, hToolTime;
    private TextView vipTime;
    private LinearLayout vipContainer;
    /**
     * Parsed bodies of the three requests, in call order; each stays null unless its request
     * returned 200 and its body parsed.
     */
    private JSONObject Request1, Request2, Request3;
    private int processRes;

    public updateHeaderTask(Context context) {
        this.ctx = context;
    }

    @Override
    protected void onPreExecute() {
        hChecking = HomeActivity.asyncView.findViewById(R.id.checkamount);
        hSaving = HomeActivity.asyncView.findViewById(R.id.savingamount);
        hVC = HomeActivity.asyncView.findViewById(R.id.virtualcoinamount1);
        hStatus = HomeActivity.asyncView.findViewById(R.id.tournstring);
        hTime = HomeActivity.asyncView.findViewById(R.id.timestring);
        hRank = HomeActivity.asyncView.findViewById(R.id.rankstring);
        htStatus = HomeActivity.asyncView.findViewById(R.id.toolstring);
        hTool = HomeActivity.asyncView.findViewById(R.id.tooltypestring);
        hToolTime = HomeActivity.asyncView.findViewById(R.id.tooltimestring);
        vipTime = HomeActivity.asyncView.findViewById(R.id.viptime);
        vipContainer = HomeActivity.asyncView.findViewById(R.id.vipcontainer);

        hChecking.setText(GlitchGlobals.moneyShortFormat(GlitchGlobals.UserCash));

        // A bank value of 0 is taken as not yet loaded, so "Loading..." is shown until
        // onPostExecute sets it from Bank/GetInfo.
        if (GlitchGlobals.UserBank != 0)
            hSaving.setText(GlitchGlobals.moneyShortFormat(GlitchGlobals.UserBank));
        else if (hSaving != null)
            hSaving.setText("Loading...");

        // A UserPremiumRemaining of "0" hides the VIP row; any other string is shown as the
        // remaining time.
        if (!GlitchGlobals.UserPremiumRemaining.equals("0")) {
            vipTime.setText(GlitchGlobals.UserPremiumRemaining);
            vipContainer.setVisibility(View.VISIBLE);
        } else {
            vipTime.setText("");
            vipContainer.setVisibility(View.GONE);
        }

        hVC.setText(GlitchGlobals.UserVC + "");

        // FirstHeader makes these placeholders appear only on the first run. Later runs leave the
        // last fetched tournament and tool texts on screen while the new requests are in flight.
        if (HomeActivity.FirstHeader) {
            hStatus.setText("INACTIVE");
            hTime.setText("INACTIVE");
            hRank.setText("INACTIVE");
            htStatus.setText("INACTIVE");
            hTool.setText("INACTIVE");
            hToolTime.setText("INACTIVE");
            HomeActivity.FirstHeader = false;
        }
    }

    @Override
    protected String doInBackground(String... arg0) {
        // If the first request throws before its code is read, processRes stays 0, the later
        // requests cannot overwrite it, and onPostExecute shows "Error: 0".
        processRes = 0;
        Result = "";

        Requester req = new Requester();

        try {
            JSONObject rq = new JSONObject();
            rq.put("Username", GlitchGlobals.PrefUsername);
            rq.put("Session", GlitchGlobals.PrefKey);

            req.Request("Bank/GetInfo", rq);

            if (req.ResponseCode == 200)
                Request1 = new JSONObject(req.Result);
            processRes = req.ResponseCode;
        } catch (Exception e) { }

        try {
            JSONObject rq = new JSONObject();
            rq.put("Username", GlitchGlobals.PrefUsername);
            rq.put("Session", GlitchGlobals.PrefKey);

            req.Request("Tournaments/GetStatus", rq);

            if (req.ResponseCode == 200)
                Request2 = new JSONObject(req.Result);

            // keep the first failing response code
            if (processRes == 200)
                processRes = req.ResponseCode;
        } catch (Exception e) { }

        try {
            JSONObject rq = new JSONObject();
            rq.put("Username", GlitchGlobals.PrefUsername);
            rq.put("Session", GlitchGlobals.PrefKey);

            req.Request("Items/GetActive", rq);

            if (req.ResponseCode == 200) {
                // Parsed in its own try, so a malformed Items body only leaves Request3 null,
                // which shows the tool fields as INACTIVE. processRes still takes this call's
                // code.
                try {
                    Request3 = new JSONObject(req.Result);
                } catch (Exception ignored) { }
            }

            // With codes 200, 200, 500, processRes ends as 500 and a toast appears. With 200, 211,
            // 500, the second call's 211 is kept and the user goes to login.
            if (processRes == 200)
                processRes = req.ResponseCode;

        } catch (Exception ignored) { }

        return Result;
    }

    @Override
    protected void onPostExecute(String result) {
        if (processRes == 200) {
            try {
                // A missing key or an unparsable BankValue lands in the catch below, which
                // replaces every header field with ERROR.
                GlitchGlobals.UserBank = Long.parseLong(Request1.getString("BankValue"));
                hSaving.setText(GlitchGlobals.moneyShortFormat(GlitchGlobals.UserBank));

                // A tournament Type of "0" means none is running, so the three tournament fields
                // read INACTIVE.
                if (!Request2.getString("Type").equals("0")) {
                    hStatus.setText("ACTIVE");
                    hTime.setText(Request2.getString("EndTime"));
                    hRank.setText(Request2.getString("Rank"));
                } else {
                    hStatus.setText("INACTIVE");
                    hTime.setText("INACTIVE");
                    hRank.setText("INACTIVE");
                }

                if (Request3 == null) {
                    htStatus.setText("INACTIVE");
                    hTool.setText("INACTIVE");
                    hToolTime.setText("INACTIVE");
                } else {
                    // A TimeLeft of "0h0m" counts as no active tool, the same as a missing Items
                    // body.
                    if (Request3.getString("TimeLeft").equals("0h0m")) {
                        htStatus.setText("INACTIVE");
                        hTool.setText("INACTIVE");
                        hToolTime.setText("INACTIVE");
                    } else {
                        htStatus.setText(Request3.getString("Status"));
                        hTool.setText(Request3.getString("Tool"));
                        hToolTime.setText(Request3.getString("TimeLeft"));
                    }
                }
            } catch (Exception ex) {
                hChecking.setText("ERROR");
                hSaving.setText("ERROR");
                hVC.setText("ERROR");
                hStatus.setText("ERROR");
                hTime.setText("ERROR");
                hRank.setText("ERROR");
                htStatus.setText("ERROR");
                hTool.setText("ERROR");
                hToolTime.setText("ERROR");
                System.out.println("Error: " + ex);
            }
        } else if (processRes == 211)
            GlitchGlobals.intentChanger(ctx, LoginActivity.class);
        else
            Toast.makeText(ctx, "Error: " + processRes, Toast.LENGTH_LONG).show();
    }
}
