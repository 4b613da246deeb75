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
 * Loads the notepad list from the server and shows each entry in one of 100 fixed TextViews (ip1
 * to ip100) inside NotepadActivity.asyncView. An AsyncTask instance can be executed only once, so
 * every refresh needs a new listNotepadTask.
 */
class listNotepadTask extends AsyncTask<String, Void, String> {
	/**
	 * Used only when the response code is 211, where it is passed to GlitchGlobals.invalidSession.
	 */
	private Context ctx;
	/**
	 * Set from the response code in doInBackground and read in onPostExecute. It stays 0 if the
	 * request throws before the code is stored, and then onPostExecute takes the failure branch. A
	 * parse failure sets it to 1.
	 */
	private int processRes;
	/**
	 * Raw response body, set only for a 200 response. On a fresh instance it is otherwise null.
	 */
	private String Result;

	/**
	 * Field IPn is bound to R.id.ipN, and an entry whose "Counter" string equals "n" is written to
	 * IPn. The numeric suffixes must stay in step with the layout ids and with the
	 * NotepadActivity.cIPn fields.
	 */
	private TextView
		IP1,
		IP2,
		IP3,
		IP4,
		IP5,
		IP6,
		IP7,
		IP8,
		IP9,
		IP10,
		IP11,
		IP12,
		IP13,
		IP14,
		IP15,
		IP16,
		IP17,
		IP18,
		IP19,
		IP20,
		IP21,
		IP22,
		IP23,
		IP24,
		IP25,
		IP26,
		IP27,
		IP28,
		IP29,
		IP30,
		IP31,
		IP32,
		IP33,
		IP34,
		IP35,
		IP36,
		IP37,
		IP38,
		IP39,
		IP40,
		IP41,
		IP42,
		IP43,
		IP44,
		IP45,
		IP46,
		IP47,
		IP48,
		IP49,
		IP50,
		IP51,
		IP52,
		IP53,
		IP54,
		IP55,
		IP56,
		IP57,
		IP58,
		IP59,
		IP60,
		IP61,
		IP62,
		IP63,
		IP64,
		IP65,
		IP66,
		IP67,
		IP68,
		IP69,
		IP70,
		IP71,
		IP72,
		IP73,
		IP74,
		IP75,
		IP76,
		IP77,
		IP78,
		IP79,
		IP80,
		IP81,
		IP82,
		IP83,
		IP84,
		IP85,
		IP86,
		IP87,
		IP88,
		IP89,
		IP90,
		IP91,
		IP92,
		IP93,
		IP94,
		IP95,
		IP96,
		IP97,
		IP98,
		IP99,
		IP100;

	/**
	 * The context is kept only to call invalidSession later. No view lookups happen here.
	 */
	public listNotepadTask(Context ctx){
		this.ctx = ctx;
	}

