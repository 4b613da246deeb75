/*
 * Shows the hacker leaderboard. onCreate inflates the layout, binds fifty row TextViews and the
 * player-rank view into static fields, skins the hacker button and starts processLeadersTask. A
 * load is started from three places: the hacker button, the instance processLeaders and the static
 * processLeaders(Context), each passing the current checkBox to the task. toggleLocal sends the
 * box's checked state to updateLocalTask, and the network button switches to
 * NetworkLeaderboardActivity.
 */
package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.R;

public class LeaderboardActivity extends BaseActivity {
    /**
     * Declared here, so it hides the inherited asyncView. It keeps the container from the latest
     * onCreate for the static processLeaders(Context).
     */
    public static View asyncView;
    /**
     * lb1 to lb50 and PlayerRank are static, so code can reach them without a reference to this
     * activity. Each onCreate overwrites them with the views of the newest instance.
     */
    public static TextView lb1;
    public static TextView lb2;
    public static TextView lb3;
    public static TextView lb4;
    public static TextView lb5;
    public static TextView lb6;
    public static TextView lb7;
    public static TextView lb8;
    public static TextView lb9;
    public static TextView lb10;
    public static TextView lb11;
    public static TextView lb12;
    public static TextView lb13;
    public static TextView lb14;
    public static TextView lb15;
    public static TextView lb16;
    public static TextView lb17;
    public static TextView lb18;
    public static TextView lb19;
    public static TextView lb20;
    public static TextView lb21;
    public static TextView lb22;
    public static TextView lb23;
    public static TextView lb24;
    public static TextView lb25;
    public static TextView lb26;
    public static TextView lb27;
    public static TextView lb28;
    public static TextView lb29;
    public static TextView lb30;
    public static TextView lb31;
    public static TextView lb32;
    public static TextView lb33;
    public static TextView lb34;
    public static TextView lb35;
    public static TextView lb36;
    public static TextView lb37;
    public static TextView lb38;
    public static TextView lb39;
    public static TextView lb40;
    public static TextView lb41;
    public static TextView lb42;
    public static TextView lb43;
    public static TextView lb44;
    public static TextView lb45;
    public static TextView lb46;
    public static TextView lb47;
    public static TextView lb48;
    public static TextView lb49;
    public static TextView lb50;
    public static TextView PlayerRank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // inflate with a non-null root attaches the layout to frameLayout and returns frameLayout.
        // asyncView is therefore the container, and findViewById on it searches the whole
        // leaderboard layout.
        asyncView = getLayoutInflater().inflate(R.layout.leaderboardactivity, frameLayout);
        bottomNav = asyncView.findViewById(R.id.chatNotifCtr);
        mDrawerList.setItemChecked(position, true);
        lb1 = (TextView) findViewById(R.id.lb1);
        lb2 = (TextView) findViewById(R.id.lb2);
        lb3 = (TextView) findViewById(R.id.lb3);
        lb4 = (TextView) findViewById(R.id.lb4);
        lb5 = (TextView) findViewById(R.id.lb5);
        lb6 = (TextView) findViewById(R.id.lb6);
        lb7 = (TextView) findViewById(R.id.lb7);
        lb8 = (TextView) findViewById(R.id.lb8);
        lb9 = (TextView) findViewById(R.id.lb9);
        lb10 = (TextView) findViewById(R.id.lb10);
        lb11 = (TextView) findViewById(R.id.lb11);
        lb12 = (TextView) findViewById(R.id.lb12);
        lb13 = (TextView) findViewById(R.id.lb13);
        lb14 = (TextView) findViewById(R.id.lb14);
        lb15 = (TextView) findViewById(R.id.lb15);
        lb16 = (TextView) findViewById(R.id.lb16);
        lb17 = (TextView) findViewById(R.id.lb17);
        lb18 = (TextView) findViewById(R.id.lb18);
        lb19 = (TextView) findViewById(R.id.lb19);
        lb20 = (TextView) findViewById(R.id.lb20);
        lb21 = (TextView) findViewById(R.id.lb21);
        lb22 = (TextView) findViewById(R.id.lb22);
        lb23 = (TextView) findViewById(R.id.lb23);
        lb24 = (TextView) findViewById(R.id.lb24);
        lb25 = (TextView) findViewById(R.id.lb25);
        lb26 = (TextView) findViewById(R.id.lb26);
        lb27 = (TextView) findViewById(R.id.lb27);
        lb28 = (TextView) findViewById(R.id.lb28);
        lb29 = (TextView) findViewById(R.id.lb29);
        lb30 = (TextView) findViewById(R.id.lb30);
        lb31 = (TextView) findViewById(R.id.lb31);
        lb32 = (TextView) findViewById(R.id.lb32);
        lb33 = (TextView) findViewById(R.id.lb33);
        lb34 = (TextView) findViewById(R.id.lb34);
        lb35 = (TextView) findViewById(R.id.lb35);
        lb36 = (TextView) findViewById(R.id.lb36);
        lb37 = (TextView) findViewById(R.id.lb37);
        lb38 = (TextView) findViewById(R.id.lb38);
        lb39 = (TextView) findViewById(R.id.lb39);
        lb40 = (TextView) findViewById(R.id.lb40);
        lb41 = (TextView) findViewById(R.id.lb41);
        lb42 = (TextView) findViewById(R.id.lb42);
        lb43 = (TextView) findViewById(R.id.lb43);
        lb44 = (TextView) findViewById(R.id.lb44);
        lb45 = (TextView) findViewById(R.id.lb45);
        lb46 = (TextView) findViewById(R.id.lb46);
        lb47 = (TextView) findViewById(R.id.lb47);
        lb48 = (TextView) findViewById(R.id.lb48);
        lb49 = (TextView) findViewById(R.id.lb49);
        lb50 = (TextView) findViewById(R.id.lb50);
        PlayerRank = (TextView) findViewById(R.id.playerrank);
        updateSkin((Button) findViewById(R.id.hackerlbBTN));

        processLeaders();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public void intentManager(View view) {
        clickSound();
        // The check box is looked up before the switch but used only by the hackerlbBTN case,
        // which reloads the list with the box's current state.
        CheckBox check = (CheckBox) findViewById(R.id.checkBox);
        switch (view.getId()) {
            case R.id.networklbBTN:
                GlitchGlobals.intentChanger(LeaderboardActivity.this, NetworkLeaderboardActivity.class);
                break;

            case R.id.hackerlbBTN:
                new processLeadersTask(this, check).execute();
                break;
        }
    }
    public void processLeaders() {
        CheckBox check = (CheckBox) findViewById(R.id.checkBox);
        new processLeadersTask(this, check).execute();
    }
    /**
     * Lets code that has no instance reload the list. It reads the check box through the static
     * asyncView, so onCreate must have run first or asyncView is still null.
     */
    public static void processLeaders(Context ctx) {
        CheckBox check = (CheckBox) asyncView.findViewById(R.id.checkBox);
        new processLeadersTask(ctx, check).execute();
    }

    /**
     * The clicked view is the CheckBox itself, so the cast holds. The state passed is the value
     * after the click, for example true once the box has just been ticked.
     */
    public void toggleLocal(View view) {
        CheckBox check = (CheckBox) view;
        new updateLocalTask(this, check.isChecked()).execute();
    }
}
