/*
 * Loads the miner screen, which shows totals for the user's bots and up to twenty miner buttons,
 * each with a nickname and a level. onPreExecute hides every button and sets the four totals to
 * Loading... on MinerActivity.asyncView. doInBackground then makes two requests in sequence:
 * Miners/GetInfo for the totals and Miners/GetMiners for the list. onPostExecute parses both
 * bodies, but only the second request's status is kept, so it alone decides whether anything is
 * drawn. Each listed miner's level is also written to the static fields MinerActivity.ml1 to ml20.
 */
package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;
import com.dalbetra.app.R;

import org.json.JSONArray;
import org.json.JSONObject;

class initializeMinerTask extends AsyncTask<String, Void, String>  {
	/**
	 * Body of Miners/GetMiners, set only when that call returned 200.
	 */
	private String Result;
	/**
	 * Body of Miners/GetInfo, set only when that call returned 200; otherwise it stays null and
	 * the totals parse in onPostExecute fails.
	 */
	private String minerInfoResult;
	private Context ctx;
	/**
	 * Status of the second request only; the first request's status is not stored.
	 */
	private int processRes;
	private TextView totalBotsView;
	private TextView totalPowerView;
	private TextView amountMinedView;
	private TextView maxStorageView;
	/**
	 * Button n shows the miner whose Counter is the string n, for n from 1 to 20.
	 */
	private Button minerButton1;
	private Button minerButton2;
	private Button minerButton3;
	private Button minerButton4;
	private Button minerButton5;
	private Button minerButton6;
	private Button minerButton7;
	private Button minerButton8;
	private Button minerButton9;
	private Button minerButton10;
	private Button minerButton11;
	private Button minerButton12;
	private Button minerButton13;
	private Button minerButton14;
	private Button minerButton15;
	private Button minerButton16;
	private Button minerButton17;
	private Button minerButton18;
	private Button minerButton19;
	private Button minerButton20;
	
	public initializeMinerTask(Context ctx) {
	  this.ctx = ctx;
	}
	
	@Override
	protected void onPreExecute() {

		// Every button starts hidden so that only miners returned by the server become visible,
		// and running the task again first clears the previous list.
		minerButton1 = (Button) MinerActivity.asyncView.findViewById(R.id.miner1);
		minerButton2 = (Button) MinerActivity.asyncView.findViewById(R.id.miner2);
		minerButton3 = (Button) MinerActivity.asyncView.findViewById(R.id.miner3);
		minerButton4 = (Button) MinerActivity.asyncView.findViewById(R.id.miner4);
		minerButton5 = (Button) MinerActivity.asyncView.findViewById(R.id.miner5);
		minerButton6 = (Button) MinerActivity.asyncView.findViewById(R.id.miner6);
		minerButton7 = (Button) MinerActivity.asyncView.findViewById(R.id.miner7);
		minerButton8 = (Button) MinerActivity.asyncView.findViewById(R.id.miner8);
		minerButton9 = (Button) MinerActivity.asyncView.findViewById(R.id.miner9);
		minerButton10 = (Button) MinerActivity.asyncView.findViewById(R.id.miner10);
		minerButton11 = (Button) MinerActivity.asyncView.findViewById(R.id.miner11);
		minerButton12 = (Button) MinerActivity.asyncView.findViewById(R.id.miner12);
		minerButton13 = (Button) MinerActivity.asyncView.findViewById(R.id.miner13);
		minerButton14 = (Button) MinerActivity.asyncView.findViewById(R.id.miner14);
		minerButton15 = (Button) MinerActivity.asyncView.findViewById(R.id.miner15);
		minerButton16 = (Button) MinerActivity.asyncView.findViewById(R.id.miner16);
		minerButton17 = (Button) MinerActivity.asyncView.findViewById(R.id.miner17);
		minerButton18 = (Button) MinerActivity.asyncView.findViewById(R.id.miner18);
		minerButton19 = (Button) MinerActivity.asyncView.findViewById(R.id.miner19);
		minerButton20 = (Button) MinerActivity.asyncView.findViewById(R.id.miner20);
		
		minerButton1.setVisibility(View.GONE);
		minerButton2.setVisibility(View.GONE);
		minerButton3.setVisibility(View.GONE);
		minerButton4.setVisibility(View.GONE);
		minerButton5.setVisibility(View.GONE);
		minerButton6.setVisibility(View.GONE);
		minerButton7.setVisibility(View.GONE);
		minerButton8.setVisibility(View.GONE);
		minerButton9.setVisibility(View.GONE);
		minerButton10.setVisibility(View.GONE);
		minerButton11.setVisibility(View.GONE);
		minerButton12.setVisibility(View.GONE);
		minerButton13.setVisibility(View.GONE);
		minerButton14.setVisibility(View.GONE);
		minerButton15.setVisibility(View.GONE);
		minerButton16.setVisibility(View.GONE);
		minerButton17.setVisibility(View.GONE);
		minerButton18.setVisibility(View.GONE);
		minerButton19.setVisibility(View.GONE);
		minerButton20.setVisibility(View.GONE);
		
		totalBotsView = (TextView) MinerActivity.asyncView.findViewById(R.id.totalslots);
		totalPowerView = (TextView) MinerActivity.asyncView.findViewById(R.id.percentagetotal);
		amountMinedView = (TextView) MinerActivity.asyncView.findViewById(R.id.maxamount);
		maxStorageView = (TextView) MinerActivity.asyncView.findViewById(R.id.currentamount);
		
		// These placeholders stay on screen when the second request returns any code above 0 other
		// than 200, because onPostExecute then changes nothing.
		totalBotsView.setText("Loading...");
		totalPowerView.setText("Loading...");
		amountMinedView.setText("Loading...");
		maxStorageView.setText("Loading...");
	}
	
