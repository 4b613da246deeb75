/*
 * Loads reward challenge progress from "Challenges/Rewards/GetInfo" and shows it in eight
 * TextViews found in BaseActivity.asyncView. onPreExecute binds the views and fills them with
 * "Loading...". doInBackground posts the username and session key and keeps the body only on a 200
 * code. onPostExecute writes the values back, marking a goal done when compareNumberString finds
 * progress at or above its target. A parse failure sets every view to "ERROR", 211 goes to session
 * handling, and any other code is shown as a bare toast.
 */
package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;
import com.dalbetra.app.R;

import org.json.JSONObject;

//Get reward challenges information
class getRewardInfoTask extends AsyncTask<String, Void, String> {
	private int processRes;
	private String Result;
	private Context ctx;
	private TextView consec;
	private TextView lProg;
	private TextView hGoal;
	private TextView hProg;
	private TextView mGoal;
	private TextView mProg;
	private TextView rGoal;
	private TextView rProg;
	
	public getRewardInfoTask(Context ctx){
		this.ctx = ctx;
	}
	
	@Override
	protected void onPreExecute()
	{
			// The views are looked up in the shared asyncView when the task starts, so that view
			// must already hold these ids before execute is called.
			consec = (TextView) BaseActivity.asyncView.findViewById(R.id.consec);
			lProg = (TextView)BaseActivity.asyncView.findViewById(R.id.logprog);
			hGoal = (TextView)BaseActivity.asyncView.findViewById(R.id.hackgoal);
			hProg = (TextView)BaseActivity.asyncView.findViewById(R.id.hackprog);
			mGoal = (TextView)BaseActivity.asyncView.findViewById(R.id.moneygoal);
			mProg = (TextView)BaseActivity.asyncView.findViewById(R.id.moneyprog);
			rGoal = (TextView)BaseActivity.asyncView.findViewById(R.id.repgoal);
			rProg = (TextView)BaseActivity.asyncView.findViewById(R.id.repprog);
			
			consec.setText("Loading...");
			lProg.setText("Loading...");
			hGoal.setText("Loading...");
			hProg.setText("Loading...");
			mGoal.setText("Loading...");
			mProg.setText("Loading...");
			rGoal.setText("Loading...");
			rProg.setText("Loading...");
	}
	
	protected String doInBackground(String... args) {
		
		try{
			
			JSONObject data = new JSONObject();
			data.put("Username", GlitchGlobals.PrefUsername);
			data.put("Session", GlitchGlobals.PrefKey);
		    
		    Requester req = new Requester();
		    req.Request("Challenges/Rewards/GetInfo", data);  
		    processRes = req.ResponseCode;
		    
		    if( processRes == 200 ) {
		    	Result=req.Result;
		    }
				
			} catch (Exception e){
				
			}
				
				// Stays null unless the code was 200. onPostExecute reads the Result field, not
				// this return value.
				return Result;
	}
	
	/**
	 * Compares two numeric strings with one of ">", "<", "=", ">=" or "<="; any other sign returns
	 * false. Integers are compared exactly, and if either string fails int parsing, both are
	 * compared as rounded whole millions instead.
	 */
	public boolean compareNumberString(String string1, String sign, String string2){
		int number1;
		int number2;
		
		try{
			number1 = Integer.parseInt(string1);
			number2 = Integer.parseInt(string2);
			
			if( sign.equals(">")){
				if( number1 > number2 ){ return true; }
				else { return false; }
			} else if ( sign.equals("<") ){
				if( number1 < number2 ){ return true; }
				else { return false; }
			} else if ( sign.equals("=") ) {
				if( number1 == number2 ){ return true; }
				else { return false; }
			} else if ( sign.equals(">=") ) {
				if( number1 >= number2 ){ return true; }
				else { return false; }
			} else if ( sign.equals("<=") ) {
				if( number1 <= number2 ){ return true; }
				else { return false; } 
			} else {
				return false;
			}

		} catch (Exception e){
				//Try parsing as double, compared in millions
				try{
				// Reached for decimals or values beyond int range. For example, "2500000000" vs
				// "3000000000" become 2500 and 3000, so ">=" is false. "1400000.5" vs "1000000"
				// both round to 1, so both ">=" and "=" are true.
				Double temp1 = Double.parseDouble(string1);
				Double temp2 = Double.parseDouble(string2);
				
				temp1 /= 1000000;
				temp2 /= 1000000;
				
				// Math.round yields a long. Parsing it back as an int throws once the value in
				// millions exceeds int range, which lands in the inner catch and returns false.
				number1 = Integer.parseInt(Math.round(temp1)+"");
				number2 = Integer.parseInt(Math.round(temp2)+"");
				
				if( sign.equals(">")){
					if( number1 > number2 ){ return true; }
					else { return false; }
				} else if ( sign.equals("<") ){
					if( number1 < number2 ){ return true; }
					else { return false; }
				} else if ( sign.equals("=") ) {
					if( number1 == number2 ){ return true; }
					else { return false; }
				} else if ( sign.equals(">=") ) {
					if( number1 >= number2 ){ return true; }
					else { return false; }
				} else if ( sign.equals("<=") ) {
					if( number1 <= number2 ){ return true; }
					else { return false; } 
				} else {
					return false;
				}
					
				} catch(Exception e2){
					// Null or non-numeric input ends here as false, so the caller shows the goal
					// as not done.
					System.out.println("Error: " + e2 );
					return false;
				}
		}
	}
	
