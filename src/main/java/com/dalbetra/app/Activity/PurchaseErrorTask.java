/*
 * Reports a failed store purchase to the server in the background, sending the session,
 * StoreActivity's order id and payload, and the caller's notes. Afterwards, only code 211 (invalid
 * session) or code 259 produces a visible response.
 */
package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;

import org.json.JSONObject;

class PurchaseErrorTask extends AsyncTask<String, Void, String> {

    private Context ctx;
    private int processRes;
    private String Notes, Result;
    /**
     * These initialisers run at construction, so the task sends the OrderID and payload as they
     * were when it was created, even if StoreActivity's fields change before it runs.
     */
    private String OrderID = StoreActivity.OrderID, Payload = StoreActivity.oPayload;

    public PurchaseErrorTask(Context context, String notes) {
        ctx = context;
        Notes = notes;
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
            question.put("OrderID", OrderID);
            question.put("Payload", Payload);
            question.put("Notes", Notes);
            Requester req = new Requester();
            req.Request("Store/PurchaseError", question);
            processRes =  req.ResponseCode;

        } catch (Exception e) {}
        return Result;
    }

    @Override
    protected void onPostExecute(String result) {
        // A 200 reply, a request that throws (leaving the code at 0) and any unlisted code all end
        // without feedback.
        if (processRes == 200) {

        } else if (processRes == (int) 211){
            GlitchGlobals.invalidSession(ctx);
        } else if (processRes == (int) 259) {
            GlitchGlobals.Toast(ctx, "Invalid order!");
        }
    }
}
