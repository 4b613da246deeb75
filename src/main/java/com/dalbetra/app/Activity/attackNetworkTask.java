/*
 * Starts a war against the network named in the text field of NetworkwarsActivity. The name is
 * read on the UI thread before the request. The username, session and target are then posted to
 * Network/Wars/StartWar in the background. The response code picks a toast, a session reset or
 * navigation to the attack screen.
 */
package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.EditText;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;
import com.dalbetra.app.R;

import org.json.JSONObject;

class attackNetworkTask extends AsyncTask<String, Void, String>{

    private Context ctx;
    private String Result;
    private int processRes;
    private String nn;

    public attackNetworkTask(Context c) { ctx = c; }

    protected void onPreExecute(){
        // Read here because views may be touched only on the UI thread; doInBackground uses only
        // the copied string.
        nn = ((EditText) NetworkwarsActivity.asyncView.findViewById(R.id.networkNameS)).getText().toString();
    }

    @Override
    protected String doInBackground(String... urls){

        try {
            JSONObject json = new JSONObject();
            json.put("Username", GlitchGlobals.PrefUsername);
            json.put("Session", GlitchGlobals.PrefKey);
            json.put("Target",nn);

            Requester mRequest = new Requester();
            mRequest.Request("Network/Wars/StartWar", json);

            // If the request throws, processRes stays 0 and onPostExecute reaches the default
            // case, which toasts "Error 0".
            processRes = mRequest.ResponseCode;

        } catch (Exception et) {
            Log.e("attackNetworkTask", "War start request failed", et);
        }


        return Result;
    }

    protected void onPostExecute(String Res){

        switch(processRes){
            case 200:
                // The target is saved globally before NetworkAttackActivity is opened. The toast
                // text reuses the same captured name.
                GlitchGlobals.WarAgainst = nn;
                GlitchGlobals.Toast(ctx, "War started against " + nn);
                GlitchGlobals.intentChanger(ctx, NetworkAttackActivity.class);
                break;
            case 211:
                GlitchGlobals.invalidSession(ctx);
                break;
            case 253:
                GlitchGlobals.Toast(ctx, "You are already in a war!");
                break;
            case 254:
                GlitchGlobals.Toast(ctx, "That network is already in a war!");
                break;
            case 261:
                GlitchGlobals.Toast(ctx, "Network attack blocked! Please upgrade your pivot attack level!");
                break;
            default:
                GlitchGlobals.Toast(ctx, "Error " +processRes);
                break;
        }

    }
}
