/*
 * Refreshes the bank screen under BankActivity.asyncView. onPreExecute shows the cash, bank and
 * premium values cached in GlitchGlobals and disables the four withdraw and deposit buttons.
 * doInBackground posts the session to Bank/GetInfo, and onPostExecute stores the returned balances
 * and bank level in GlitchGlobals and redraws them. A 211 code sends the user to LoginActivity,
 * and any other failure shows Error.
 */
package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;
import com.dalbetra.app.R;

import org.json.JSONObject;

// Fetches the user's latest bank and account info and shows it on the bank screen.
class updateBankTask extends AsyncTask<String, Void, String> {
    /**
     * Stays 0 if the request throws, which onPostExecute reports as a toast reading Error: 0.
     */
    private int processRes;
    private String Result;

    // Bank displays
    private TextView cDisplay;
    private TextView sDisplay;
    private TextView pDisplay;

    private Context ctx;

    public updateBankTask(Context context) {
        ctx = context;
    }

    @Override
    protected void onPreExecute() {
        cDisplay = BankActivity.asyncView.findViewById(R.id.checkingAccount);
        sDisplay = BankActivity.asyncView.findViewById(R.id.savingsAccount);
        pDisplay = BankActivity.asyncView.findViewById(R.id.premiumAccount);

        // The buttons are re-enabled only once a 200 reply parses fully; the 211 and error paths
        // leave them off.
        BankActivity.asyncView.findViewById(R.id.withdrawButton).setEnabled(false);
        BankActivity.asyncView.findViewById(R.id.withdrawmaxButton).setEnabled(false);

        BankActivity.asyncView.findViewById(R.id.depositButton).setEnabled(false);
        BankActivity.asyncView.findViewById(R.id.depositmaxButton).setEnabled(false);
        // Update the money using our global functions/variables
        cDisplay.setText(GlitchGlobals.moneyFormat(GlitchGlobals.UserCash));
        // A cached bank value of zero or below is shown as Loading... instead of being formatted.
        if (GlitchGlobals.UserBank > 0) {
            sDisplay.setText(GlitchGlobals.moneyFormat(GlitchGlobals.UserBank));
        } else {
            sDisplay.setText("Loading...");
        }
        pDisplay.setText(GlitchGlobals.moneyFormat(GlitchGlobals.UserVC));
    }

    @Override
    protected String doInBackground(String... params) {
        // Exceptions are swallowed without logging. Result then stays null and processRes keeps
        // its value, which is 0 on a fresh task.
        try {
            // JSON payload
            JSONObject bank = new JSONObject();
            bank.put("Username", GlitchGlobals.PrefUsername);
            bank.put("Session", GlitchGlobals.PrefKey);

            // Send the request
            Requester cloud = new Requester();
            cloud.Request("Bank/GetInfo", bank);
            if (cloud.ResponseCode == 200) {
                Result = cloud.Result;
            }
            processRes = cloud.ResponseCode;
        } catch(Exception err) {
        }
        return Result;        
    }

    protected void onPostExecute(String Result) {
        // Response checks
        if (processRes == 200) {
            try {
                JSONObject data = new JSONObject(Result);
                // Every value is read as a string and then parsed, so a non-numeric value, or a
                // Premium value beyond int range, throws into the catch. BankLevel is parsed last
                // and the other globals are assigned after it, so any failure leaves all four
                // globals unchanged.
                long bal = Long.parseLong(data.getString("Money"));
                long savings = Long.parseLong(data.getString("BankValue"));
                int premiumBal = Integer.parseInt(data.getString("Premium"));
                GlitchGlobals.LevelBank = Integer.parseInt(data.getString("BankLevel"));
                
                // Update profile data.
                GlitchGlobals.UserCash = bal;
                GlitchGlobals.UserBank = savings;
                GlitchGlobals.UserVC = premiumBal;

                // And update the screen accordingly
                cDisplay.setText(GlitchGlobals.moneyFormat(bal));
                sDisplay.setText(GlitchGlobals.moneyFormat(savings));
                pDisplay.setText("" + premiumBal);
                
                BankActivity.asyncView.findViewById(R.id.withdrawButton).setEnabled(true);
                BankActivity.asyncView.findViewById(R.id.withdrawmaxButton).setEnabled(true);
        
                BankActivity.asyncView.findViewById(R.id.depositButton).setEnabled(true);
                BankActivity.asyncView.findViewById(R.id.depositmaxButton).setEnabled(true);
            } catch (Exception err) {
                cDisplay.setText("Error");
                sDisplay.setText("Error");
                pDisplay.setText("Error");
            
            }
        } else if (processRes == 211) {
            GlitchGlobals.intentChanger(ctx, LoginActivity.class);
        } else {
            Toast.makeText(ctx, "Error: " + processRes,
                    Toast.LENGTH_LONG).show();
            cDisplay.setText("Error");
            sDisplay.setText("Error");
            pDisplay.setText("Error");
        }
    }
}
