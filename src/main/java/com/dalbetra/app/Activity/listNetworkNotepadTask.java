/*
 * Loads a list of name and IP entries from the server for the current session and shows each one
 * in one of a hundred fixed text rows of a shared view. The task runs in AsyncTask order.
 * onPreExecute runs on the UI thread: it finds the rows in BaseActivity.asyncView, hides them all
 * and shows a loading panel. doInBackground runs off the UI thread: it posts the stored username
 * and session key to "Network/GetIPContents" and keeps the response code and body in fields.
 * onPostExecute runs back on the UI thread: it parses the body as a JSON array and sends each
 * element to the row named by its "Counter" string, copying its IP into static fields of
 * NetworkNotepadActivity. BaseActivity.asyncView must hold the rows and the loading panel before
 * execute is called.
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
 * The String parameters passed to execute are never read. The String result is returned but then
 * ignored: onPostExecute reads the Result and processRes fields instead. AsyncTask lets an
 * instance run only once, so these fields start at their defaults on every run.
 */
class listNetworkNotepadTask extends AsyncTask<String, Void, String> {
	/**
	 * Response body. It is set only when the response code is 200 and otherwise stays null.
	 * doInBackground writes it on the worker thread and onPostExecute reads it on the UI thread.
	 */
	private String Result;
	/**
	 * Response code from the request, written in doInBackground and read in onPostExecute. It
	 * keeps its default of 0 if the request throws before the code is read, and then onPostExecute
	 * takes the failure branch. onPostExecute sets it to 1 when parsing fails.
	 */
	private int processRes;
	/**
	 * Context used for the failure Toast and passed to GlitchGlobals.invalidSession when the
	 * server answers 211.
	 */
	private Context ctx;
	
	/**
	 * Row views IP1 to IP100 are bound to R.id.ip1 to R.id.ip100 in onPreExecute. Row n is filled
	 * only by an array element whose Counter string is exactly n, so at most a hundred entries can
	 * appear.
	 */
	private TextView IP1;
	private TextView IP2;
	private TextView IP3;
	private TextView IP4;
	private TextView IP5;
	private TextView IP6;
	private TextView IP7;
	private TextView IP8;
	private TextView IP9;
	private TextView IP10;
	private TextView IP11;
	private TextView IP12;
	private TextView IP13;
	private TextView IP14;
	private TextView IP15;
	private TextView IP16;
	private TextView IP17;
	private TextView IP18;
	private TextView IP19;
	private TextView IP20;
	private TextView IP21;
	private TextView IP22;
	private TextView IP23;
	private TextView IP24;
	private TextView IP25;
	private TextView IP26;
	private TextView IP27;
	private TextView IP28;
	private TextView IP29;
	private TextView IP30;
	private TextView IP31;
	private TextView IP32;
	private TextView IP33;
	private TextView IP34;
	private TextView IP35;
	private TextView IP36;
	private TextView IP37;
	private TextView IP38;
	private TextView IP39;
	private TextView IP40;
	private TextView IP41;
	private TextView IP42;
	private TextView IP43;
	private TextView IP44;
	private TextView IP45;
	private TextView IP46;
	private TextView IP47;
	private TextView IP48;
	private TextView IP49;
	private TextView IP50;
	private TextView IP51;
	private TextView IP52;
	private TextView IP53;
	private TextView IP54;
	private TextView IP55;
	private TextView IP56;
	private TextView IP57;
	private TextView IP58;
	private TextView IP59;
	private TextView IP60;
	private TextView IP61;
	private TextView IP62;
	private TextView IP63;
	private TextView IP64;
	private TextView IP65;
	private TextView IP66;
	private TextView IP67;
	private TextView IP68;
	private TextView IP69;
	private TextView IP70;
	private TextView IP71;
	private TextView IP72;
	private TextView IP73;
	private TextView IP74;
	private TextView IP75;
	private TextView IP76;
	private TextView IP77;
	private TextView IP78;
	private TextView IP79;
	private TextView IP80;
	private TextView IP81;
	private TextView IP82;
	private TextView IP83;
	private TextView IP84;
	private TextView IP85;
	private TextView IP86;
	private TextView IP87;
	private TextView IP88;
	private TextView IP89;
	private TextView IP90;
	private TextView IP91;
	private TextView IP92;
	private TextView IP93;
	private TextView IP94;
	private TextView IP95;
	private TextView IP96;
	private TextView IP97;
	private TextView IP98;
	private TextView IP99;
	private TextView IP100;

	/**
	 * Only the context is stored here. All view lookups wait until onPreExecute, so building the
	 * task touches no views.
	 */
	public listNetworkNotepadTask(Context tctx) {
		ctx = tctx;
	}

