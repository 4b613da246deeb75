/*
 * Loads the user's settings from "Settings/GetSettings" and copies them into SettingsActivity's
 * static flags, and onto the settings screen's checkboxes when isAct is true. onPreExecute finds
 * the checkboxes only for isAct; doInBackground posts username and session and stores status and
 * body in fields. onPostExecute acts only on status 200: it turns each "TRUE" or other string into
 * a boolean, keeps the raw object in SettingsActivity.RawSettings, syncs the checkboxes, then
 * starts music through BaseActivity. Any other status leaves everything unchanged and shows
 * nothing.
 */
package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.CheckBox;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;
import com.dalbetra.app.R;

import org.json.JSONObject;

class getSettingsTask extends AsyncTask<String, Void, String> {

    /**
     * Stays 0 if the request throws before assignment, which onPostExecute treats like any non-200
     * status.
     */
    private int processRes;

    /**
     * When false the checkboxes below are never looked up and stay null, so every use of them is
     * guarded by the same flag.
     */
    private boolean isAct;

    private String Result;

    private Context ctx;

    /**
     * All seven come from SettingsActivity.asyncView and are only assigned when isAct is true.
     */
    private CheckBox autoScrollCheck, profanityFilterCheck, pushNotifCheck, muteAllCheck, muteEffectsCheck, muteMusicCheck, bottomChatNotifCheck;

    public getSettingsTask(Context context, boolean act) { ctx = context; isAct = act; }

