/*
 * Stores the user id in the default shared preferences and loads the account info for a profile
 * screen. updateInfo runs NetworkWrapper and waits for its result. It clears preferences when the
 * reply is "Invalid session.", otherwise parses the JSON, records the role in static fields,
 * formats the money and fills five text views. networkOverride lifts StrictMode checks for the
 * calling thread.
 */
package com.dalbetra.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.dalbetra.app.Activity.BaseActivity;
import com.dalbetra.app.Helpers.GlitchGlobals;

import org.json.JSONObject;

public class UserManager extends BaseActivity{
    static SharedPreferences getSharedPreferences(Context ctx) {
        return PreferenceManager.getDefaultSharedPreferences(ctx);
    }

    public static boolean RoleSet = false;
    public static String Role;

    /**
     * commit writes synchronously, so the value is stored when this returns.
     */
    public static void setPreference(Context ctx, String userid) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;
        settings = getSharedPreferences(ctx);
        editor = settings.edit();
        editor.putString(Pref_UserKey, userid);
        editor.commit();
    }

    public static String getPreference(Context ctx) {
        return getSharedPreferences(ctx).getString(Pref_UserKey, "");
    }

    public static void clearUserName(Context ctx) {
        // The clear that follows removes every key in the default preferences, including the value
        // just written.
        setPreference(ctx, null);
        SharedPreferences settings;
        SharedPreferences.Editor editor;
        settings = getSharedPreferences(ctx);
        editor = settings.edit();
        editor.clear();
        editor.commit();
    }

    static final String Pref_UserKey = "";

    public static void networkOverride(){
        // permitAll turns off every StrictMode check on the calling thread, network access on the
        // main thread included, until another policy is set.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
    }

    public static boolean updateInfo(final TextView usernameC, final TextView idC, final TextView statsC, final TextView premiumC, final TextView moneyC, final String user, final String pass, final Context ctx) {
        String Username = "";
        String Reputation = "";
        String Rank = "";
        String Premium = "";
        String Money = "";
        String IP = "";

        NetworkWrapper asyncTask = new NetworkWrapper();
        try {
            // get() blocks the calling thread until the request finishes. A failed request returns
            // an empty string, which fails JSON parsing below and gives false.
            String asyncReturnResult = asyncTask.execute("UpdateInfo", user, pass).get();
            if(asyncReturnResult.equals("Invalid session.")){
                clearUserName(ctx);

                return false;
            }
            System.out.println("Async: " + asyncReturnResult);
            try {
                JSONObject object = new JSONObject(asyncReturnResult);
                Username = object.getString("Username");
                Reputation = object.getString("Reputation");
                Rank = object.getString("Rank");
                Premium = object.getString("Premium");
                Money = object.getString("Money");
                IP = object.getString("IP");

                // Role and RoleSet are set only after all six earlier fields are read, so a
                // missing field leaves them as any earlier call set them.
                Role = object.getString("Role");
                RoleSet = true;
            } catch (Exception e) {
                System.out.println("Meh");

                return false;
            }
        } catch (Exception asyncE) {
            System.out.println("Async: " + asyncE);

            return false;
        }

        double mon = 0;
        try {
            // A non-numeric Money keeps its raw text; "1500.5" parses to 1500.5 and is passed to
            // moneyFormat.
            mon = Double.parseDouble(Money);
            Money = GlitchGlobals.moneyFormat(mon);
        } catch (Exception e) {
            System.out.println("Error parsing Money to money format.");
        }

        // Views are filled, and true is returned, only when every JSON field was read.
        usernameC.setText(Username);
        // The IP field is shown in the view passed as idC.
        idC.setText(IP);
        statsC.setText("Rep: " + Reputation + "\nRank: " + Rank);
        premiumC.setText(Premium);
        moneyC.setText(Money);

        return true;
    }
}
