/*
 * Fetches a list of win/loss log entries from the server on a background thread and shows up to
 * fifty of them as text rows inside OffenseLogActivity.asyncView. onPreExecute binds and hides the
 * fifty rows and shows the loading panel. doInBackground posts the stored username and session key
 * to HackingLogs/GetLogs through Requester and keeps the status code and body in fields.
 * onPostExecute then fills one row per entry, chosen by the entry's Counter value, or hands a 211
 * or any other status to GlitchGlobals. Each shown entry's IP and username are also copied into
 * the static HackIP and HackName fields of OffenseLogActivity with the same number.
 * OffenseLogActivity.asyncView must be set before the task runs, because every UI phase looks its
 * views up through it.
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

/**
 * The String result type carries the response body, which stays null unless the server answered
 * 200.
 */
class getOffenseLogsTask extends AsyncTask<String, Void, String> {

	/**
	 * Context handed to GlitchGlobals.invalidSession and GlitchGlobals.Toast in onPostExecute;
	 * nothing else reads it.
	 */
	private Context ctx;
	/**
	 * Response body, set in doInBackground only when the status is 200, otherwise left null and
	 * returned as is.
	 */
	private String Result;
	/**
	 * Status from Requester.ResponseCode; it stays 0 if an exception is thrown before the code is
	 * saved, and onPostExecute then reports it as "Error 0".
	 */
	private int processRes;
	/**
	 * Rows 1 to 50 of the list, bound in onPreExecute and filled in onPostExecute; the row number
	 * matches the Counter value of an entry, not its position in the reply.
	 */
	private TextView hackLogLine1;
	private TextView hackLogLine2;
	private TextView hackLogLine3;
	private TextView hackLogLine4;
	private TextView hackLogLine5;
	private TextView hackLogLine6;
	private TextView hackLogLine7;
	private TextView hackLogLine8;
	private TextView hackLogLine9;
	private TextView hackLogLine10;
	private TextView hackLogLine11;
	private TextView hackLogLine12;
	private TextView hackLogLine13;
	private TextView hackLogLine14;
	private TextView hackLogLine15;
	private TextView hackLogLine16;
	private TextView hackLogLine17;
	private TextView hackLogLine18;
	private TextView hackLogLine19;
	private TextView hackLogLine20;
	private TextView hackLogLine21;
	private TextView hackLogLine22;
	private TextView hackLogLine23;
	private TextView hackLogLine24;
	private TextView hackLogLine25;
	private TextView hackLogLine26;
	private TextView hackLogLine27;
	private TextView hackLogLine28;
	private TextView hackLogLine29;
	private TextView hackLogLine30;
	private TextView hackLogLine31;
	private TextView hackLogLine32;
	private TextView hackLogLine33;
	private TextView hackLogLine34;
	private TextView hackLogLine35;
	private TextView hackLogLine36;
	private TextView hackLogLine37;
	private TextView hackLogLine38;
	private TextView hackLogLine39;
	private TextView hackLogLine40;
	private TextView hackLogLine41;
	private TextView hackLogLine42;
	private TextView hackLogLine43;
	private TextView hackLogLine44;
	private TextView hackLogLine45;
	private TextView hackLogLine46;
	private TextView hackLogLine47;
	private TextView hackLogLine48;
	private TextView hackLogLine49;
	private TextView hackLogLine50;

	/**
	 * Only stores the context; all view lookups wait until onPreExecute, which runs on the UI
	 * thread.
	 */
	public getOffenseLogsTask(Context c) {
		this.ctx = c;
	}