	 @Override
	protected void onPostExecute(String result){
		 
		 if ( processRes == 200 ) {
			 JSONObject json;
			 String logprog;
			 String consecLog;
			 String HackRewardGoal; String HackRewardProg;
			 String MoneyEarnedGoal; String MoneyEarnedProg;
			 String RepEarnedGoal; String RepEarnedProg;
			 
			 try {
				   json = new JSONObject(Result);
				   
				   //Login progress
				   logprog =json.getString("LoginClaimed");
				   consecLog = json.getString("ConsecutiveLogins");
				   
				   //Hack target info
				   HackRewardGoal = json.getString("HackRewardTarget");
				   HackRewardProg = json.getString("HackRewardProgress");
				   MoneyEarnedGoal = json.getString("MoneyHackedTarget");
				   MoneyEarnedProg = json.getString("MoneyHackedProgress");
				   RepEarnedGoal = json.getString("RepEarnedTarget");
				   RepEarnedProg = json.getString("RepEarnedProgress");
				   
				   // The " - DONE" marker is appended to the progress text itself, after the
				   // comparison that needed the raw number.
				   if( compareNumberString(HackRewardProg,">=",HackRewardGoal ) ){
					   HackRewardProg += " - DONE";
				   }
				   
				   if( compareNumberString(RepEarnedProg,">=",RepEarnedGoal) ){
					   RepEarnedProg += " - DONE";
				   }
				  
				   //UI
				   consec.setText(consecLog);
				   lProg.setText(logprog);
				   hGoal.setText(HackRewardGoal);
				   hProg.setText(HackRewardProg);
				   // Money values pass through moneyFormat, and the done marker is added after
				   // formatting. A non-numeric goal or progress throws here and sends every view
				   // to ERROR.
				   mGoal.setText(GlitchGlobals.moneyFormat(Double.parseDouble(MoneyEarnedGoal)));
				   
				   if( compareNumberString(MoneyEarnedProg,">=",MoneyEarnedGoal) ){
					   mProg.setText(GlitchGlobals.moneyFormat(Double.parseDouble(MoneyEarnedProg))+" - DONE");
				   } else {
					   mProg.setText(GlitchGlobals.moneyFormat(Double.parseDouble(MoneyEarnedProg)));
				   }
				   
				   rGoal.setText(RepEarnedGoal);
				   rProg.setText(RepEarnedProg);
			 
			 } catch (Exception e){
				 // Views already filled before the failing field are overwritten too, so the
				 // screen shows either all values or all errors.
				 consec.setText("ERROR");
				 lProg.setText("ERROR");
				 hGoal.setText("ERROR");
				 hProg.setText("ERROR");
				 mGoal.setText("ERROR");
				 mProg.setText("ERROR");
				 rGoal.setText("ERROR");
				 rProg.setText("ERROR");
			 }
	
		 } else if ( processRes == 211 ) {
			 GlitchGlobals.invalidSession(ctx);
		 } else {
			 // Also shows "0" when the request threw before any code was stored.
			 Toast.makeText(ctx, processRes + "", Toast.LENGTH_LONG).show();
		 }
	 }
}
