/*
 * Fetches the player's defense log in the background and shows up to fifty entries in the
 * TextViews log1 to log50 of the view held in HackinglogActivity.asyncView. onPreExecute runs
 * first on the UI thread, binding and hiding every slot and starting the loading indicator.
 * doInBackground sends the stored session credentials and records the response code. onPostExecute
 * branches on that code; on success each JSON entry goes into the slot named by its Counter, and
 * its IP and username are copied into HackinglogActivity's matching static HackIPn and HackNamen
 * fields. Every UI step reads HackinglogActivity.asyncView, so it must point at the inflated
 * layout before execute is called.
 */
package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;
import com.dalbetra.app.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The String parameters are ignored, there are no progress updates, and the String result mirrors
 * the Result field. An AsyncTask instance can be executed only once, so each refresh needs a new
 * object.
 */
class getDefenseLogsTask extends AsyncTask<String, Void, String> {
	
	/**
	 * The context is held for the life of the task and is used for the toasts and the switch to
	 * LoginActivity in onPostExecute.
	 */
	public getDefenseLogsTask(Context context) {
        super();
        ctx = context;
    }
	/**
	 * Written by doInBackground and read by onPostExecute to pick a branch. It stays 0 if the
	 * request throws before a code is assigned, and that case falls into the generic error branch
	 * and shows "Error (0)".
	 */
	private int processRes;
	/**
	 * Raw response body, set only when the code is 200. Otherwise it stays null, which does no
	 * harm because only the 200 branch parses it.
	 */
	private String Result;
	private Context ctx;
	
/**
 * One field per log slot, bound to R.id.log1 through R.id.log50 in onPreExecute. A slot's number
 * equals the Counter value of the entry it shows, so an entry with a Counter outside 1 to 50 has
 * no slot and is dropped.
 */
private TextView hackLogView1;
private TextView hackLogView2;
private TextView hackLogView3;
private TextView hackLogView4;
private TextView hackLogView5;
private TextView hackLogView6;
private TextView hackLogView7;
private TextView hackLogView8;
private TextView hackLogView9;
private TextView hackLogView10;
private TextView hackLogView11;
private TextView hackLogView12;
private TextView hackLogView13;
private TextView hackLogView14;
private TextView hackLogView15;
private TextView hackLogView16;
private TextView hackLogView17;
private TextView hackLogView18;
private TextView hackLogView19;
private TextView hackLogView20;
private TextView hackLogView21;
private TextView hackLogView22;
private TextView hackLogView23;
private TextView hackLogView24;
private TextView hackLogView25;
private TextView hackLogView26;
private TextView hackLogView27;
private TextView hackLogView28;
private TextView hackLogView29;
private TextView hackLogView30;
private TextView hackLogView31;
private TextView hackLogView32;
private TextView hackLogView33;
private TextView hackLogView34;
private TextView hackLogView35;
private TextView hackLogView36;
private TextView hackLogView37;
private TextView hackLogView38;
private TextView hackLogView39;
private TextView hackLogView40;
private TextView hackLogView41;
private TextView hackLogView42;
private TextView hackLogView43;
private TextView hackLogView44;
private TextView hackLogView45;
private TextView hackLogView46;
private TextView hackLogView47;
private TextView hackLogView48;
private TextView hackLogView49;
private TextView hackLogView50;