	/**
	 * Runs on the UI thread before the request. NotepadActivity.asyncView must already be set, and
	 * its layout must contain ip1 to ip100 and loadingPanel. If any lookup returns null, the
	 * setVisibility calls below throw.
	 */
	protected void onPreExecute(){
		IP1 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip1);
		IP2 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip2);
		IP3 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip3);
		IP4 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip4);
		IP5 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip5);
		IP6 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip6);
		IP7 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip7);
		IP8 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip8);
		IP9 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip9);
		IP10 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip10);
		IP11 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip11);
		IP12 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip12);
		IP13 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip13);
		IP14 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip14);
		IP15 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip15);
		IP16 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip16);
		IP17 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip17);
		IP18 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip18);
		IP19 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip19);
		IP20 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip20);
		IP21 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip21);
		IP22 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip22);
		IP23 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip23);
		IP24 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip24);
		IP25 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip25);
		IP26 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip26);
		IP27 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip27);
		IP28 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip28);
		IP29 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip29);
		IP30 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip30);
		IP31 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip31);
		IP32 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip32);
		IP33 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip33);
		IP34 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip34);
		IP35 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip35);
		IP36 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip36);
		IP37 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip37);
		IP38 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip38);
		IP39 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip39);
		IP40 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip40);
		IP41 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip41);
		IP42 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip42);
		IP43 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip43);
		IP44 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip44);
		IP45 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip45);
		IP46 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip46);
		IP47 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip47);
		IP48 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip48);
		IP49 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip49);
		IP50 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip50);
		IP51 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip51);
		IP52 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip52);
		IP53 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip53);
		IP54 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip54);
		IP55 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip55);
		IP56 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip56);
		IP57 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip57);
		IP58 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip58);
		IP59 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip59);
		IP60 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip60);
		IP61 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip61);
		IP62 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip62);
		IP63 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip63);
		IP64 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip64);
		IP65 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip65);
		IP66 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip66);
		IP67 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip67);
		IP68 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip68);
		IP69 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip69);
		IP70 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip70);
		IP71 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip71);
		IP72 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip72);
		IP73 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip73);
		IP74 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip74);
		IP75 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip75);
		IP76 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip76);
		IP77 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip77);
		IP78 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip78);
		IP79 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip79);
		IP80 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip80);
		IP81 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip81);
		IP82 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip82);
		IP83 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip83);
		IP84 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip84);
		IP85 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip85);
		IP86 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip86);
		IP87 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip87);
		IP88 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip88);
		IP89 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip89);
		IP90 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip90);
		IP91 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip91);
		IP92 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip92);
		IP93 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip93);
		IP94 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip94);
		IP95 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip95);
		IP96 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip96);
		IP97 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip97);
		IP98 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip98);
		IP99 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip99);
		IP100 = (TextView)NotepadActivity.asyncView.findViewById(R.id.ip100);

		// All 100 rows are hidden before loading. Only slots named in the new response are shown
		// again, so rows from an earlier list do not stay on screen.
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

		// The spinner is shown while the request runs. It is hidden again only in the 200 branch
		// of onPostExecute.
		NotepadActivity.asyncView.findViewById(R.id.loadingPanel).setVisibility(View.VISIBLE);
	}

	/**
	 * Runs off the UI thread and ignores params. It must touch no views; all view work is left to
	 * onPostExecute.
	 */
	protected String doInBackground(String... params){
		try{
			JSONObject jsonParams = new JSONObject();
			// The request body carries the stored username and session key from GlitchGlobals.
			jsonParams.put("Username", GlitchGlobals.PrefUsername);
			jsonParams.put("Session", GlitchGlobals.PrefKey);
			Requester _r = new Requester();
			// The call blocks this background thread until the response code and body are filled
			// in on _r.
			_r.Request("Notepad/GetContents", jsonParams);
			// The code is stored before the 200 check, so onPostExecute can react to 211 even
			// though no body is kept for it.
			processRes = _r.ResponseCode;
			// Only a 200 body is kept. For any other code, Result keeps its earlier value.
			if(_r.ResponseCode == 200) {
				Result = _r.Result;
			}
		}catch(Exception e){}
		// Returns the field. onPostExecute reads the same field rather than its parameter, so the
		// two always hold the same value.
		return Result;
	}

	/**
	 * Runs on the UI thread with the outcome of doInBackground. The branch is chosen by
	 * processRes, not by whether result is null.
	 */
	protected void onPostExecute(String result){
		if (processRes == 200){
			try{
				// Throws if the body is not a JSON array. The catch below then skips the whole
				// list, but the spinner is still hidden.
				JSONArray nc = new JSONArray(Result);

				// The full parsed array is published before any row is filled. If a later element
				// fails to parse, nContents still holds every entry.
				NotepadActivity.nContents = nc;
				// This is the 1-based position in the array, used only for the number printed in
				// the text. It is independent of each entry's "Counter" value.
				int counter = 1;
				String cUsername, cIp, cCounter, nDetails;
				JSONObject obj;

				// An empty array leaves every row hidden, and the spinner is still hidden
				// afterwards.
				for(int i = 0; i < nc.length(); i++) {
					obj = nc.getJSONObject(i);
					// getString throws if "Name", "IP" or "Counter" is missing. That ends the loop
					// early, and rows already filled stay visible.
					cUsername = obj.getString("Name");
					cIp = obj.getString("IP");
					cCounter = obj.getString("Counter");

					nDetails = counter+") Username: "+cUsername+"\n     IP: "+cIp+"\n\n";

					// The slot is picked by exact string match on "Counter". Counter "7" goes to
					// IP7 even if it is the first array element, which then reads "1) ...". Values
					// such as "01", "1.0" or "101" match no branch, and that entry is not shown.
					// If two entries share a Counter, the later one overwrites the same row and
					// cIP field.
					if(cCounter.equals("1")){
						IP1.setVisibility(View.VISIBLE);
						IP1.setText(nDetails);
						// The raw IP for this slot is stored on NotepadActivity, next to the text
						// shown in the row.
						NotepadActivity.cIP1 = cIp;
					}
					else if(cCounter.equals("2")){
						IP2.setVisibility(View.VISIBLE);
						IP2.setText(nDetails);
						NotepadActivity.cIP2 = cIp;
					}
					else if(cCounter.equals("3")){
						IP3.setVisibility(View.VISIBLE);
						IP3.setText(nDetails);
						NotepadActivity.cIP3 = cIp;
					}
					else if(cCounter.equals("4")){
						IP4.setVisibility(View.VISIBLE);
						IP4.setText(nDetails);
						NotepadActivity.cIP4 = cIp;
					}
					else if(cCounter.equals("5")){
						IP5.setVisibility(View.VISIBLE);
						IP5.setText(nDetails);
						NotepadActivity.cIP5 = cIp;
					}
					else if(cCounter.equals("6")){
						IP6.setVisibility(View.VISIBLE);
						IP6.setText(nDetails);
						NotepadActivity.cIP6 = cIp;
					}
					else if(cCounter.equals("7")){
						IP7.setVisibility(View.VISIBLE);
						IP7.setText(nDetails);
						NotepadActivity.cIP7 = cIp;
					}
					else if(cCounter.equals("8")){
						IP8.setVisibility(View.VISIBLE);
						IP8.setText(nDetails);
						NotepadActivity.cIP8 = cIp;
					}
					else if(cCounter.equals("9")){
						IP9.setVisibility(View.VISIBLE);
						IP9.setText(nDetails);
						NotepadActivity.cIP9 = cIp;
					}
					else if(cCounter.equals("10")){
						IP10.setVisibility(View.VISIBLE);
						IP10.setText(nDetails);
						NotepadActivity.cIP10 = cIp;
					}


					else if(cCounter.equals("11")){
						IP11.setVisibility(View.VISIBLE);
						IP11.setText(nDetails);
						NotepadActivity.cIP11 = cIp;
					}
					else if(cCounter.equals("12")){
						IP12.setVisibility(View.VISIBLE);
						IP12.setText(nDetails);
						NotepadActivity.cIP12 = cIp;
					}
					else if(cCounter.equals("13")){
						IP13.setVisibility(View.VISIBLE);
						IP13.setText(nDetails);
						NotepadActivity.cIP13 = cIp;
					}
					else if(cCounter.equals("14")){
						IP14.setVisibility(View.VISIBLE);
						IP14.setText(nDetails);
						NotepadActivity.cIP14 = cIp;
					}
					else if(cCounter.equals("15")){
						IP15.setVisibility(View.VISIBLE);
						IP15.setText(nDetails);
						NotepadActivity.cIP15 = cIp;
					}
					else if(cCounter.equals("16")){
						IP16.setVisibility(View.VISIBLE);
						IP16.setText(nDetails);
						NotepadActivity.cIP16 = cIp;
					}
					else if(cCounter.equals("17")){
						IP17.setVisibility(View.VISIBLE);
						IP17.setText(nDetails);
						NotepadActivity.cIP17 = cIp;
					}
					else if(cCounter.equals("18")){
						IP18.setVisibility(View.VISIBLE);
						IP18.setText(nDetails);
						NotepadActivity.cIP18 = cIp;
					}
					else if(cCounter.equals("19")){
						IP19.setVisibility(View.VISIBLE);
						IP19.setText(nDetails);
						NotepadActivity.cIP19 = cIp;
					}
					else if(cCounter.equals("20")){
						IP20.setVisibility(View.VISIBLE);
						IP20.setText(nDetails);
						NotepadActivity.cIP20 = cIp;
					}


					else if(cCounter.equals("21")){
						IP21.setVisibility(View.VISIBLE);
						IP21.setText(nDetails);
						NotepadActivity.cIP21 = cIp;
					}
					else if(cCounter.equals("22")){
						IP22.setVisibility(View.VISIBLE);
						IP22.setText(nDetails);
						NotepadActivity.cIP22 = cIp;
					}
					else if(cCounter.equals("23")){
						IP23.setVisibility(View.VISIBLE);
						IP23.setText(nDetails);
						NotepadActivity.cIP23 = cIp;
					}
					else if(cCounter.equals("24")){
						IP24.setVisibility(View.VISIBLE);
						IP24.setText(nDetails);
						NotepadActivity.cIP24 = cIp;
					}
					else if(cCounter.equals("25")){
						IP25.setVisibility(View.VISIBLE);
						IP25.setText(nDetails);
						NotepadActivity.cIP25 = cIp;
					}
					else if(cCounter.equals("26")){
						IP26.setVisibility(View.VISIBLE);
						IP26.setText(nDetails);
						NotepadActivity.cIP26 = cIp;
					}
					else if(cCounter.equals("27")){
						IP27.setVisibility(View.VISIBLE);
						IP27.setText(nDetails);
						NotepadActivity.cIP27 = cIp;
					}
					else if(cCounter.equals("28")){
						IP28.setVisibility(View.VISIBLE);
						IP28.setText(nDetails);
						NotepadActivity.cIP28 = cIp;
					}
					else if(cCounter.equals("29")){
						IP29.setVisibility(View.VISIBLE);
						IP29.setText(nDetails);
						NotepadActivity.cIP29 = cIp;
					}
					else if(cCounter.equals("30")){
						IP30.setVisibility(View.VISIBLE);
						IP30.setText(nDetails);
						NotepadActivity.cIP30 = cIp;
					}


					else if(cCounter.equals("31")){
						IP31.setVisibility(View.VISIBLE);
						IP31.setText(nDetails);
						NotepadActivity.cIP31 = cIp;
					}
					else if(cCounter.equals("32")){
						IP32.setVisibility(View.VISIBLE);
						IP32.setText(nDetails);
						NotepadActivity.cIP32 = cIp;
					}
					else if(cCounter.equals("33")){
						IP33.setVisibility(View.VISIBLE);
						IP33.setText(nDetails);
						NotepadActivity.cIP33 = cIp;
					}
					else if(cCounter.equals("34")){
						IP34.setVisibility(View.VISIBLE);
						IP34.setText(nDetails);
						NotepadActivity.cIP34 = cIp;
					}
					else if(cCounter.equals("35")){
						IP35.setVisibility(View.VISIBLE);
						IP35.setText(nDetails);
						NotepadActivity.cIP35 = cIp;
					}
					else if(cCounter.equals("36")){
						IP36.setVisibility(View.VISIBLE);
						IP36.setText(nDetails);
						NotepadActivity.cIP36 = cIp;
					}
					else if(cCounter.equals("37")){
						IP37.setVisibility(View.VISIBLE);
						IP37.setText(nDetails);
						NotepadActivity.cIP37 = cIp;
					}
					else if(cCounter.equals("38")){
						IP38.setVisibility(View.VISIBLE);
						IP38.setText(nDetails);
						NotepadActivity.cIP38 = cIp;
					}
					else if(cCounter.equals("39")){
						IP39.setVisibility(View.VISIBLE);
						IP39.setText(nDetails);
						NotepadActivity.cIP39 = cIp;
					}
					else if(cCounter.equals("40")){
						IP40.setVisibility(View.VISIBLE);
						IP40.setText(nDetails);
						NotepadActivity.cIP40 = cIp;
					}



					else if(cCounter.equals("41")){
						IP41.setVisibility(View.VISIBLE);
						IP41.setText(nDetails);
						NotepadActivity.cIP41 = cIp;
					}
					else if(cCounter.equals("42")){
						IP42.setVisibility(View.VISIBLE);
						IP42.setText(nDetails);
						NotepadActivity.cIP42 = cIp;
					}
					else if(cCounter.equals("43")){
						IP43.setVisibility(View.VISIBLE);
						IP43.setText(nDetails);
						NotepadActivity.cIP43 = cIp;
					}
					else if(cCounter.equals("44")){
						IP44.setVisibility(View.VISIBLE);
						IP44.setText(nDetails);
						NotepadActivity.cIP44 = cIp;
					}
					else if(cCounter.equals("45")){
						IP45.setVisibility(View.VISIBLE);
						IP45.setText(nDetails);
						NotepadActivity.cIP45 = cIp;
					}
					else if(cCounter.equals("46")){
						IP46.setVisibility(View.VISIBLE);
						IP46.setText(nDetails);
						NotepadActivity.cIP46 = cIp;
					}
					else if(cCounter.equals("47")){
						IP47.setVisibility(View.VISIBLE);
						IP47.setText(nDetails);
						NotepadActivity.cIP47 = cIp;
					}
					else if(cCounter.equals("48")){
						IP48.setVisibility(View.VISIBLE);
						IP48.setText(nDetails);
						NotepadActivity.cIP48 = cIp;
					}
					else if(cCounter.equals("49")){
						IP49.setVisibility(View.VISIBLE);
						IP49.setText(nDetails);
						NotepadActivity.cIP49 = cIp;
					}
					else if(cCounter.equals("50")){
						IP50.setVisibility(View.VISIBLE);
						IP50.setText(nDetails);
						NotepadActivity.cIP50 = cIp;
					}



					else if(cCounter.equals("51")){
						IP51.setVisibility(View.VISIBLE);
						IP51.setText(nDetails);
						NotepadActivity.cIP51 = cIp;
					}
					else if(cCounter.equals("52")){
						IP52.setVisibility(View.VISIBLE);
						IP52.setText(nDetails);
						NotepadActivity.cIP52 = cIp;
					}
					else if(cCounter.equals("53")){
						IP53.setVisibility(View.VISIBLE);
						IP53.setText(nDetails);
						NotepadActivity.cIP53 = cIp;
					}
					else if(cCounter.equals("54")){
						IP54.setVisibility(View.VISIBLE);
						IP54.setText(nDetails);
						NotepadActivity.cIP54 = cIp;
					}
					else if(cCounter.equals("55")){
						IP55.setVisibility(View.VISIBLE);
						IP55.setText(nDetails);
						NotepadActivity.cIP55 = cIp;
					}
					else if(cCounter.equals("56")){
						IP56.setVisibility(View.VISIBLE);
						IP56.setText(nDetails);
						NotepadActivity.cIP56 = cIp;
					}
					else if(cCounter.equals("57")){
						IP57.setVisibility(View.VISIBLE);
						IP57.setText(nDetails);
						NotepadActivity.cIP57 = cIp;
					}
					else if(cCounter.equals("58")){
						IP58.setVisibility(View.VISIBLE);
						IP58.setText(nDetails);
						NotepadActivity.cIP58 = cIp;
					}
					else if(cCounter.equals("59")){
						IP59.setVisibility(View.VISIBLE);
						IP59.setText(nDetails);
						NotepadActivity.cIP59 = cIp;
					}
					else if(cCounter.equals("60")){
						IP60.setVisibility(View.VISIBLE);
						IP60.setText(nDetails);
						NotepadActivity.cIP60 = cIp;
					}


					else if(cCounter.equals("61")){
						IP61.setVisibility(View.VISIBLE);
						IP61.setText(nDetails);
						NotepadActivity.cIP61 = cIp;
					}
					else if(cCounter.equals("62")){
						IP62.setVisibility(View.VISIBLE);
						IP62.setText(nDetails);
						NotepadActivity.cIP62 = cIp;
					}
					else if(cCounter.equals("63")){
						IP63.setVisibility(View.VISIBLE);
						IP63.setText(nDetails);
						NotepadActivity.cIP63 = cIp;
					}
					else if(cCounter.equals("64")){
						IP64.setVisibility(View.VISIBLE);
						IP64.setText(nDetails);
						NotepadActivity.cIP64 = cIp;
					}
					else if(cCounter.equals("65")){
						IP65.setVisibility(View.VISIBLE);
						IP65.setText(nDetails);
						NotepadActivity.cIP65 = cIp;
					}
					else if(cCounter.equals("66")){
						IP66.setVisibility(View.VISIBLE);
						IP66.setText(nDetails);
						NotepadActivity.cIP66 = cIp;
					}
					else if(cCounter.equals("67")){
						IP67.setVisibility(View.VISIBLE);
						IP67.setText(nDetails);
						NotepadActivity.cIP67 = cIp;
					}
					else if(cCounter.equals("68")){
						IP68.setVisibility(View.VISIBLE);
						IP68.setText(nDetails);
						NotepadActivity.cIP68 = cIp;
					}
					else if(cCounter.equals("69")){
						IP69.setVisibility(View.VISIBLE);
						IP69.setText(nDetails);
						NotepadActivity.cIP69 = cIp;
					}
					else if(cCounter.equals("70")){
						IP70.setVisibility(View.VISIBLE);
						IP70.setText(nDetails);
						NotepadActivity.cIP70 = cIp;
					}


					else if(cCounter.equals("71")){
						IP71.setVisibility(View.VISIBLE);
						IP71.setText(nDetails);
						NotepadActivity.cIP71 = cIp;
					}
					else if(cCounter.equals("72")){
						IP72.setVisibility(View.VISIBLE);
						IP72.setText(nDetails);
						NotepadActivity.cIP72 = cIp;
					}
					else if(cCounter.equals("73")){
						IP73.setVisibility(View.VISIBLE);
						IP73.setText(nDetails);
						NotepadActivity.cIP73 = cIp;
					}
					else if(cCounter.equals("74")){
						IP74.setVisibility(View.VISIBLE);
						IP74.setText(nDetails);
						NotepadActivity.cIP74 = cIp;
					}
					else if(cCounter.equals("75")){
						IP75.setVisibility(View.VISIBLE);
						IP75.setText(nDetails);
						NotepadActivity.cIP75 = cIp;
					}
					else if(cCounter.equals("76")){
						IP76.setVisibility(View.VISIBLE);
						IP76.setText(nDetails);
						NotepadActivity.cIP76 = cIp;
					}
					else if(cCounter.equals("77")){
						IP77.setVisibility(View.VISIBLE);
						IP77.setText(nDetails);
						NotepadActivity.cIP77 = cIp;
					}
					else if(cCounter.equals("78")){
						IP78.setVisibility(View.VISIBLE);
						IP78.setText(nDetails);
						NotepadActivity.cIP78 = cIp;
					}
					else if(cCounter.equals("79")){
						IP79.setVisibility(View.VISIBLE);
						IP79.setText(nDetails);
						NotepadActivity.cIP79 = cIp;
					}
					else if(cCounter.equals("80")){
						IP80.setVisibility(View.VISIBLE);
						IP80.setText(nDetails);
						NotepadActivity.cIP80 = cIp;
					}


					else if(cCounter.equals("81")){
						IP81.setVisibility(View.VISIBLE);
						IP81.setText(nDetails);
						NotepadActivity.cIP81 = cIp;
					}
					else if(cCounter.equals("82")){
						IP82.setVisibility(View.VISIBLE);
						IP82.setText(nDetails);
						NotepadActivity.cIP82 = cIp;
					}
					else if(cCounter.equals("83")){
						IP83.setVisibility(View.VISIBLE);
						IP83.setText(nDetails);
						NotepadActivity.cIP83 = cIp;
					}
					else if(cCounter.equals("84")){
						IP84.setVisibility(View.VISIBLE);
						IP84.setText(nDetails);
						NotepadActivity.cIP84 = cIp;
					}
					else if(cCounter.equals("85")){
						IP85.setVisibility(View.VISIBLE);
						IP85.setText(nDetails);
						NotepadActivity.cIP85 = cIp;
					}
					else if(cCounter.equals("86")){
						IP86.setVisibility(View.VISIBLE);
						IP86.setText(nDetails);
						NotepadActivity.cIP86 = cIp;
					}
					else if(cCounter.equals("87")){
						IP87.setVisibility(View.VISIBLE);
						IP87.setText(nDetails);
						NotepadActivity.cIP87 = cIp;
					}
					else if(cCounter.equals("88")){
						IP88.setVisibility(View.VISIBLE);
						IP88.setText(nDetails);
						NotepadActivity.cIP88 = cIp;
					}
					else if(cCounter.equals("89")){
						IP89.setVisibility(View.VISIBLE);
						IP89.setText(nDetails);
						NotepadActivity.cIP89 = cIp;
					}
					else if(cCounter.equals("90")){
						IP90.setVisibility(View.VISIBLE);
						IP90.setText(nDetails);
						NotepadActivity.cIP90 = cIp;
					}


					else if(cCounter.equals("91")){
						IP91.setVisibility(View.VISIBLE);
						IP91.setText(nDetails);
						NotepadActivity.cIP91 = cIp;
					}
					else if(cCounter.equals("92")){
						IP92.setVisibility(View.VISIBLE);
						IP92.setText(nDetails);
						NotepadActivity.cIP92 = cIp;
					}
					else if(cCounter.equals("93")){
						IP93.setVisibility(View.VISIBLE);
						IP93.setText(nDetails);
						NotepadActivity.cIP93 = cIp;
					}
					else if(cCounter.equals("94")){
						IP94.setVisibility(View.VISIBLE);
						IP94.setText(nDetails);
						NotepadActivity.cIP94 = cIp;
					}
					else if(cCounter.equals("95")){
						IP95.setVisibility(View.VISIBLE);
						IP95.setText(nDetails);
						NotepadActivity.cIP95 = cIp;
					}
					else if(cCounter.equals("96")){
						IP96.setVisibility(View.VISIBLE);
						IP96.setText(nDetails);
						NotepadActivity.cIP96 = cIp;
					}
					else if(cCounter.equals("97")){
						IP97.setVisibility(View.VISIBLE);
						IP97.setText(nDetails);
						NotepadActivity.cIP97 = cIp;
					}
					else if(cCounter.equals("98")){
						IP98.setVisibility(View.VISIBLE);
						IP98.setText(nDetails);
						NotepadActivity.cIP98 = cIp;
					}
					else if(cCounter.equals("99")){
						IP99.setVisibility(View.VISIBLE);
						IP99.setText(nDetails);
						NotepadActivity.cIP99 = cIp;
					}
					else if(cCounter.equals("100")){
						IP100.setVisibility(View.VISIBLE);
						IP100.setText(nDetails);
						NotepadActivity.cIP100 = cIp;
					}

					// The counter advances even when no slot matched, so printed numbers always
					// follow array position and can skip values on screen.
					counter++;
				}
			}catch(Exception e){
				// Stopping part-way leaves the earlier rows and their cIP fields in place. Nothing
				// here reverses them.
				processRes = 1;
			}
			// This sits after the try/catch inside the 200 branch, so the spinner is hidden
			// whether parsing finished or failed.
			NotepadActivity.asyncView.findViewById(R.id.loadingPanel).setVisibility(View.GONE);
		}
		else if (processRes == 211){
			// A 211 code is passed to GlitchGlobals.invalidSession with the context given at
			// construction. The list rows stay hidden, as set in onPreExecute.
			GlitchGlobals.invalidSession(ctx);
		}
		else {
			NotepadActivity.asyncView.findViewById(R.id.loadingPanel).setVisibility(View.GONE);
			Toast.makeText(ctx, "Could not load the notepad. Please try again.", Toast.LENGTH_SHORT).show();
		}
	}
}
