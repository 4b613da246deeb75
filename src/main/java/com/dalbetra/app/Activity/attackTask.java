/*
 * Runs one attack from the hacking console against HackingConsoleActivity.CurrentIP. onPreExecute
 * clears the third display line, starts a loading animation for the chosen attack and disables
 * every attack control. doInBackground posts the attack type to Attack/Attack and keeps the body
 * only on code 200. onPostExecute then either shows a wait message or parses the outcome. On a
 * parsed outcome it updates global cash and reputation, writes the result to the console,
 * re-enables the controls and refreshes player info.
 */
package com.dalbetra.app.Activity;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.TextView;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;
import com.dalbetra.app.R;

import org.json.JSONObject;

class attackTask extends AsyncTask<String, Void, String> {
    private Context ctx;
    /**
     * 1, 2 and 3 select brute force, rootkit and zero day; they are sent as "BF", "RK" and "ZD".
     * Any other value sends no AttackType and shows no loading text.
     */
    private int aType;
    private String Result;
    private int processRes;

    public attackTask(Context c, int a) {

        ctx = c;
        aType = a;
    }

    protected void onPreExecute(){
        HackingConsoleActivity.setDisplay(3,"",false);

        if(aType == 1) GlitchGlobals.startLoadingAnimation(((TextView) BaseActivity.asyncView.findViewById(R.id.display2)),"Attempting Brute Force Attack");
        else if(aType == 2) GlitchGlobals.startLoadingAnimation(((TextView) BaseActivity.asyncView.findViewById(R.id.display2)),"Attempting Rootkit Attack");
        else if(aType == 3) GlitchGlobals.startLoadingAnimation(((TextView) BaseActivity.asyncView.findViewById(R.id.display2)),"Attempting Zero Day Attack");

        toggleEnable(false);
    }

    /**
     * Enables or disables all nine slots and the three attack buttons together, so no second
     * attack can start while one is pending.
     */
    void toggleEnable(boolean toggle){
        HackingConsoleActivity.Slot1.setEnabled(toggle);
        HackingConsoleActivity.Slot2.setEnabled(toggle);
        HackingConsoleActivity.Slot3.setEnabled(toggle);
        HackingConsoleActivity.Slot4.setEnabled(toggle);
        HackingConsoleActivity.Slot5.setEnabled(toggle);
        HackingConsoleActivity.Slot6.setEnabled(toggle);
        HackingConsoleActivity.Slot7.setEnabled(toggle);
        HackingConsoleActivity.Slot8.setEnabled(toggle);
        HackingConsoleActivity.Slot9.setEnabled(toggle);

        BaseActivity.asyncView.findViewById(R.id.attack1).setEnabled(toggle);
        BaseActivity.asyncView.findViewById(R.id.attack2).setEnabled(toggle);
        BaseActivity.asyncView.findViewById(R.id.attack3).setEnabled(toggle);
    }

    @Override
    protected String doInBackground(String... urls) {
        try {
            JSONObject json = new JSONObject();
            json.put("Username", GlitchGlobals.PrefUsername);
            json.put("Session", GlitchGlobals.PrefKey);
            json.put("Target", HackingConsoleActivity.CurrentIP);

            if (aType == 1) json.put("AttackType", "BF");
            else if (aType == 2) json.put("AttackType", "RK");
            else if (aType == 3) json.put("AttackType", "ZD");

            Requester  mRequest = new Requester();
            mRequest.Request("Attack/Attack", json);

            processRes = mRequest.ResponseCode;

            // Result stays null for any non-200 code. onPostExecute reads Result only inside the
            // 200 branch.
            if(mRequest.ResponseCode == 200) Result = mRequest.Result;

        } catch (Exception et) { } return Result;
    }

