/*
 * Gets a forum session token for the logged-in user in the background, then on the UI thread
 * stores it as a cookie and loads the forum in ForumActivity's web view. The response body arrives
 * in the Result field, which both doInBackground and onPostExecute read.
 */
package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.webkit.CookieManager;
import android.widget.Toast;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;

import org.json.JSONObject;

class forumLoginTask extends AsyncTask<String,Void,String> {

    private Context ctx;

    public forumLoginTask(Context Context) {
        ctx = Context;
    }

    private String Result;
    private int processRes;

    @Override
    protected String doInBackground(String...params) {

        try {

            JSONObject json = new JSONObject();
            json.put("Username", GlitchGlobals.PrefUsername);
            // This endpoint takes the key under "SessionKey", while the other calls send it as
            // "Session".
            json.put("SessionKey", GlitchGlobals.PrefKey);

            Requester Post = new Requester();
            Post.Request("User/ForumLogin",json);
            processRes = Post.ResponseCode;
            // The raw response body becomes the cookie value when the status is 200.
            Result = Post.Result;

        } catch(Exception ex)
        {

        }

        return (Result);

    }

    @Override
    protected void onPostExecute(String result) {
        if(processRes == 200) {
            // Log the web view into the MyBB forum by setting its session cookie
            String Cookie = "mybbuser=" + Result + "; path=/";
            CookieManager cookieManager = CookieManager.getInstance();
            // The cookie is set before loadUrl, so the first forum request already carries it.
            cookieManager.setCookie("http://www.gameportal.example", Cookie);
            // The web view is reached through the class, so it must already be assigned when this
            // task finishes.
            ForumActivity.mWebview.loadUrl("http://www.gameportal.example/forum");
            String CookieX = cookieManager.getCookie("http://www.gameportal.example/");
            // Logs only whether a cookie is present, not its value.
            System.out.println("Forum C: " + (CookieX != null ? "set" : "none"));
        } else {
            Toast.makeText(ctx, "Could not load the forum. Please try again.", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    protected void onPreExecute() {
    }

}
