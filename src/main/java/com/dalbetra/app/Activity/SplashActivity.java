package com.dalbetra.app.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.RegistrationIntentService;
import com.dalbetra.app.UserManager;
import com.tapjoy.TJPlacement;

/**
 * Launcher. Requests the video placements, starts push registration, then restores a stored
 * login ("user|key") and loads the player, or opens the login screen.
 */
public class SplashActivity extends AppCompatActivity {

    public static TJPlacement glitchVideoPlacement;
    public static TJPlacement p;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        glitchVideoPlacement = new TJPlacement(this, "glitchVideoPlacement", null);
        glitchVideoPlacement.requestContent();
        p = new TJPlacement(this, "tournamentVideoPlacement", null);
        p.requestContent();

        startService(new Intent(this, RegistrationIntentService.class));

        try {
            GlitchGlobals.CurrentVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {}

        String stored = UserManager.getPreference(this);
        int split = stored.indexOf('|');
        if (split > 0) {
            GlitchGlobals.PrefUsername = stored.substring(0, split);
            GlitchGlobals.PrefKey = stored.substring(split + 1);
            new getPlayerInfoTask(this, true).execute();
        } else {
            GlitchGlobals.intentChanger(this, LoginActivity.class);
        }
        finish();
    }
}
