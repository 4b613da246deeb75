/*
 * Fetches a list of named IP entries from the server in the background and shows up to 100 of them
 * in fixed text slots of a shared view. Before the request, every slot is hidden and a loading
 * panel is shown. The background step posts the stored username and session key, then keeps the
 * response code and, on 200, the body. The UI step parses that body as a JSON array, fills the
 * slot chosen by each entry's Counter, and copies the array and each slot's IP into static fields
 * of NetworkKeypadActivity. State passes between the steps only through the fields Result,
 * processRes and the 100 TextView references, so the AsyncTask order of onPreExecute,
 * doInBackground, onPostExecute is required.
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
 * AsyncTask allows execute only once per object, so each fetch needs a new instance, and that
 * instance looks up all 100 views again in its own onPreExecute.
 */
class listNetworkWarNotepadTask extends AsyncTask<String, Void, String> {
	/**
	 * Response body, kept only when the code is 200 and otherwise left null. onPostExecute parses
	 * this field rather than its result parameter; both hold the same reference because
	 * doInBackground returns it.
	 */
	private String Result;
	/**
	 * HTTP status of the request. It stays 0 if the request throws before a code is read, and then
	 * onPostExecute hides the loading panel and shows an error. 200 renders the list and 211 ends
	 * the session.
	 */
	private int processRes;
	/**
	 * Set once by the constructor and used only on the UI thread in onPostExecute, for the error
	 * toast and for GlitchGlobals.invalidSession on 211.
	 */
	private Context ctx;
	
	public listNetworkWarNotepadTask(Context con){
		ctx = con;
    }
	/**
	 * One reference per slot, filled by onPreExecute from ids ip1 to ip100. Slot n is the view
	 * that an entry with Counter "n" is written to. These fields are only touched on the UI
	 * thread, in onPreExecute and onPostExecute.
	 */
	private TextView IP1, IP2, IP3, IP4, IP5, IP6, IP7, IP8, IP9, IP10, IP11, IP12, IP13, IP14, IP15, IP16, IP17, IP18, IP19, IP20,
		
	IP21, IP22, IP23, IP24, IP25, IP26, IP27, IP28, IP29, IP30, IP31, IP32, IP33, IP34, IP35, IP36, IP37, IP38, IP39, IP40,
	
	IP41, IP42, IP43, IP44, IP45, IP46, IP47, IP48, IP49, IP50, IP51, IP52, IP53, IP54, IP55, IP56, IP57, IP58, IP59, IP60,

	IP61, IP62, IP63, IP64, IP65, IP66, IP67, IP68, IP69, IP70, IP71, IP72, IP73, IP74, IP75, IP76, IP77, IP78, IP79, IP80,
	
	IP81, IP82, IP83, IP84, IP85, IP86, IP87, IP88, IP89, IP90, IP91, IP92, IP93, IP94, IP95, IP96, IP97, IP98, IP99, IP100;
	
	/**
	 * Runs on the UI thread before doInBackground. BaseActivity.asyncView must already hold a view
	 * tree containing ip1 through ip100 and loadingPanel, because every lookup result is
	 * dereferenced below. A missing id would throw a NullPointerException before the request
	 * starts.
	 */
	@Override
    protected void onPreExecute() {
		// Slots 1 to 40. Each id is looked up once per task, and onPostExecute reuses the stored
		// references instead of searching the tree again for every entry.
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
		
		// Slots 41 to 60. For every slot, the id suffix, the field number and the Counter text it
		// answers to must stay in step when any of them is edited.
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
		
		// Slots 61 to 80, same pattern.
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
		
		// Slots 81 to 100, same pattern.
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
		
		// Hiding every slot first means a slot shows only if this run's data names it, so entries
		// from an earlier run on the same view disappear even when the new list is shorter. GONE
		// rather than INVISIBLE gives hidden slots no space, so the shown ones sit together.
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
		
		// Only the views are reset here. The NetworkKeypadActivity cIP fields and nContents keep
		// their previous values until onPostExecute writes over them on a 200.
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
		// Slot 100 is the last, so at most 100 entries can appear at once.
		IP100.setVisibility(View.GONE);
		// The panel stays visible until onPostExecute hides it on the 200 or failure path.
		BaseActivity.asyncView.findViewById(R.id.loadingPanel).setVisibility(View.VISIBLE);
    }

