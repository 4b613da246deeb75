/*
 * On creation, clears the stored user name through UserManager and switches straight to
 * LoginActivity.
 */
package com.dalbetra.app.Activity;

import android.os.Bundle;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.UserManager;

public class LogoutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserManager.clearUserName(this);
        GlitchGlobals.intentChanger(LogoutActivity.this, LoginActivity.class);
    }
}
