/*
 * Fetches the current war for the logged-in user's network and fills a war screen with the
 * remaining time, the score and two rosters of up to twenty names each. onPreExecute looks up
 * every label and slot button on BaseActivity.asyncView on the UI thread. doInBackground sends the
 * stored username and session key to Network/Wars/GetWarInfo and keeps the status code and body in
 * fields. onPostExecute reads those fields back and either draws the screen or reacts to the
 * status, so asyncView must already hold the war layout when the task is executed.
 */
package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;
import com.dalbetra.app.R;

import org.json.JSONArray;
import org.json.JSONObject;

class getWarInfoTask extends AsyncTask<String, Void, String> {
	/**
	 * Response body, set only when the status is 200 and null otherwise; onPostExecute parses this
	 * field rather than its parameter, though both hold the same string.
	 */
	private String Result;
	private Context ctx;
	/**
	 * Status code of the request; it stays 0 if anything throws before a code is read, and
	 * onPostExecute then shows the toast Error 0.
	 */
	private int processRes;
	private TextView timeRemainingView;
	private TextView scoreView;
	private TextView ourTeamNameView;
	private TextView targetTeamNameView;
	/**
	 * Fixed slots for our side's roster in display order; only the first twenty entries of MyUsers
	 * can ever be shown.
	 */
	private Button ourSlot1;
	private Button ourSlot2;
	private Button ourSlot3;
	private Button ourSlot4;
	private Button ourSlot5;
	private Button ourSlot6;
	private Button ourSlot7;
	private Button ourSlot8;
	private Button ourSlot9;
	private Button ourSlot10;
	private Button ourSlot11;
	private Button ourSlot12;
	private Button ourSlot13;
	private Button ourSlot14;
	private Button ourSlot15;
	private Button ourSlot16;
	private Button ourSlot17;
	private Button ourSlot18;
	private Button ourSlot19;
	private Button ourSlot20;
	/**
	 * The matching twenty slots for the opposing side, filled from TargetUsers in the same way.
	 */
	private Button targetSlot1;
	private Button targetSlot2;
	private Button targetSlot3;
	private Button targetSlot4;
	private Button targetSlot5;
	private Button targetSlot6;
	private Button targetSlot7;
	private Button targetSlot8;
	private Button targetSlot9;
	private Button targetSlot10;
	private Button targetSlot11;
	private Button targetSlot12;
	private Button targetSlot13;
	private Button targetSlot14;
	private Button targetSlot15;
	private Button targetSlot16;
	private Button targetSlot17;
	private Button targetSlot18;
	private Button targetSlot19;
	private Button targetSlot20;
	
	/**
	 * The context is kept for the toasts, the session handling and the activity switch done in
	 * onPostExecute.
	 */
	public getWarInfoTask(Context ctx) {
	  this.ctx = ctx;
	}
	