	/**
	 * Runs on a worker thread and touches no views. It only records the response code and, for
	 * 200, the body, leaving every decision to onPostExecute.
	 */
	@Override
	protected String doInBackground(String... params) {
		// Failures are not rethrown. onPostExecute learns of them only through processRes.
		try {
	        // The body carries the stored username and session key under the keys Username and
	        // Session. Both are read from GlitchGlobals at the moment the task runs, not when it
	        // was created.
	        JSONObject svar = new JSONObject();
	        svar.put("Username", GlitchGlobals.PrefUsername);
	        svar.put("Session", GlitchGlobals.PrefKey);
        	
	        // A fresh Requester is created for each run. After Request returns, its ResponseCode
	        // and Result fields are read, so both must be filled by the time the call returns.
	        Requester req = new Requester();
	        req.Request("Network/Wars/GetIPContents", svar);
	        // Copied before the switch so onPostExecute sees the code on every outcome, including
	        // 211 and error codes whose body is dropped.
	        processRes =  req.ResponseCode;
	        
	        // DO I have good info?
	        switch (req.ResponseCode){
	        // Only 200 keeps the body. For any other code Result stays null and onPostExecute
	        // never parses it.
	        case 200: // Success!
	        	Result = req.Result;
	            break; 
	        }
		} catch (Exception e) {
		}
		// Null unless the code was 200. The returned value reaches onPostExecute as its parameter.
		return Result;
	}
	
