/*
 * Fetches the item inventory counts, shows them in five labels on
 * HackingresourcesActivity.asyncView and mirrors them in GlitchGlobals counters. onPreExecute
 * finds the labels and shows the cached counters. doInBackground posts the username and session
 * key to Items/GetInventory, and onPostExecute parses the reply and writes both the counters and
 * the labels. The labels are looked up before the request, so asyncView must already be inflated
 * when execute() is called.
 */
package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.TextView;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;
import com.dalbetra.app.R;

import org.json.JSONObject;

/**
 * The five label fields are set in onPreExecute and used in onPostExecute, so both callbacks
 * depend on that lookup.
 */
class getHackingResourcesTask extends AsyncTask<String, Void, String> {
    private int processRes;
    private Context ctx;
    private String Result;
    private TextView Shield15mQty,StatBoosterQty,RevBoosterQty,TimerResetQty,IPChangerQty;
    private String IPChanger, RevenueBooster, StatBooster,Shields2h,Shields15m;
    /**
     * Starts at "0" so a reply without a TimerReset key still parses as zero.
     */
    private String TimerResets = "0";

    public getHackingResourcesTask(Context ctx){
        this.ctx = ctx;
    }
    protected void onPreExecute()
    {
        Shield15mQty = HackingresourcesActivity.asyncView.findViewById(R.id.shieldinventorynumber);
        StatBoosterQty = HackingresourcesActivity.asyncView.findViewById(R.id.statinventorynumber);
        RevBoosterQty = HackingresourcesActivity.asyncView.findViewById(R.id.revenueinventorynumber);
        IPChangerQty = HackingresourcesActivity.asyncView.findViewById(R.id.ipresetnumber);
        TimerResetQty = HackingresourcesActivity.asyncView.findViewById(R.id.resetinventorynumber);
        // A cached count of 0 shows " Loading..."; a real inventory of zero looks the same until
        // the reply arrives.
        if(GlitchGlobals.Count15Shield == 0) Shield15mQty.setText(" Loading...");
        else Shield15mQty.setText(" " + GlitchGlobals.Count15Shield);
        if(GlitchGlobals.CountRevBooster == 0) RevBoosterQty.setText(" Loading...");
        else RevBoosterQty.setText(" " + GlitchGlobals.CountRevBooster);
        if(GlitchGlobals.CountStatBooster == 0) StatBoosterQty.setText(" Loading...");
        else StatBoosterQty.setText(" " + GlitchGlobals.CountStatBooster);
        if(GlitchGlobals.CountHackTimer == 0) TimerResetQty.setText(" Loading...");
        else TimerResetQty.setText(" " + GlitchGlobals.CountHackTimer);
        if(GlitchGlobals.CountIPChanger == 0) IPChangerQty.setText(" Loading...");
        else IPChangerQty.setText(" " + GlitchGlobals.CountIPChanger);
    }

    @Override
    protected String doInBackground(String... strings) {
        try {
            JSONObject genObj = new JSONObject();
            genObj.put("Username", GlitchGlobals.PrefUsername);
            genObj.put("Session", GlitchGlobals.PrefKey);
            Requester InventoryReq = new Requester();
            InventoryReq.Request("Items/GetInventory", genObj);
            processRes = InventoryReq.ResponseCode;
            // Any status other than 200 leaves Result null, and processRes stays 0 if the request
            // throws.
            if (InventoryReq.ResponseCode == 200) Result = InventoryReq.Result;
        }catch(Exception e ) { }
        return Result;
    }
    protected void onPostExecute(String Null)
    {
        if(processRes == 200){
            try {
                JSONObject InvObj = new JSONObject(Result);
                Shields15m = InvObj.getString("Shields15m");
                RevenueBooster = InvObj.getString("RevenueBooster");
                StatBooster = InvObj.getString("StatBooster");
                // Both keys are optional. A missing TimerReset keeps the default "0", and a
                // missing IPChanger is set to "0" explicitly.
                try {TimerResets = InvObj.getString("TimerReset"); } catch (Exception e) {}
                try{ IPChanger = InvObj.getString("IPChanger"); } catch (Exception e) { IPChanger = "0"; }
                // The counters are updated in this order before any label changes. If IPChanger
                // were "x", the first four counters would already hold new values while every
                // label shows " Error".
                GlitchGlobals.Count15Shield = Integer.parseInt(Shields15m);
                GlitchGlobals.CountRevBooster = Integer.parseInt(RevenueBooster);
                GlitchGlobals.CountStatBooster = Integer.parseInt(StatBooster);
                GlitchGlobals.CountHackTimer = Integer.parseInt(TimerResets);
                GlitchGlobals.CountIPChanger = Integer.parseInt(IPChanger);
                // The labels show the received strings, with a leading space, e.g. " 3".
                IPChangerQty.setText(" " + IPChanger);
                TimerResetQty.setText(" " + TimerResets);
                Shield15mQty.setText(" " + Shields15m);
                StatBoosterQty.setText(" " + StatBooster);
                RevBoosterQty.setText(" " + RevenueBooster);
            } catch (Exception e) {
                IPChangerQty.setText(" Error");
                TimerResetQty.setText(" Error");
                Shield15mQty.setText(" Error");
                StatBoosterQty.setText(" Error");
                RevBoosterQty.setText(" Error");
            }
        } else if(processRes == 211){
            // With status 211 the labels keep the text set in onPreExecute while the login screen
            // opens.
            GlitchGlobals.intentChanger(ctx,LoginActivity.class);
        } else {
            // Covers every other status, including 0 when the request threw.
            IPChangerQty.setText(" Error");
            TimerResetQty.setText(" Error");
            Shield15mQty.setText(" Error");
            StatBoosterQty.setText(" Error");
            RevBoosterQty.setText(" Error");
        }
    }
}
