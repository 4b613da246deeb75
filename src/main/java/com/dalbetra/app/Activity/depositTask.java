/*
 * Moves money from cash to bank for BankActivity. The balances and both text views are updated
 * before the request is sent, and the success toast appears at that point. The request goes to
 * Bank/Deposit and, on a failing code, the change is undone. The four bank buttons stay disabled
 * from the start until the response arrives.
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

class depositTask extends AsyncTask<String, Void, String> {
    private Context ctx;
    private String Result;
    private long numVal;
    private TextView cDisplay;
    private TextView sDisplay;
    private EditText Val;
    private int processRes;

    /**
     * t and s are the views showing cash and bank; the constructor stores them for both the early
     * update and any rollback.
     */
    public depositTask(Context c, long dd, TextView t, TextView s) {

        ctx = c;
        numVal = dd;
        cDisplay = t;
        sDisplay = s;

    }

    @Override
    protected void onPreExecute() {

        Val = (EditText) BankActivity.asyncView.findViewById(R.id.dwVal);

        BankActivity.asyncView.findViewById(R.id.withdrawButton).setEnabled(false);
        BankActivity.asyncView.findViewById(R.id.withdrawmaxButton).setEnabled(false);
        BankActivity.asyncView.findViewById(R.id.depositButton).setEnabled(false);
        BankActivity.asyncView.findViewById(R.id.depositmaxButton).setEnabled(false);

        // Optimistic update: with cash 1000, bank 0 and a deposit of 300, the balances show 700
        // and 300 before the server answers.
        GlitchGlobals.UserCash -= numVal;
        GlitchGlobals.UserBank += numVal;

        Val.setText("");

        cDisplay.setText(GlitchGlobals.moneyFormat(GlitchGlobals.UserCash));
        sDisplay.setText(GlitchGlobals.moneyFormat(GlitchGlobals.UserBank));

        Toast.makeText(ctx, "Deposited " + GlitchGlobals.moneyShortFormat(numVal) + " into your bank!", Toast.LENGTH_LONG).show();

    }

    @Override
    protected String doInBackground(String... urls) {

        try {

            JSONObject json = new JSONObject();
            json.put("Username", GlitchGlobals.PrefUsername);
            json.put("Session", GlitchGlobals.PrefKey);
            json.put("Value", numVal);

            Requester mRequest = new Requester();
            mRequest.Request("Bank/Deposit", json);

            processRes = mRequest.ResponseCode;

        } catch (Exception et) { }

        return Result;
    }

    @Override
    protected void onPostExecute(String Results) {

        // Any code other than 200 or 211 reverses the move. In the example, 700 and 300 go back to
        // 1000 and 0, and "Error: " with the code is shown. Code 211 opens the login screen
        // without reversing it.
        if (processRes != 200) {

            if (processRes == 211) GlitchGlobals.intentChanger(ctx, LoginActivity.class);
            else {

                GlitchGlobals.UserCash += numVal;
                GlitchGlobals.UserBank -= numVal;

                cDisplay.setText(GlitchGlobals.moneyFormat(GlitchGlobals.UserCash));
                sDisplay.setText(GlitchGlobals.moneyFormat(GlitchGlobals.UserBank));

                Toast.makeText(ctx, "Error: " + processRes, Toast.LENGTH_LONG).show();
            }
        }

        // Runs on every outcome, so the buttons come back whether the deposit succeeded, failed or
        // was rolled back.
        BankActivity.asyncView.findViewById(R.id.withdrawButton).setEnabled(true);
        BankActivity.asyncView.findViewById(R.id.withdrawmaxButton).setEnabled(true);
        BankActivity.asyncView.findViewById(R.id.depositButton).setEnabled(true);
        BankActivity.asyncView.findViewById(R.id.depositmaxButton).setEnabled(true);

    }
}
