/*
 * Lists up to thirty seekers from "Misc/GetSeekers" in the fixed TextView slots seek1 to seek30 of
 * BaseActivity.asyncView. onPreExecute binds the slots and calls initialize, which starts the
 * loading animation on the first slot and hides the rest. doInBackground posts the username and
 * session key and keeps the body only on a 200 code. onPostExecute stops the animation, then
 * places each array entry into the slot whose number equals its Counter and makes that slot
 * visible. Code 211 goes to session handling, 260 shows a no-seekers toast, and any other code
 * shows an error toast.
 */
package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;
import com.dalbetra.app.R;

import org.json.JSONArray;
import org.json.JSONObject;

//Get seekers information
class getSeekersTask extends AsyncTask<String, Void, String> {
	/**
	 * Stays 0 if Requester throws, which leads to the generic "Error 0" toast.
	 */
	private int processRes;
	/**
	 * Holds the response body only on code 200; otherwise it stays null.
	 */
	private String Result;
	private Context ctx;
	
	public getSeekersTask(Context ctx){ //Constructor with param
		this.ctx = ctx;
	}
	
	//Initialize dynamics in UI
	TextView s1;
	/**
	 * Slot n shows the entry whose Counter is n. The slots are fields so that onPostExecute can
	 * reach the views bound in onPreExecute.
	 */
	TextView s2;
	TextView s3;
	TextView s4;
	TextView s5;
	TextView s6;
	TextView s7;
	TextView s8;
	TextView s9;
	TextView s10;
	TextView s11;
	TextView s12;
	TextView s13;
	TextView s14;
	TextView s15;
	TextView s16;
	TextView s17;
	TextView s18;
	TextView s19;
	TextView s20;
	TextView s21;
	TextView s22;
	TextView s23;
	TextView s24;
	TextView s25;
	TextView s26;
	TextView s27;
	TextView s28;
	TextView s29;
	TextView s30;
	
	/**
	 * asyncView must contain all thirty seek ids when execute runs. findViewById returns null for
	 * a missing id, and initialize then throws on that slot.
	 */
	@Override
	protected void onPreExecute()
	{
			//Binds variables to UI and initilizes dynamics
			s1 = (TextView) BaseActivity.asyncView.findViewById(R.id.seek1);
			s2 = (TextView) BaseActivity.asyncView.findViewById(R.id.seek2);
			s3 = (TextView) BaseActivity.asyncView.findViewById(R.id.seek3);
			s4 = (TextView) BaseActivity.asyncView.findViewById(R.id.seek4);
			s5 = (TextView) BaseActivity.asyncView.findViewById(R.id.seek5);
			s6 = (TextView) BaseActivity.asyncView.findViewById(R.id.seek6);
			s7 = (TextView) BaseActivity.asyncView.findViewById(R.id.seek7);
			s8 = (TextView) BaseActivity.asyncView.findViewById(R.id.seek8);
			s9 = (TextView) BaseActivity.asyncView.findViewById(R.id.seek9);
			s10 = (TextView) BaseActivity.asyncView.findViewById(R.id.seek10);
			s11 = (TextView) BaseActivity.asyncView.findViewById(R.id.seek11);
			s12 = (TextView) BaseActivity.asyncView.findViewById(R.id.seek12);
			s13 = (TextView) BaseActivity.asyncView.findViewById(R.id.seek13);
			s14= (TextView) BaseActivity.asyncView.findViewById(R.id.seek14);
			s15 = (TextView) BaseActivity.asyncView.findViewById(R.id.seek15);
			s16 = (TextView) BaseActivity.asyncView.findViewById(R.id.seek16);
			s17 = (TextView) BaseActivity.asyncView.findViewById(R.id.seek17);
			s18 = (TextView) BaseActivity.asyncView.findViewById(R.id.seek18);
			s19 = (TextView) BaseActivity.asyncView.findViewById(R.id.seek19);
			s20 = (TextView) BaseActivity.asyncView.findViewById(R.id.seek20);
			s21 = (TextView) BaseActivity.asyncView.findViewById(R.id.seek21);
			s22 = (TextView) BaseActivity.asyncView.findViewById(R.id.seek22);
			s23= (TextView) BaseActivity.asyncView.findViewById(R.id.seek23);
			s24 = (TextView) BaseActivity.asyncView.findViewById(R.id.seek24);
			s25 = (TextView) BaseActivity.asyncView.findViewById(R.id.seek25);
			s26 = (TextView) BaseActivity.asyncView.findViewById(R.id.seek26);
			s27 = (TextView) BaseActivity.asyncView.findViewById(R.id.seek27);
			s28 = (TextView) BaseActivity.asyncView.findViewById(R.id.seek28);
			s29 = (TextView) BaseActivity.asyncView.findViewById(R.id.seek29);
			s30= (TextView) BaseActivity.asyncView.findViewById(R.id.seek30);
			
			// Must come after all the bindings, because initialize touches every slot field.
			initialize();
	}
	