    @Override
    protected void onPreExecute() {
        if (isAct) {
            autoScrollCheck = (CheckBox)SettingsActivity.asyncView.findViewById(R.id.scrollcheck);
            profanityFilterCheck = (CheckBox)SettingsActivity.asyncView.findViewById(R.id.profanitycheck);
            pushNotifCheck = (CheckBox)SettingsActivity.asyncView.findViewById(R.id.notificationcheck);
            bottomChatNotifCheck = (CheckBox)SettingsActivity.asyncView.findViewById(R.id.bottomnavcheckbox);
            muteAllCheck = (CheckBox)SettingsActivity.asyncView.findViewById(R.id.muteallcheck);
            muteEffectsCheck = (CheckBox)SettingsActivity.asyncView.findViewById(R.id.muteeffectcheck);
            muteMusicCheck = (CheckBox)SettingsActivity.asyncView.findViewById(R.id.mutemusiccheck);
        }
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            JSONObject jso = new JSONObject();
            jso.put("Username", GlitchGlobals.PrefUsername);
            jso.put("Session", GlitchGlobals.PrefKey);

            Requester r = new Requester();
            r.Request("Settings/GetSettings", jso);

            processRes = r.ResponseCode;
            if (r.ResponseCode == 200) { Result = r.Result; }
        } catch (Exception e) {}
        // Null unless the status was 200; onPostExecute reads the fields rather than this value.
        return Result;
    }

    @Override
    protected void onPostExecute(String result) {
        if (processRes == 200) {
            try {
                // AutoScroll, ChatFilter and PushNotif are required: if any is missing getString
                // throws, the outer catch skips every flag update and RawSettings, and the flags
                // keep their previous values.
                JSONObject jso = new JSONObject(Result);
                String autoScroll = jso.getString("AutoScroll");
                String profanityFilter = jso.getString("ChatFilter");
                String pushNotifs = jso.getString("PushNotif");
                SettingsActivity.RawSettings = jso;

                // This key is optional. When present it sets the flag both ways.
                try {
                    // A missing key leaves SettingsBottomChatNotif as it was.
                    String BottomNavNotif = jso.getString("BottomChatNotif");
                    if (BottomNavNotif.equals("TRUE")) {
                        SettingsActivity.SettingsBottomChatNotif = true;
                    } else {
                        SettingsActivity.SettingsBottomChatNotif = false;
                    }
                } catch (Exception e) {
                }

                // The comparison is case-sensitive, so "true" or "FALSE" both give false; only the
                // exact string "TRUE" turns a flag on.
                if (autoScroll.equals("TRUE")) {
                    SettingsActivity.SettingAutoScrollOn = true;
                } else {
                    SettingsActivity.SettingAutoScrollOn = false;
                }

                if (profanityFilter.equals("TRUE")) {
                    SettingsActivity.SettingChatFilterOn = true;
                } else {
                    SettingsActivity.SettingChatFilterOn = false;
                }

                if (pushNotifs.equals("TRUE")) {
                    SettingsActivity.SettingsPushNotifOn = true;
                } else {
                    SettingsActivity.SettingsPushNotifOn = false;
                }

                // This key and the two below are optional, and reset to false when present and
                // not "TRUE".
                try {
                    String soundMute = jso.getString("MuteAll");
                    if (soundMute.equals("TRUE")) {
                        SettingsActivity.SettingsMuteAll = true;
                    } else {
                        SettingsActivity.SettingsMuteAll = false;
                    }
                } catch (Exception e) {}

                try {
                    String soundEffectsMute = jso.getString("MuteEffects");
                    if (soundEffectsMute.equals("TRUE")) {
                        SettingsActivity.SettingsMuteEffects = true;
                    } else {
                        SettingsActivity.SettingsMuteEffects = false;
                    }
                } catch (Exception e) {}

                try {
                    String musicMute = jso.getString("MuteMusic");
                    if (musicMute.equals("TRUE")) {
                        SettingsActivity.SettingsMuteMusic = true;
                    } else {
                        SettingsActivity.SettingsMuteMusic = false;
                    }
                } catch (Exception e) {
                    // Only the MuteMusic lookup prints its error; the other optional keys fail
                    // silently.
                    System.out.println("Error: " + e);
                }
            } catch (Exception e) {}

            // Runs even when parsing failed, so the boxes then show the flags' older values.
            if (isAct) {
                if (SettingsActivity.SettingAutoScrollOn) {
                    autoScrollCheck.setChecked(true);
                } else {
                    autoScrollCheck.setChecked(false);
                }

                if (SettingsActivity.SettingChatFilterOn) {
                    profanityFilterCheck.setChecked(true);
                } else {
                    profanityFilterCheck.setChecked(false);
                }

                if (SettingsActivity.SettingsPushNotifOn) {
                    pushNotifCheck.setChecked(true);
                } else {
                    pushNotifCheck.setChecked(false);
                }

                if (SettingsActivity.SettingsBottomChatNotif) {
                    bottomChatNotifCheck.setChecked(true);
                } else {
                    bottomChatNotifCheck.setChecked(false);
                }

                // Set here and again in the else branch, so the sub boxes match their own flags
                // whenever MuteAll is off.
                muteMusicCheck.setChecked(SettingsActivity.SettingsMuteMusic);
                muteEffectsCheck.setChecked(SettingsActivity.SettingsMuteEffects);

                // MuteAll overrides the display only: with MuteAll TRUE and MuteMusic FALSE the
                // music box shows checked and disabled while SettingsMuteMusic stays false.
                if (SettingsActivity.SettingsMuteAll) {
                    muteAllCheck.setChecked(true);
                    muteMusicCheck.setChecked(true);
                    muteEffectsCheck.setChecked(true);
                    muteMusicCheck.setEnabled(false);
                    muteEffectsCheck.setEnabled(false);
                } else {
                    muteAllCheck.setChecked(false);

                    muteMusicCheck.setChecked(SettingsActivity.SettingsMuteMusic);
                    muteEffectsCheck.setChecked(SettingsActivity.SettingsMuteEffects);

                    muteMusicCheck.setEnabled(true);
                    muteEffectsCheck.setEnabled(true);
                }
            }

            // Runs after the flags are updated, on every 200 response, whether or not the settings
            // screen is shown.
            BaseActivity.startMusic(ctx);
        }
    }
}
