package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;

class endWarTask extends AsyncTask<String,Void,String> {

    private Context ctx;

    public endWarTask(Context Context){
        ctx = Context;
    }

    private String Result;
    private int processRes;

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected String doInBackground(String...params) {

        return Result;

    }

    @Override
    protected void onPostExecute(String result) {

    }

}
