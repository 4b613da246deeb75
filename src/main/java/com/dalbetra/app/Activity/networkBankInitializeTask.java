/*
 * Fills the network bank screen from the same "Network/GetInfo" reply used for network details. It
 * shows the bank cash in short form and the VC balance, and it puts the stored contribution value
 * into an editable box. onPreExecute finds the views through NetworkBankActivity.asyncView and
 * shows placeholders, doInBackground keeps the body only for code 200, and onPostExecute parses
 * it.
 */
package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.EditText;
import android.widget.TextView;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;
import com.dalbetra.app.R;

import org.json.JSONObject;

class networkBankInitializeTask extends AsyncTask<String, Void, String>
{
    private int processRes;
    private String Result;
    private Context ctx;

    private String dMembers;
    private int dRank;
    private String BankVal;
    private String VC;
    private String Level;

    private TextView checkAccount;
    private TextView vcAccount;
    private EditText contBox;

    public networkBankInitializeTask(Context context)
    {
        ctx = context;
    }

    @Override
    protected void onPreExecute()
    {
        checkAccount = (TextView) NetworkBankActivity.asyncView.findViewById(R.id.savingsAccount);
        vcAccount = (TextView) NetworkBankActivity.asyncView.findViewById(R.id.premiumAccount);
        // The contribution field is an EditText, so the server value is placed where the user can
        // change it.
        contBox = (EditText) NetworkBankActivity.asyncView.findViewById(R.id.contRateVal);

        checkAccount.setText("Loading...");
        vcAccount.setText("Loading...");
    }

    @Override
    protected String doInBackground(String... params)
    {
        try {
            JSONObject object = new JSONObject();
            String url = "Network/GetInfo";
            object.put("Username", GlitchGlobals.PrefUsername);
            object.put("Session", GlitchGlobals.PrefKey);
            Requester p = new Requester();
            p.Request(url, object);
            processRes = p.ResponseCode;

            // Result stays null unless the code is 200, and only that branch parses it.
            if (p.ResponseCode == 200)
            {
                Result = p.Result;
            } // END OF IF STATEMENT
        } catch (Exception e)
        {
        }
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
                // "Rank" must be an integer. Any bad or missing key throws before a view is set,
                // so all three fields keep their previous text.
                JSONObject responseObject = new JSONObject(Result);
                dMembers = responseObject.getString("Members");
                dRank = responseObject.getInt("Rank");
                BankVal = responseObject.getString("Bank");
                VC = responseObject.getString("VC");
                Level = responseObject.getString("Level");

                // The contribution value is written into the edit box as the raw string from the
                // reply.
                contBox.setText(responseObject.getString("Contribution"));

                // Now we set the information from earlier.
                checkAccount.setText(GlitchGlobals.moneyShortFormat(BankVal));
                // The VC balance is shown as received, while the bank cash above goes through
                // moneyShortFormat.
                vcAccount.setText(VC);
            } // END OF TRY
            catch (Exception e)
            {
                processRes = 1;
            } // END OF CATCH
        } // END OF IF
        else if (processRes == 1 || processRes <= 0)
        {
            // SOME ISSUE
            checkAccount.setText("Error");
            // "Error" appears when no reply came (-1, or 0 if the request threw).
            vcAccount.setText("Error");
        } // END OF ELSE IF
    } // END OF onPost
} // END OFF CLASS