    protected void onPostExecute(String Res) {

        GlitchGlobals.stopLoadingAnimation();

        if (processRes == 200) {

            // A 200 body containing "hours" is treated as a wait time and shown as is, not parsed
            // as JSON. The controls are unlocked straight away.
            if (Result.contains("hours")) {
                HackingConsoleActivity.setDisplay(2,"You cannot attack this target for another " + Result,false);
                HackingConsoleActivity.isLocked = false;
                toggleEnable(true);
            } else {

                // An automatic attack clears the AutoAttack and UseMask flags instead of marking a
                // slot. A manual attack tints the current slot's background blue.
                if(HackingConsoleActivity.AutoAttack) {
                    HackingConsoleActivity.AutoAttack = false;
                    HackingConsoleActivity.UseMask = false;
                } else if(HackingConsoleActivity.CurrentSlot != null) {
                    Resources r = ctx.getResources();
                    Drawable myD = r.getDrawable(R.drawable.attackbuttons);
                    myD.setColorFilter(Color.BLUE, PorterDuff.Mode.SRC_ATOP);
                    HackingConsoleActivity.CurrentSlot.setBackgroundDrawable(myD);
                }

                try {
                    String atype = "";
                    if (aType == 1) atype = "Brute Force Attack: ";
                    else if (aType == 2) atype = "Rootkit Attack: ";
                    else if (aType == 3) atype = "Zero Day Attack: ";

                    JSONObject json = new JSONObject(Result);

                    String SUCCESS = json.getString("Status");
                    long MONEY;

                    // A missing or non-numeric Money field counts as 0. A bad Rep or Status field
                    // instead throws to the outer catch, which shows the raw body.
                    try {
                        MONEY = Long.parseLong(json.getString("Money"));
                    } catch (Exception D) {
                        MONEY = 0;
                    }

                    int REPUTATION = Integer.parseInt(json.getString("Rep"));
                    String WinSeeker = json.getString("Seeker");
                    String Revenue;

                    // RevBooster is formatted when it parses as a long. Otherwise it is taken as
                    // raw text, or "0" when the field is absent. For example, "1500" becomes
                    // moneyFormat(1500), while "x2" stays "x2".
                    try{
                        Revenue = GlitchGlobals.moneyFormat(Long.parseLong(json.getString("RevBooster")));
                    } catch (Exception d){
                        try{
                            Revenue = json.getString("RevBooster");
                        } catch (Exception e){
                            Revenue ="0";
                        }

                    }

                    int StatBooster;

                    try{
                        StatBooster = Integer.parseInt(json.getString("StatBooster"));
                    } catch (Exception e){
                        StatBooster = 0;
                    }

                    String Message;

                    if (SUCCESS.equals("WIN")) {

                        GlitchGlobals.UserCash += MONEY;
                        GlitchGlobals.UserReputation += REPUTATION;

                        // The message form is chosen in order. A revenue booster counts unless it
                        // is "$0" or "0". Failing that, a non-zero StatBooster is used. Failing
                        // both, the plain success text is used. Each form ends with the new global
                        // cash total.
                        if(!Revenue.equals("$0") && !Revenue.equals("0")) Message = atype + "Success! You stole "+
                                GlitchGlobals.moneyFormat(MONEY) + " (\u00A0+\u00A0"+ Revenue +" from Revenue Booster\u00A0) and gained " +
                                REPUTATION + " reputation! You now have " + GlitchGlobals.moneyFormat(GlitchGlobals.UserCash) + "!";
                        else if(StatBooster != 0) Message = atype + "Success! (\u00A0+\u00A0"+
                                StatBooster + " attack points from Stat Booster\u00A0) You stole "+ GlitchGlobals.moneyFormat(MONEY) + " and gained " +
                                REPUTATION + " reputation! You now have " + GlitchGlobals.moneyFormat(GlitchGlobals.UserCash) + "!";
                        else Message = atype + "Success! You stole "+GlitchGlobals.moneyFormat(MONEY) + " and gained " +
                                    REPUTATION + " reputation! You now have " + GlitchGlobals.moneyFormat(GlitchGlobals.UserCash) + "!";

                        // Any Seeker value other than "FALSE" must parse as a long; it is appended
                        // as the prize amount.
                        if (!WinSeeker.equals("FALSE"))
                            Message = Message + "\n\nYou found the seeker and was awarded the prize of " + GlitchGlobals.moneyFormat(Long.parseLong(WinSeeker));

                    } else {
                        // A loss subtracts the same Rep value that a win would add. For example,
                        // Rep "5" costs 5 reputation.
                        Message = atype + "Failed! You lost " + REPUTATION + " reputation!";
                        GlitchGlobals.UserReputation -= REPUTATION;
                    }

                    // Syncs the drawer only after the global totals have changed, so it shows the
                    // new cash and reputation.
                    GlitchGlobals.syncDrawer(ctx);

                    HackingConsoleActivity.setDisplay(2, Message, false);

                } catch (Exception et) {

                    HackingConsoleActivity.setDisplay(2, Result, false);

                }

                HackingConsoleActivity.setDisplay(3,"",false);
                HackingConsoleActivity.isLocked = false;
                toggleEnable(true);
                // Reloads player info after every parsed or raw outcome, so values the client did
                // not compute itself come from the server.
                new getPlayerInfoTask(ctx, false).execute();
            }
        } else if (processRes == 211) GlitchGlobals.intentChanger(ctx, LoginActivity.class);
        else if (processRes == 256) {
            // Code 256 is shown as a shield message and unlocks the console like a normal finish.
            HackingConsoleActivity.setDisplay(2,"This target is protected by a shield!",false);
            HackingConsoleActivity.setDisplay(3,"",false);
            HackingConsoleActivity.isLocked = false;
            toggleEnable(true);
        } else {
            // Other codes, including 0 when the request threw, show the code and re-enable the
            // controls.
            HackingConsoleActivity.setDisplay(2, "Error: (" + processRes + ")", false);
            toggleEnable(true);
        }

    }
}
