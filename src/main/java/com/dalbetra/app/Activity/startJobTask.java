/*
 * Asks the server to start one job slot and updates the job screen around that request.
 * onPreExecute looks up the slot's timer label and the start and upgrade buttons through
 * BaseActivity.asyncView, then shows the expected duration before any reply arrives.
 * doInBackground posts the username, session key and job type to "Challenges/Jobs/StartJob" and
 * keeps the response code in processRes. onPostExecute branches on that code: on 200 it locks the
 * slot's buttons and reloads job data with getJobInfoTask, and on error codes it reports the
 * problem.
 */
package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;
import com.dalbetra.app.R;

import org.json.JSONObject;

class startJobTask extends AsyncTask<String, Void, String>{

	/**
	 * Type selects the slot as "1" to "4", and a "T" suffix selects the doubled-duration variant
	 * of the same slot; both onPreExecute and onPostExecute branch on it.
	 */
	private String Type, Result;
	private int processRes;
	private Context ctx;
	private TextView l1, l2, l3, l4, d1, d2, d3, d4, p1, p2, p3, p4, c1, c2, c3, c4, t1, t2, t3, t4;
	/**
	 * The start and upgrade buttons for slots 1 to 4 are looked up only in onPreExecute, so
	 * onPostExecute depends on that having run first.
	 */
	private Button sj1, uj1, sj2, uj2, sj3, uj3, sj4, uj4;
	
	
	   public startJobTask(Context ctx, String Type)
	        {
	            this.ctx = ctx;
	            this.Type = Type;
	        }
	
	   @Override
	   protected void onPreExecute(){
		   
	        t1 = (TextView)BaseActivity.asyncView.findViewById(R.id.timerem3);
	        t2 = (TextView)BaseActivity.asyncView.findViewById(R.id.timerem4);
	        t3 = (TextView)BaseActivity.asyncView.findViewById(R.id.timerem7);
	        t4 = (TextView)BaseActivity.asyncView.findViewById(R.id.timerem8);
	        
	        sj1 = (Button)BaseActivity.asyncView.findViewById(R.id.start3);
	        uj1 = (Button)BaseActivity.asyncView.findViewById(R.id.upgrade3);
	        sj2 = (Button)BaseActivity.asyncView.findViewById(R.id.start4);
	        uj2 = (Button)BaseActivity.asyncView.findViewById(R.id.upgrade4);
	        sj3 = (Button)BaseActivity.asyncView.findViewById(R.id.start7);
	        uj3 = (Button)BaseActivity.asyncView.findViewById(R.id.upgrade7);
	        sj4 = (Button)BaseActivity.asyncView.findViewById(R.id.start8);
	        uj4 = (Button)BaseActivity.asyncView.findViewById(R.id.upgrade8);
		   
	        // Duration is a base plus the same base per unit of JobActivity.jl1 to jl4; for
	        // example Type "2" with jl2 = 3 gives 600 + 3*600 = 2400, passed to timeCalculate for
	        // display.
	        if(Type.equals("1")){
	        	int time = 300+(JobActivity.jl1*300);
	        	t1.setText("Time Remaining: "+GlitchGlobals.timeCalculate(time));    	
	        }
	        else if(Type.equals("2")){
	        	int time = 600+(JobActivity.jl2*600);
	        	t2.setText("Time Remaining: "+GlitchGlobals.timeCalculate(time));   
	        }
	        else if(Type.equals("3")){
	        	int time = 1200+(JobActivity.jl3*1200);
	        	t3.setText("Time Remaining: "+GlitchGlobals.timeCalculate(time));	   		
	        }
	        else if(Type.equals("4")){
	        	int time = 2400+(JobActivity.jl4*2400);
	        	t4.setText("Time Remaining: "+GlitchGlobals.timeCalculate(time));	   		
	        }
	        else if(Type.equals("1T")){
	        	int time = (300+(JobActivity.jl1*300))*2;
	        	t1.setText("Time Remaining: "+GlitchGlobals.timeCalculate(time));    	
	        }
	        else if(Type.equals("2T")){
	        	int time = (600+(JobActivity.jl2*600))*2;
	        	t2.setText("Time Remaining: "+GlitchGlobals.timeCalculate(time));   
	        }
	        else if(Type.equals("3T")){
	        	int time = (1200+(JobActivity.jl3*1200))*2;
	        	t3.setText("Time Remaining: "+GlitchGlobals.timeCalculate(time));	   		
	        }
	        else if(Type.equals("4T")){
	        	int time = (2400+(JobActivity.jl4*2400))*2;
	        	t4.setText("Time Remaining: "+GlitchGlobals.timeCalculate(time));	   		
	        }
	        
	   }
	   
	   
	@Override
	protected String doInBackground(String... arg0) {
		try{
       	 JSONObject json = new JSONObject();
       	 json.put("Username", GlitchGlobals.PrefUsername);
       	 json.put("Session", GlitchGlobals.PrefKey);
       	 json.put("JobType", Type);
       	 
       	 Requester newreq = new Requester();
       	 newreq.Request("Challenges/Jobs/StartJob", json);
       	 
       	 // This is -1 without a reply, or stays 0 if the request throws; onPostExecute
       	 // reports both as a failed request.
       	 processRes = newreq.ResponseCode;
       	 
       	 // Result stays null unless the code is 200; the return value goes unused because
       	 // onPostExecute reads only processRes and Type.
       	 if(newreq.ResponseCode==200){
       		Result = newreq.Result;
       	 }
		}catch(Exception e){}
		
		return Result;
	}

	@Override
	protected void onPostExecute(String result) {
		
	       if(processRes==200){
	    	   
	    	   // Disabling both buttons stops a second start or an upgrade from being sent for the
	    	   // slot that is now running.
	    	   if(Type.equals("1") || Type.equals("1T")){
	    		   sj1.setEnabled(false);
	    		   uj1.setEnabled(false);
	    	   }
	    	   else if(Type.equals("2") || Type.equals("2T")){
	    		   sj2.setEnabled(false);
	    		   uj2.setEnabled(false);
	    	   }
	    	   else if(Type.equals("3") || Type.equals("3T")){
	    		   sj3.setEnabled(false);
	    		   uj3.setEnabled(false);
	    	   }
	    	   else if(Type.equals("4") || Type.equals("4T")){
	    		   sj4.setEnabled(false);
	    		   uj4.setEnabled(false);
	    	   }
	    	   
	    	   (new getJobInfoTask(ctx)).execute();
	       }
	       else if(processRes==211){
	    	    GlitchGlobals.invalidSession(ctx);
	       }
	       else if(processRes==259){
	     	    Toast.makeText(ctx, "You already have two jobs active!", Toast.LENGTH_LONG).show();
	       }
	       else if(processRes==260){
	     	    Toast.makeText(ctx, "You do not have enough money to start/train this job!", Toast.LENGTH_LONG).show();
	       }
	       else if(processRes<=0){
	     	    Toast.makeText(ctx, "Could not start the job. Please try again.", Toast.LENGTH_LONG).show();
	     	    (new getJobInfoTask(ctx)).execute();
	       }
		
	}

}
