/*
 * Fetches the player's lifetime statistics and their ranks from the server and shows them in
 * sixteen labels. onPreExecute resolves the labels from BaseActivity.asyncView and sets each to
 * "Loading...". doInBackground posts the stored username and session to User/GetStatistics and
 * keeps the status code and body. onPostExecute parses the body as a JSON object and writes nine
 * values and seven ranks, passing the three money totals through moneyShortFormat.
 */
package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.TextView;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;
import com.dalbetra.app.R;

import org.json.JSONObject;

import java.net.HttpURLConnection;

class getStatisticsTask extends AsyncTask<String, Void, String> {
    /**
     * Value labels come first, then rank labels; the success and defence percentages have no rank
     * label.
     */
    private TextView thv;
    private TextView shp;
    private TextView mhv;
    private TextView dv;
    private TextView hav;
    private TextView mlv;
    private TextView lwv;
    private TextView lmv;
    private TextView sfv;
    private TextView thR;
    private TextView mhR;
    private TextView dR;
    private TextView mlR;
    private TextView lwR;
    private TextView lwvR;
    private TextView sR;

    private Context ctx;
    private String Result;
    /**
     * Stays 0 if the request throws before it is set; onPostExecute then matches no branch and the
     * labels keep "Loading...".
     */
    private int processRes;

    /**
     * Only stores the context, which is used for the invalid-session handling.
     */
    public getStatisticsTask(Context ctx) {
        this.ctx = ctx;
    }

    @Override
    protected void onPreExecute() {
        thv = BaseActivity.asyncView.findViewById(R.id.totalhackvalue);
        shp = BaseActivity.asyncView.findViewById(R.id.successhackvalue);
        mhv = BaseActivity.asyncView.findViewById(R.id.moneyhackedvalue);
        dv = BaseActivity.asyncView.findViewById(R.id.hackattemptvalue);
        hav = BaseActivity.asyncView.findViewById(R.id.successhackdefvalue);
        mlv = BaseActivity.asyncView.findViewById(R.id.moneylostvalue);
        lwv = BaseActivity.asyncView.findViewById(R.id.lottowonvalue);
        lmv = BaseActivity.asyncView.findViewById(R.id.lottomoneywonvalue);
        sfv = BaseActivity.asyncView.findViewById(R.id.seekerfoundvalue);
        thR = BaseActivity.asyncView.findViewById(R.id.totalhackrank);
        mhR = BaseActivity.asyncView.findViewById(R.id.moneyhackedrank);
        dR = BaseActivity.asyncView.findViewById(R.id.hackattemptrank);
        mlR = BaseActivity.asyncView.findViewById(R.id.moneylostrank);
        lwR = BaseActivity.asyncView.findViewById(R.id.lottowonrank);
        lwvR = BaseActivity.asyncView.findViewById(R.id.lottomoneywonrank);
        sR = BaseActivity.asyncView.findViewById(R.id.seekerrank);

        thv.setText("Loading...");
        shp.setText("Loading...");
        mhv.setText("Loading...");
        dv.setText("Loading...");
        hav.setText("Loading...");
        mlv.setText("Loading...");
        lwv.setText("Loading...");
        lmv.setText("Loading...");
        sfv.setText("Loading...");

        thR.setText("Loading...");
        mhR.setText("Loading...");
        dR.setText("Loading...");
        mlR.setText("Loading...");
        lwR.setText("Loading...");
        lwvR.setText("Loading...");
        sR.setText("Loading...");
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            JSONObject postData = new JSONObject();
            postData.put("Username", GlitchGlobals.PrefUsername);
            postData.put("Session", GlitchGlobals.PrefKey);

            Requester r = new Requester();
            r.Request("User/GetStatistics", postData);
            // Recorded before the code is checked, so non-200 codes such as 211 still reach
            // onPostExecute.
            processRes = r.ResponseCode;

            // For any non-200 code Result stays null and is not parsed.
            if (r.ResponseCode == HttpURLConnection.HTTP_OK) Result = r.Result;
        } catch (Exception ex) {
        }

        return Result;
    }

    @Override
    protected void onPostExecute(String result) {
        // Codes other than 200 and 211 match no branch, so the labels are left showing
        // "Loading..." with no message.
        if (processRes == HttpURLConnection.HTTP_OK) {
            System.out.println("Stats: " + Result);
            try {
                // Every key below must be present; getString throws JSONException on a missing
                // one, sending control to the catch.
                JSONObject stats = new JSONObject(Result);

                String LifetimeHacks = stats.getString("LifetimeHacks");
                String SuccessfulHackPercentage = stats.getString("SuccessfulHackPercentage");
                String LifetimeMoneyWon = stats.getString("LifetimeMoneyWon");
                String LifetimeHacked = stats.getString("LifetimeHacked");
                String LifetimeDefensePercentage = stats.getString("LifetimeDefensePercentage");
                String LifetimeMoneyLost = stats.getString("LifetimeMoneyLost");
                String LotteriesWon = stats.getString("LotteriesWon");
                String LotteryValue = stats.getString("LotteryValue");
                String SeekersFound = stats.getString("SeekersFound");
                String LifetimeHacksRank = stats.getString("LifetimeHacksRank");
                String LifetimeMoneyWonRank = stats.getString("LifetimeMoneyWonRank");
                String LifetimeHackedRank = stats.getString("LifetimeHackedRank");
                String LifetimeMoneyLostRank = stats.getString("LifetimeMoneyLostRank");
                String LotteriesWonRank = stats.getString("LotteriesWonRank");
                String LotteryValueRank = stats.getString("LotteryValueRank");
                String SeekersFoundRank = stats.getString("SeekersFoundRank");

                thv.setText(LifetimeHacks);
                shp.setText(SuccessfulHackPercentage);
                // moneyShortFormat receives the string exactly as the server sent it.
                mhv.setText(GlitchGlobals.moneyShortFormat(LifetimeMoneyWon));
                dv.setText(LifetimeHacked);
                hav.setText(LifetimeDefensePercentage);
                mlv.setText(GlitchGlobals.moneyShortFormat(LifetimeMoneyLost));
                lwv.setText(LotteriesWon);
                lmv.setText(GlitchGlobals.moneyShortFormat(LotteryValue));
                sfv.setText(SeekersFound);
                thR.setText(LifetimeHacksRank);
                mhR.setText(LifetimeMoneyWonRank);
                dR.setText(LifetimeHackedRank);
                mlR.setText(LifetimeMoneyLostRank);
                lwR.setText(LotteriesWonRank);
                lwvR.setText(LotteryValueRank);
                sR.setText(SeekersFoundRank);
            } catch (Exception e) {
                // All values are read before any label is written, so a missing key never leaves
                // labels half-filled with fresh data; every label shows ERROR instead.
                thv.setText("ERROR");
                shp.setText("ERROR");
                mhv.setText("ERROR");
                dv.setText("ERROR");
                hav.setText("ERROR");
                mlv.setText("ERROR");
                lwv.setText("ERROR");
                lmv.setText("ERROR");
                sfv.setText("ERROR");

                thR.setText("ERROR");
                mhR.setText("ERROR");
                dR.setText("ERROR");
                mlR.setText("ERROR");
                lwR.setText("ERROR");
                lwvR.setText("ERROR");
                sR.setText("ERROR");
            }
        } else if (processRes == 211)
            GlitchGlobals.invalidSession(ctx);
    }
}
