/*
 * Moves money from bank to cash before the server answers. onPreExecute disables the four bank
 * buttons, applies the amount to the global cash and bank totals, refreshes both displays and
 * shows a confirmation toast. doInBackground posts the amount with the stored username and session
 * key. onPostExecute reverses the change on any code other than 200 or 211, then re-enables the
 * buttons. BankActivity.asyncView must hold the bank layout in both onPreExecute and
 * onPostExecute.
 */
package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;
import com.dalbetra.app.R;

import org.json.JSONObject;

class withdrawTask extends AsyncTask<String, Void, String> {
    private Context ctx;
    private String rawVal;
    private long numVal;
    private EditText Val;
    private String Result, NewBank, NewCash;
    private int processRes;
    private TextView cDisplay, sDisplay;

    public withdrawTask(Context ctxt, long num, TextView cash, TextView bank) {
        ctx = ctxt;
        numVal = num;

        cDisplay = cash;
        sDisplay = bank;
    }

    protected void onPreExecute() {
        // Disabling all four buttons stops another deposit or withdrawal from starting while this
        // one is pending and changing the same global totals.
        BankActivity.asyncView.findViewById(R.id.withdrawButton).setEnabled(false);
        BankActivity.asyncView.findViewById(R.id.withdrawmaxButton).setEnabled(false);
        BankActivity.asyncView.findViewById(R.id.depositButton).setEnabled(false);
        BankActivity.asyncView.findViewById(R.id.depositmaxButton).setEnabled(false);

        Val = (EditText) BankActivity.asyncView.findViewById(R.id.dwVal);

        // Example: cash 100 and bank 900 with numVal 250 become cash 350 and bank 650 at once,
        // before any response.
        GlitchGlobals.UserCash = GlitchGlobals.UserCash + numVal;
        GlitchGlobals.UserBank = GlitchGlobals.UserBank - numVal;

        Val.setText("");
        cDisplay.setText(GlitchGlobals.moneyFormat(GlitchGlobals.UserCash));
        sDisplay.setText(GlitchGlobals.moneyFormat(GlitchGlobals.UserBank));
        Toast.makeText(ctx, "Withdrew " + GlitchGlobals.moneyShortFormat(numVal) + " from your bank!", Toast.LENGTH_LONG).show();
    }


    protected String doInBackground(String... args) {
        // Reset to 0 so an exception counts as a failure and is rolled back in onPostExecute.
        processRes = 0;
        try {
            JSONObject jsonParams = new JSONObject();
            jsonParams.put("Username", GlitchGlobals.PrefUsername);
            jsonParams.put("Session", GlitchGlobals.PrefKey);
            jsonParams.put("Value", numVal);

            Requester request = new Requester();
            request.Request("Bank/Withdraw", jsonParams);
            processRes = request.ResponseCode;


        } catch (Exception ex) {
        }

        // Result is never assigned in this class, so this returns null; the outcome reaches
        // onPostExecute through processRes.
        return Result;
    }

    protected void onPostExecute(String res) {
        if (processRes != 200) {
            // On 211 the early change to the totals is left in place and the player is sent to
            // LoginActivity.
            if (processRes == 211) {
                GlitchGlobals.intentChanger(ctx, LoginActivity.class);
            } else {
                // Subtracting and adding the same numVal undoes onPreExecute exactly, taking the
                // example 350/650 back to 100/900.
                GlitchGlobals.UserCash = GlitchGlobals.UserCash - numVal;
                GlitchGlobals.UserBank = GlitchGlobals.UserBank + numVal;
                cDisplay.setText(GlitchGlobals.moneyFormat(GlitchGlobals.UserCash));
                sDisplay.setText(GlitchGlobals.moneyFormat(GlitchGlobals.UserBank));
                Toast.makeText(ctx, "Error: " + processRes, Toast.LENGTH_LONG).show();
            }
        }

        // The buttons are re-enabled after every outcome, the 211 branch included.
        BankActivity.asyncView.findViewById(R.id.withdrawButton).setEnabled(true);
        BankActivity.asyncView.findViewById(R.id.withdrawmaxButton).setEnabled(true);
        BankActivity.asyncView.findViewById(R.id.depositButton).setEnabled(true);
        BankActivity.asyncView.findViewById(R.id.depositmaxButton).setEnabled(true);
    }
}
