/*
 * Password reset screen that extends AppCompatActivity directly, so it has no BaseActivity drawer;
 * sendEmail hands the typed address to sendForgotEmailTask.
 */
package com.dalbetra.app.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.R;

public class ForgotPasswordActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgotpasswordactivity);
    }

    /**
     * The address is passed exactly as typed, even when it is empty.
     */
    public void sendEmail(View v){
        String Email = ((TextView)findViewById(R.id.emailForgot)).getText().toString();
        new sendForgotEmailTask(this, Email).execute();
    }

    /**
     * Back starts LoginActivity through intentChanger instead of finishing.
     */
    @Override
    public void onBackPressed(){
        GlitchGlobals.intentChanger(this, LoginActivity.class);
    }
}