	/**
	 * Runs on the UI thread before the request. Hiding all fifty slots first means slots filled by
	 * an earlier load do not stay on screen when the new response has fewer entries.
	 */
	@Override
	protected void onPreExecute() {
	
		// Each lookup assumes the layout holds that ID as a TextView. A missing ID makes
		// findViewById return null, and the setVisibility calls below would then throw.
		hackLogView1 = (TextView)HackinglogActivity.asyncView.findViewById(R.id.log1);
		hackLogView2 = (TextView)HackinglogActivity.asyncView.findViewById(R.id.log2);
		hackLogView3 = (TextView)HackinglogActivity.asyncView.findViewById(R.id.log3);
		hackLogView4 = (TextView)HackinglogActivity.asyncView.findViewById(R.id.log4);
		hackLogView5 = (TextView)HackinglogActivity.asyncView.findViewById(R.id.log5);
		
		hackLogView6 = (TextView)HackinglogActivity.asyncView.findViewById(R.id.log6);
		hackLogView7 = (TextView)HackinglogActivity.asyncView.findViewById(R.id.log7);
		hackLogView8 = (TextView)HackinglogActivity.asyncView.findViewById(R.id.log8);
		hackLogView9 = (TextView)HackinglogActivity.asyncView.findViewById(R.id.log9);
		hackLogView10 = (TextView)HackinglogActivity.asyncView.findViewById(R.id.log10);
		
		hackLogView11 = (TextView)HackinglogActivity.asyncView.findViewById(R.id.log11);
		hackLogView12 = (TextView)HackinglogActivity.asyncView.findViewById(R.id.log12);
		hackLogView13 = (TextView)HackinglogActivity.asyncView.findViewById(R.id.log13);
		hackLogView14 = (TextView)HackinglogActivity.asyncView.findViewById(R.id.log14);
		hackLogView15 = (TextView)HackinglogActivity.asyncView.findViewById(R.id.log15);
		
		hackLogView16 = (TextView)HackinglogActivity.asyncView.findViewById(R.id.log16);
		hackLogView17 = (TextView)HackinglogActivity.asyncView.findViewById(R.id.log17);
		hackLogView18 = (TextView)HackinglogActivity.asyncView.findViewById(R.id.log18);
		hackLogView19 = (TextView)HackinglogActivity.asyncView.findViewById(R.id.log19);
		hackLogView20 = (TextView)HackinglogActivity.asyncView.findViewById(R.id.log20);
		
		hackLogView21 = (TextView)HackinglogActivity.asyncView.findViewById(R.id.log21);
		hackLogView22 = (TextView)HackinglogActivity.asyncView.findViewById(R.id.log22);
		hackLogView23 = (TextView)HackinglogActivity.asyncView.findViewById(R.id.log23);
		hackLogView24 = (TextView)HackinglogActivity.asyncView.findViewById(R.id.log24);
		hackLogView25 = (TextView)HackinglogActivity.asyncView.findViewById(R.id.log25);

		hackLogView26 = (TextView)HackinglogActivity.asyncView.findViewById(R.id.log26);
		hackLogView27 = (TextView)HackinglogActivity.asyncView.findViewById(R.id.log27);
		hackLogView28 = (TextView)HackinglogActivity.asyncView.findViewById(R.id.log28);
		hackLogView29 = (TextView)HackinglogActivity.asyncView.findViewById(R.id.log29);
		hackLogView30 = (TextView)HackinglogActivity.asyncView.findViewById(R.id.log30);

		hackLogView31 = (TextView)HackinglogActivity.asyncView.findViewById(R.id.log31);
		hackLogView32 = (TextView)HackinglogActivity.asyncView.findViewById(R.id.log32);
		hackLogView33 = (TextView)HackinglogActivity.asyncView.findViewById(R.id.log33);
		hackLogView34 = (TextView)HackinglogActivity.asyncView.findViewById(R.id.log34);
		hackLogView35 = (TextView)HackinglogActivity.asyncView.findViewById(R.id.log35);

		hackLogView36 = (TextView)HackinglogActivity.asyncView.findViewById(R.id.log36);
		hackLogView37 = (TextView)HackinglogActivity.asyncView.findViewById(R.id.log37);
		hackLogView38 = (TextView)HackinglogActivity.asyncView.findViewById(R.id.log38);
		hackLogView39 = (TextView)HackinglogActivity.asyncView.findViewById(R.id.log39);
		hackLogView40 = (TextView)HackinglogActivity.asyncView.findViewById(R.id.log40);
		
		hackLogView41 = (TextView)HackinglogActivity.asyncView.findViewById(R.id.log41);
		hackLogView42 = (TextView)HackinglogActivity.asyncView.findViewById(R.id.log42);
		hackLogView43 = (TextView)HackinglogActivity.asyncView.findViewById(R.id.log43);
		hackLogView44 = (TextView)HackinglogActivity.asyncView.findViewById(R.id.log44);
		hackLogView45 = (TextView)HackinglogActivity.asyncView.findViewById(R.id.log45);

		hackLogView46 = (TextView)HackinglogActivity.asyncView.findViewById(R.id.log46);
		hackLogView47 = (TextView)HackinglogActivity.asyncView.findViewById(R.id.log47);
		hackLogView48 = (TextView)HackinglogActivity.asyncView.findViewById(R.id.log48);
		hackLogView49 = (TextView)HackinglogActivity.asyncView.findViewById(R.id.log49);
		hackLogView50 = (TextView)HackinglogActivity.asyncView.findViewById(R.id.log50);
		
		// GONE rather than INVISIBLE, so empty slots take no space and the shown entries stack
		// without gaps.
		hackLogView1.setVisibility(View.GONE);
		hackLogView2.setVisibility(View.GONE);
		hackLogView3.setVisibility(View.GONE);
		hackLogView4.setVisibility(View.GONE);
		hackLogView5.setVisibility(View.GONE);
		
		hackLogView6.setVisibility(View.GONE);
		hackLogView7.setVisibility(View.GONE);
		hackLogView8.setVisibility(View.GONE);
		hackLogView9.setVisibility(View.GONE);
		hackLogView10.setVisibility(View.GONE);
		
		hackLogView11.setVisibility(View.GONE);
		hackLogView12.setVisibility(View.GONE);
		hackLogView13.setVisibility(View.GONE);
		hackLogView14.setVisibility(View.GONE);
		hackLogView15.setVisibility(View.GONE);
		
		hackLogView16.setVisibility(View.GONE);
		hackLogView17.setVisibility(View.GONE);
		hackLogView18.setVisibility(View.GONE);
		hackLogView19.setVisibility(View.GONE);
		hackLogView20.setVisibility(View.GONE);
		
		hackLogView21.setVisibility(View.GONE);
		hackLogView22.setVisibility(View.GONE);
		hackLogView23.setVisibility(View.GONE);
		hackLogView24.setVisibility(View.GONE);
		hackLogView25.setVisibility(View.GONE);

		hackLogView26.setVisibility(View.GONE);
		hackLogView27.setVisibility(View.GONE);
		hackLogView28.setVisibility(View.GONE);
		hackLogView29.setVisibility(View.GONE);
		hackLogView30.setVisibility(View.GONE);

		hackLogView31.setVisibility(View.GONE);
		hackLogView32.setVisibility(View.GONE);
		hackLogView33.setVisibility(View.GONE);
		hackLogView34.setVisibility(View.GONE);
		hackLogView35.setVisibility(View.GONE);

		hackLogView36.setVisibility(View.GONE);
		hackLogView37.setVisibility(View.GONE);
		hackLogView38.setVisibility(View.GONE);
		hackLogView39.setVisibility(View.GONE);
		hackLogView40.setVisibility(View.GONE);
		
		hackLogView41.setVisibility(View.GONE);
		hackLogView42.setVisibility(View.GONE);
		hackLogView43.setVisibility(View.GONE);
		hackLogView44.setVisibility(View.GONE);
		hackLogView45.setVisibility(View.GONE);

		hackLogView46.setVisibility(View.GONE);
		hackLogView47.setVisibility(View.GONE);
		hackLogView48.setVisibility(View.GONE);
		hackLogView49.setVisibility(View.GONE);
		hackLogView50.setVisibility(View.GONE);
		
		// Start the loading text on textView52 and show the panel. onPostExecute always stops the
		// animation, but only the 200 and error paths restore the label and hide the panel.
		TextView lbl = (TextView)HackinglogActivity.asyncView.findViewById(R.id.textView52);
		GlitchGlobals.startLoadingAnimation(lbl, "Loading");
		HackinglogActivity.asyncView.findViewById(R.id.loadingPanel).setVisibility(View.VISIBLE);
	}
	/**
	 * Runs on a worker thread and touches no views. The request identity comes from the static
	 * GlitchGlobals preference values, not from the params passed to execute.
	 */
	protected String doInBackground(String... params) {
		try {
			// The request body carries the stored username and session key, plus a Type field sent
			// as the string "1".
			JSONObject js = new JSONObject();
			js.put("Username", GlitchGlobals.PrefUsername);
			js.put("Session", GlitchGlobals.PrefKey);
			js.put("Type", "1");
			
			// The request is read synchronously: once Request returns, ResponseCode and Result are
			// taken straight from the object.
			Requester req = new Requester();
			req.Request("HackingLogs/GetLogs", js);
			// The code is copied before the success check, so onPostExecute can also react to
			// non-200 codes such as 211.
			processRes = req.ResponseCode;
			if(req.ResponseCode == 200) {
				Result = req.Result;
			}
		} catch (Exception e) { e.printStackTrace(); }
		// Any exception, including one thrown by the request itself, is only printed. The task
		// then returns whatever Result holds, and onPostExecute decides from processRes alone.
		return Result;
	}
	/**
	 * Runs on the UI thread after doInBackground. It parses the Result field rather than the
	 * result parameter; both hold the same value because doInBackground returns that field.
	 */
	protected void onPostExecute(String result) {
		GlitchGlobals.stopLoadingAnimation();
		// There are three outcomes. 200 fills the slots, 211 sends the user to LoginActivity, and
		// any other code, including 0 from a failed request, is shown in a toast.
		if(processRes == 200) {
			try {
				
				// Expects a JSON array of objects. A body that is not an array throws here and
				// goes straight to the parsing-error toast, leaving every slot hidden.
				JSONArray arr = new JSONArray(Result);
				// An empty array leaves every slot hidden, and the label and panel are still
				// restored below.
				for(int i = 0; i < arr.length(); i++) {
					JSONObject jsonObj = arr.getJSONObject(i);
					
					// Counter, not the position in the array, picks the slot, so entries can
					// arrive in any order. All seven keys are required, because getInt and
					// getString throw JSONException when a key is missing. That aborts the
					// remaining entries but keeps the ones already shown.
					int log = jsonObj.getInt("Counter");
					String username = jsonObj.getString("Username");
					String winloss = jsonObj.getString("WinLoss");
					String cash = jsonObj.getString("CashLost");
					System.out.println("Cash: " + cash);
					String rep = jsonObj.getString("RepLost");
					String time = jsonObj.getString("Time");
					// The IP is not put into the displayed text; it is only stored for the slot
					// further down.
					String ip = jsonObj.getString("IP");
					String txt = "";
					String pre = "";
					
					// The same sign prefixes both the cash and the reputation lines. The
					// comparison is case-sensitive, so any WinLoss value other than exactly WIN or
					// LOSS gets no sign.
					if(winloss.equals("WIN")) pre = "+";
					else if(winloss.equals("LOSS")) pre = "-";
					
					// Take Counter 3, WinLoss LOSS, Time 10:42, Username player1, CashLost 1500
					// and RepLost 2. The text then starts "3) LOSS: [10:42] " and continues with
					// indented lines "Username: player1", "Cash: -" followed by moneyFormat(1500),
					// and "Reputation: -2", ending with a blank line. CashLost must parse as a
					// long; a value such as "1.5" throws NumberFormatException and stops the rest
					// of the loop.
					txt = log + ") " + winloss + ": [" + time + "] \n" + 
							"     Username: " + username + "\n" + 
							"     Cash: " + pre + GlitchGlobals.moneyFormat(Long.parseLong(cash)) + "\n" +
							"     Reputation: " + pre + rep + "\n\n";
					
					// Each branch shows one slot and stores that entry's IP and username in
					// HackinglogActivity's static fields with the same number, so they can be read
					// by slot number elsewhere in the activity. A repeated Counter overwrites the
					// earlier entry's text and stored values.
					if(log == 1) {
						hackLogView1.setText(txt);
						hackLogView1.setVisibility(View.VISIBLE);
						
						// This task never clears the static HackIP and HackName fields. Values
						// from an earlier load stay in place for any slot the new response does
						// not fill.
						HackinglogActivity.HackIP1 = ip;
						HackinglogActivity.HackName1 = username;
					} else if(log == 2) {
						hackLogView2.setText(txt);
						hackLogView2.setVisibility(View.VISIBLE);
						
						HackinglogActivity.HackIP2 = ip;
						HackinglogActivity.HackName2 = username;
					} else if(log == 3) {
						hackLogView3.setText(txt);
						hackLogView3.setVisibility(View.VISIBLE);
						
						HackinglogActivity.HackIP3 = ip;
						HackinglogActivity.HackName3 = username;
					} else if(log == 4) {
						hackLogView4.setText(txt);
						hackLogView4.setVisibility(View.VISIBLE);
						
						HackinglogActivity.HackIP4 = ip;
						HackinglogActivity.HackName4 = username;
					} else if(log == 5) {
						hackLogView5.setText(txt);
						hackLogView5.setVisibility(View.VISIBLE);
						
						HackinglogActivity.HackIP5 = ip;
						HackinglogActivity.HackName5 = username;
					} else if(log == 6) {
						hackLogView6.setText(txt);
						hackLogView6.setVisibility(View.VISIBLE);
						
						HackinglogActivity.HackIP6 = ip;
						HackinglogActivity.HackName6 = username;
					} else if(log == 7) {
						hackLogView7.setText(txt);
						hackLogView7.setVisibility(View.VISIBLE);
						
						HackinglogActivity.HackIP7 = ip;
						HackinglogActivity.HackName7 = username;
					} else if(log == 8) {
						hackLogView8.setText(txt);
						hackLogView8.setVisibility(View.VISIBLE);
						
						HackinglogActivity.HackIP8 = ip;
						HackinglogActivity.HackName8 = username;
					} else if(log == 9) {
						hackLogView9.setText(txt);
						hackLogView9.setVisibility(View.VISIBLE);
						
						HackinglogActivity.HackIP9 = ip;
						HackinglogActivity.HackName9 = username;
					} else if(log == 10) {
						hackLogView10.setText(txt);
						hackLogView10.setVisibility(View.VISIBLE);
						
						HackinglogActivity.HackIP10 = ip;
						HackinglogActivity.HackName10 = username;
					} else if(log == 11) {
						hackLogView11.setText(txt);
						hackLogView11.setVisibility(View.VISIBLE);
						
						HackinglogActivity.HackIP11 = ip;
						HackinglogActivity.HackName11 = username;
					} else if(log == 12) {
						hackLogView12.setText(txt);
						hackLogView12.setVisibility(View.VISIBLE);
						
						HackinglogActivity.HackIP12 = ip;
						HackinglogActivity.HackName12 = username;
					} else if(log == 13) {
						hackLogView13.setText(txt);
						hackLogView13.setVisibility(View.VISIBLE);
						
						HackinglogActivity.HackIP13 = ip;
						HackinglogActivity.HackName13 = username;
					} else if(log == 14) {
						hackLogView14.setText(txt);
						hackLogView14.setVisibility(View.VISIBLE);

						HackinglogActivity.HackIP14 = ip;
						HackinglogActivity.HackName14 = username;
					} else if(log == 15) {
						hackLogView15.setText(txt);
						hackLogView15.setVisibility(View.VISIBLE);

						HackinglogActivity.HackIP15 = ip;
						HackinglogActivity.HackName15 = username;
					} else if(log == 16) {
						hackLogView16.setText(txt);
						hackLogView16.setVisibility(View.VISIBLE);
						
						HackinglogActivity.HackIP16 = ip;
						HackinglogActivity.HackName16 = username;
					} else if(log == 17) {
						hackLogView17.setText(txt);
						hackLogView17.setVisibility(View.VISIBLE);
						
						HackinglogActivity.HackIP17 = ip;
						HackinglogActivity.HackName17 = username;
					} else if(log == 18) {
						hackLogView18.setText(txt);
						hackLogView18.setVisibility(View.VISIBLE);
						
						HackinglogActivity.HackIP18 = ip;
						HackinglogActivity.HackName18 = username;
					} else if(log == 19) {
						hackLogView19.setText(txt);
						hackLogView19.setVisibility(View.VISIBLE);
						
						HackinglogActivity.HackIP19 = ip;
						HackinglogActivity.HackName19 = username;
					} else if(log == 20) {
						hackLogView20.setText(txt);
						hackLogView20.setVisibility(View.VISIBLE);
						
						HackinglogActivity.HackIP20 = ip;
						HackinglogActivity.HackName20 = username;
					} else if(log == 21) {
						hackLogView21.setText(txt);
						hackLogView21.setVisibility(View.VISIBLE);
						
						HackinglogActivity.HackIP21 = ip;
						HackinglogActivity.HackName21 = username;
					} else if(log == 22) {
						hackLogView22.setText(txt);
						hackLogView22.setVisibility(View.VISIBLE);
						
						HackinglogActivity.HackIP22 = ip;
						HackinglogActivity.HackName22 = username;
					} else if(log == 23) {
						hackLogView23.setText(txt);
						hackLogView23.setVisibility(View.VISIBLE);
						
						HackinglogActivity.HackIP23 = ip;
						HackinglogActivity.HackName23 = username;
					} else if(log == 24) {
						hackLogView24.setText(txt);
						hackLogView24.setVisibility(View.VISIBLE);
						
						HackinglogActivity.HackIP24 = ip;
						HackinglogActivity.HackName24 = username;
					} else if(log == 25) {
						hackLogView25.setText(txt);
						hackLogView25.setVisibility(View.VISIBLE);
						
						HackinglogActivity.HackIP25 = ip;
						HackinglogActivity.HackName25 = username;
					} else if(log == 26) {
						hackLogView26.setText(txt);
						hackLogView26.setVisibility(View.VISIBLE);
						
						HackinglogActivity.HackIP26 = ip;
						HackinglogActivity.HackName26 = username;
					} else if(log == 27) {
						hackLogView27.setText(txt);
						hackLogView27.setVisibility(View.VISIBLE);

						HackinglogActivity.HackIP27 = ip;
						HackinglogActivity.HackName27 = username;
					} else if(log == 28) {
						hackLogView28.setText(txt);
						hackLogView28.setVisibility(View.VISIBLE);
						
						HackinglogActivity.HackIP28 = ip;
						HackinglogActivity.HackName28 = username;
					} else if(log == 29) {
						hackLogView29.setText(txt);
						hackLogView29.setVisibility(View.VISIBLE);
						
						HackinglogActivity.HackIP29 = ip;
						HackinglogActivity.HackName29 = username;
					} else if(log == 30) {
						hackLogView30.setText(txt);
						hackLogView30.setVisibility(View.VISIBLE);

						HackinglogActivity.HackIP30 = ip;
						HackinglogActivity.HackName30 = username;
					} else if(log == 31) {
						hackLogView31.setText(txt);
						hackLogView31.setVisibility(View.VISIBLE);

						HackinglogActivity.HackIP31 = ip;
						HackinglogActivity.HackName31 = username;
					} else if(log == 32) {
						hackLogView32.setText(txt);
						hackLogView32.setVisibility(View.VISIBLE);
						
						HackinglogActivity.HackIP32 = ip;
						HackinglogActivity.HackName32 = username;
					} else if(log == 33) {
						hackLogView33.setText(txt);
						hackLogView33.setVisibility(View.VISIBLE);
						
						HackinglogActivity.HackIP33 = ip;
						HackinglogActivity.HackName33 = username;
					} else if(log == 34) {
						hackLogView34.setText(txt);
						hackLogView34.setVisibility(View.VISIBLE);
						
						HackinglogActivity.HackIP34 = ip;
						HackinglogActivity.HackName34 = username;
					} else if(log == 35) {
						hackLogView35.setText(txt);
						hackLogView35.setVisibility(View.VISIBLE);
						
						HackinglogActivity.HackIP35 = ip;
						HackinglogActivity.HackName35 = username;
					} else if(log == 36) {
						hackLogView36.setText(txt);
						hackLogView36.setVisibility(View.VISIBLE);
						
						HackinglogActivity.HackIP36 = ip;
						HackinglogActivity.HackName36 = username;
					} else if(log == 37) {
						hackLogView37.setText(txt);
						hackLogView37.setVisibility(View.VISIBLE);
						
						HackinglogActivity.HackIP37 = ip;
						HackinglogActivity.HackName37 = username;
					} else if(log == 38) {
						hackLogView38.setText(txt);
						hackLogView38.setVisibility(View.VISIBLE);
						
						HackinglogActivity.HackIP38 = ip;
						HackinglogActivity.HackName38 = username;
					} else if(log == 39) {
						hackLogView39.setText(txt);
						hackLogView39.setVisibility(View.VISIBLE);
						
						HackinglogActivity.HackIP39 = ip;
						HackinglogActivity.HackName39 = username;
					} else if(log == 40) {
						hackLogView40.setText(txt);
						hackLogView40.setVisibility(View.VISIBLE);
						
						HackinglogActivity.HackIP40 = ip;
						HackinglogActivity.HackName40 = username;
					} else if(log == 41) {
						hackLogView41.setText(txt);
						hackLogView41.setVisibility(View.VISIBLE);
						
						HackinglogActivity.HackIP41 = ip;
						HackinglogActivity.HackName41 = username;
					} else if(log == 42) {
						hackLogView42.setText(txt);
						hackLogView42.setVisibility(View.VISIBLE);
						
						HackinglogActivity.HackIP42 = ip;
						HackinglogActivity.HackName42 = username;
					} else if(log == 43) {
						hackLogView43.setText(txt);
						hackLogView43.setVisibility(View.VISIBLE);
						
						HackinglogActivity.HackIP43 = ip;
						HackinglogActivity.HackName43 = username;
					} else if(log == 44) {
						hackLogView44.setText(txt);
						hackLogView44.setVisibility(View.VISIBLE);
						
						HackinglogActivity.HackIP44 = ip;
						HackinglogActivity.HackName44 = username;
					} else if(log == 45) {
						hackLogView45.setText(txt);
						hackLogView45.setVisibility(View.VISIBLE);
						
						HackinglogActivity.HackIP45 = ip;
						HackinglogActivity.HackName45 = username;
					} else if(log == 46) {
						hackLogView46.setText(txt);
						hackLogView46.setVisibility(View.VISIBLE);
					
						HackinglogActivity.HackIP46 = ip;
						HackinglogActivity.HackName46 = username;
					} else if(log == 47) {
						hackLogView47.setText(txt);
						hackLogView47.setVisibility(View.VISIBLE);

						HackinglogActivity.HackIP47 = ip;
						HackinglogActivity.HackName47 = username;
					} else if(log == 48) {
						hackLogView48.setText(txt);
						hackLogView48.setVisibility(View.VISIBLE);

						HackinglogActivity.HackIP48 = ip;
						HackinglogActivity.HackName48 = username;
					} else if(log == 49) {
						hackLogView49.setText(txt);
						hackLogView49.setVisibility(View.VISIBLE);
						
						HackinglogActivity.HackIP49 = ip;
						HackinglogActivity.HackName49 = username;
					} else if(log == 50) {
						hackLogView50.setText(txt);
						hackLogView50.setVisibility(View.VISIBLE);
						
						HackinglogActivity.HackIP50 = ip;
						HackinglogActivity.HackName50 = username;
					}
				}
			} catch(Exception ee) { Toast.makeText(ctx, "Parsing Error: " + ee, Toast.LENGTH_LONG).show(); }
			
			// Reached after the loop or after a parsing failure, because the catch does not
			// return. The label and panel are restored in both cases.
			TextView lbl = (TextView)HackinglogActivity.asyncView.findViewById(R.id.textView52);
			lbl.setText("Defense Log");
			HackinglogActivity.asyncView.findViewById(R.id.loadingPanel).setVisibility(View.GONE);
		}
		else if(processRes == 211) {
			// A 211 response goes to the login screen through GlitchGlobals.intentChanger. The
			// slots stay hidden and no label reset is done on this path.
			GlitchGlobals.intentChanger(ctx, LoginActivity.class);
		}
		else {
			// Shows the raw code, for example "Error (500)" for a 500 response, or "Error (0)"
			// when the request threw before a code was set.
			Toast.makeText(ctx, "Error (" + processRes + ")", Toast.LENGTH_LONG).show();
			TextView lbl = (TextView)HackinglogActivity.asyncView.findViewById(R.id.textView52);
			lbl.setText("Defense Log");
			HackinglogActivity.asyncView.findViewById(R.id.loadingPanel).setVisibility(View.GONE);
		}
	}

}
