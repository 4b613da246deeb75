/*
 * Requests a new store order off the main thread: doInBackground posts the username, session key
 * and item code to Store/NewOrder. onPostExecute then either copies the returned payload, order id
 * and a numeric item type into StoreActivity's static fields, or shows a message for the known
 * error codes.
 */
package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;

import org.json.JSONObject;

class CreateOrderTask extends AsyncTask<String, Void, String> {
    private Context ctx;
    private String Type;
    /**
     * Status code from the request; it stays 0 when building or sending the request throws, and
     * then onPostExecute matches no branch and shows nothing.
     */
    private int processRes;
    private String Result;

    public CreateOrderTask(Context c, String Type1){
        ctx = c;
        Type = Type1;
    }

    protected void onPreExecute() {

    }

    protected String doInBackground(String... args) {
        try{
            JSONObject dataToSend = new JSONObject();
            dataToSend.put("Username", GlitchGlobals.PrefUsername);
            dataToSend.put("Session", GlitchGlobals.PrefKey);
            dataToSend.put("Item", Type);

            Requester myRequest = new Requester();
            myRequest.Request("Store/NewOrder", dataToSend);

            processRes = myRequest.ResponseCode;
            // The response body is kept only on 200, so Result stays null for every other code.
            if(myRequest.ResponseCode == 200){
                Result = myRequest.Result;
            }
        }catch(Exception e){

        }
        return Result;
    }

    @Override
    protected void onPostExecute(String result) {

        if(processRes == 200){
            // Parse errors are swallowed; any field assigned before the failing getString keeps
            // its new value, so oPayload can change while OrderID does not.
            try{
                JSONObject obj = new JSONObject(Result);
                StoreActivity.oPayload = obj.getString("Payload");
                StoreActivity.OrderID = obj.getString("OrderID");
                // Maps the item code to a type number: VIP is 1 and VC1 through VC6 are 2 through
                // 7, so VC3 gives 4; any other code leaves oType unchanged.
                if(Type.equals("VIP")){
                    StoreActivity.oType = 1;
                }else if(Type.equals("VC1")){
                    StoreActivity.oType = 2;
                }else if(Type.equals("VC2")){
                    StoreActivity.oType = 3;
                }else if(Type.equals("VC3")){
                    StoreActivity.oType = 4;
                }else if(Type.equals("VC4")){
                    StoreActivity.oType = 5;
                }else if(Type.equals("VC5")){
                    StoreActivity.oType = 6;
                }else if(Type.equals("VC6")){
                    StoreActivity.oType = 7;
                }
            }catch(Exception e){

            }
        }else if(processRes == 211){ //Invalid Session
            GlitchGlobals.invalidSession(ctx);
        }else if(processRes == 266) {
            GlitchGlobals.Toast(ctx, "The store is whitelisted. Please contact a developer to be added.");
        }else if(processRes == 267){ //App version too old
            GlitchGlobals.Toast(ctx, "The store is version specific. Please upgrade your game to purchase.");
        }else if(processRes == 259){
            GlitchGlobals.Toast(ctx, "Invalid item.");
        }else if(processRes == 217){
            GlitchGlobals.Toast(ctx, "An unknown error occured.");
        }
    }
}
