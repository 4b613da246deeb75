/*
 * Runs a registration form. processRegister checks the fields in a fixed order, stops at the first
 * failure with a toast, and otherwise starts RegisterTask with the username, password, email and
 * referral. Other handlers open LoginActivity or the terms page in a browser, and back returns to
 * LoginActivity instead of finishing.
 */
package com.dalbetra.app.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.R;

public class RegisterActivity extends AppCompatActivity {

    /**
     * Static references to the loading panel and the register button, set in onCreate. They can be
     * reached without an instance of this activity and point at the views of the most recently
     * created instance.
     */
    public static RelativeLayout lBar;
    public static Button rButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);

        EditText email = (EditText) findViewById(R.id.reg_email);
        email.setTextColor(Color.parseColor("#000000"));

        EditText user = (EditText) findViewById(R.id.reg_username);
        user.setTextColor(Color.parseColor("#000000"));

        EditText pass = (EditText) findViewById(R.id.reg_password);
        pass.setTextColor(Color.parseColor("#000000"));

        EditText ref = (EditText) findViewById(R.id.reg_ref);
        ref.setTextColor(Color.parseColor("#000000"));

        rButton = (Button) findViewById(R.id.registration_button);

        lBar = (RelativeLayout) findViewById(R.id.loadingPanel);

        TextView textView = (TextView) findViewById(R.id.terms2);
        textView.setTextColor(Color.parseColor("#00B0FF"));
    }
    public void goToLogin(View V){
        GlitchGlobals.intentChanger(this, LoginActivity.class);
    }
    /**
     * Shows a toast, then hands the terms address to whichever app handles ACTION_VIEW;
     * startActivity throws ActivityNotFoundException if no app does.
     */
    public void openTerms(View V){
        GlitchGlobals.Toast(this, "Opening Terms of Service!");
        Uri webpage = Uri.parse("https://www.game-site.example/TermsOfService");

        Intent myIntent = new Intent(Intent.ACTION_VIEW, webpage);
        startActivity(myIntent);
    }
    public void processRegister(View V){
        // The views are looked up again on each click rather than kept from onCreate.
        EditText email = (EditText) findViewById(R.id.reg_email);
        EditText username = (EditText) findViewById(R.id.reg_username);
        EditText password = (EditText) findViewById(R.id.reg_password);
        EditText ref = (EditText) findViewById(R.id.reg_ref);
        CheckBox terms = (CheckBox) findViewById(R.id.terms);

        String regEmail = email.getText().toString(); //Get String of email field
        String regUsername = username.getText().toString();
        String regPassword = password.getText().toString();
        String regRef = ref.getText().toString();

        if(regEmail.trim().length() == 0){
            GlitchGlobals.Toast(this, "Email address can not be blank!");
            return;
        }

        if(regUsername.trim().length() == 0){
            GlitchGlobals.Toast(this, "Username can not be blank!");
            return;
        }

        // The length checks use the untrimmed text, so spaces count. "  abc" (5 characters) passes
        // the minimum, while an all-space name was already rejected as blank.
        if (regUsername.length() < 5) {
            GlitchGlobals.Toast(this, "Username must be at least 5 characters!");
            return;
        }

        if (regUsername.length() > 15) {
            GlitchGlobals.Toast(this, "Username can not be longer than 15 characters!");
            return;
        }

        // The password gets only a blank check; no length rule applies.
        if(regPassword.trim().length() == 0){
            GlitchGlobals.Toast(this, "Password can not be blank!");
            return;
        }

        if(!terms.isChecked()){
            GlitchGlobals.Toast(this, "You must agree to the Terms of Service before you can register!");
            return;
        }

        // A blank referral is sent as "NONE", so RegisterTask always receives a non-empty value.
        if(regRef.trim().length() == 0){
            regRef = "NONE";
        }

        new RegisterTask(this, regUsername, regPassword, regEmail, regRef).execute();
    }
    /**
     * Back goes to LoginActivity through intentChanger instead of finishing this screen.
     */
    @Override
    public void onBackPressed() {
        GlitchGlobals.intentChanger(this, LoginActivity.class);
    }
}
