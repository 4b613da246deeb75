/*
 * Buys lottery tickets by posting the username, session and the ticket count string to
 * Lottery/BuyTickets. On code 200 it starts getLottoTask to reload the lottery view. Codes 211,
 * 259 and 260 lead to a session reset or an explanatory toast.
 */
package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;

import org.json.JSONObject;

class buyLottoTask extends AsyncTask<String, Void, String> {
    private Context ctx;
    private String NumTickets;
    private String Result;
    private int processRes;

    public buyLottoTask(Context c, String n){
        ctx = c;
        NumTickets = n;
    }

    @Override
    protected void onPreExecute(){

    }


    @Override
    protected String doInBackground(String... urls){
        try {

            JSONObject json = new JSONObject();
            json.put("Username", GlitchGlobals.PrefUsername);
            json.put("Session", GlitchGlobals.PrefKey);
            json.put("Number", NumTickets);

            Requester mRequest = new Requester();
            mRequest.Request("Lottery/BuyTickets", json);

            // processRes stays 0 if the request throws. Since 0 matches no case below, nothing is
            // shown.
            processRes = mRequest.ResponseCode;

        } catch (Exception et){}

        return Result;
    }

    protected void onPostExecute(String Res){

        switch(processRes){
            case 200:
                // Success shows no message of its own; the refreshed lottery data comes from
                // getLottoTask, started with true.
                new getLottoTask(ctx, true).execute();
                break;
            case 211:
                GlitchGlobals.invalidSession(ctx);
                break;
            case 259:
                GlitchGlobals.Toast(ctx, "You can not purchase tickets!");
                break;
            case 260:
                GlitchGlobals.Toast(ctx, "You do not have enough money to purchase these tickets!");
                break;
        }

    }

}