	/**
	 * Only the first slot stays visible, carrying the loading animation. Slots with no matching
	 * entry in the response stay hidden after loading.
	 */
	public void initialize (){
		
		// The animation is stopped in onPostExecute through a static call with no view argument,
		// before any response code is checked.
		GlitchGlobals.startLoadingAnimation(s1,"Loading");
		s2.setVisibility(View.GONE);
		s3.setVisibility(View.GONE);
		s4.setVisibility(View.GONE);
		s5.setVisibility(View.GONE);
		s6.setVisibility(View.GONE);
		s7.setVisibility(View.GONE);
		s8.setVisibility(View.GONE);
		s9.setVisibility(View.GONE);
		s10.setVisibility(View.GONE);
		s11.setVisibility(View.GONE);
		s12.setVisibility(View.GONE);
		s13.setVisibility(View.GONE);
		s14.setVisibility(View.GONE);
		s15.setVisibility(View.GONE);
		s16.setVisibility(View.GONE);
		s17.setVisibility(View.GONE);
		s18.setVisibility(View.GONE);
		s19.setVisibility(View.GONE);
		s20.setVisibility(View.GONE);
		s21.setVisibility(View.GONE);
		s22.setVisibility(View.GONE);
		s23.setVisibility(View.GONE);
		s24.setVisibility(View.GONE);
		s25.setVisibility(View.GONE);
		s26.setVisibility(View.GONE);
		s27.setVisibility(View.GONE);
		s28.setVisibility(View.GONE);
		s29.setVisibility(View.GONE);
		s30.setVisibility(View.GONE);
		
	}
	
	protected String doInBackground(String... args) {
		
		try{
			
			JSONObject data = new JSONObject();
			data.put("Username", GlitchGlobals.PrefUsername);
			data.put("Session", GlitchGlobals.PrefKey);
		    
		    Requester req = new Requester();
		    req.Request("Misc/GetSeekers", data);  
		    processRes = req.ResponseCode;

		    // Checks req.ResponseCode directly, which holds the same value just copied into
		    // processRes.
		    if( req.ResponseCode == 200 ) {
		    	Result=req.Result;
		    }
				
			} catch (Exception e){
				
			}
				// onPostExecute reads the Result field rather than this return value.
				return Result;
	}
	
