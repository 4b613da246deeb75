/*
 * Loads the list of up to nine targets for HackingConsoleActivity and fills its static slot
 * buttons and its IP and mask fields. onPreExecute shows the loading panel, marks all nine slots
 * "Loading", disables them and prepares two background drawables. doInBackground posts the
 * username and session key to Remote/GetIPs, and onPostExecute maps each reply entry to a slot by
 * its Counter value. The slots are enabled again only when the whole array parsed, and the loading
 * panel is hidden at the end of every branch.
 */
package com.dalbetra.app.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;
import com.dalbetra.app.R;

import org.json.JSONArray;
import org.json.JSONObject;

import static com.dalbetra.app.Activity.HackingConsoleActivity.Slot1;
import static com.dalbetra.app.Activity.HackingConsoleActivity.Slot2;
import static com.dalbetra.app.Activity.HackingConsoleActivity.Slot3;
import static com.dalbetra.app.Activity.HackingConsoleActivity.Slot4;
import static com.dalbetra.app.Activity.HackingConsoleActivity.Slot5;
import static com.dalbetra.app.Activity.HackingConsoleActivity.Slot6;
import static com.dalbetra.app.Activity.HackingConsoleActivity.Slot7;
import static com.dalbetra.app.Activity.HackingConsoleActivity.Slot8;
import static com.dalbetra.app.Activity.HackingConsoleActivity.Slot9;
import static com.dalbetra.app.Activity.HackingConsoleActivity.ckb;

/**
 * Reads and writes HackingConsoleActivity's static slots, so those views must exist before
 * execute() is called.
 */
class getIPsTask extends AsyncTask<String, Void, String> {

    private Context ctx;
    private String Result;
    private int ProcessRes;
    /**
     * Template for slots whose target can be attacked; each entry gets a new instance made from
     * it.
     */
    private Drawable originalButton;
    private int HackedColor;
    /**
     * Blue-tinted template for slots whose target cannot be attacked.
     */
    private Drawable roundDrawable;