	/**
	 * Runs on the UI thread before doInBackground. Every row is hidden here, so rows filled by an
	 * earlier run do not stay on screen; after this run, only the rows that the new response
	 * matches become visible again.
	 */
	@Override
	protected void onPreExecute() {
		// findViewById returns null for an id that is not in asyncView's hierarchy, and the
		// setVisibility calls below would then throw. So asyncView must contain all of ip1 to
		// ip100 and loadingPanel when the task starts.
		IP1 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip1);
		IP2 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip2);
		IP3 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip3);
		IP4 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip4);
		IP5 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip5);
		IP6 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip6);
		IP7 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip7);
		IP8 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip8);
		IP9 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip9);
		IP10 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip10);
		IP11 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip11);
		IP12 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip12);
		IP13 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip13);
		IP14 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip14);
		IP15 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip15);
		IP16 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip16);
		IP17 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip17);
		IP18 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip18);
		IP19 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip19);
		IP20 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip20);
		IP21 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip21);
		IP22 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip22);
		IP23 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip23);
		IP24 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip24);
		IP25 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip25);
		IP26 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip26);
		IP27 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip27);
		IP28 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip28);
		IP29 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip29);
		IP30 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip30);
		IP31 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip31);
		IP32 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip32);
		IP33 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip33);
		IP34 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip34);
		IP35 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip35);
		IP36 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip36);
		IP37 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip37);
		IP38 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip38);
		IP39 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip39);
		IP40 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip40);
		IP41 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip41);
		IP42 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip42);
		IP43 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip43);
		IP44 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip44);
		IP45 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip45);
		IP46 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip46);
		IP47 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip47);
		IP48 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip48);
		IP49 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip49);
		IP50 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip50);
		IP51 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip51);
		IP52 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip52);
		IP53 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip53);
		IP54 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip54);
		IP55 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip55);
		IP56 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip56);
		IP57 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip57);
		IP58 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip58);
		IP59 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip59);
		IP60 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip60);
		IP61 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip61);
		IP62 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip62);
		IP63 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip63);
		IP64 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip64);
		IP65 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip65);
		IP66 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip66);
		IP67 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip67);
		IP68 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip68);
		IP69 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip69);
		IP70 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip70);
		IP71 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip71);
		IP72 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip72);
		IP73 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip73);
		IP74 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip74);
		IP75 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip75);
		IP76 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip76);
		IP77 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip77);
		IP78 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip78);
		IP79 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip79);
		IP80 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip80);
		IP81 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip81);
		IP82 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip82);
		IP83 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip83);
		IP84 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip84);
		IP85 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip85);
		IP86 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip86);
		IP87 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip87);
		IP88 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip88);
		IP89 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip89);
		IP90 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip90);
		IP91 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip91);
		IP92 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip92);
		IP93 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip93);
		IP94 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip94);
		IP95 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip95);
		IP96 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip96);
		IP97 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip97);
		IP98 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip98);
		IP99 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip99);
		IP100 = (TextView) BaseActivity.asyncView.findViewById(R.id.ip100);
		
		// All hundred rows start hidden. onPostExecute makes visible only the rows named by a
		// Counter, so the rows on screen are exactly the slots the response used.
		IP1.setVisibility(View.GONE);
		IP2.setVisibility(View.GONE);
		IP3.setVisibility(View.GONE);
		IP4.setVisibility(View.GONE);
		IP5.setVisibility(View.GONE);
		IP6.setVisibility(View.GONE);
		IP7.setVisibility(View.GONE);
		IP8.setVisibility(View.GONE);
		IP9.setVisibility(View.GONE);
		IP10.setVisibility(View.GONE);
		IP11.setVisibility(View.GONE);
		IP12.setVisibility(View.GONE);
		IP13.setVisibility(View.GONE);
		IP14.setVisibility(View.GONE);
		IP15.setVisibility(View.GONE);
		IP16.setVisibility(View.GONE);
		IP17.setVisibility(View.GONE);
		IP18.setVisibility(View.GONE);
		IP19.setVisibility(View.GONE);
		IP20.setVisibility(View.GONE);
		IP21.setVisibility(View.GONE);
		IP22.setVisibility(View.GONE);
		IP23.setVisibility(View.GONE);
		IP24.setVisibility(View.GONE);
		IP25.setVisibility(View.GONE);
		IP26.setVisibility(View.GONE);
		IP27.setVisibility(View.GONE);
		IP28.setVisibility(View.GONE);
		IP29.setVisibility(View.GONE);
		IP30.setVisibility(View.GONE);
		IP31.setVisibility(View.GONE);
		IP32.setVisibility(View.GONE);
		IP33.setVisibility(View.GONE);
		IP34.setVisibility(View.GONE);
		IP35.setVisibility(View.GONE);
		IP36.setVisibility(View.GONE);
		IP37.setVisibility(View.GONE);
		IP38.setVisibility(View.GONE);
		IP39.setVisibility(View.GONE);
		IP40.setVisibility(View.GONE);
		IP41.setVisibility(View.GONE);
		IP42.setVisibility(View.GONE);
		IP43.setVisibility(View.GONE);
		IP44.setVisibility(View.GONE);
		IP45.setVisibility(View.GONE);
		IP46.setVisibility(View.GONE);
		IP47.setVisibility(View.GONE);
		IP48.setVisibility(View.GONE);
		IP49.setVisibility(View.GONE);
		IP50.setVisibility(View.GONE);
		IP51.setVisibility(View.GONE);
		IP52.setVisibility(View.GONE);
		IP53.setVisibility(View.GONE);
		IP54.setVisibility(View.GONE);
		IP55.setVisibility(View.GONE);
		IP56.setVisibility(View.GONE);
		IP57.setVisibility(View.GONE);
		IP58.setVisibility(View.GONE);
		IP59.setVisibility(View.GONE);
		IP60.setVisibility(View.GONE);
		IP61.setVisibility(View.GONE);
		IP62.setVisibility(View.GONE);
		IP63.setVisibility(View.GONE);
		IP64.setVisibility(View.GONE);
		IP65.setVisibility(View.GONE);
		IP66.setVisibility(View.GONE);
		IP67.setVisibility(View.GONE);
		IP68.setVisibility(View.GONE);
		IP69.setVisibility(View.GONE);
		IP70.setVisibility(View.GONE);
		IP71.setVisibility(View.GONE);
		IP72.setVisibility(View.GONE);
		IP73.setVisibility(View.GONE);
		IP74.setVisibility(View.GONE);
		IP75.setVisibility(View.GONE);
		IP76.setVisibility(View.GONE);
		IP77.setVisibility(View.GONE);
		IP78.setVisibility(View.GONE);
		IP79.setVisibility(View.GONE);
		IP80.setVisibility(View.GONE);
		IP81.setVisibility(View.GONE);
		IP82.setVisibility(View.GONE);
		IP83.setVisibility(View.GONE);
		IP84.setVisibility(View.GONE);
		IP85.setVisibility(View.GONE);
		IP86.setVisibility(View.GONE);
		IP87.setVisibility(View.GONE);
		IP88.setVisibility(View.GONE);
		IP89.setVisibility(View.GONE);
		IP90.setVisibility(View.GONE);
		IP91.setVisibility(View.GONE);
		IP92.setVisibility(View.GONE);
		IP93.setVisibility(View.GONE);
		IP94.setVisibility(View.GONE);
		IP95.setVisibility(View.GONE);
		IP96.setVisibility(View.GONE);
		IP97.setVisibility(View.GONE);
		IP98.setVisibility(View.GONE);
		IP99.setVisibility(View.GONE);
		IP100.setVisibility(View.GONE);
		

		// The loading panel is hidden again in onPostExecute on every path except 211.
		BaseActivity.asyncView.findViewById(R.id.loadingPanel).setVisibility(View.VISIBLE);
	}

	/**
	 * Builds the request body from the stored login values, sends it, and keeps the code and the
	 * body for onPostExecute. Any exception is swallowed. If it is thrown before the response code
	 * is read, processRes stays 0 and Result stays null, and onPostExecute then shows the failure
	 * Toast.
	 */
	@Override
	protected String doInBackground(String... params) {
		try {
			// The body holds only two keys, the username and the session key. No value from params
			// goes into the request.
			JSONObject rParams = new JSONObject();
			// Set HTTP parameters
			rParams.put("Username", GlitchGlobals.PrefUsername);
			// Both values are read from GlitchGlobals when the task runs, not when it is built. A
			// login change made after construction but before execution is therefore the one that
			// gets sent.
			rParams.put("Session", GlitchGlobals.PrefKey);
			
			// ResponseCode and Result are read right after Request returns. The code therefore
			// depends on Request having finished the whole exchange before it returns.
			Requester sendRequest = new Requester();
			sendRequest.Request("Network/GetIPContents", rParams);
			
			// Every code is copied, not just 200, so onPostExecute can tell a 211 session response
			// from other failures.
			processRes = sendRequest.ResponseCode;
			// Get response from server
			if (sendRequest.ResponseCode == 200) {
				// For any other code, Result stays null. Only the 200 branch of onPostExecute goes
				// on to parse it.
				Result = sendRequest.Result;
			}
		} catch (Exception e) {}
		// The returned value is passed to onPostExecute as nullResult, where it is ignored in
		// favour of the Result field.
		return Result;
	}

	/**
	 * Runs on the UI thread. The argument is ignored and the Result field is parsed instead. Codes
	 * other than 200 and 211 hide the loading panel and show a short message.
	 */
	@Override
	protected void onPostExecute(String nullResult) {
		// Only a 200 response is parsed. The parse and all view updates sit inside one try, so any
		// bad element ends the loop early without crashing the UI thread.
		if(processRes == 200) {
			try {
				// The body must be a top-level JSON array. Text that is not a JSON array throws
				// here, before any row is shown and before nContents is replaced.
				JSONArray mainArray = new JSONArray(Result);
				// The whole parsed array is stored before the loop runs. If a later element fails,
				// nContents still holds every element, including the ones whose rows were never
				// filled.
				NetworkNotepadActivity.nContents = mainArray;
				// Display number shown in the row text. It starts at 1 and goes up once per
				// element, whether or not the element matched a row, so it always equals i + 1 and
				// follows array order, not the Counter slot. For example, if the array holds
				// elements with Counter "3" and then "1", row IP3 shows "1)" and row IP1 shows
				// "2)".
				int currentIP = 1;
				for (int i = 0; i < mainArray.length(); i++)
				{
					// getJSONObject throws if the element is not an object. That ends the loop
					// through the catch below, and the rows filled from earlier elements stay
					// visible.
					JSONObject Item = mainArray.getJSONObject(i);
					// Name, IP and Counter are all required. getString throws when a key is
					// missing, which stops the loop at this element just as a non-object element
					// does.
					String Name = Item.getString("Name");
					String IP = Item.getString("IP");
					String Counter = Item.getString("Counter");
					// Builds the row text with embedded newlines and a five-space indent before
					// "IP:". For the third element, with Name N and IP A, the text is "3)
					// Username: N", a newline, "     IP: A", and two more newlines.
					String ipDisplay = currentIP + ") Username: " + Name + "\n     IP: " + IP + "\n\n";
					
					// Counter is compared as an exact string, so only "1" to "100" written in this
					// exact form select a row. A value such as "01", " 1", "0" or "101" matches no
					// branch: that element is skipped, but it still uses up a display number. If
					// two elements share a Counter, the later one overwrites the earlier one's
					// text and its stored IP.
					if(Counter.equals("1")) {
						IP1.setVisibility(View.VISIBLE);
						IP1.setText(ipDisplay);
						// Each branch writes the IP to the static field of the same number on
						// NetworkNotepadActivity. This task never clears those fields, so a slot
						// that no element names this run keeps whatever value it held before.
						NetworkNotepadActivity.cIP1 = IP;
					} else if(Counter.equals("2")) {
						IP2.setVisibility(View.VISIBLE);
						IP2.setText(ipDisplay);
						NetworkNotepadActivity.cIP2 = IP;
					} else if(Counter.equals("3")) {
						IP3.setVisibility(View.VISIBLE);
						IP3.setText(ipDisplay);
						NetworkNotepadActivity.cIP3 = IP;
					} else if(Counter.equals("4")) {
						IP4.setVisibility(View.VISIBLE);
						IP4.setText(ipDisplay);
						NetworkNotepadActivity.cIP4 = IP;
					} else if(Counter.equals("5")) {
						IP5.setVisibility(View.VISIBLE);
						IP5.setText(ipDisplay);
						NetworkNotepadActivity.cIP5 = IP;
					} else if(Counter.equals("6")) {
						IP6.setVisibility(View.VISIBLE);
						IP6.setText(ipDisplay);
						NetworkNotepadActivity.cIP6 = IP;
					} else if(Counter.equals("7")) {
						IP7.setVisibility(View.VISIBLE);
						IP7.setText(ipDisplay);
						NetworkNotepadActivity.cIP7 = IP;
					} else if(Counter.equals("8")) {
						IP8.setVisibility(View.VISIBLE);
						IP8.setText(ipDisplay);
						NetworkNotepadActivity.cIP8 = IP;
					} else if(Counter.equals("9")) {
						IP9.setVisibility(View.VISIBLE);
						IP9.setText(ipDisplay);
						NetworkNotepadActivity.cIP9 = IP;
					} else if(Counter.equals("10")) {
						IP10.setVisibility(View.VISIBLE);
						IP10.setText(ipDisplay);
						NetworkNotepadActivity.cIP10 = IP;
					} else if(Counter.equals("11")) {
						IP11.setVisibility(View.VISIBLE);
						IP11.setText(ipDisplay);
						NetworkNotepadActivity.cIP11 = IP;
					} else if(Counter.equals("12")) {
						IP12.setVisibility(View.VISIBLE);
						IP12.setText(ipDisplay);
						NetworkNotepadActivity.cIP12 = IP;
					} else if(Counter.equals("13")) {
						IP13.setVisibility(View.VISIBLE);
						IP13.setText(ipDisplay);
						NetworkNotepadActivity.cIP13 = IP;
					} else if(Counter.equals("14")) {
						IP14.setVisibility(View.VISIBLE);
						IP14.setText(ipDisplay);
						NetworkNotepadActivity.cIP14 = IP;
					} else if(Counter.equals("15")) {
						IP15.setVisibility(View.VISIBLE);
						IP15.setText(ipDisplay);
						NetworkNotepadActivity.cIP15 = IP;
					} else if(Counter.equals("16")) {
						IP16.setVisibility(View.VISIBLE);
						IP16.setText(ipDisplay);
						NetworkNotepadActivity.cIP16 = IP;
					} else if(Counter.equals("17")) {
						IP17.setVisibility(View.VISIBLE);
						IP17.setText(ipDisplay);
						NetworkNotepadActivity.cIP17 = IP;
					} else if(Counter.equals("18")) {
						IP18.setVisibility(View.VISIBLE);
						IP18.setText(ipDisplay);
						NetworkNotepadActivity.cIP18 = IP;
					} else if(Counter.equals("19")) {
						IP19.setVisibility(View.VISIBLE);
						IP19.setText(ipDisplay);
						NetworkNotepadActivity.cIP19 = IP;
					} else if(Counter.equals("20")) {
						IP20.setVisibility(View.VISIBLE);
						IP20.setText(ipDisplay);
						NetworkNotepadActivity.cIP20 = IP;
					} else if(Counter.equals("21")) {
						IP21.setVisibility(View.VISIBLE);
						IP21.setText(ipDisplay);
						NetworkNotepadActivity.cIP21 = IP;
					} else if(Counter.equals("22")) {
						IP22.setVisibility(View.VISIBLE);
						IP22.setText(ipDisplay);
						NetworkNotepadActivity.cIP22 = IP;
					} else if(Counter.equals("23")) {
						IP23.setVisibility(View.VISIBLE);
						IP23.setText(ipDisplay);
						NetworkNotepadActivity.cIP23 = IP;
					} else if(Counter.equals("24")) {
						IP24.setVisibility(View.VISIBLE);
						IP24.setText(ipDisplay);
						NetworkNotepadActivity.cIP24 = IP;
					} else if(Counter.equals("25")) {
						IP25.setVisibility(View.VISIBLE);
						IP25.setText(ipDisplay);
						NetworkNotepadActivity.cIP25 = IP;
					} else if(Counter.equals("26")) {
						IP26.setVisibility(View.VISIBLE);
						IP26.setText(ipDisplay);
						NetworkNotepadActivity.cIP26 = IP;
					} else if(Counter.equals("27")) {
						IP27.setVisibility(View.VISIBLE);
						IP27.setText(ipDisplay);
						NetworkNotepadActivity.cIP27 = IP;
					} else if(Counter.equals("28")) {
						IP28.setVisibility(View.VISIBLE);
						IP28.setText(ipDisplay);
						NetworkNotepadActivity.cIP28 = IP;
					} else if(Counter.equals("29")) {
						IP29.setVisibility(View.VISIBLE);
						IP29.setText(ipDisplay);
						NetworkNotepadActivity.cIP29 = IP;
					} else if(Counter.equals("30")) {
						IP30.setVisibility(View.VISIBLE);
						IP30.setText(ipDisplay);
						NetworkNotepadActivity.cIP30 = IP;
					} else if(Counter.equals("31")) {
						IP31.setVisibility(View.VISIBLE);
						IP31.setText(ipDisplay);
						NetworkNotepadActivity.cIP31 = IP;
					} else if(Counter.equals("32")) {
						IP32.setVisibility(View.VISIBLE);
						IP32.setText(ipDisplay);
						NetworkNotepadActivity.cIP32 = IP;
					} else if(Counter.equals("33")) {
						IP33.setVisibility(View.VISIBLE);
						IP33.setText(ipDisplay);
						NetworkNotepadActivity.cIP33 = IP;
					} else if(Counter.equals("34")) {
						IP34.setVisibility(View.VISIBLE);
						IP34.setText(ipDisplay);
						NetworkNotepadActivity.cIP34 = IP;
					} else if(Counter.equals("35")) {
						IP35.setVisibility(View.VISIBLE);
						IP35.setText(ipDisplay);
						NetworkNotepadActivity.cIP35 = IP;
					} else if(Counter.equals("36")) {
						IP36.setVisibility(View.VISIBLE);
						IP36.setText(ipDisplay);
						NetworkNotepadActivity.cIP36 = IP;
					} else if(Counter.equals("37")) {
						IP37.setVisibility(View.VISIBLE);
						IP37.setText(ipDisplay);
						NetworkNotepadActivity.cIP37 = IP;
					} else if(Counter.equals("38")) {
						IP38.setVisibility(View.VISIBLE);
						IP38.setText(ipDisplay);
						NetworkNotepadActivity.cIP38 = IP;
					} else if(Counter.equals("39")) {
						IP39.setVisibility(View.VISIBLE);
						IP39.setText(ipDisplay);
						NetworkNotepadActivity.cIP39 = IP;
					} else if(Counter.equals("40")) {
						IP40.setVisibility(View.VISIBLE);
						IP40.setText(ipDisplay);
						NetworkNotepadActivity.cIP40 = IP;
					} else if(Counter.equals("41")) {
						IP41.setVisibility(View.VISIBLE);
						IP41.setText(ipDisplay);
						NetworkNotepadActivity.cIP41 = IP;
					} else if(Counter.equals("42")) {
						IP42.setVisibility(View.VISIBLE);
						IP42.setText(ipDisplay);
						NetworkNotepadActivity.cIP42 = IP;
					} else if(Counter.equals("43")) {
						IP43.setVisibility(View.VISIBLE);
						IP43.setText(ipDisplay);
						NetworkNotepadActivity.cIP43 = IP;
					} else if(Counter.equals("44")) {
						IP44.setVisibility(View.VISIBLE);
						IP44.setText(ipDisplay);
						NetworkNotepadActivity.cIP44 = IP;
					} else if(Counter.equals("45")) {
						IP45.setVisibility(View.VISIBLE);
						IP45.setText(ipDisplay);
						NetworkNotepadActivity.cIP45 = IP;
					} else if(Counter.equals("46")) {
						IP46.setVisibility(View.VISIBLE);
						IP46.setText(ipDisplay);
						NetworkNotepadActivity.cIP46 = IP;
					} else if(Counter.equals("47")) {
						IP47.setVisibility(View.VISIBLE);
						IP47.setText(ipDisplay);
						NetworkNotepadActivity.cIP47 = IP;
					} else if(Counter.equals("48")) {
						IP48.setVisibility(View.VISIBLE);
						IP48.setText(ipDisplay);
						NetworkNotepadActivity.cIP48 = IP;
					} else if(Counter.equals("49")) {
						IP49.setVisibility(View.VISIBLE);
						IP49.setText(ipDisplay);
						NetworkNotepadActivity.cIP49 = IP;
					} else if(Counter.equals("50")) {
						IP50.setVisibility(View.VISIBLE);
						IP50.setText(ipDisplay);
						NetworkNotepadActivity.cIP50 = IP;
					} else if(Counter.equals("51")) {
						IP51.setVisibility(View.VISIBLE);
						IP51.setText(ipDisplay);
						NetworkNotepadActivity.cIP51 = IP;
					} else if(Counter.equals("52")) {
						IP52.setVisibility(View.VISIBLE);
						IP52.setText(ipDisplay);
						NetworkNotepadActivity.cIP52 = IP;
					} else if(Counter.equals("53")) {
						IP53.setVisibility(View.VISIBLE);
						IP53.setText(ipDisplay);
						NetworkNotepadActivity.cIP53 = IP;
					} else if(Counter.equals("54")) {
						IP54.setVisibility(View.VISIBLE);
						IP54.setText(ipDisplay);
						NetworkNotepadActivity.cIP54 = IP;
					} else if(Counter.equals("55")) {
						IP55.setVisibility(View.VISIBLE);
						IP55.setText(ipDisplay);
						NetworkNotepadActivity.cIP55 = IP;
					} else if(Counter.equals("56")) {
						IP56.setVisibility(View.VISIBLE);
						IP56.setText(ipDisplay);
						NetworkNotepadActivity.cIP56 = IP;
					} else if(Counter.equals("57")) {
						IP57.setVisibility(View.VISIBLE);
						IP57.setText(ipDisplay);
						NetworkNotepadActivity.cIP57 = IP;
					} else if(Counter.equals("58")) {
						IP58.setVisibility(View.VISIBLE);
						IP58.setText(ipDisplay);
						NetworkNotepadActivity.cIP58 = IP;
					} else if(Counter.equals("59")) {
						IP59.setVisibility(View.VISIBLE);
						IP59.setText(ipDisplay);
						NetworkNotepadActivity.cIP59 = IP;
					} else if(Counter.equals("60")) {
						IP60.setVisibility(View.VISIBLE);
						IP60.setText(ipDisplay);
						NetworkNotepadActivity.cIP60 = IP;
					} else if(Counter.equals("61")) {
						IP61.setVisibility(View.VISIBLE);
						IP61.setText(ipDisplay);
						NetworkNotepadActivity.cIP61 = IP;
					} else if(Counter.equals("62")) {
						IP62.setVisibility(View.VISIBLE);
						IP62.setText(ipDisplay);
						NetworkNotepadActivity.cIP62 = IP;
					} else if(Counter.equals("63")) {
						IP63.setVisibility(View.VISIBLE);
						IP63.setText(ipDisplay);
						NetworkNotepadActivity.cIP63 = IP;
					} else if(Counter.equals("64")) {
						IP64.setVisibility(View.VISIBLE);
						IP64.setText(ipDisplay);
						NetworkNotepadActivity.cIP64 = IP;
					} else if(Counter.equals("65")) {
						IP65.setVisibility(View.VISIBLE);
						IP65.setText(ipDisplay);
						NetworkNotepadActivity.cIP65 = IP;
					} else if(Counter.equals("66")) {
						IP66.setVisibility(View.VISIBLE);
						IP66.setText(ipDisplay);
						NetworkNotepadActivity.cIP66 = IP;
					} else if(Counter.equals("67")) {
						IP67.setVisibility(View.VISIBLE);
						IP67.setText(ipDisplay);
						NetworkNotepadActivity.cIP67 = IP;
					} else if(Counter.equals("68")) {
						IP68.setVisibility(View.VISIBLE);
						IP68.setText(ipDisplay);
						NetworkNotepadActivity.cIP68 = IP;
					} else if(Counter.equals("69")) {
						IP69.setVisibility(View.VISIBLE);
						IP69.setText(ipDisplay);
						NetworkNotepadActivity.cIP69 = IP;
					} else if(Counter.equals("70")) {
						IP70.setVisibility(View.VISIBLE);
						IP70.setText(ipDisplay);
						NetworkNotepadActivity.cIP70 = IP;
					} else if(Counter.equals("71")) {
						IP71.setVisibility(View.VISIBLE);
						IP71.setText(ipDisplay);
						NetworkNotepadActivity.cIP71 = IP;
					} else if(Counter.equals("72")) {
						IP72.setVisibility(View.VISIBLE);
						IP72.setText(ipDisplay);
						NetworkNotepadActivity.cIP72 = IP;
					} else if(Counter.equals("73")) {
						IP73.setVisibility(View.VISIBLE);
						IP73.setText(ipDisplay);
						NetworkNotepadActivity.cIP73 = IP;
					} else if(Counter.equals("74")) {
						IP74.setVisibility(View.VISIBLE);
						IP74.setText(ipDisplay);
						NetworkNotepadActivity.cIP74 = IP;
					} else if(Counter.equals("75")) {
						IP75.setVisibility(View.VISIBLE);
						IP75.setText(ipDisplay);
						NetworkNotepadActivity.cIP75 = IP;
					} else if(Counter.equals("76")) {
						IP76.setVisibility(View.VISIBLE);
						IP76.setText(ipDisplay);
						NetworkNotepadActivity.cIP76 = IP;
					} else if(Counter.equals("77")) {
						IP77.setVisibility(View.VISIBLE);
						IP77.setText(ipDisplay);
						NetworkNotepadActivity.cIP77 = IP;
					} else if(Counter.equals("78")) {
						IP78.setVisibility(View.VISIBLE);
						IP78.setText(ipDisplay);
						NetworkNotepadActivity.cIP78 = IP;
					} else if(Counter.equals("79")) {
						IP79.setVisibility(View.VISIBLE);
						IP79.setText(ipDisplay);
						NetworkNotepadActivity.cIP79 = IP;
					} else if(Counter.equals("80")) {
						IP80.setVisibility(View.VISIBLE);
						IP80.setText(ipDisplay);
						NetworkNotepadActivity.cIP80 = IP;
					} else if(Counter.equals("81")) {
						IP81.setVisibility(View.VISIBLE);
						IP81.setText(ipDisplay);
						NetworkNotepadActivity.cIP81 = IP;
					} else if(Counter.equals("82")) {
						IP82.setVisibility(View.VISIBLE);
						IP82.setText(ipDisplay);
						NetworkNotepadActivity.cIP82 = IP;
					} else if(Counter.equals("83")) {
						IP83.setVisibility(View.VISIBLE);
						IP83.setText(ipDisplay);
						NetworkNotepadActivity.cIP83 = IP;
					} else if(Counter.equals("84")) {
						IP84.setVisibility(View.VISIBLE);
						IP84.setText(ipDisplay);
						NetworkNotepadActivity.cIP84 = IP;
					} else if(Counter.equals("85")) {
						IP85.setVisibility(View.VISIBLE);
						IP85.setText(ipDisplay);
						NetworkNotepadActivity.cIP85 = IP;
					} else if(Counter.equals("86")) {
						IP86.setVisibility(View.VISIBLE);
						IP86.setText(ipDisplay);
						NetworkNotepadActivity.cIP86 = IP;
					} else if(Counter.equals("87")) {
						IP87.setVisibility(View.VISIBLE);
						IP87.setText(ipDisplay);
						NetworkNotepadActivity.cIP87 = IP;
					} else if(Counter.equals("88")) {
						IP88.setVisibility(View.VISIBLE);
						IP88.setText(ipDisplay);
						NetworkNotepadActivity.cIP88 = IP;
					} else if(Counter.equals("89")) {
						IP89.setVisibility(View.VISIBLE);
						IP89.setText(ipDisplay);
						NetworkNotepadActivity.cIP89 = IP;
					} else if(Counter.equals("90")) {
						IP90.setVisibility(View.VISIBLE);
						IP90.setText(ipDisplay);
						NetworkNotepadActivity.cIP90 = IP;
					} else if(Counter.equals("91")) {
						IP91.setVisibility(View.VISIBLE);
						IP91.setText(ipDisplay);
						NetworkNotepadActivity.cIP91 = IP;
					} else if(Counter.equals("92")) {
						IP92.setVisibility(View.VISIBLE);
						IP92.setText(ipDisplay);
						NetworkNotepadActivity.cIP92 = IP;
					} else if(Counter.equals("93")) {
						IP93.setVisibility(View.VISIBLE);
						IP93.setText(ipDisplay);
						NetworkNotepadActivity.cIP93 = IP;
					} else if(Counter.equals("94")) {
						IP94.setVisibility(View.VISIBLE);
						IP94.setText(ipDisplay);
						NetworkNotepadActivity.cIP94 = IP;
					} else if(Counter.equals("95")) {
						IP95.setVisibility(View.VISIBLE);
						IP95.setText(ipDisplay);
						NetworkNotepadActivity.cIP95 = IP;
					} else if(Counter.equals("96")) {
						IP96.setVisibility(View.VISIBLE);
						IP96.setText(ipDisplay);
						NetworkNotepadActivity.cIP96 = IP;
					} else if(Counter.equals("97")) {
						IP97.setVisibility(View.VISIBLE);
						IP97.setText(ipDisplay);
						NetworkNotepadActivity.cIP97 = IP;
					} else if(Counter.equals("98")) {
						IP98.setVisibility(View.VISIBLE);
						IP98.setText(ipDisplay);
						NetworkNotepadActivity.cIP98 = IP;
					} else if(Counter.equals("99")) {
						IP99.setVisibility(View.VISIBLE);
						IP99.setText(ipDisplay);
						NetworkNotepadActivity.cIP99 = IP;
					} else if(Counter.equals("100")) {
						IP100.setVisibility(View.VISIBLE);
						IP100.setText(ipDisplay);
						NetworkNotepadActivity.cIP100 = IP;
					}
					// Increments on every pass, including passes where no branch matched. This is
					// why the number shown on a row follows the element's position in the array
					// rather than its row.
					currentIP++;
				}
			} catch (Exception e) {
				// Reached on the first element that fails to parse, or if the body is not an
				// array. The loop does not resume: earlier rows keep their new text and later rows
				// stay hidden. This method does not read processRes again after setting it.
				processRes = 1;
			}
			// Sits after the try and catch, so the loading panel is hidden both after a full parse
			// and after an early stop in the catch.
			BaseActivity.asyncView.findViewById(R.id.loadingPanel).setVisibility(View.GONE);
		} else if(processRes == 211) {
			// For 211 the only action is the session handler with the stored context. No row is
			// shown and no Toast is raised here.
			GlitchGlobals.invalidSession(ctx);
		} else {
			// Covers every other code, including 0 when the request threw before a code was read.
			// The loading panel is hidden so the screen does not keep showing a load in progress.
			BaseActivity.asyncView.findViewById(R.id.loadingPanel).setVisibility(View.GONE);
			// Any response code other than 200 or 211 produces this same message, so the user
			// cannot tell a server error from a network failure.
			Toast.makeText(ctx, "Could not load the notepad. Please try again.", Toast.LENGTH_SHORT).show();
		}
	}
}
