/*
 * Sends a completed store purchase to the server in the background, then applies the reply to the
 * shared user state on the main thread. doInBackground sends the session, StoreActivity's OrderID
 * and payload, and the constructor's order id as Notes. onPostExecute branches on the saved
 * response code, crediting UserVC according to StoreActivity.oType when the code is 200.
 */
package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;

import org.json.JSONObject;

class ProcessPurchaseTask extends AsyncTask<String, Void, String> {

    private Context ctx;
    /**
     * Response code from the request. It stays 0 if anything in doInBackground throws, which leads
     * to the unknown-error toast.
     */
    private int processRes;
    private String gpoid, Result;

    public ProcessPurchaseTask(Context context, String orderId) {
        ctx = context;
        gpoid = orderId;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected String doInBackground(String... voids) {
        try {
            JSONObject question = new JSONObject();
            question.put("Username", GlitchGlobals.PrefUsername);
            question.put("Session", GlitchGlobals.PrefKey);
            // OrderID and payload are read from StoreActivity's static fields when the task runs,
            // not when it is built, so those fields must still hold this order at that point.
            question.put("OrderID", StoreActivity.OrderID);
            question.put("Payload", StoreActivity.oPayload);
            question.put("Notes", gpoid);
            Requester req = new Requester();
            req.Request("Store/ProcessPurchase", question);
            processRes =  req.ResponseCode;

        } catch (Exception e) {}
        // Result is never assigned, so null is returned and onPostExecute relies only on
        // processRes.
        return Result;
    }

    @Override
    protected void onPostExecute(String result) {
        if (processRes == 200) {
            int oType = StoreActivity.oType;
            // Each oType adds a fixed amount, for example oType 4 adds 630. oType 1 also sets
            // UserIsPremium. Any type outside 1 to 7 credits nothing but still shows the success
            // toast and syncs the drawer.
            if(oType == 1){
                GlitchGlobals.UserIsPremium = true;
                GlitchGlobals.UserVC = GlitchGlobals.UserVC + 400;

            } else if (oType == 2) {
                GlitchGlobals.UserVC = GlitchGlobals.UserVC + 60;
            } else if (oType == 3) {
                GlitchGlobals.UserVC = GlitchGlobals.UserVC + 310;
            } else if (oType == 4) {
                GlitchGlobals.UserVC = GlitchGlobals.UserVC + 630;
            } else if (oType == 5) {
                GlitchGlobals.UserVC = GlitchGlobals.UserVC + 1280;
            } else if (oType == 6) {
                GlitchGlobals.UserVC = GlitchGlobals.UserVC + 3240;
            } else if (oType == 7) {
                GlitchGlobals.UserVC = GlitchGlobals.UserVC + 6600;
            }
            GlitchGlobals.Toast(ctx, "Purchase complete!");
            GlitchGlobals.syncDrawer(ctx);
        } else if (processRes == (int) 211){
            GlitchGlobals.invalidSession(ctx);
        } else if (processRes == (int) 217) {
            GlitchGlobals.Toast(ctx, "Invalid order!");
        } else if (processRes == (int) 259) {
            GlitchGlobals.Toast(ctx, "Error! Purchase has already been completed or failed!");
        } else{
            GlitchGlobals.Toast(ctx, "An unknown error has occurred. Please contact a developer.");
        }
    }
}
