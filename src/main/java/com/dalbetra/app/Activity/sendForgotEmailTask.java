package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dalbetra.app.Helpers.Requester;

import org.json.JSONObject;

/**
 * Requests a password reset email for the given address. No username or session is sent.
 */
class sendForgotEmailTask extends AsyncTask<String, Void, String>
{
    private Context ctx;
    private int processRes;
    private String Result;
    private String Email;

    public sendForgotEmailTask(Context ctx, String Email)
    {
        this.ctx = ctx;
        this.Email = Email;
    }

    @Override
    protected void onPreExecute()
    {

    }

    @Override
    protected String doInBackground(String... arg0)
    {
        try
        {
            JSONObject json = new JSONObject();
            // The server reads the address under the key "AoE".
            json.put("AoE", Email);
            Requester req = new Requester();
            req.Request("User/SendResetEmail", json);
            processRes = req.ResponseCode;
            Result = req.Result;
        }
        catch (Exception ignored)
        {

        }
        return Result;
    }

    @Override
    protected void onPostExecute(String result)
    {
        if(processRes == 200)
        {
            // A 200 shows the server's text. Other codes show a generic failure message.
            Toast.makeText(ctx, Result, Toast.LENGTH_LONG).show();
        }
        else
        {
            Toast.makeText(ctx, "Could not send the reset email. Please try again.", Toast.LENGTH_LONG).show();
        }
    }
}
