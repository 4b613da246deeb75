/*
 * Fetches the signed-in player's profile from "User/GetInfo" off the UI thread and copies it into
 * static state held by GlitchGlobals, BaseActivity, preferenceActivity and UserManager.
 * doInBackground sends the stored username, session key and app version, then leaves the response
 * code and body in fields that onPostExecute reads on the UI thread. On a 200 code the body is
 * parsed field by field. On a first load the task then starts the settings task and moves to
 * HomeActivity, while code 211 sends the user to LoginActivity.
 */
package com.dalbetra.app.Activity;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.Log;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;
import com.dalbetra.app.UserManager;

import org.json.JSONObject;

//Get player information
class getPlayerInfoTask extends AsyncTask<String, Void, String> {
	/**
	 * Response code left by doInBackground for onPostExecute. It stays 0 if the request throws, so
	 * neither branch in onPostExecute runs and no state changes.
	 */
	private int processRes;
	private String Result;
	private Context ctx;
	/**
	 * Set only when the response's Update field is exactly "true", and read only on a first load
	 * to decide whether to show the update toast.
	 */
	private boolean isUpdate = false;
	/**
	 * Chooses between the first-load path (settings task, then navigation to Home) and the refresh
	 * path (drawer sync only).
	 */
	private boolean IsFirst;
	
	public getPlayerInfoTask(Context ctx, boolean isNew){
		this.ctx = ctx;
		this.IsFirst = isNew;
	}
	
	@Override
	protected void onPreExecute()
	{
		
	}
		
	/**
	 * Always returns null, so results reach onPostExecute only through processRes and Result.
	 */
	protected String doInBackground(String... args) {
		JSONObject data = new JSONObject();
		
		try{
			data.put("Username", GlitchGlobals.PrefUsername);
			data.put("Session", GlitchGlobals.PrefKey);
			data.put("AppVersion" , GlitchGlobals.CurrentVersion);
		    
		    Requester req = new Requester();
		    req.Request("User/GetInfo", data);  
		    processRes = req.ResponseCode;
		    Result=req.Result;
				
			}
		catch (Exception e) {
		    // writing exception to log
			Log.d("PHP",  "Error: " + e );
			}
		
				return null;
	}
	
	 @Override
	protected void onPostExecute(String result){
		 
		 // Any code other than 200 or 211 is ignored without feedback.
		 if ( processRes == 200 ) {
			 try {
				   JSONObject json = new JSONObject(Result);
				   
				   
				   //Set user colors
				   BaseActivity.primaryTheme = Color.parseColor(json.getString("SkinPrimary"));
				   // Both theme pairs get the same two parsed colors. A missing or malformed color
				   // string throws and goes to the catch below.
				   BaseActivity.secondaryTheme = Color.parseColor(json.getString("SkinSecondary"));
				   preferenceActivity.color1 = Color.parseColor(json.getString("SkinPrimary"));
				   preferenceActivity.color2 = Color.parseColor(json.getString("SkinSecondary"));
				   
				   //Set user status
				   if( json.getString("Status").equals("ACTIVE")) GlitchGlobals.UserStatus = 0;
				   else if( json.getString("Status").equals("DISABLED")) GlitchGlobals.UserStatus = 1;
				   else if( json.getString("Status").equals("SUSPENDED")) GlitchGlobals.UserStatus = 2;
				   else if( json.getString("Status").equals("BANNED")) GlitchGlobals.UserStatus = 3;
				   else if( json.getString("Status").equals("MUTED")) GlitchGlobals.UserStatus = 4;
				   
				   //Set user ID
				   GlitchGlobals.UserID = json.getString("UserID");
				   
				   //Set user as new or not
				   if(json.getString("IsNew").equals("TRUE")) {
					   // Only the exact uppercase "TRUE" marks the user as new; any other value
					   // clears both flags.
					   GlitchGlobals.UserIsNew = true;
					   BaseActivity.isNew = true;
				   }
				    else{ GlitchGlobals.UserIsNew = false; BaseActivity.isNew = false;}
				    
				    //Set user role
				    UserManager.Role = json.getString("Role");
				    
				    //UserIP
				    GlitchGlobals.UserIP = json.getString("IP");
				    
				    //Rank
				    BaseActivity.myCurrentRank = json.getString("Rank");
				    // Rank is stored twice, as the raw string and as an int. A non-integer rank
				    // throws here after the string copy is already set.
				    GlitchGlobals.UserRank = Integer.parseInt(json.getString("Rank"));
				    
				    //Cash
				    GlitchGlobals.UserCash = Long.parseLong(json.getString("Money"));
				    
				    //Premium Currency
				    GlitchGlobals.UserVC = Integer.parseInt(json.getString("Premium"));
				    
				    //Premium Membership
				    if( json.getString("IsPremium").equals("TRUE")){
				    	GlitchGlobals.UserIsPremium = true;
				    } else { GlitchGlobals.UserIsPremium = false; }
				    
				    GlitchGlobals.UserPremiumRemaining = json.getString("PremiumRemaining");
				    
				    //Reputation
				    GlitchGlobals.UserReputation = Integer.parseInt(json.getString("Reputation"));
				    
				    //User's Network
				    GlitchGlobals.UserNetwork = json.getString("Network");
				    
				    // This check is case-sensitive and expects lowercase "true", unlike the
				    // uppercase "TRUE" expected for IsNew and IsPremium.
				    if( json.getString("Update").equals("true")){
				    	isUpdate = true;
				    }
				    
				    // Drawer errors are swallowed here so they cannot trigger the color reset in
				    // the outer catch.
				    // On a first load HomeActivity syncs it, so the welcome screen opens above Home.
				    if(!IsFirst) try{ GlitchGlobals.syncDrawer(ctx);} catch(Exception e){ }
				    
				    
				    System.out.println("Premium Remaining: " + GlitchGlobals.UserPremiumRemaining );
			 
			 } catch (Exception e){
				 // Only the colors are reset on failure. Globals assigned before the failing field
				 // keep their new values, and the rest keep their old ones.
				 BaseActivity.primaryTheme = Color.parseColor("#330001");
				 BaseActivity.secondaryTheme = Color.parseColor("#171714");
				 preferenceActivity.color1 = Color.parseColor("#330001");
				 preferenceActivity.color2 = Color.parseColor("#171714");
			 }
			 
			 // Runs for any 200 response, whether or not the parsing above succeeded.
			 if(IsFirst){
				 new getSettingsTask(ctx, false).execute();
				 if(isUpdate){
					 GlitchGlobals.Toast(ctx,"A new update is available!");
				 }
				 GlitchGlobals.intentChanger(ctx,HomeActivity.class);
			 }
		 } else if ( processRes == 211 ) {
			 GlitchGlobals.intentChanger(ctx,LoginActivity.class);
		 }
	 }
}
