package com.dalbetra.app;

import android.os.AsyncTask;

/**
 * Background step returns an empty string whatever parameters are passed.
 */
public class NetworkWrapper extends AsyncTask<String, Void, String> {
    @Override
    protected String doInBackground(String... params){
        return "";
    }

    @Override
    protected void onPostExecute(String result) {
    }
}
