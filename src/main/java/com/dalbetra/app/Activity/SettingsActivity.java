package com.dalbetra.app.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.dalbetra.app.R;

import org.json.JSONObject;

/**
 * Account settings. The flags are static so the chat and sound code can read them; each box
 * toggled is written into RawSettings and saved through toggleSettingTask.
 */
public class SettingsActivity extends BaseActivity {

    public static boolean SettingChatFilterOn, SettingAutoScrollOn, SettingsPushNotifOn, SettingsBottomChatNotif;
    public static boolean SettingsMuteAll, SettingsMuteMusic, SettingsMuteEffects;
    public static JSONObject RawSettings = new JSONObject();
    public static View asyncView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        asyncView = getLayoutInflater().inflate(R.layout.settingsactivity, frameLayout);
        bottomNav = asyncView.findViewById(R.id.chatNotifCtr);
        mDrawerList.setItemChecked(position, true);
        new getSettingsTask(this, true).execute();
    }

    public void toggleSetting(View v) {
        clickSound();
        boolean on = ((CheckBox) v).isChecked();
        String key = null;
        switch (v.getId()) {
            case R.id.scrollcheck: SettingAutoScrollOn = on; key = "AutoScroll"; break;
            case R.id.profanitycheck: SettingChatFilterOn = on; key = "ChatFilter"; break;
            case R.id.notificationcheck: SettingsPushNotifOn = on; key = "PushNotif"; break;
            case R.id.bottomnavcheckbox: SettingsBottomChatNotif = on; key = "BottomChatNotif"; break;
            case R.id.muteallcheck: SettingsMuteAll = on; key = "MuteAll"; break;
            case R.id.muteeffectcheck: SettingsMuteEffects = on; key = "MuteEffects"; break;
            case R.id.mutemusiccheck: SettingsMuteMusic = on; key = "MuteMusic"; break;
        }
        try { RawSettings.put(key, on ? "TRUE" : "FALSE"); } catch (Exception e) {}
        new toggleSettingTask(this).execute();

        if (checkAudio(0)) {
            startMusic(this);
        } else if (mBackgroundMusic != null && mBackgroundMusic.isPlaying()) {
            mBackgroundMusic.pause();
        }
    }

    @Override
    public void onBackPressed(){
        finish();
    }
}
