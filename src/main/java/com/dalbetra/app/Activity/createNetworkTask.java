/*
 * Creates a network named in the text field of NetworkMainActivity. The name is copied on the UI
 * thread, then posted with the username and session through Requester. On code 200 it opens the
 * network details screen and records the name as the user's network. Codes 211, 259 and 255 lead
 * to a session reset or a toast.
 */
package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.EditText;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;
import com.dalbetra.app.R;

import org.json.JSONObject;

class createNetworkTask extends AsyncTask<String, Void, String>{

    private Context ctx;
    private String Result;
    private int processRes;
    private EditText NN;
    private String NetName;

    public createNetworkTask(Context c){ ctx = c; }

    /**
     * The EditText is read here on the UI thread; the background step uses only the NetName copy.
     */
    protected void onPreExecute(){
        NN = (EditText) NetworkMainActivity.asyncView.findViewById(R.id.networkNameS);
        NetName = NN.getText().toString();
    }

    @Override
    protected String doInBackground(String... urls){

        try{
            JSONObject json = new JSONObject();
            json.put("Username", GlitchGlobals.PrefUsername);
            json.put("Session", GlitchGlobals.PrefKey);
            json.put("NetworkName", NetName);

            Requester mRequest = new Requester();
            mRequest.Request("", json);

            // Only the response code is kept; the response body is not read. If the request
            // throws, the code stays 0 and no case below matches.
            processRes = mRequest.ResponseCode;

        } catch (Exception et){}

        return Result;
    }

    protected void onPostExecute(String Res){

        switch(processRes){
            case 200:
                GlitchGlobals.intentChanger(ctx, NetworkdetailsActivity.class);
                // UserNetwork takes the name that was sent, not a value returned by the server.
                GlitchGlobals.UserNetwork = NetName;
                GlitchGlobals.Toast(ctx, NetName + " has been created!");
                break;
            case 211:
                GlitchGlobals.invalidSession(ctx);
                break;
            case 259:
                GlitchGlobals.Toast(ctx, "Error creating network.");
                break;
            case 255:
                GlitchGlobals.Toast(ctx, "That network name is already in use.");
                break;
        }

    }

}