	/**
	 * AsyncTask calls this on the UI thread before doInBackground, so the row fields are bound
	 * before onPostExecute uses them.
	 */
	@Override
	protected void onPreExecute() {
		// Each lookup needs an id log1 to log50 under asyncView; if one is absent its field is
		// null and the setVisibility calls below throw.
		hackLogLine1 = (TextView) OffenseLogActivity.asyncView.findViewById(R.id.log1);
		hackLogLine2 = (TextView) OffenseLogActivity.asyncView.findViewById(R.id.log2);
		hackLogLine3 = (TextView) OffenseLogActivity.asyncView.findViewById(R.id.log3);
		hackLogLine4 = (TextView) OffenseLogActivity.asyncView.findViewById(R.id.log4);
		hackLogLine5 = (TextView) OffenseLogActivity.asyncView.findViewById(R.id.log5);
		hackLogLine6 = (TextView) OffenseLogActivity.asyncView.findViewById(R.id.log6);
		hackLogLine7 = (TextView) OffenseLogActivity.asyncView.findViewById(R.id.log7);
		hackLogLine8 = (TextView) OffenseLogActivity.asyncView.findViewById(R.id.log8);
		hackLogLine9 = (TextView) OffenseLogActivity.asyncView.findViewById(R.id.log9);
		hackLogLine10 = (TextView) OffenseLogActivity.asyncView.findViewById(R.id.log10);
		hackLogLine11 = (TextView) OffenseLogActivity.asyncView.findViewById(R.id.log11);
		hackLogLine12 = (TextView) OffenseLogActivity.asyncView.findViewById(R.id.log12);
		hackLogLine13 = (TextView) OffenseLogActivity.asyncView.findViewById(R.id.log13);
		hackLogLine14 = (TextView) OffenseLogActivity.asyncView.findViewById(R.id.log14);
		hackLogLine15 = (TextView) OffenseLogActivity.asyncView.findViewById(R.id.log15);
		hackLogLine16 = (TextView) OffenseLogActivity.asyncView.findViewById(R.id.log16);
		hackLogLine17 = (TextView) OffenseLogActivity.asyncView.findViewById(R.id.log17);
		hackLogLine18 = (TextView) OffenseLogActivity.asyncView.findViewById(R.id.log18);
		hackLogLine19 = (TextView) OffenseLogActivity.asyncView.findViewById(R.id.log19);
		hackLogLine20 = (TextView) OffenseLogActivity.asyncView.findViewById(R.id.log20);
		hackLogLine21 = (TextView) OffenseLogActivity.asyncView.findViewById(R.id.log21);
		hackLogLine22 = (TextView) OffenseLogActivity.asyncView.findViewById(R.id.log22);
		hackLogLine23 = (TextView) OffenseLogActivity.asyncView.findViewById(R.id.log23);
		hackLogLine24 = (TextView) OffenseLogActivity.asyncView.findViewById(R.id.log24);
		hackLogLine25 = (TextView) OffenseLogActivity.asyncView.findViewById(R.id.log25);
		hackLogLine26 = (TextView) OffenseLogActivity.asyncView.findViewById(R.id.log26);
		hackLogLine27 = (TextView) OffenseLogActivity.asyncView.findViewById(R.id.log27);
		hackLogLine28 = (TextView) OffenseLogActivity.asyncView.findViewById(R.id.log28);
		hackLogLine29 = (TextView) OffenseLogActivity.asyncView.findViewById(R.id.log29);
		hackLogLine30 = (TextView) OffenseLogActivity.asyncView.findViewById(R.id.log30);
		hackLogLine31 = (TextView) OffenseLogActivity.asyncView.findViewById(R.id.log31);
		hackLogLine32 = (TextView) OffenseLogActivity.asyncView.findViewById(R.id.log32);
		hackLogLine33 = (TextView) OffenseLogActivity.asyncView.findViewById(R.id.log33);
		hackLogLine34 = (TextView) OffenseLogActivity.asyncView.findViewById(R.id.log34);
		hackLogLine35 = (TextView) OffenseLogActivity.asyncView.findViewById(R.id.log35);
		hackLogLine36 = (TextView) OffenseLogActivity.asyncView.findViewById(R.id.log36);
		hackLogLine37 = (TextView) OffenseLogActivity.asyncView.findViewById(R.id.log37);
		hackLogLine38 = (TextView) OffenseLogActivity.asyncView.findViewById(R.id.log38);
		hackLogLine39 = (TextView) OffenseLogActivity.asyncView.findViewById(R.id.log39);
		hackLogLine40 = (TextView) OffenseLogActivity.asyncView.findViewById(R.id.log40);
		hackLogLine41 = (TextView) OffenseLogActivity.asyncView.findViewById(R.id.log41);
		hackLogLine42 = (TextView) OffenseLogActivity.asyncView.findViewById(R.id.log42);
		hackLogLine43 = (TextView) OffenseLogActivity.asyncView.findViewById(R.id.log43);
		hackLogLine44 = (TextView) OffenseLogActivity.asyncView.findViewById(R.id.log44);
		hackLogLine45 = (TextView) OffenseLogActivity.asyncView.findViewById(R.id.log45);
		hackLogLine46 = (TextView) OffenseLogActivity.asyncView.findViewById(R.id.log46);
		hackLogLine47 = (TextView) OffenseLogActivity.asyncView.findViewById(R.id.log47);
		hackLogLine48 = (TextView) OffenseLogActivity.asyncView.findViewById(R.id.log48);
		hackLogLine49 = (TextView) OffenseLogActivity.asyncView.findViewById(R.id.log49);
		hackLogLine50 = (TextView) OffenseLogActivity.asyncView.findViewById(R.id.log50);

		// Hiding every row first makes rows from an earlier load vanish, so only rows whose
		// Counter arrives in this reply are shown again.
		hackLogLine1.setVisibility(View.GONE);
		hackLogLine2.setVisibility(View.GONE);
		hackLogLine3.setVisibility(View.GONE);
		hackLogLine4.setVisibility(View.GONE);
		hackLogLine5.setVisibility(View.GONE);
		hackLogLine6.setVisibility(View.GONE);
		hackLogLine7.setVisibility(View.GONE);
		hackLogLine8.setVisibility(View.GONE);
		hackLogLine9.setVisibility(View.GONE);
		hackLogLine10.setVisibility(View.GONE);
		hackLogLine11.setVisibility(View.GONE);
		hackLogLine12.setVisibility(View.GONE);
		hackLogLine13.setVisibility(View.GONE);
		hackLogLine14.setVisibility(View.GONE);
		hackLogLine15.setVisibility(View.GONE);
		hackLogLine16.setVisibility(View.GONE);
		hackLogLine17.setVisibility(View.GONE);
		hackLogLine18.setVisibility(View.GONE);
		hackLogLine19.setVisibility(View.GONE);
		hackLogLine20.setVisibility(View.GONE);
		hackLogLine21.setVisibility(View.GONE);
		hackLogLine22.setVisibility(View.GONE);
		hackLogLine23.setVisibility(View.GONE);
		hackLogLine24.setVisibility(View.GONE);
		hackLogLine25.setVisibility(View.GONE);
		hackLogLine26.setVisibility(View.GONE);
		hackLogLine27.setVisibility(View.GONE);
		hackLogLine28.setVisibility(View.GONE);
		hackLogLine29.setVisibility(View.GONE);
		hackLogLine30.setVisibility(View.GONE);
		hackLogLine31.setVisibility(View.GONE);
		hackLogLine32.setVisibility(View.GONE);
		hackLogLine33.setVisibility(View.GONE);
		hackLogLine34.setVisibility(View.GONE);
		hackLogLine35.setVisibility(View.GONE);
		hackLogLine36.setVisibility(View.GONE);
		hackLogLine37.setVisibility(View.GONE);
		hackLogLine38.setVisibility(View.GONE);
		hackLogLine39.setVisibility(View.GONE);
		hackLogLine40.setVisibility(View.GONE);
		hackLogLine41.setVisibility(View.GONE);
		hackLogLine42.setVisibility(View.GONE);
		hackLogLine43.setVisibility(View.GONE);
		hackLogLine44.setVisibility(View.GONE);
		hackLogLine45.setVisibility(View.GONE);
		hackLogLine46.setVisibility(View.GONE);
		hackLogLine47.setVisibility(View.GONE);
		hackLogLine48.setVisibility(View.GONE);
		hackLogLine49.setVisibility(View.GONE);
		hackLogLine50.setVisibility(View.GONE);

		// The spinner and "Loading..." title stay until onPostExecute handles the reply.
		OffenseLogActivity.asyncView.findViewById(R.id.loadingPanel).setVisibility(View.VISIBLE);
		((TextView)OffenseLogActivity.asyncView.findViewById(R.id.textView53)).setText("Loading...");
	}

