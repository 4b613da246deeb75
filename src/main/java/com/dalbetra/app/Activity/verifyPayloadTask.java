/*
 * Asks the server to verify a store order in the background. It sends the order ID and payload
 * held in StoreActivity's static fields along with the stored username and session key.
 * doInBackground turns the response code into "TRUE" for 200 and "FALSE" otherwise, and
 * onPostExecute acts only on failure codes.
 */
package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;

import org.json.JSONObject;

class verifyPayloadTask extends AsyncTask<String, Void, String> {
    private Context ctx;
    private String Result;
    private int processRes;

    public verifyPayloadTask(Context ctxt) {
        ctx = ctxt;
    }

    protected void onPreExecute() {
    }

    protected String doInBackground(String... args) {
        // Reset to 0 so that an exception before the code is read yields "FALSE" and counts as a
        // failure below.
        processRes = 0;
        try {
            JSONObject jsonParams = new JSONObject();
            jsonParams.put("Username", GlitchGlobals.PrefUsername);
            jsonParams.put("Session", GlitchGlobals.PrefKey);
            jsonParams.put("OrderID", StoreActivity.OrderID);
            jsonParams.put("Payload", StoreActivity.oPayload);

            Requester request = new Requester();
            request.Request("Store/VerifyPayload", jsonParams);
            processRes = request.ResponseCode;
        } catch (Exception ex) {
        }

        if (processRes == 200) {
            return "TRUE";
        } else {
            return "FALSE";
        }
    }

    protected void onPostExecute(String res) {
        // Only 211 and 259 produce feedback; success and every other code are silent, and the
        // TRUE/FALSE string is not read here.
        if (processRes != 200) {
            if (processRes == 211) {
                GlitchGlobals.invalidSession(ctx);
            } else if (processRes == 259) {
                GlitchGlobals.Toast(ctx, "Invalid order!");
            }
        }
    }
}
