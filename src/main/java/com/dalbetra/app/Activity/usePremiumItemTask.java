/*
 * Sends a request to use or buy one premium item in the background and reports the result as a
 * toast. The constructor stores the context, the task word and the item. doInBackground builds a
 * JSON body from the stored username, session key and item, posts it to the endpoint chosen by the
 * task word, and records the response code. onPostExecute maps that code to a message or to the
 * login screen, and then starts the hacking-resources and player-info refresh tasks whatever the
 * code was.
 */
package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;

import org.json.JSONObject;

class usePremiumItemTask extends AsyncTask<String, Void, String> {
    private Context ctx;
    private String Item, Result, Task;
    /**
     * Stays 0 if the request throws before a code is read, and that falls through to the generic
     * toast showing "Error (0)".
     */
    private int processRes;

    public usePremiumItemTask(Context ctxt, String task, String item) {
        ctx = ctxt;

        Item = item;
        Task = task;
    }


    protected void onPreExecute() {

    }


    protected String doInBackground(String... args) {
        try {
            JSONObject jsonParams = new JSONObject();
            jsonParams.put("Username", GlitchGlobals.PrefUsername);
            jsonParams.put("Session", GlitchGlobals.PrefKey);
            jsonParams.put("Item", Item);

            Requester request = new Requester();
            // Only the exact words "Use" and "Buy" send a request; for any other word no request
            // is made, yet request.ResponseCode is still read.
            if (Task.equals("Use")) {
                request.Request("Items/UseItem", jsonParams);
            } else if (Task.equals("Buy")) {
                request.Request("Items/BuyItem", jsonParams);
            }
            processRes = request.ResponseCode;

            // Result is assigned only on 200, so the returned string is null for any other code;
            // onPostExecute ignores it and branches on processRes.
            if (request.ResponseCode == 200) {
                Result = request.Result;
            }
        } catch (Exception ex) {
        }

        return Result;
    }

    protected void onPostExecute(String res) {
        if (processRes == 200) {
            // On success, any task word other than "Use" gets the purchase message.
            if (Task.equals("Use")) {
                Toast.makeText(ctx, "You've used an item!", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(ctx, "You've purchased an item!", Toast.LENGTH_LONG).show();
            }
        } else if (processRes == 211) {
            // Code 211 leaves for LoginActivity instead of showing a toast.
            GlitchGlobals.intentChanger(ctx, LoginActivity.class);
        } else if (processRes == 259) {
            Toast.makeText(ctx, "Invalid item!", Toast.LENGTH_LONG).show();
        } else if (processRes == 260) {
            // Code 260 splits the same way as success: "Use" reports too little inventory, and any
            // other word reports too little VC.
            if (Task.equals("Use")) {
                Toast.makeText(ctx, "You do not have enough in your inventory!", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(ctx, "You do not have enough VC to purchase this item!", Toast.LENGTH_LONG).show();
            }
        } else if (processRes == 262) {
            Toast.makeText(ctx, "You already have an item active! Please wait until that item has expired.", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(ctx, "Error (" + processRes + ")", Toast.LENGTH_LONG).show();
        }

        // Both refreshes start after every outcome, failures included, so resources and player
        // info are reloaded either way.
        new getHackingResourcesTask(ctx).execute();
        new getPlayerInfoTask(ctx, false).execute();
    }
}