	/**
	 * Runs off the UI thread and touches no views; it only fills processRes and Result, which
	 * AsyncTask makes visible to onPostExecute.
	 */
	@Override
	protected String doInBackground(String... urls) {
		try{
			// Request body: the stored username and session key from GlitchGlobals, and Type fixed
			// at the string "2".
			JSONObject jsonObjSend = new JSONObject();
			jsonObjSend.put("Username", GlitchGlobals.PrefUsername);
			jsonObjSend.put("Session", GlitchGlobals.PrefKey);
			jsonObjSend.put("Type", "2");

			Requester req = new Requester();
			// ResponseCode and Result are read right after this call returns, so the request is
			// treated as finished once Request returns.
			req.Request("HackingLogs/GetLogs", jsonObjSend);

			// Saved before the 200 check so onPostExecute can tell 211 and other codes apart, even
			// though no body is kept for them.
			processRes = req.ResponseCode;

			// Only a 200 keeps the body; for 211 or any other code Result stays null and
			// onPostExecute decides by processRes alone.
			if (req.ResponseCode == 200) {
				Result = req.Result;
			}
		} catch (Exception e) {

		}
		// Any exception from building the body or from the request is swallowed, so the task still
		// reaches onPostExecute with whatever processRes held at that point.
		return Result;
	}

