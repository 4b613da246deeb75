/*
 * Sends the current settings to the server under the user's session. doInBackground posts
 * SettingsActivity.RawSettings as text to "Settings/UpdateSettings" and records the response code.
 * Nothing is shown to the user afterwards, and exceptions are only printed to standard output.
 */
package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.CheckBox;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;

import org.json.JSONObject;

class toggleSettingTask extends AsyncTask<String, Void, String>{
	
	private CheckBox AS, PN, PF, BCN;
	private String Result;
	private int processRes;
	private Context ctx;
	
	   public toggleSettingTask(Context ctx)
       {
           this.ctx = ctx;
       }
	
	@Override protected void onPreExecute(){

	}

	@Override
		protected String doInBackground(String... arg0) {
			try{
	       	 JSONObject json = new JSONObject();
	       	 json.put("Username", GlitchGlobals.PrefUsername);
	       	 json.put("Session", GlitchGlobals.PrefKey);
	       	 // RawSettings must be filled before execute(); its toString() form is sent as the
	       	 // whole new value under "NewValue".
	       	 json.put("NewValue", SettingsActivity.RawSettings.toString());
	       	 
	       	 Requester newreq = new Requester();
	       	 newreq.Request("Settings/UpdateSettings", json);
	       	 
	       	 processRes = newreq.ResponseCode;
			}catch(Exception e){System.out.println("Settings: "+e);}
			
			// Result is never assigned in this class, so the task always returns null.
			return Result;
		}
		
		@Override protected void onPostExecute(String result) {
			
		}
		
}