	/**
	 * Runs on the UI thread after doInBackground. 200 and 211 are acted on; any other code hides
	 * the loading panel and shows an error.
	 */
	@Override
    protected void onPostExecute(String result) {
		// Success path. Entries are placed by their Counter, not by array position, so array order
		// decides only the running number in each label.
		if(processRes == 200){
			
			// Running number printed before each entry. It starts at 1 and advances once per array
			// element, whether or not that element's Counter matches a slot.
			int SVarCount = 1;
			try {
				// A body that is not a JSON array throws here and goes to the catch, leaving every
				// slot hidden. The array is stored in NetworkKeypadActivity.nContents before any
				// element is read, so it stays set even if a later element fails.
				JSONArray listObj = new JSONArray(Result);
				NetworkKeypadActivity.nContents = listObj;
				
				// An empty array runs no iterations, so all slots stay hidden and only the loading
				// panel changes afterwards.
				for (int i = 0; i < listObj.length(); i++) {
					// Each element must be an object with Name, IP and Counter keys. A missing key
					// makes getString throw, which ends the loop with the earlier entries already
					// shown. Android's getString turns a number such as 7 into "7", so Counter may
					// arrive as a JSON number or a string.
					JSONObject firstObj = listObj.getJSONObject(i);
					String IPName = firstObj.getString("Name");
					String IPVar = firstObj.getString("IP");
					String IPCounter = firstObj.getString("Counter");
					// For the element at index 1 with Name "guest", IP "ipA" and Counter "7", the
					// text is "2) Username: guest", then a newline, five spaces and "IP: ipA",
					// then two newlines. It is written into slot 7.
					String IPdisplay = "";
					IPdisplay += SVarCount + ") ";
					IPdisplay += "Username: "+IPName;
					IPdisplay += "\n     IP: "+IPVar+"\n\n";
					// Counter is compared as exact text, so "07", " 7" or "7.0" match no slot.
					// When Counters repeat, the later element overwrites the slot's text and its
					// cIP value.
					if(IPCounter.equals("1")){
						// Making the slot visible undoes the GONE set in onPreExecute. The IP
						// alone is also kept in the matching static field, so the bare value is
						// available apart from the label text.
						IP1.setVisibility(View.VISIBLE);
						IP1.setText(IPdisplay);
						NetworkKeypadActivity.cIP1 = IPVar;
					}
					else if(IPCounter.equals("2")){
						IP2.setVisibility(View.VISIBLE);
						IP2.setText(IPdisplay);
						NetworkKeypadActivity.cIP2 = IPVar;
					}
					else if(IPCounter.equals("3")){
						IP3.setVisibility(View.VISIBLE);
						IP3.setText(IPdisplay);
						NetworkKeypadActivity.cIP3 = IPVar;
					}
					else if(IPCounter.equals("4")){
						IP4.setVisibility(View.VISIBLE);
						IP4.setText(IPdisplay);
						NetworkKeypadActivity.cIP4 = IPVar;
					}
					else if(IPCounter.equals("5")){
						IP5.setVisibility(View.VISIBLE);
						IP5.setText(IPdisplay);
						NetworkKeypadActivity.cIP5 = IPVar;
					}
					else if(IPCounter.equals("6")){
						IP6.setVisibility(View.VISIBLE);
						IP6.setText(IPdisplay);
						NetworkKeypadActivity.cIP6 = IPVar;
					}
					else if(IPCounter.equals("7")){
						IP7.setVisibility(View.VISIBLE);
						IP7.setText(IPdisplay);
						NetworkKeypadActivity.cIP7 = IPVar;
					}
					else if(IPCounter.equals("8")){
						IP8.setVisibility(View.VISIBLE);
						IP8.setText(IPdisplay);
						NetworkKeypadActivity.cIP8 = IPVar;
					}
					else if(IPCounter.equals("9")){
						IP9.setVisibility(View.VISIBLE);
						IP9.setText(IPdisplay);
						NetworkKeypadActivity.cIP9 = IPVar;
					}
					else if(IPCounter.equals("10")){
						IP10.setVisibility(View.VISIBLE);
						IP10.setText(IPdisplay);
						NetworkKeypadActivity.cIP10 = IPVar;
					}
					else if(IPCounter.equals("11")){
						IP11.setVisibility(View.VISIBLE);
						IP11.setText(IPdisplay);
						NetworkKeypadActivity.cIP11 = IPVar;
					}
					else if(IPCounter.equals("12")){
						IP12.setVisibility(View.VISIBLE);
						IP12.setText(IPdisplay);
						NetworkKeypadActivity.cIP12 = IPVar;
					}
					else if(IPCounter.equals("13")){
						IP13.setVisibility(View.VISIBLE);
						IP13.setText(IPdisplay);
						NetworkKeypadActivity.cIP13 = IPVar;
					}
					else if(IPCounter.equals("14")){
						IP14.setVisibility(View.VISIBLE);
						IP14.setText(IPdisplay);
						NetworkKeypadActivity.cIP14 = IPVar;
					}
					else if(IPCounter.equals("15")){
						IP15.setVisibility(View.VISIBLE);
						IP15.setText(IPdisplay);
						NetworkKeypadActivity.cIP15 = IPVar;
					}
					else if(IPCounter.equals("16")){
						IP16.setVisibility(View.VISIBLE);
						IP16.setText(IPdisplay);
						NetworkKeypadActivity.cIP16 = IPVar;
					}
					else if(IPCounter.equals("17")){
						IP17.setVisibility(View.VISIBLE);
						IP17.setText(IPdisplay);
						NetworkKeypadActivity.cIP17 = IPVar;
					}
					else if(IPCounter.equals("18")){
						IP18.setVisibility(View.VISIBLE);
						IP18.setText(IPdisplay);
						NetworkKeypadActivity.cIP18 = IPVar;
					}
					else if(IPCounter.equals("19")){
						IP19.setVisibility(View.VISIBLE);
						IP19.setText(IPdisplay);
						NetworkKeypadActivity.cIP19 = IPVar;
					}
					else if(IPCounter.equals("20")){
						IP20.setVisibility(View.VISIBLE);
						IP20.setText(IPdisplay);
						NetworkKeypadActivity.cIP20 = IPVar;
					}
					else if(IPCounter.equals("21")){
						IP21.setVisibility(View.VISIBLE);
						IP21.setText(IPdisplay);
						NetworkKeypadActivity.cIP21 = IPVar;
					}
					else if(IPCounter.equals("22")){
						IP22.setVisibility(View.VISIBLE);
						IP22.setText(IPdisplay);
						NetworkKeypadActivity.cIP22 = IPVar;
					}
					else if(IPCounter.equals("23")){
						IP23.setVisibility(View.VISIBLE);
						IP23.setText(IPdisplay);
						NetworkKeypadActivity.cIP23 = IPVar;
					}
					else if(IPCounter.equals("24")){
						IP24.setVisibility(View.VISIBLE);
						IP24.setText(IPdisplay);
						NetworkKeypadActivity.cIP24 = IPVar;
					}
					else if(IPCounter.equals("25")){
						IP25.setVisibility(View.VISIBLE);
						IP25.setText(IPdisplay);
						NetworkKeypadActivity.cIP25 = IPVar;
					}
					else if(IPCounter.equals("26")){
						IP26.setVisibility(View.VISIBLE);
						IP26.setText(IPdisplay);
						NetworkKeypadActivity.cIP26 = IPVar;
					}
					else if(IPCounter.equals("27")){
						IP27.setVisibility(View.VISIBLE);
						IP27.setText(IPdisplay);
						NetworkKeypadActivity.cIP27 = IPVar;
					}
					else if(IPCounter.equals("28")){
						IP28.setVisibility(View.VISIBLE);
						IP28.setText(IPdisplay);
						NetworkKeypadActivity.cIP28 = IPVar;
					}
					else if(IPCounter.equals("29")){
						IP29.setVisibility(View.VISIBLE);
						IP29.setText(IPdisplay);
						NetworkKeypadActivity.cIP29 = IPVar;
					}
					else if(IPCounter.equals("30")){
						IP30.setVisibility(View.VISIBLE);
						IP30.setText(IPdisplay);
						NetworkKeypadActivity.cIP30 = IPVar;
					}
					else if(IPCounter.equals("31")){
						IP31.setVisibility(View.VISIBLE);
						IP31.setText(IPdisplay);
						NetworkKeypadActivity.cIP31 = IPVar;
					}
					else if(IPCounter.equals("32")){
						IP32.setVisibility(View.VISIBLE);
						IP32.setText(IPdisplay);
						NetworkKeypadActivity.cIP32 = IPVar;
					}
					else if(IPCounter.equals("33")){
						IP33.setVisibility(View.VISIBLE);
						IP33.setText(IPdisplay);
						NetworkKeypadActivity.cIP33 = IPVar;
					}
					else if(IPCounter.equals("34")){
						IP34.setVisibility(View.VISIBLE);
						IP34.setText(IPdisplay);
						NetworkKeypadActivity.cIP34 = IPVar;
					}
					else if(IPCounter.equals("35")){
						IP35.setVisibility(View.VISIBLE);
						IP35.setText(IPdisplay);
						NetworkKeypadActivity.cIP35 = IPVar;
					}
					else if(IPCounter.equals("36")){
						IP36.setVisibility(View.VISIBLE);
						IP36.setText(IPdisplay);
						NetworkKeypadActivity.cIP36 = IPVar;
					}
					else if(IPCounter.equals("37")){
						IP37.setVisibility(View.VISIBLE);
						IP37.setText(IPdisplay);
						NetworkKeypadActivity.cIP37 = IPVar;
					}
					else if(IPCounter.equals("38")){
						IP38.setVisibility(View.VISIBLE);
						IP38.setText(IPdisplay);
						NetworkKeypadActivity.cIP38 = IPVar;
					}
					else if(IPCounter.equals("39")){
						IP39.setVisibility(View.VISIBLE);
						IP39.setText(IPdisplay);
						NetworkKeypadActivity.cIP39 = IPVar;
					}
					else if(IPCounter.equals("40")){
						IP40.setVisibility(View.VISIBLE);
						IP40.setText(IPdisplay);
						NetworkKeypadActivity.cIP40 = IPVar;
					}
					
					
					else if(IPCounter.equals("41")){
						// Slots 41 to 100 follow the same pattern. Adding a slot takes a field, a
						// lookup, a hide call, a branch here and a matching cIP field on
						// NetworkKeypadActivity.
						IP41.setVisibility(View.VISIBLE);
						IP41.setText(IPdisplay);
						NetworkKeypadActivity.cIP41 = IPVar;
					}
					else if(IPCounter.equals("42")){
						IP42.setVisibility(View.VISIBLE);
						IP42.setText(IPdisplay);
						NetworkKeypadActivity.cIP42 = IPVar;
					}
					else if(IPCounter.equals("43")){
						IP43.setVisibility(View.VISIBLE);
						IP43.setText(IPdisplay);
						NetworkKeypadActivity.cIP43 = IPVar;
					}
					else if(IPCounter.equals("44")){
						IP44.setVisibility(View.VISIBLE);
						IP44.setText(IPdisplay);
						NetworkKeypadActivity.cIP44 = IPVar;
					}
					else if(IPCounter.equals("45")){
						IP45.setVisibility(View.VISIBLE);
						IP45.setText(IPdisplay);
						NetworkKeypadActivity.cIP45 = IPVar;
					}
					else if(IPCounter.equals("46")){
						IP46.setVisibility(View.VISIBLE);
						IP46.setText(IPdisplay);
						NetworkKeypadActivity.cIP46 = IPVar;
					}
					else if(IPCounter.equals("47")){
						IP47.setVisibility(View.VISIBLE);
						IP47.setText(IPdisplay);
						NetworkKeypadActivity.cIP47 = IPVar;
					}
					else if(IPCounter.equals("48")){
						IP48.setVisibility(View.VISIBLE);
						IP48.setText(IPdisplay);
						NetworkKeypadActivity.cIP48 = IPVar;
					}
					else if(IPCounter.equals("49")){
						IP49.setVisibility(View.VISIBLE);
						IP49.setText(IPdisplay);
						NetworkKeypadActivity.cIP49 = IPVar;
					}
					else if(IPCounter.equals("50")){
						IP50.setVisibility(View.VISIBLE);
						IP50.setText(IPdisplay);
						NetworkKeypadActivity.cIP50 = IPVar;
					}
					else if(IPCounter.equals("51")){
						IP51.setVisibility(View.VISIBLE);
						IP51.setText(IPdisplay);
						NetworkKeypadActivity.cIP51 = IPVar;
					}
					else if(IPCounter.equals("52")){
						IP52.setVisibility(View.VISIBLE);
						IP52.setText(IPdisplay);
						NetworkKeypadActivity.cIP52 = IPVar;
					}
					else if(IPCounter.equals("53")){
						IP53.setVisibility(View.VISIBLE);
						IP53.setText(IPdisplay);
						NetworkKeypadActivity.cIP53 = IPVar;
					}
					else if(IPCounter.equals("54")){
						IP54.setVisibility(View.VISIBLE);
						IP54.setText(IPdisplay);
						NetworkKeypadActivity.cIP54 = IPVar;
					}
					else if(IPCounter.equals("55")){
						IP55.setVisibility(View.VISIBLE);
						IP55.setText(IPdisplay);
						NetworkKeypadActivity.cIP55 = IPVar;
					}
					else if(IPCounter.equals("56")){
						IP56.setVisibility(View.VISIBLE);
						IP56.setText(IPdisplay);
						NetworkKeypadActivity.cIP56 = IPVar;
					}
					else if(IPCounter.equals("57")){
						IP57.setVisibility(View.VISIBLE);
						IP57.setText(IPdisplay);
						NetworkKeypadActivity.cIP57 = IPVar;
					}
					else if(IPCounter.equals("58")){
						IP58.setVisibility(View.VISIBLE);
						IP58.setText(IPdisplay);
						NetworkKeypadActivity.cIP58 = IPVar;
					}
					else if(IPCounter.equals("59")){
						IP59.setVisibility(View.VISIBLE);
						IP59.setText(IPdisplay);
						NetworkKeypadActivity.cIP59 = IPVar;
					}
					else if(IPCounter.equals("60")){
						IP60.setVisibility(View.VISIBLE);
						IP60.setText(IPdisplay);
						NetworkKeypadActivity.cIP60 = IPVar;
					}
					
					else if(IPCounter.equals("61")){
						IP61.setVisibility(View.VISIBLE);
						IP61.setText(IPdisplay);
						NetworkKeypadActivity.cIP61 = IPVar;
					}
					else if(IPCounter.equals("62")){
						IP62.setVisibility(View.VISIBLE);
						IP62.setText(IPdisplay);
						NetworkKeypadActivity.cIP62 = IPVar;
					}
					else if(IPCounter.equals("63")){
						IP63.setVisibility(View.VISIBLE);
						IP63.setText(IPdisplay);
						NetworkKeypadActivity.cIP63 = IPVar;
					}
					else if(IPCounter.equals("64")){
						IP64.setVisibility(View.VISIBLE);
						IP64.setText(IPdisplay);
						NetworkKeypadActivity.cIP64 = IPVar;
					}
					else if(IPCounter.equals("65")){
						IP65.setVisibility(View.VISIBLE);
						IP65.setText(IPdisplay);
						NetworkKeypadActivity.cIP65 = IPVar;
					}
					else if(IPCounter.equals("66")){
						IP66.setVisibility(View.VISIBLE);
						IP66.setText(IPdisplay);
						NetworkKeypadActivity.cIP66 = IPVar;
					}
					else if(IPCounter.equals("67")){
						IP67.setVisibility(View.VISIBLE);
						IP67.setText(IPdisplay);
						NetworkKeypadActivity.cIP67 = IPVar;
					}
					else if(IPCounter.equals("68")){
						IP68.setVisibility(View.VISIBLE);
						IP68.setText(IPdisplay);
						NetworkKeypadActivity.cIP68 = IPVar;
					}
					else if(IPCounter.equals("69")){
						IP69.setVisibility(View.VISIBLE);
						IP69.setText(IPdisplay);
						NetworkKeypadActivity.cIP69 = IPVar;
					}
					else if(IPCounter.equals("70")){
						IP70.setVisibility(View.VISIBLE);
						IP70.setText(IPdisplay);
						NetworkKeypadActivity.cIP70 = IPVar;
					}
					else if(IPCounter.equals("71")){
						IP71.setVisibility(View.VISIBLE);
						IP71.setText(IPdisplay);
						NetworkKeypadActivity.cIP71 = IPVar;
					}
					else if(IPCounter.equals("72")){
						IP72.setVisibility(View.VISIBLE);
						IP72.setText(IPdisplay);
						NetworkKeypadActivity.cIP72 = IPVar;
					}
					else if(IPCounter.equals("73")){
						IP73.setVisibility(View.VISIBLE);
						IP73.setText(IPdisplay);
						NetworkKeypadActivity.cIP73 = IPVar;
					}
					else if(IPCounter.equals("74")){
						IP74.setVisibility(View.VISIBLE);
						IP74.setText(IPdisplay);
						NetworkKeypadActivity.cIP74 = IPVar;
					}
					else if(IPCounter.equals("75")){
						IP75.setVisibility(View.VISIBLE);
						IP75.setText(IPdisplay);
						NetworkKeypadActivity.cIP75 = IPVar;
					}
					else if(IPCounter.equals("76")){
						IP76.setVisibility(View.VISIBLE);
						IP76.setText(IPdisplay);
						NetworkKeypadActivity.cIP76 = IPVar;
					}
					else if(IPCounter.equals("77")){
						IP77.setVisibility(View.VISIBLE);
						IP77.setText(IPdisplay);
						NetworkKeypadActivity.cIP77 = IPVar;
					}
					else if(IPCounter.equals("78")){
						IP78.setVisibility(View.VISIBLE);
						IP78.setText(IPdisplay);
						NetworkKeypadActivity.cIP78 = IPVar;
					}
					else if(IPCounter.equals("79")){
						IP79.setVisibility(View.VISIBLE);
						IP79.setText(IPdisplay);
						NetworkKeypadActivity.cIP79 = IPVar;
					}
					else if(IPCounter.equals("80")){
						IP80.setVisibility(View.VISIBLE);
						IP80.setText(IPdisplay);
						NetworkKeypadActivity.cIP80 = IPVar;
					}
					
					else if(IPCounter.equals("81")){
						IP81.setVisibility(View.VISIBLE);
						IP81.setText(IPdisplay);
						NetworkKeypadActivity.cIP81 = IPVar;
					}
					else if(IPCounter.equals("82")){
						IP82.setVisibility(View.VISIBLE);
						IP82.setText(IPdisplay);
						NetworkKeypadActivity.cIP82 = IPVar;
					}
					else if(IPCounter.equals("83")){
						IP83.setVisibility(View.VISIBLE);
						IP83.setText(IPdisplay);
						NetworkKeypadActivity.cIP83 = IPVar;
					}
					else if(IPCounter.equals("84")){
						IP84.setVisibility(View.VISIBLE);
						IP84.setText(IPdisplay);
						NetworkKeypadActivity.cIP84 = IPVar;
					}
					else if(IPCounter.equals("85")){
						IP85.setVisibility(View.VISIBLE);
						IP85.setText(IPdisplay);
						NetworkKeypadActivity.cIP85 = IPVar;
					}
					else if(IPCounter.equals("86")){
						IP86.setVisibility(View.VISIBLE);
						IP86.setText(IPdisplay);
						NetworkKeypadActivity.cIP86 = IPVar;
					}
					else if(IPCounter.equals("87")){
						IP87.setVisibility(View.VISIBLE);
						IP87.setText(IPdisplay);
						NetworkKeypadActivity.cIP87 = IPVar;
					}
					else if(IPCounter.equals("88")){
						IP88.setVisibility(View.VISIBLE);
						IP88.setText(IPdisplay);
						NetworkKeypadActivity.cIP88 = IPVar;
					}
					else if(IPCounter.equals("89")){
						IP89.setVisibility(View.VISIBLE);
						IP89.setText(IPdisplay);
						NetworkKeypadActivity.cIP89 = IPVar;
					}
					else if(IPCounter.equals("90")){
						IP90.setVisibility(View.VISIBLE);
						IP90.setText(IPdisplay);
						NetworkKeypadActivity.cIP90 = IPVar;
					}
					else if(IPCounter.equals("91")){
						IP91.setVisibility(View.VISIBLE);
						IP91.setText(IPdisplay);
						NetworkKeypadActivity.cIP91 = IPVar;
					}
					else if(IPCounter.equals("92")){
						IP92.setVisibility(View.VISIBLE);
						IP92.setText(IPdisplay);
						NetworkKeypadActivity.cIP92 = IPVar;
					}
					else if(IPCounter.equals("93")){
						IP93.setVisibility(View.VISIBLE);
						IP93.setText(IPdisplay);
						NetworkKeypadActivity.cIP93 = IPVar;
					}
					else if(IPCounter.equals("94")){
						IP94.setVisibility(View.VISIBLE);
						IP94.setText(IPdisplay);
						NetworkKeypadActivity.cIP94 = IPVar;
					}
					else if(IPCounter.equals("95")){
						IP95.setVisibility(View.VISIBLE);
						IP95.setText(IPdisplay);
						NetworkKeypadActivity.cIP95 = IPVar;
					}
					else if(IPCounter.equals("96")){
						IP96.setVisibility(View.VISIBLE);
						IP96.setText(IPdisplay);
						NetworkKeypadActivity.cIP96 = IPVar;
					}
					else if(IPCounter.equals("97")){
						IP97.setVisibility(View.VISIBLE);
						IP97.setText(IPdisplay);
						NetworkKeypadActivity.cIP97 = IPVar;
					}
					else if(IPCounter.equals("98")){
						IP98.setVisibility(View.VISIBLE);
						IP98.setText(IPdisplay);
						NetworkKeypadActivity.cIP98 = IPVar;
					}
					else if(IPCounter.equals("99")){
						IP99.setVisibility(View.VISIBLE);
						IP99.setText(IPdisplay);
						NetworkKeypadActivity.cIP99 = IPVar;
					}
					else if(IPCounter.equals("100")){
						// Counter "100" is the last branch. A Counter outside "1" to "100" fails
						// every test, so its entry is counted but not shown.
						IP100.setVisibility(View.VISIBLE);
						IP100.setText(IPdisplay);
						NetworkKeypadActivity.cIP100 = IPVar;
					}
					// Advances even for unmatched entries, so labels can skip numbers. If the
					// first of three elements has Counter "0", the two shown entries read "2)" and
					// "3)".
					SVarCount++;
			}
			} catch (Exception e) {
				// Reached on a parse failure or a missing key. The loop stops at that element, and
				// the slots already filled stay visible.
				processRes = 1;
			}
			// Runs after either the loop or the catch, so the panel goes away on both a full and a
			// partial render.
			BaseActivity.asyncView.findViewById(R.id.loadingPanel).setVisibility(View.GONE);
		}
		else if(processRes == 211){
			// This branch leaves the loading panel and the slots as they are. Anything further on
			// screen is up to GlitchGlobals.invalidSession.
			GlitchGlobals.invalidSession(ctx);
		}
		else {
			// Covers codes such as 0 from a thrown request, 404 or 500. No slot is shown, because
			// onPreExecute hid them all and nothing here makes one visible.
			BaseActivity.asyncView.findViewById(R.id.loadingPanel).setVisibility(View.GONE);
			// The toast uses ctx, so the context passed to the constructor must still be able to
			// show a toast when the task finishes.
			Toast.makeText(ctx, "Could not load the IP list.", Toast.LENGTH_SHORT).show();
		}
	}
	
			
}