    getIPsTask(Context ctx){
        this.ctx = ctx;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onPreExecute()
    {
        View AsyncView = BaseActivity.asyncView;
        AsyncView.findViewById(R.id.loadingPanel).setVisibility(View.VISIBLE);
        Slot1.setText("Loading");
        Slot2.setText("Loading");
        Slot3.setText("Loading");
        Slot4.setText("Loading");
        Slot5.setText("Loading");
        Slot6.setText("Loading");
        Slot7.setText("Loading");
        Slot8.setText("Loading");
        Slot9.setText("Loading");
        Slot1.setEnabled(false);
        Slot2.setEnabled(false);
        Slot3.setEnabled(false);
        Slot4.setEnabled(false);
        Slot5.setEnabled(false);
        Slot6.setEnabled(false);
        Slot7.setEnabled(false);
        Slot8.setEnabled(false);
        Slot9.setEnabled(false);
        // Both drawables are loaded on the UI thread here and later used only as templates.
        originalButton = ctx.getResources().getDrawable(R.drawable.targetbutton);
        HackedColor = Color.BLUE;
        roundDrawable = ctx.getResources().getDrawable(R.drawable.attackbuttons);
        // SRC_ATOP paints blue only where the drawable already has pixels, so its shape and
        // transparency are kept.
        roundDrawable.setColorFilter(HackedColor, PorterDuff.Mode.SRC_ATOP);
    }
    @Override
    protected String doInBackground(String... params)
    {
        try {
            JSONObject GenObj = new JSONObject();
            GenObj.put("Username", GlitchGlobals.PrefUsername);
            GenObj.put("Session", GlitchGlobals.PrefKey);
            Requester IPsRequester = new Requester();
            IPsRequester.Request("Remote/GetIPs", GenObj);
            ProcessRes = IPsRequester.ResponseCode;
            if (IPsRequester.ResponseCode == 200) Result = IPsRequester.Result;
        } catch (Exception e) {
            // ignored
        }
        // The reply travels through the Result field, not the return value.
        return null;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onPostExecute(String Result)
    {
        // Without a reply ProcessRes is -1, or 0 if the request threw, so the slots show "ERROR"
        // and stay disabled.
        if(ProcessRes == 200){
            try {
                String Username;
                JSONArray IPsArray = new JSONArray(this.Result);
                // Defaults to "0" so an empty array leaves ckb unchecked.
                String GC = "0";
                String IP, Mask;
                int Counter;
                int Antivirus, Firewall;
                Drawable newBackground;
                Drawable newRoundDrawable;
                boolean CanAttack;
                for(int i = 0; i< IPsArray.length(); i++) {
                    // A new drawable per entry, so two slots never hold the same Drawable object.
                    newBackground = originalButton.getConstantState().newDrawable();
                    newRoundDrawable = roundDrawable.getConstantState().newDrawable();
                    JSONObject IpObj = IPsArray.getJSONObject(i);
                    Counter = IpObj.getInt("Counter");
                    Username = IpObj.getString("Username");
                    IP = IpObj.getString("IP");
                    // Antivirus and Firewall arrive as strings; a non-numeric value throws and
                    // ends in showSlotErrors.
                    Antivirus = Integer.parseInt(IpObj.getString("Antivirus"));
                    Firewall = Integer.parseInt(IpObj.getString("Firewall"));
                    GC = IpObj.getString("GC");
                    String CA = IpObj.getString("CanAttack");
                    // Only the exact text "TRUE" marks a target as attackable; "true" does not.
                    if(CA.equals("TRUE")) CanAttack = true;
                    else CanAttack = false;

                    // Name longer than three chars: first three plus "-" plus both numbers joined
                    // as text. "alpha" with 3 and 5 gives "alp-35". Otherwise only the first char:
                    // "bob" gives "b-35". An empty name makes charAt throw.
                    if(Username.length() > 3) {
                        Mask = Character.toString(Username.charAt(0)) + Character.toString(Username.charAt(1)) + Character.toString(Username.charAt(2)) + "-" + Antivirus + Firewall;
                    } else{
                        Mask = Character.toString(Username.charAt(0)) + "-" + Antivirus + Firewall;
                    }
                    // Counter picks the slot. Values outside 1–9 are ignored, a repeated Counter
                    // overwrites the earlier entry, and slots no entry names keep "Loading".
                    if(Counter == 1) {
                        if (CanAttack) {
                            Slot1.getBackground().clearColorFilter();
                            Slot1.setBackgroundDrawable(newBackground);
                        } else {
                            Slot1.setBackgroundDrawable(newRoundDrawable);
                        }
                        // IP and mask are stored in HackingConsoleActivity's static fields
                        // numbered like the slot.
                        HackingConsoleActivity.IP1 = IP;
                        HackingConsoleActivity.Mask1 = Mask;
                        Slot1.setText(Mask);
                    }
                    else if(Counter == 2) {
                        if(CanAttack) {
                            Slot2.getBackground().clearColorFilter();
                            Slot2.setBackgroundDrawable(newBackground);
                        } else {
                            Slot2.setBackgroundDrawable(newRoundDrawable);
                        }
                        HackingConsoleActivity.IP2 = IP;
                        HackingConsoleActivity.Mask2 = Mask;
                        Slot2.setText(Mask);
                    }
                    else if(Counter == 3) {
                        if (CanAttack) {
                            Slot3.getBackground().clearColorFilter();
                            Slot3.setBackgroundDrawable(newBackground);
                        } else {
                            Slot3.setBackgroundDrawable(newRoundDrawable);
                        }
                        HackingConsoleActivity.IP3 = IP;
                        HackingConsoleActivity.Mask3 = Mask;
                        Slot3.setText(Mask);
                    }
                    else if(Counter == 4) {
                        if (CanAttack) {
                            Slot4.getBackground().clearColorFilter();
                            Slot4.setBackgroundDrawable(newBackground);

                        } else {
                            Slot4.setBackgroundDrawable(newRoundDrawable);
                        }
                        HackingConsoleActivity.IP4 = IP;
                        HackingConsoleActivity.Mask4 = Mask;
                        Slot4.setText(Mask);
                    }
                    else if(Counter == 5) {
                        if (CanAttack) {
                            Slot5.getBackground().clearColorFilter();
                            Slot5.setBackgroundDrawable(newBackground);
                        } else {
                            Slot5.setBackgroundDrawable(newRoundDrawable);
                        }
                        HackingConsoleActivity.IP5 = IP;
                        HackingConsoleActivity.Mask5 = Mask;
                        Slot5.setText(Mask);
                    }
                    else if(Counter == 6) {
                        if(CanAttack) {
                            Slot6.getBackground().clearColorFilter();
                            Slot6.setBackgroundDrawable(newBackground);
                        } else {Slot6.setBackgroundDrawable(newRoundDrawable); }
                        HackingConsoleActivity.IP6 = IP;
                        HackingConsoleActivity.Mask6 = Mask;
                        Slot6.setText(Mask); }
                    else if(Counter == 7) {
                        if (CanAttack) {
                            Slot7.getBackground().clearColorFilter();
                            Slot7.setBackgroundDrawable(newBackground);
                        } else {
                            Slot7.setBackgroundDrawable(newRoundDrawable);
                        }
                        HackingConsoleActivity.IP7 = IP;
                        HackingConsoleActivity.Mask7 = Mask;
                        Slot7.setText(Mask);
                    }
                    else if(Counter == 8) {
                        if (CanAttack) {
                            Slot8.getBackground().clearColorFilter();
                            Slot8.setBackgroundDrawable(newBackground);
                        } else {
                            Slot8.setBackgroundDrawable(newRoundDrawable);
                        }
                        HackingConsoleActivity.IP8 = IP;
                        HackingConsoleActivity.Mask8 = Mask;
                        Slot8.setText(Mask);
                    }
                    else if(Counter == 9) {
                        if (CanAttack) {
                            Slot9.getBackground().clearColorFilter();
                            Slot9.setBackgroundDrawable(newBackground);
                        } else {
                            Slot9.setBackgroundDrawable(newRoundDrawable);
                        }
                        HackingConsoleActivity.IP9 = IP;
                        HackingConsoleActivity.Mask9 = Mask;
                        Slot9.setText(Mask); }
                }

                // GC is taken from the last entry in the array only.
                if(GC.equals("1")) ckb.setChecked(true);
                else ckb.setChecked(false);
                // Reached only after every entry parsed; slots without an entry are enabled too
                // while still reading "Loading".
                Slot1.setEnabled(true);
                Slot2.setEnabled(true);
                Slot3.setEnabled(true);
                Slot4.setEnabled(true);
                Slot5.setEnabled(true);
                Slot6.setEnabled(true);
                Slot7.setEnabled(true);
                Slot8.setEnabled(true);
                Slot9.setEnabled(true);

            } catch (Exception e) {
                // Slots filled before the failure keep their IP and mask fields, but every label
                // becomes "ERROR" and all slots stay disabled.
                showSlotErrors();
            }
        } else if(ProcessRes == 211){
            GlitchGlobals.intentChanger(ctx,LoginActivity.class);
        } else if(ProcessRes <= 0){
            showSlotErrors();
        }
        // Runs after every branch, including the login redirect.
        View AsyncView = BaseActivity.asyncView;
        AsyncView.findViewById(R.id.loadingPanel).setVisibility(View.GONE);
    }

    /**
     * Changes only the button text; the enabled state and the stored IP and mask fields stay as
     * they were.
     */
    private void showSlotErrors() {
        Slot1.setText("ERROR");
        Slot2.setText("ERROR");
        Slot3.setText("ERROR");
        Slot4.setText("ERROR");
        Slot5.setText("ERROR");
        Slot6.setText("ERROR");
        Slot7.setText("ERROR");
        Slot8.setText("ERROR");
        Slot9.setText("ERROR");
    }
}