	@Override
	protected void onPreExecute() {
		// This runs on the UI thread before doInBackground, so each view is looked up once here
		// and reused after the request; findViewById returns null for an id that asyncView does
		// not contain.
		timeRemainingView = (TextView) BaseActivity.asyncView.findViewById(R.id.timeremain);
		scoreView = (TextView) BaseActivity.asyncView.findViewById(R.id.warscore);
		ourTeamNameView = (TextView) BaseActivity.asyncView.findViewById(R.id.ourteam);
		targetTeamNameView = (TextView) BaseActivity.asyncView.findViewById(R.id.thereteam);
		ourSlot1 = (Button) BaseActivity.asyncView.findViewById(R.id.our1);
		ourSlot2 = (Button) BaseActivity.asyncView.findViewById(R.id.our2);
		ourSlot3 = (Button) BaseActivity.asyncView.findViewById(R.id.our3);
		ourSlot4 = (Button) BaseActivity.asyncView.findViewById(R.id.our4);
		ourSlot5 = (Button) BaseActivity.asyncView.findViewById(R.id.our5);
		ourSlot6 = (Button) BaseActivity.asyncView.findViewById(R.id.our6);
		ourSlot7 = (Button) BaseActivity.asyncView.findViewById(R.id.our7);
		ourSlot8 = (Button) BaseActivity.asyncView.findViewById(R.id.our8);
		ourSlot9 = (Button) BaseActivity.asyncView.findViewById(R.id.our9);
		ourSlot10 = (Button) BaseActivity.asyncView.findViewById(R.id.our10);
		ourSlot11 = (Button) BaseActivity.asyncView.findViewById(R.id.our11);
		ourSlot12 = (Button) BaseActivity.asyncView.findViewById(R.id.our12);
		ourSlot13 = (Button) BaseActivity.asyncView.findViewById(R.id.our13);
		ourSlot14 = (Button) BaseActivity.asyncView.findViewById(R.id.our14);
		ourSlot15 = (Button) BaseActivity.asyncView.findViewById(R.id.our15);
		ourSlot16 = (Button) BaseActivity.asyncView.findViewById(R.id.our16);
		ourSlot17 = (Button) BaseActivity.asyncView.findViewById(R.id.our17);
		ourSlot18 = (Button) BaseActivity.asyncView.findViewById(R.id.our18);
		ourSlot19 = (Button) BaseActivity.asyncView.findViewById(R.id.our19);
		ourSlot20 = (Button) BaseActivity.asyncView.findViewById(R.id.our20);
		targetSlot1 = (Button) BaseActivity.asyncView.findViewById(R.id.there1);
		targetSlot2 = (Button) BaseActivity.asyncView.findViewById(R.id.there2);
		targetSlot3 = (Button) BaseActivity.asyncView.findViewById(R.id.there3);
		targetSlot4 = (Button) BaseActivity.asyncView.findViewById(R.id.there4);
		targetSlot5 = (Button) BaseActivity.asyncView.findViewById(R.id.there5);
		targetSlot6 = (Button) BaseActivity.asyncView.findViewById(R.id.there6);
		targetSlot7 = (Button) BaseActivity.asyncView.findViewById(R.id.there7);
		targetSlot8 = (Button) BaseActivity.asyncView.findViewById(R.id.there8);
		targetSlot9 = (Button) BaseActivity.asyncView.findViewById(R.id.there9);
		targetSlot10 = (Button) BaseActivity.asyncView.findViewById(R.id.there10);
		targetSlot11 = (Button) BaseActivity.asyncView.findViewById(R.id.there11);
		targetSlot12 = (Button) BaseActivity.asyncView.findViewById(R.id.there12);
		targetSlot13 = (Button) BaseActivity.asyncView.findViewById(R.id.there13);
		targetSlot14 = (Button) BaseActivity.asyncView.findViewById(R.id.there14);
		targetSlot15 = (Button) BaseActivity.asyncView.findViewById(R.id.there15);
		targetSlot16 = (Button) BaseActivity.asyncView.findViewById(R.id.there16);
		targetSlot17 = (Button) BaseActivity.asyncView.findViewById(R.id.there17);
		targetSlot18 = (Button) BaseActivity.asyncView.findViewById(R.id.there18);
		targetSlot19 = (Button) BaseActivity.asyncView.findViewById(R.id.there19);
		targetSlot20 = (Button) BaseActivity.asyncView.findViewById(R.id.there20);
	}
	
	@Override
	protected String doInBackground(String... params) {
		try {
			// The request body is a JSON object holding the username and session key stored in
			// GlitchGlobals.
			JSONObject obj = new JSONObject();
			obj.put("Username", GlitchGlobals.PrefUsername);
			obj.put("Session", GlitchGlobals.PrefKey);
			Requester r = new Requester();
			r.Request("Network/Wars/GetWarInfo", obj);
			// The code is stored even on failure so that onPostExecute can branch on it, while the
			// body is kept only for 200.
			processRes = r.ResponseCode;
			if (r.ResponseCode == 200) {
			  Result = r.Result;
			}
		} catch (Exception e) {
			// Any failure while building the body or making the request is logged, and the task
			// still finishes, returning Result, which is null unless a 200 body was read.
			Log.e("getWarInfoTask", "GetWarInfo request failed", e);
		}
		return Result;
	}
	