	@Override
	protected String doInBackground(String... params) {
		try {
			JSONObject obj = new JSONObject();
			obj.put("Username", GlitchGlobals.PrefUsername);
			obj.put("Session", GlitchGlobals.PrefKey);
			Requester r = new Requester();
			// Both requests send the same body holding the stored username and session key.
			Requester r2 = new Requester();
			// If this first call throws, the second is never made. processRes stays 0 and the
			// totals show ERROR with every button hidden.
			r.Request("Miners/GetInfo", obj);
			if (r.ResponseCode == 200) {
			  minerInfoResult = r.Result;
			}
			// The second call runs whatever status the first returned, so a failed GetInfo still
			// lets the miner list load.
			r2.Request("Miners/GetMiners", obj);
			processRes = r2.ResponseCode;
			if (r2.ResponseCode == 200) {
			  Result = r2.Result;
			}
		} catch (Exception e) { }
		// An exception in either call is swallowed, and processRes keeps 0 if the second call
		// never produced a code.
		return Result;
	}
	

	@Override
	protected void onPostExecute(String result) {
		// 0 means no status was received; only the totals change to ERROR, and the buttons stay
		// hidden from onPreExecute.
		if (processRes <= 0) {
			showTotalsError();
			return;
		}
		if (processRes == 200) {
			try {
				// If GetInfo failed, minerInfoResult is null and this parse throws, so the catch
				// shows ERROR totals while the miner list below is still drawn from the GetMiners
				// body.
				JSONObject minerInfo = new JSONObject(minerInfoResult);
				String botCount = minerInfo.getString("BotCount");
				String power = minerInfo.getString("Power");
				String minedAmount = minerInfo.getString("MinerCash");
				String maxStorage = minerInfo.getString("Storage");
				totalBotsView.setText("Total Bots: " + botCount);
				totalPowerView.setText("Total Power: " + power + "%");
				amountMinedView.setText("Amount Mined: " + GlitchGlobals.moneyShortFormat(minedAmount));
				maxStorageView.setText("Max Storage: $" + maxStorage);
			} catch(Exception e) {
				showTotalsError();
				System.out.println("Error: " + e);
			}
		try {
			// Each entry needs the keys Counter, Nickname and Level. For example, Counter 3,
			// Nickname Rig and Level 4 make minerButton3 visible with Rig, a line break and (Level
			// 4), and set MinerActivity.ml3 to 4.
			JSONArray jArray = new JSONArray(Result);
			for (int k = 0; k<jArray.length(); k++) {
				JSONObject object = jArray.getJSONObject(k);
				// Counter is compared as text, so values outside 1 to 20, or padded forms such as
				// 03, match no button and the entry is skipped.
				String Counter = object.getString("Counter");
				String Nickname = object.getString("Nickname");
				String Level = object.getString("Level");
				String Description = Nickname + "\n(Level " + Level + ")";
				if (Counter.equals("1")) {
					minerButton1.setVisibility(View.VISIBLE);
					minerButton1.setText(Description);
					// parseInt runs after the button is shown and labelled. A non-numeric Level
					// throws to the empty catch, which leaves this button visible with its ml
					// field unchanged and ends the loop, so later entries stay hidden.
					MinerActivity.ml1 = Integer.parseInt(Level);
				} else if (Counter.equals("2")) {
					minerButton2.setVisibility(View.VISIBLE);
					minerButton2.setText(Description);
					MinerActivity.ml2 = Integer.parseInt(Level);
				} else if (Counter.equals("3")) {
					minerButton3.setVisibility(View.VISIBLE);
					minerButton3.setText(Description);
					MinerActivity.ml3 = Integer.parseInt(Level);
				} else if (Counter.equals("4")) {
					minerButton4.setVisibility(View.VISIBLE);
					minerButton4.setText(Description);
					MinerActivity.ml4 = Integer.parseInt(Level);
				} else if (Counter.equals("5")) {
					minerButton5.setVisibility(View.VISIBLE);
					minerButton5.setText(Description);
					MinerActivity.ml5 = Integer.parseInt(Level);
				} else if (Counter.equals("6")) {
					minerButton6.setVisibility(View.VISIBLE);
					minerButton6.setText(Description);
					MinerActivity.ml6 = Integer.parseInt(Level);
				} else if (Counter.equals("7")) {
					minerButton7.setVisibility(View.VISIBLE);
					minerButton7.setText(Description);
					MinerActivity.ml7 = Integer.parseInt(Level);
				} else if (Counter.equals("8")) {
					minerButton8.setVisibility(View.VISIBLE);
					minerButton8.setText(Description);
					MinerActivity.ml8 = Integer.parseInt(Level);
				} else if (Counter.equals("9")) {
					minerButton9.setVisibility(View.VISIBLE);
					minerButton9.setText(Description);
					MinerActivity.ml9 = Integer.parseInt(Level);
				} else if (Counter.equals("10")) {
					minerButton10.setVisibility(View.VISIBLE);
					minerButton10.setText(Description);
					MinerActivity.ml10 = Integer.parseInt(Level);
				} else if (Counter.equals("11")) {
					minerButton11.setVisibility(View.VISIBLE);
					minerButton11.setText(Description);
					MinerActivity.ml11 = Integer.parseInt(Level);
				} else if (Counter.equals("12")) {
					minerButton12.setVisibility(View.VISIBLE);
					minerButton12.setText(Description);
					MinerActivity.ml12 = Integer.parseInt(Level);
				} else if (Counter.equals("13")) {
					minerButton13.setVisibility(View.VISIBLE);
					minerButton13.setText(Description);
					MinerActivity.ml13 = Integer.parseInt(Level);
				} else if (Counter.equals("14")) {
					minerButton14.setVisibility(View.VISIBLE);
					minerButton14.setText(Description);
					MinerActivity.ml14 = Integer.parseInt(Level);
				} else if (Counter.equals("15")) {
					minerButton15.setVisibility(View.VISIBLE);
					minerButton15.setText(Description);
					MinerActivity.ml15 = Integer.parseInt(Level);
				} else if (Counter.equals("16")) {
					minerButton16.setVisibility(View.VISIBLE);
					minerButton16.setText(Description);
					MinerActivity.ml16 = Integer.parseInt(Level);
				} else if (Counter.equals("17")) {
					minerButton17.setVisibility(View.VISIBLE);
					minerButton17.setText(Description);
					MinerActivity.ml17 = Integer.parseInt(Level);
				} else if (Counter.equals("18")) {
					minerButton18.setVisibility(View.VISIBLE);
					minerButton18.setText(Description);
					MinerActivity.ml18 = Integer.parseInt(Level);
				} else if (Counter.equals("19")) {
					minerButton19.setVisibility(View.VISIBLE);
					minerButton19.setText(Description);
					MinerActivity.ml19 = Integer.parseInt(Level);
				} else if (Counter.equals("20")) {
					minerButton20.setVisibility(View.VISIBLE);
					minerButton20.setText(Description);
					MinerActivity.ml20 = Integer.parseInt(Level);
				}
			}
		} catch (Exception e) { }
		}
	}

	/**
	 * Replaces the four totals with ERROR; it is called when no status came back or when the
	 * GetInfo body could not be parsed.
	 */
	private void showTotalsError() {
		totalBotsView.setText("Total Bots: ERROR");
		totalPowerView.setText("Total Power: ERROR");
		amountMinedView.setText("Amount Mined: ERROR");
		maxStorageView.setText("Max Storage: ERROR");
	}
}
