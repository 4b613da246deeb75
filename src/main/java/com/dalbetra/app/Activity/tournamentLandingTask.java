/*
 * Loads the user's status in three tournaments and fills one row of labels per tournament on the
 * landing screen. onPreExecute finds the nine labels through TournamentLandingActivity.asyncView
 * and shows "Loading..." placeholders. doInBackground posts the session credentials to
 * "Tournaments/GetInfo" and keeps the body only on a 200 reply. onPostExecute parses that body as
 * a JSON array and writes each entry into the row chosen by its Type field.
 */
package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.TextView;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;
import com.dalbetra.app.R;

import org.json.JSONArray;
import org.json.JSONObject;

class tournamentLandingTask extends AsyncTask<String, Void, String>{

	private String Result;
	private int processRes;
	private Context ctx;
	/**
	 * Rows T1, T2 and T3 are filled by entries whose Type is 1, 2 and 3, and they use the
	 * part2/rank2/time2, part4/rank4/time4 and part24/rank24/time24 views.
	 */
	private TextView T1Part, T1Rank, T1Time, T2Part, T2Rank, T2Time, T3Part, T3Rank, T3Time;
	private String T1TimeLeft, T1PlayerRank, T2TimeLeft, T2PlayerRank, T3TimeLeft, T3PlayerRank;
	private int T1Players, T2Players, T3Players;
	
		public tournamentLandingTask(Context ctx)
		{
	        this.ctx = ctx;
		}
	
	   @Override
	   protected void onPreExecute(){
		   	T1Part = (TextView)TournamentLandingActivity.asyncView.findViewById(R.id.part2);
		    T1Rank = (TextView)TournamentLandingActivity.asyncView.findViewById(R.id.rank2);
		    T1Time = (TextView)TournamentLandingActivity.asyncView.findViewById(R.id.time2);
		    
		    T2Part = (TextView)TournamentLandingActivity.asyncView.findViewById(R.id.part4);
		    T2Rank = (TextView)TournamentLandingActivity.asyncView.findViewById(R.id.rank4);
		    T2Time = (TextView)TournamentLandingActivity.asyncView.findViewById(R.id.time4);
		    
		    T3Part = (TextView)TournamentLandingActivity.asyncView.findViewById(R.id.part24);
		    T3Rank = (TextView)TournamentLandingActivity.asyncView.findViewById(R.id.rank24);
		    T3Time = (TextView)TournamentLandingActivity.asyncView.findViewById(R.id.time24);
		    
		    // The placeholders stay visible if the request fails with any code other than 211.
		    T1Part.setText("Participants: Loading...");
		    T1Rank.setText("Current Rank: Loading...");
		    T1Time.setText("Time Remaining: Loading...");
		    T2Part.setText("Participants: Loading...");
		    T2Rank.setText("Current Rank: Loading...");
		    T2Time.setText("Time Remaining: Loading...");
		    T3Part.setText("Participants: Loading...");
		    T3Rank.setText("Current Rank: Loading...");
		    T3Time.setText("Time Remaining: Loading...");
		   
	   }
	   
	   @Override
	 	 protected String doInBackground(String... arg0) {
	 		try{
	        	 JSONObject json = new JSONObject();
	        	 json.put("Username", GlitchGlobals.PrefUsername);
	        	 json.put("Session", GlitchGlobals.PrefKey);
	       	 
	        	 Requester newreq = new Requester();
	        	 newreq.Request("Tournaments/GetInfo", json);
	        	 
	        	 processRes = newreq.ResponseCode;
	        	 
	        	 // Result is only set on 200, which is also the only case in which onPostExecute
	        	 // parses it.
	        	 if(newreq.ResponseCode==200){
	        		Result = newreq.Result;
	        	 }
	 		}catch(Exception e){}
	 		
	 		return Result;
	 	}
	 		
	 	 @Override
	 	 protected void onPostExecute(String result) {
	 		 	if(processRes==200){
	 				 try{
		 				 System.out.println("Res: "+Result);
		 				 JSONArray jA = new JSONArray(Result);
		 				 
		 				 // Every row is reset to inactive before the loop runs, so a tournament
		 				 // type missing from the array shows as "NOT ACTIVE" with 0 participants.
		 				 T1Part.setText("Participants: 0");
		 				 T1Rank.setText("Current Rank: NOT ACTIVE");
		 				 T1Time.setText("Time Remaining: NOT ACTIVE");
	 					 T2Part.setText("Participants: 0");
	 					 T2Rank.setText("Current Rank: NOT ACTIVE");
	 					 T2Time.setText("Time Remaining: NOT ACTIVE");
	 					 T3Part.setText("Participants: 0");
	 					 T3Rank.setText("Current Rank: NOT ACTIVE");
	 					 T3Time.setText("Time Remaining: NOT ACTIVE");
		 				 
		 				 // Example: [{"Type":"2","EndTime":"E","NumberOfPlayers":"5","Rank":"3"}]
		 				 // sets row 2 to "Participants: 5", "Current Rank: 3" and "Time Remaining:
		 				 // E", while rows 1 and 3 stay inactive. A repeated Type overwrites the
		 				 // earlier entry, and a Type outside 1 to 3 is ignored.
		 				 for(int i=0; i < jA.length(); i++){
		 					JSONObject JObj = jA.getJSONObject(i);
		 					// Type and NumberOfPlayers must hold integer text; otherwise parseInt
		 					// throws and control jumps to the catch below.
		 					int type = Integer.parseInt(JObj.getString("Type"));
		 					String timer = JObj.getString("EndTime");
		 					int players = Integer.parseInt(JObj.getString("NumberOfPlayers"));
		 					String rank = JObj.getString("Rank");
		 					
		 					if(type==1){
		 						 T1Part.setText("Participants: "+players);
		 						 T1Rank.setText("Current Rank: "+rank);
		 						 // EndTime is displayed exactly as received, with no time
		 						 // formatting.
		 						 T1Time.setText("Time Remaining: "+timer);
		 					}
		 					else if(type==2){
		 						 T2Part.setText("Participants: "+players);
		 						 T2Rank.setText("Current Rank: "+rank);
		 						 T2Time.setText("Time Remaining: "+timer);
		 					}
		 					else if(type==3){
		 						 T3Part.setText("Participants: "+players);
		 						 T3Rank.setText("Current Rank: "+rank);
		 						 T3Time.setText("Time Remaining: "+timer);
		 					}
		 					
		 				 }
	 				 }catch(Exception e){
	 					 GlitchGlobals.Toast(ctx, "Error parsing results.");
	 				 }
	 		 	}
	 		 	else if(processRes==211){
	 		 		GlitchGlobals.invalidSession(ctx);
	 		 	}
	 		 	else{
	 		 		GlitchGlobals.Toast(ctx, "Error "+processRes);
	 		 	}
	 	}
		
		

}
