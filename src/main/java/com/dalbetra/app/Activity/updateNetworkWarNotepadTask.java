/*
 * Saves the war notepad by posting its JSON array, as text, to the Network/Wars/UpdateIPContents
 * endpoint with the username and session key. On success it starts listNetworkWarNotepadTask,
 * which reads the contents back. The constructor shows the loading panel on BaseActivity.asyncView
 * as soon as the task is created, before execute is called.
 */
package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;
import com.dalbetra.app.R;

import org.json.JSONArray;
import org.json.JSONObject;

class updateNetworkWarNotepadTask extends AsyncTask<String, Void, String> {
    private Context ctx;
    private String Result;
    private int processRes;
    private String NewValue;

    public updateNetworkWarNotepadTask(Context context, JSONArray newValueArr){
        ctx = context;
        // The array is turned into JSON text here, so changes made to it after construction do not
        // reach the request.
        NewValue = newValueArr.toString();
        // This touches a view, so the task has to be constructed on the UI thread.
        BaseActivity.asyncView.findViewById(R.id.loadingPanel).setVisibility(View.VISIBLE);
    }

    protected void onPreExecute() {

    }

    protected String doInBackground(String... params) {
        try {
            JSONObject postData = new JSONObject();
            postData.put("Username", GlitchGlobals.PrefUsername);
            postData.put("Session", GlitchGlobals.PrefKey);
            // The notepad is sent as one string field holding the JSON text, not as a nested
            // array.
            postData.put("NewValue", ""+NewValue);
            Requester requester = new Requester();
            requester.Request("Network/Wars/UpdateIPContents", postData);
            // If the request throws, this code stays at its default of 0 and onPostExecute reports
            // "Error 0".
            processRes = requester.ResponseCode;
        } catch (Exception ignored) {
        }

        return Result;
    }

    protected void onPostExecute(String result) {
        if (processRes == 200) {
            // The saved war contents are loaded again through a new list task.
            new listNetworkWarNotepadTask(ctx).execute();
        }else if(processRes==211) {
            GlitchGlobals.invalidSession(ctx);
        }else{
            GlitchGlobals.Toast(ctx, "Error "+processRes);
        }
    }
}
