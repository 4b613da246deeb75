package com.dalbetra.app.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.R;

/**
 * Login form. It runs LoginTask with the typed username and password, and opens the register and
 * forgot-password screens.
 */
public class LoginActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loginactivity);
    }

    public void login(View v){
        String user = ((EditText) findViewById(R.id.loginUsername)).getText().toString();
        String pass = ((EditText) findViewById(R.id.loginPassword)).getText().toString();
        new LoginTask(this, user, pass, (Button) findViewById(R.id.loginButton), (RelativeLayout) findViewById(R.id.loadingPanel)).execute();
    }

    public void openRegister(View v){
        GlitchGlobals.intentChanger(this, RegisterActivity.class);
    }

    public void openForgotPassword(View v){
        GlitchGlobals.intentChanger(this, ForgotPasswordActivity.class);
    }
}
