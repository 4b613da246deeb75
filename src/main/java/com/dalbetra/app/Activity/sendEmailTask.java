package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;

import org.json.JSONObject;

/**
 * Sends one mail and, on success, moves to the mail screen.
 */
class sendEmailTask extends AsyncTask<String, Void, String>
{
    private Context ctx;
    private int processRes;
    private String Result;
    private String To;
    private String Subject;
    private String Message;

    public sendEmailTask(Context ctx, String To, String Subject, String Message)
    {
        this.ctx = ctx;
        this.To = To;
        this.Subject = Subject;
        this.Message = Message;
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
            json.put("Username", GlitchGlobals.PrefUsername);
            json.put("Session", GlitchGlobals.PrefKey);
            json.put("Target", To);
            json.put("Subject", Subject);
            json.put("Message", Message);
            Requester req = new Requester();
            req.Request("Mail/SendMail", json);
            // Only the response code is kept. Result is never assigned, so the value returned
            // below is always null.
            processRes = req.ResponseCode;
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
            Toast.makeText(ctx, "Sent!", Toast.LENGTH_LONG).show();
            GlitchGlobals.intentChanger(ctx, EmailActivity.class);
        }
        else if(processRes == 211)
        {
            GlitchGlobals.invalidSession(ctx);
        }
        else
        {
            // Any other code, including 0 when the request threw, is shown raw as a toast.
            Toast.makeText(ctx, ""+processRes,Toast.LENGTH_LONG).show();
        }
    }
}