	/**
	 * The Result parameter is the value returned by doInBackground, and it hides the field of the
	 * same name.
	 */
	@Override
	protected void onPostExecute(String Result) {
		// Branches on the saved status, not on Result, so every 200 reply goes into the parse
		// below.
		if (processRes == 200) {
			// If the text is not a JSON array, no rows are filled. If an entry has a missing key,
			// or CashLost is not a whole number for Long.parseLong, only that entry is skipped.
			// Rows already filled stay visible, and the code after the catch still runs.
			try {
				JSONArray jsonArray = new JSONArray(Result);
				// Entries are handled in array order; if two share a Counter, the later one
				// overwrites the row text and the stored IP and name.
				for (int i = 0; i < jsonArray.length(); i++) {
					try {
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					// Counter picks the row; a value below 1 or above 50 matches no branch below,
					// so that entry is read but not shown.
					int logID = jsonObject.getInt("Counter");
					String assUser = jsonObject.getString("Username");
					String winLoss = jsonObject.getString("WinLoss");
					String cashLost = jsonObject.getString("CashLost");
					String repLost = jsonObject.getString("RepLost");
					String logTime = jsonObject.getString("Time");
					// The sign stays empty for any WinLoss other than exactly "WIN" or "LOSS", so
					// cash and reputation then show with no prefix.
					String sign = "";
					// IP is read last; if that key is missing, the exception skips this entry even
					// though every other field was already read.
					String assIP = jsonObject.getString("IP");

					if (winLoss.equals("WIN")) {
						sign = "+";
					} else if (winLoss.equals("LOSS")) {
						sign = "-";
					}

					// For Counter 3, WinLoss "WIN", Time "10:05", Username "alpha", CashLost
					// "1500" and RepLost "4", this builds "3) WIN: [10:05] ", a newline, "
					// Username: alpha", a newline, "     Cash: +" followed by
					// GlitchGlobals.moneyFormat(1500), a newline, "     Reputation: +4" and a
					// blank line. RepLost is shown as received, while CashLost passes through
					// Long.parseLong and moneyFormat.
					String line = logID + ") " + winLoss + ": [" + logTime + "] \n     Username: " + assUser + "\n     Cash: " + sign + GlitchGlobals.moneyFormat(Long.parseLong(cashLost)) + "\n     Reputation: " + sign + repLost + "\n\n";

					// Each branch shows one row and records the entry's IP and username in the
					// OffenseLogActivity static fields with the same number; this task never
					// clears those static fields, so a number missing from this reply keeps
					// whatever an earlier run stored there.
					if (logID == 1) {
						hackLogLine1.setText(line);
						hackLogLine1.setVisibility(View.VISIBLE);
						OffenseLogActivity.HackIP1 = assIP;
						OffenseLogActivity.HackName1 = assUser;
					} else if (logID == 2) {
						hackLogLine2.setText(line);
						hackLogLine2.setVisibility(View.VISIBLE);
						OffenseLogActivity.HackIP2 = assIP;
						OffenseLogActivity.HackName2 = assUser;
					} else if (logID == 3) {
						hackLogLine3.setText(line);
						hackLogLine3.setVisibility(View.VISIBLE);
						OffenseLogActivity.HackIP3 = assIP;
						OffenseLogActivity.HackName3 = assUser;
					} else if (logID == 4) {
						hackLogLine4.setText(line);
						hackLogLine4.setVisibility(View.VISIBLE);
						OffenseLogActivity.HackIP4 = assIP;
						OffenseLogActivity.HackName4 = assUser;
					} else if (logID == 5) {
						hackLogLine5.setText(line);
						hackLogLine5.setVisibility(View.VISIBLE);
						OffenseLogActivity.HackIP5 = assIP;
						OffenseLogActivity.HackName5 = assUser;
					} else if (logID == 6) {
						hackLogLine6.setText(line);
						hackLogLine6.setVisibility(View.VISIBLE);
						OffenseLogActivity.HackIP6 = assIP;
						OffenseLogActivity.HackName6 = assUser;
					} else if (logID == 7) {
						hackLogLine7.setText(line);
						hackLogLine7.setVisibility(View.VISIBLE);
						OffenseLogActivity.HackIP7 = assIP;
						OffenseLogActivity.HackName7 = assUser;
					} else if (logID == 8) {
						hackLogLine8.setText(line);
						hackLogLine8.setVisibility(View.VISIBLE);
						OffenseLogActivity.HackIP8 = assIP;
						OffenseLogActivity.HackName8 = assUser;
					} else if (logID == 9) {
						hackLogLine9.setText(line);
						hackLogLine9.setVisibility(View.VISIBLE);
						OffenseLogActivity.HackIP9 = assIP;
						OffenseLogActivity.HackName9 = assUser;
					} else if (logID == 10) {
						hackLogLine10.setText(line);
						hackLogLine10.setVisibility(View.VISIBLE);
						OffenseLogActivity.HackIP10 = assIP;
						OffenseLogActivity.HackName10 = assUser;
					} else if (logID == 11) {
						hackLogLine11.setText(line);
						hackLogLine11.setVisibility(View.VISIBLE);
						OffenseLogActivity.HackIP11 = assIP;
						OffenseLogActivity.HackName11 = assUser;
					} else if (logID == 12) {
						hackLogLine12.setText(line);
						hackLogLine12.setVisibility(View.VISIBLE);
						OffenseLogActivity.HackIP12 = assIP;
						OffenseLogActivity.HackName12 = assUser;
					} else if (logID == 13) {
						hackLogLine13.setText(line);
						hackLogLine13.setVisibility(View.VISIBLE);
						OffenseLogActivity.HackIP13 = assIP;
						OffenseLogActivity.HackName13 = assUser;
					} else if (logID == 14) {
						hackLogLine14.setText(line);
						hackLogLine14.setVisibility(View.VISIBLE);
						OffenseLogActivity.HackIP14 = assIP;
						OffenseLogActivity.HackName14 = assUser;
					} else if (logID == 15) {
						hackLogLine15.setText(line);
						hackLogLine15.setVisibility(View.VISIBLE);
						OffenseLogActivity.HackIP15 = assIP;
						OffenseLogActivity.HackName15 = assUser;
					} else if (logID == 16) {
						hackLogLine16.setText(line);
						hackLogLine16.setVisibility(View.VISIBLE);
						OffenseLogActivity.HackIP16 = assIP;
						OffenseLogActivity.HackName16 = assUser;
					} else if (logID == 17) {
						hackLogLine17.setText(line);
						hackLogLine17.setVisibility(View.VISIBLE);
						OffenseLogActivity.HackIP17 = assIP;
						OffenseLogActivity.HackName17 = assUser;
					} else if (logID == 18) {
						hackLogLine18.setText(line);
						hackLogLine18.setVisibility(View.VISIBLE);
						OffenseLogActivity.HackIP18 = assIP;
						OffenseLogActivity.HackName18 = assUser;
					} else if (logID == 19) {
						hackLogLine19.setText(line);
						hackLogLine19.setVisibility(View.VISIBLE);
						OffenseLogActivity.HackIP19 = assIP;
						OffenseLogActivity.HackName19 = assUser;
					} else if (logID == 20) {
						hackLogLine20.setText(line);
						hackLogLine20.setVisibility(View.VISIBLE);
						OffenseLogActivity.HackIP20 = assIP;
						OffenseLogActivity.HackName20 = assUser;
					} else if (logID == 21) {
						hackLogLine21.setText(line);
						hackLogLine21.setVisibility(View.VISIBLE);
						OffenseLogActivity.HackIP21 = assIP;
						OffenseLogActivity.HackName21 = assUser;
					} else if (logID == 22) {
						hackLogLine22.setText(line);
						hackLogLine22.setVisibility(View.VISIBLE);
						OffenseLogActivity.HackIP22 = assIP;
						OffenseLogActivity.HackName22 = assUser;
					} else if (logID == 23) {
						hackLogLine23.setText(line);
						hackLogLine23.setVisibility(View.VISIBLE);
						OffenseLogActivity.HackIP23 = assIP;
						OffenseLogActivity.HackName23 = assUser;
					} else if (logID == 24) {
						hackLogLine24.setText(line);
						hackLogLine24.setVisibility(View.VISIBLE);
						OffenseLogActivity.HackIP24 = assIP;
						OffenseLogActivity.HackName24 = assUser;
					} else if (logID == 25) {
						hackLogLine25.setText(line);
						hackLogLine25.setVisibility(View.VISIBLE);
						OffenseLogActivity.HackIP25 = assIP;
						OffenseLogActivity.HackName25 = assUser;
					} else if (logID == 26) {
						hackLogLine26.setText(line);
						hackLogLine26.setVisibility(View.VISIBLE);
						OffenseLogActivity.HackIP26 = assIP;
						OffenseLogActivity.HackName26 = assUser;
					} else if (logID == 27) {
						hackLogLine27.setText(line);
						hackLogLine27.setVisibility(View.VISIBLE);
						OffenseLogActivity.HackIP27 = assIP;
						OffenseLogActivity.HackName27 = assUser;
					} else if (logID == 28) {
						hackLogLine28.setText(line);
						hackLogLine28.setVisibility(View.VISIBLE);
						OffenseLogActivity.HackIP28 = assIP;
						OffenseLogActivity.HackName28 = assUser;
					} else if (logID == 29) {
						hackLogLine29.setText(line);
						hackLogLine29.setVisibility(View.VISIBLE);
						OffenseLogActivity.HackIP29 = assIP;
						OffenseLogActivity.HackName29 = assUser;
					} else if (logID == 30) {
						hackLogLine30.setText(line);
						hackLogLine30.setVisibility(View.VISIBLE);
						OffenseLogActivity.HackIP30 = assIP;
						OffenseLogActivity.HackName30 = assUser;
					} else if (logID == 31) {
						hackLogLine31.setText(line);
						hackLogLine31.setVisibility(View.VISIBLE);
						OffenseLogActivity.HackIP31 = assIP;
						OffenseLogActivity.HackName31 = assUser;
					} else if (logID == 32) {
						hackLogLine32.setText(line);
						hackLogLine32.setVisibility(View.VISIBLE);
						OffenseLogActivity.HackIP32 = assIP;
						OffenseLogActivity.HackName32 = assUser;
					} else if (logID == 33) {
						hackLogLine33.setText(line);
						hackLogLine33.setVisibility(View.VISIBLE);
						OffenseLogActivity.HackIP33 = assIP;
						OffenseLogActivity.HackName33 = assUser;
					} else if (logID == 34) {
						hackLogLine34.setText(line);
						hackLogLine34.setVisibility(View.VISIBLE);
						OffenseLogActivity.HackIP34 = assIP;
						OffenseLogActivity.HackName34 = assUser;
					} else if (logID == 35) {
						hackLogLine35.setText(line);
						hackLogLine35.setVisibility(View.VISIBLE);
						OffenseLogActivity.HackIP35 = assIP;
						OffenseLogActivity.HackName35 = assUser;
					} else if (logID == 36) {
						hackLogLine36.setText(line);
						hackLogLine36.setVisibility(View.VISIBLE);
						OffenseLogActivity.HackIP36 = assIP;
						OffenseLogActivity.HackName36 = assUser;
					} else if (logID == 37) {
						hackLogLine37.setText(line);
						hackLogLine37.setVisibility(View.VISIBLE);
						OffenseLogActivity.HackIP37 = assIP;
						OffenseLogActivity.HackName37 = assUser;
					} else if (logID == 38) {
						hackLogLine38.setText(line);
						hackLogLine38.setVisibility(View.VISIBLE);
						OffenseLogActivity.HackIP38 = assIP;
						OffenseLogActivity.HackName38 = assUser;
					} else if (logID == 39) {
						hackLogLine39.setText(line);
						hackLogLine39.setVisibility(View.VISIBLE);
						OffenseLogActivity.HackIP39 = assIP;
						OffenseLogActivity.HackName39 = assUser;
					} else if (logID == 40) {
						hackLogLine40.setText(line);
						hackLogLine40.setVisibility(View.VISIBLE);
						OffenseLogActivity.HackIP40 = assIP;
						OffenseLogActivity.HackName40 = assUser;
					} else if (logID == 41) {
						hackLogLine41.setText(line);
						hackLogLine41.setVisibility(View.VISIBLE);
						OffenseLogActivity.HackIP41 = assIP;
						OffenseLogActivity.HackName41 = assUser;
					} else if (logID == 42) {
						hackLogLine42.setText(line);
						hackLogLine42.setVisibility(View.VISIBLE);
						OffenseLogActivity.HackIP42 = assIP;
						OffenseLogActivity.HackName42 = assUser;
					} else if (logID == 43) {
						hackLogLine43.setText(line);
						hackLogLine43.setVisibility(View.VISIBLE);
						OffenseLogActivity.HackIP43 = assIP;
						OffenseLogActivity.HackName43 = assUser;
					} else if (logID == 44) {
						hackLogLine44.setText(line);
						hackLogLine44.setVisibility(View.VISIBLE);
						OffenseLogActivity.HackIP44 = assIP;
						OffenseLogActivity.HackName44 = assUser;
					} else if (logID == 45) {
						hackLogLine45.setText(line);
						hackLogLine45.setVisibility(View.VISIBLE);
						OffenseLogActivity.HackIP45 = assIP;
						OffenseLogActivity.HackName45 = assUser;
					} else if (logID == 46) {
						hackLogLine46.setText(line);
						hackLogLine46.setVisibility(View.VISIBLE);
						OffenseLogActivity.HackIP46 = assIP;
						OffenseLogActivity.HackName46 = assUser;
					} else if (logID == 47) {
						hackLogLine47.setText(line);
						hackLogLine47.setVisibility(View.VISIBLE);
						OffenseLogActivity.HackIP47 = assIP;
						OffenseLogActivity.HackName47 = assUser;
					} else if (logID == 48) {
						hackLogLine48.setText(line);
						hackLogLine48.setVisibility(View.VISIBLE);
						OffenseLogActivity.HackIP48 = assIP;
						OffenseLogActivity.HackName48 = assUser;
					} else if (logID == 49) {
						hackLogLine49.setText(line);
						hackLogLine49.setVisibility(View.VISIBLE);
						OffenseLogActivity.HackIP49 = assIP;
						OffenseLogActivity.HackName49 = assUser;
					} else if (logID == 50) {
						hackLogLine50.setText(line);
						hackLogLine50.setVisibility(View.VISIBLE);
						OffenseLogActivity.HackIP50 = assIP;
						OffenseLogActivity.HackName50 = assUser;
					}
					} catch (Exception skipped) {
					}
				}
			} catch (Exception ignored) {

			}
		} else if (processRes == 211) {
			// A 211 reply goes to GlitchGlobals.invalidSession.
			GlitchGlobals.invalidSession(ctx);
		} else {
			// Any other status, including 0 when an exception came before a code was saved, shows
			// as a toast such as "Error 500".
			GlitchGlobals.Toast(ctx, "Error " + processRes);
		}
		// This runs after every reply, so the spinner clears and the title returns even when
		// parsing stopped part-way, for an empty array "[]", where every row stays hidden, and
		// after a 211 or an error code.
		OffenseLogActivity.asyncView.findViewById(R.id.loadingPanel).setVisibility(View.GONE);
		((TextView)OffenseLogActivity.asyncView.findViewById(R.id.textView53)).setText("Offense Log");
	}

}
