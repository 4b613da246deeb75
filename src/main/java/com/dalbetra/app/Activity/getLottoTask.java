/*
 * Loads the lottery state from the "Lottery/GetInfo" endpoint and shows the pot value, countdown,
 * last winner and this player's ticket count on the screen held by LotteryActivity.asyncView. The
 * three buy buttons are disabled in onPreExecute and enabled again at the end of onPostExecute
 * whatever the outcome, and the pot value, ticket count and last winner are also copied into
 * static fields on LotteryActivity. After every result a getPlayerInfoTask is started.
 */
package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;
import com.dalbetra.app.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.HttpURLConnection;

class getLottoTask extends AsyncTask<String, Void, String> {
    private Context ctx;
    private int processRes;
    private String Result, Value, Users, TimeLeft, LastWinner, NumberOfTickets;
    private TextView DI, LW, MT;
    private TextView CV;
    /**
     * When true, the labels keep their current text during the request instead of showing
     * "Loading...", so a refresh does not blank the screen.
     */
    private boolean isUpdate;

    public getLottoTask(Context context, boolean isupdate)
    {
        this.ctx = context;
        this.isUpdate = isupdate;
    }

    @Override
    protected void onPreExecute()
    {
        LW = (TextView) LotteryActivity.asyncView.findViewById(R.id.previouswinname);
        DI = (TextView) LotteryActivity.asyncView.findViewById(R.id.countdown);
        CV = (TextView) LotteryActivity.asyncView.findViewById(R.id.winVal);
        MT = (TextView) LotteryActivity.asyncView.findViewById(R.id.ticketamount);

        // Buttons stay disabled until the response is handled, so no purchase starts while the
        // shown values are stale.
        LotteryActivity.asyncView.findViewById(R.id.buy1BTN).setEnabled(false);
        LotteryActivity.asyncView.findViewById(R.id.buy10BTN).setEnabled(false);
        LotteryActivity.asyncView.findViewById(R.id.buy50BTN).setEnabled(false);

        if(!isUpdate) {
            DI.setText("Loading...");
            LW.setText("Loading...");
            CV.setText("Loading...");
            MT.setText("Loading...");
        }
    }

    @Override
    protected String doInBackground(String... urls) {

        try {

            JSONObject jsonObj = new JSONObject();
            jsonObj.put("Username", GlitchGlobals.PrefUsername);
            jsonObj.put("Session", GlitchGlobals.PrefKey);

            Requester x = new Requester();
            x.Request("Lottery/GetInfo", jsonObj);
            processRes = x.ResponseCode;
            if (x.ResponseCode == HttpURLConnection.HTTP_OK) {
                Result = x.Result;
            }

        }catch (Exception ex)
        {}
        return Result;
    }

    @Override
    protected void onPostExecute(String result)
    {

        if(processRes == HttpURLConnection.HTTP_OK) {
            try {
                JSONObject jso = new JSONObject(Result);
                // Value must be a whole number here: "1500" gives 1500, while "1500.5" makes
                // parseLong throw and the whole response is treated as failed.
                LotteryActivity.LottoValue = Long.parseLong(jso.getString("Value"));
                CV.setText(GlitchGlobals.moneyFormat(Double.parseDouble(jso.getString("Value"))));
                Users = jso.getString("Users");
                TimeLeft = jso.getString("TimeLeft");
                DI.setText(TimeLeft);
                LastWinner = jso.getString("LastWinner");
                LotteryActivity.LastWinner = LastWinner;
                LW.setText(LastWinner);

                boolean hasticket = false;
                // Ticket count is reset before parsing so a failed or missing Users list leaves 0
                // rather than a previous count.
                LotteryActivity.LottoCount = 0;

                try {
                    // Users arrives as a string that itself contains a JSON array of username and
                    // ticket objects.
                    JSONArray aryJs = new JSONArray(Users);

                    for (int i = 0; i < aryJs.length(); i++) {
                        JSONObject jsoa = aryJs.getJSONObject(i);
                        String user = jsoa.getString("Username");
                        String tix = jsoa.getString("Tickets");
                        // If the username appears more than once, the last matching entry's
                        // tickets are kept.
                        if (GlitchGlobals.PrefUsername.equals(user)) {
                            NumberOfTickets = tix;
                            hasticket = true;
                        }
                    }

                    // With no matching entry NumberOfTickets is still null, so Integer.parseInt
                    // throws and the catch sets the text to "0" while LottoCount stays 0.
                    LotteryActivity.LottoCount = Integer.parseInt(NumberOfTickets);

                } catch (Exception e) {
                    NumberOfTickets = "0";
                }

                if(!hasticket)
                    NumberOfTickets = "0";

                MT.setText(NumberOfTickets);
            } catch (Exception exb)
            {
                // Marks the response as failed so the error handling below runs even though the
                // HTTP code was 200; labels already set before the exception keep their new text.
                processRes = 1;
            }

        } else if(processRes == 211) {
            GlitchGlobals.invalidSession(ctx);
        }

        // Covers non-200 codes, the 0 left when the request threw, and the 1 set by a parse
        // failure; only labels still showing "Loading..." become "-", so during an update older
        // values stay visible.
        if (processRes != HttpURLConnection.HTTP_OK && processRes != 211) {
            for (TextView tv : new TextView[]{DI, LW, CV, MT}) {
                if ("Loading...".contentEquals(tv.getText()))
                    tv.setText("-");
            }
            Toast.makeText(ctx, "Could not load lottery info.", Toast.LENGTH_SHORT).show();
        }

        // Re-enabled in every branch, including the 211 case.
        LotteryActivity.asyncView.findViewById(R.id.buy1BTN).setEnabled(true);
        LotteryActivity.asyncView.findViewById(R.id.buy10BTN).setEnabled(true);
        LotteryActivity.asyncView.findViewById(R.id.buy50BTN).setEnabled(true);

        getPlayerInfoTask asyncTask2 = new getPlayerInfoTask(ctx, false);
        asyncTask2.execute();
    }
}
