package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;

import org.json.JSONObject;

/**
 * Registers a new account in the background. On success the login screen opens; 213 means the
 * username is taken.
 */
class RegisterTask extends AsyncTask<String, Void, String> {
    private Context ctx;
    private String Username, Password, Email, Ref;
    private int processRes;

    public RegisterTask(Context ctx, String Username, String Password, String Email, String Ref) {
        this.ctx = ctx;
        this.Username = Username;
        this.Password = Password;
        this.Email = Email;
        this.Ref = Ref;
    }

    @Override
    protected void onPreExecute() {
        RegisterActivity.rButton.setEnabled(false);
        RegisterActivity.lBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected String doInBackground(String... args) {
        try {
            JSONObject json = new JSONObject();
            json.put("Username", Username);
            json.put("Password", Password);
            json.put("Email", Email);
            json.put("Referral", Ref);
            Requester requester = new Requester();
            requester.Request("User/Register", json);
            processRes = requester.ResponseCode;
        } catch (Exception e) {
            Log.e("RegisterTask", "Registration request failed", e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        RegisterActivity.rButton.setEnabled(true);
        RegisterActivity.lBar.setVisibility(View.GONE);
        if (processRes == 200) {
            GlitchGlobals.Toast(ctx, "Registration complete! You can now log in.");
            GlitchGlobals.intentChanger(ctx, LoginActivity.class);
        } else if (processRes == 213) {
            GlitchGlobals.Toast(ctx, "That username is already taken!");
        } else if (processRes <= 0) {
            GlitchGlobals.Toast(ctx, "Registration failed. Please check your connection and try again.");
        } else {
            GlitchGlobals.Toast(ctx, "Registration failed. Error: " + processRes);
        }
    }
}
