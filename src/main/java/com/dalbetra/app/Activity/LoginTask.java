/*
 * Runs one login attempt off the main thread. onPreExecute disables the button and shows the
 * progress layout. doInBackground posts the credentials to "User/Login" through Requester and
 * keeps the response code and body in fields, and onPostExecute acts on that code. On success it
 * saves the session, registers the Firebase token and the Tapjoy user, and starts
 * getPlayerInfoTask.
 */
package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;
import com.dalbetra.app.UserManager;
import com.google.firebase.iid.FirebaseInstanceId;
import com.tapjoy.Tapjoy;

import org.json.JSONObject;

class LoginTask extends AsyncTask<String, Void, String> {
    private Context ctx;
    private String Username;
    private String Password;
    private Button logButton;
    private RelativeLayout lp;

    public LoginTask(Context ctx, String Username, String Password, Button logButton, RelativeLayout lp) {
        this.ctx = ctx;
        this.Username = Username;
        this.Password = Password;
        this.logButton = logButton;
        this.lp = lp;
    }
    private int processRes;
    private String Result;

    @Override
    protected void onPreExecute() {
        Toast.makeText(ctx, "Attempting to login, please wait!", Toast.LENGTH_LONG).show();
        logButton.setEnabled(false);
        lp.setVisibility(View.VISIBLE);
    }

    /**
     * The execute arguments are ignored, and all input comes from the constructor. Any exception
     * is swallowed, leaving the fields as they were, so null can be returned.
     */
    @Override
    protected String doInBackground(String...urls) {
        try {
            JSONObject JSONObject = new JSONObject();
            JSONObject.put("Username", Username);
            JSONObject.put("Password", Password);
            // The Password value goes into the JSON exactly as it was passed to the constructor.
            JSONObject.put("IsEncrypted", "FALSE");
            Requester requester = new Requester();
            requester.Request("User/Login", JSONObject);
            processRes = requester.ResponseCode;
            Result = requester.Result;
        } catch (Exception e) {

        }
        return Result;
    }

    @Override
    protected void onPostExecute(String s) {
        // 200 means success, 215 means the account is disabled, and 211 means wrong credentials.
        // Without a reply processRes is -1 from Requester, or stays 0 if doInBackground throws
        // before it is set; both show a failure message. Any other code shows no message.
        if (processRes == 200) {
            GlitchGlobals.PrefUsername = Username;
            GlitchGlobals.PrefKey = Result.trim();
            // The preference is stored as the username, a pipe, then the trimmed key. For example,
            // user neo with the reply "abc\n" saves "neo|abc".
            String pref = Username + "|" + Result.trim();
            UserManager.setPreference(ctx, pref);
            new updateFirebaseTask(ctx, FirebaseInstanceId.getInstance().getToken()).execute();
            Tapjoy.setUserID(GlitchGlobals.PrefUsername);
            Toast.makeText(ctx, "Logged in! Retrieving user data.", Toast.LENGTH_LONG).show();
            new getPlayerInfoTask(ctx, true).execute();
        } else if(processRes == 215) {
            Toast.makeText(ctx, "Your account has been disabled.", Toast.LENGTH_LONG).show();
        } else if(processRes == 211){
            Toast.makeText(ctx, "Incorrect username or password!", Toast.LENGTH_LONG).show();
        } else if(processRes <= 0){
            Toast.makeText(ctx, "Login failed, please check your connection and try again.", Toast.LENGTH_LONG).show();
        }
        // This runs for every outcome, so the button is enabled again and the progress layout
        // hidden even after a failure.
        logButton.setEnabled(true);
        lp.setVisibility(View.GONE);
    }
}