	@Override
	protected void onPostExecute(String result) {
		// Branches on the saved status: 200 draws the screen, 211, 252 and 253 each have their own
		// handling, and any other code, including 0 after an exception, shows Error followed by
		// the code.
		if (processRes == 200) {
			try {
				int i = 0;
				// All four keys must be present, or getString throws and the outer catch shows the
				// Error toast without changing any view.
				JSONObject result_object = new JSONObject(Result);
				String TimeLeft = result_object.getString("TimeLeft");
				String Score = result_object.getString("Score");
				// The rosters are read as text and parsed as arrays each in its own try, so a bad
				// roster skips only its own block while time and score are still drawn.
				String MyUsers = result_object.getString("MyUsers");
				String TargetUsers = result_object.getString("TargetUsers");
				try {
					JSONArray jArray = new JSONArray(MyUsers);
					// i is a 1-based slot number that advances once per entry. With three entries
					// the loop fills ourSlot1 to ourSlot3 and leaves slots 4 to 20 untouched. With
					// 22 entries, entries 21 and 22 match no branch and are dropped.
					i = 1;
					for (int k = 0; k < jArray.length(); k++) {
						JSONObject object = jArray.getJSONObject(k);
						String Position = object.getString("Position");
						// If an entry lacks Position or Username, getString throws mid-loop; slots
						// filled before it keep their new names, and the team label below is not
						// updated.
						String Username = object.getString("Username");
						if (i == 1)
							ourSlot1.setText(Username);
						else if (i == 2)
							ourSlot2.setText(Username);
						else if (i == 3)
							ourSlot3.setText(Username);
						else if (i == 4)
							ourSlot4.setText(Username);
						else if (i == 5)
							ourSlot5.setText(Username);
						else if (i == 6)
							ourSlot6.setText(Username);
						else if (i == 7)
							ourSlot7.setText(Username);
						else if (i == 8)
							ourSlot8.setText(Username);
						else if (i == 9)
							ourSlot9.setText(Username);
						else if (i == 10)
							ourSlot10.setText(Username);
						else if (i == 11)
							ourSlot11.setText(Username);
						else if (i == 12)
							ourSlot12.setText(Username);
						else if (i == 13)
							ourSlot13.setText(Username);
						else if (i == 14)
							ourSlot14.setText(Username);
						else if (i == 15)
							ourSlot15.setText(Username);
						else if (i == 16)
							ourSlot16.setText(Username);
						else if (i == 17)
							ourSlot17.setText(Username);
						else if (i == 18)
							ourSlot18.setText(Username);
						else if (i == 19)
							ourSlot19.setText(Username);
						else if (i == 20)
							ourSlot20.setText(Username);
						i++;
					}
					// The count in brackets is the full array length, not the number of filled
					// slots. 22 entries show (22) with twenty names visible, and an empty array
					// shows (0) and changes no slot.
					ourTeamNameView.setText(GlitchGlobals.UserNetwork + " (" + jArray.length() + ")");
				} catch (Exception e) { }
				try {
					JSONArray jArray = new JSONArray(TargetUsers);
					i = 1;
					for (int k = 0; k < jArray.length(); k++) {
						JSONObject object = jArray.getJSONObject(k);
						String Position = object.getString("Position");
						String Username = object.getString("Username");
						// Same slot mapping as our roster, writing to targetSlot1 to targetSlot20.
						if (i == 1)
							targetSlot1.setText(Username);
						else if (i == 2)
							targetSlot2.setText(Username);
						else if (i == 3)
							targetSlot3.setText(Username);
						else if (i == 4)
							targetSlot4.setText(Username);
						else if (i == 5)
							targetSlot5.setText(Username);
						else if (i == 6)
							targetSlot6.setText(Username);
						else if (i == 7)
							targetSlot7.setText(Username);
						else if (i == 8)
							targetSlot8.setText(Username);
						else if (i == 9)
							targetSlot9.setText(Username);
						else if (i == 10)
							targetSlot10.setText(Username);
						else if (i == 11)
							targetSlot11.setText(Username);
						else if (i == 12)
							targetSlot12.setText(Username);
						else if (i == 13)
							targetSlot13.setText(Username);
						else if (i == 14)
							targetSlot14.setText(Username);
						else if (i == 15)
							targetSlot15.setText(Username);
						else if (i == 16)
							targetSlot16.setText(Username);
						else if (i == 17)
							targetSlot17.setText(Username);
						else if (i == 18)
							targetSlot18.setText(Username);
						else if (i == 19)
							targetSlot19.setText(Username);
						else if (i == 20)
							targetSlot20.setText(Username);
						i++;
					}
					// The opposing label is GlitchGlobals.WarAgainst followed by the entry count,
					// so five entries give WarAgainst then (5).
					targetTeamNameView.setText(GlitchGlobals.WarAgainst + " (" + jArray.length() + ")");
				} catch (Exception e) { }
				// Time and score are drawn after both rosters, and only when the four top-level
				// keys parsed earlier were all present.
				timeRemainingView.setText("Time Remaining: " + TimeLeft);
				scoreView.setText("Current Score: " + Score);
			} catch (Exception e) {
			  GlitchGlobals.Toast(ctx, "Error");
      }
		} else if (processRes == 211) {
		  // A 211 status hands the context to GlitchGlobals.invalidSession, and no view is
		  // updated.
		  GlitchGlobals.invalidSession(ctx);
		} else if (processRes == 252) {
		  // A 252 status moves to NetworkdetailsActivity instead of drawing the war screen.
		  GlitchGlobals.intentChanger(ctx, NetworkdetailsActivity.class);
		} else if (processRes == 253) {
		  GlitchGlobals.Toast(ctx, "Error finding war!");
		} else {
		  GlitchGlobals.Toast(ctx, "Error " + processRes);
		}
	}
}