	 @Override
	protected void onPostExecute(String result){
		 //Stop the loading animation
		 GlitchGlobals.stopLoadingAnimation();
		 
		 if ( processRes == 200 ) {
			 JSONArray jArray;
			 
			 try {
				   jArray = new JSONArray(Result);
				   // Entries are placed by their Counter, not by array position, so the order of
				   // the response does not matter. A counter outside 1 to 30 matches no branch and
				   // is dropped, and a repeated counter overwrites the earlier text in the same
				   // slot.
				   for (int i = 0; i < jArray.length(); i++) {
				    JSONObject json = jArray.getJSONObject(i);
				    // Counter and Reward must be numeric strings. A bad value throws, skips the
				    // rest of the array and goes to the catch.
				    int counter = Integer.parseInt(json.getString("Counter"));
				    String user = json.getString("Username");
				    String time = json.getString("Time");
				    double reward = Double.parseDouble(json.getString("Reward"));
				    // For example, Counter "3", Username "user1", Reward "1500" and Time t give
				    // "3) user1 | " followed by moneyFormat(1500.0), a newline and t, which is
				    // shown in s3.
				    String mergedText = counter + ") " + user + " | " + GlitchGlobals.moneyFormat(reward) + "\n" + time;
				    
				    if(counter == 1) {
				    	s1.setText(mergedText);
				    	s1.setVisibility(View.VISIBLE);
				    } else if (counter ==2){
				    	s2.setText(mergedText);
				    	s2.setVisibility(View.VISIBLE);
				    } else if (counter ==3){
				    	s3.setText(mergedText);
				    	s3.setVisibility(View.VISIBLE);
				    } else if (counter ==4){
				    	s4.setText(mergedText);
				    	s4.setVisibility(View.VISIBLE);
				    } else if (counter ==5){
				    	s5.setText(mergedText);
				    	s5.setVisibility(View.VISIBLE);
				    } else if (counter ==6){
				    	s6.setText(mergedText);
				    	s6.setVisibility(View.VISIBLE);
				    } else if (counter ==7){
				    	s7.setText(mergedText);
				    	s7.setVisibility(View.VISIBLE);
				    } else if (counter ==8){
				    	s8.setText(mergedText);
				    	s8.setVisibility(View.VISIBLE);
				    } else if (counter ==9){
				    	s9.setText(mergedText);
				    	s9.setVisibility(View.VISIBLE);
				    } else if (counter ==10){
				    	s10.setText(mergedText);
				    	s10.setVisibility(View.VISIBLE);
				    } else if (counter ==11){
				    	s11.setText(mergedText);
				    	s11.setVisibility(View.VISIBLE);
				    } else if (counter ==12){
				    	s12.setText(mergedText);
				    	s12.setVisibility(View.VISIBLE);
				    } else if (counter ==13){
				    	s13.setText(mergedText);
				    	s13.setVisibility(View.VISIBLE);
				    } else if (counter ==14){
				    	s14.setText(mergedText);
				    	s14.setVisibility(View.VISIBLE);
				    }else if (counter ==15){
				    	s15.setText(mergedText);
				    	s15.setVisibility(View.VISIBLE);
				    } else if (counter ==16){
				    	s16.setText(mergedText);
				    	s16.setVisibility(View.VISIBLE);
				    } else if (counter ==17){
				    	s17.setText(mergedText);
				    	s17.setVisibility(View.VISIBLE);
				    } else if (counter ==18){
				    	s18.setText(mergedText);
				    	s18.setVisibility(View.VISIBLE);
				    } else if (counter ==19){
				    	s19.setText(mergedText);
				    	s19.setVisibility(View.VISIBLE);
				    } else if (counter ==20){
				    	s20.setText(mergedText);
				    	s20.setVisibility(View.VISIBLE);
				    }else if (counter ==21){
				    	s21.setText(mergedText);
				    	s21.setVisibility(View.VISIBLE);
				    } else if (counter ==22){
				    	s22.setText(mergedText);
				    	s22.setVisibility(View.VISIBLE);
				    } else if (counter ==23){
				    	s23.setText(mergedText);
				    	s23.setVisibility(View.VISIBLE);
				    } else if (counter ==24){
				    	s24.setText(mergedText);
				    	s24.setVisibility(View.VISIBLE);
				    } else if (counter ==25){
				    	s25.setText(mergedText);
				    	s25.setVisibility(View.VISIBLE);
				    } else if (counter ==26){
				    	s26.setText(mergedText);
				    	s26.setVisibility(View.VISIBLE);
				    } else if (counter ==27){
				    	s27.setText(mergedText);
				    	s27.setVisibility(View.VISIBLE);
				    } else if (counter ==28){
				    	s28.setText(mergedText);
				    	s28.setVisibility(View.VISIBLE);
				    } else if (counter ==29){
				    	s29.setText(mergedText);
				    	s29.setVisibility(View.VISIBLE);
				    } else if (counter ==30){
				    	s30.setText(mergedText);
				    	s30.setVisibility(View.VISIBLE);
				    }
				   }
				  } catch (Exception e){
					  // Slots filled before the failing entry stay visible with their text, and
					  // later entries are never placed.
					  GlitchGlobals.Toast(ctx,"Error parsing seekers!");
				  }
			 
			 } else if ( processRes == 211 ) {
				 // An invalid session is handed to invalidSession, and the slots keep the state
				 // that initialize set.
				 GlitchGlobals.invalidSession(ctx);
			 } else if ( processRes == 260 ) {
				 // Code 260 is treated as an empty list. The slots stay as initialize left them,
				 // with the first visible and the rest hidden.
				 GlitchGlobals.Toast(ctx,"There are no active seekers at this time!");
			 }else {
				 GlitchGlobals.Toast(ctx,"Error " + processRes);
			 }
	 }
;
}
