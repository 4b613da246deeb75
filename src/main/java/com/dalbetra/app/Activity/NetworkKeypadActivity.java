/*
 * Manages a war notepad of up to 100 named IP entries held in the static JSONArray nContents.
 * listNetworkWarNotepadTask is started on create. addIPBtn appends a validated entry and
 * removeAndRefresh drops one by IP, and each passes the whole array to
 * updateNetworkWarNotepadTask. Tapping one of the hundred ip buttons opens a networkDBDialog in
 * war mode, titled from the matching cIP field.
 */
package com.dalbetra.app.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dalbetra.app.Dialogs.networkDBDialog;
import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class NetworkKeypadActivity extends BaseActivity {
	/**
	 * One title string per notepad button, from cIP1 for R.id.ip1 to cIP100 for R.id.ip100; a
	 * field still null is passed to setTitle as null.
	 */
	public static String cIP1, cIP2, cIP3, cIP4, cIP5, cIP6, cIP7, cIP8, cIP9, cIP10,
	cIP11, cIP12, cIP13, cIP14, cIP15, cIP16, cIP17, cIP18, cIP19, cIP20, cIP21, cIP22,
	cIP23, cIP24, cIP25, cIP26, cIP27, cIP28, cIP29, cIP30;
	public static String cIP31, cIP32, cIP33, cIP34, cIP35, cIP36, cIP37, cIP38, cIP39, cIP40,
	cIP41, cIP42, cIP43, cIP44, cIP45, cIP46, cIP47, cIP48, cIP49, cIP50, cIP51, cIP52,
	cIP53, cIP54, cIP55, cIP56, cIP57, cIP58, cIP59, cIP60;
	public static String cIP61, cIP62, cIP63, cIP64, cIP65, cIP66, cIP67, cIP68, cIP69, cIP70,
	cIP71, cIP72, cIP73, cIP74, cIP75, cIP76, cIP77, cIP78, cIP79, cIP80, cIP81, cIP82,
	cIP83, cIP84, cIP85, cIP86, cIP87, cIP88, cIP89, cIP90;
	public static String cIP91, cIP92, cIP93, cIP94, cIP95, cIP96, cIP97, cIP98, cIP99, cIP100;
	
	/**
	 * Shared by addIPBtn and the static removeAndRefresh, so it must be set before either runs.
	 */
	public static JSONArray nContents;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// With a non-null root, inflate attaches the layout and returns frameLayout itself, so
		// asyncView and the bottomNav lookup both use the content frame.
		asyncView = getLayoutInflater().inflate(R.layout.networkkeypadactivity, frameLayout);
		bottomNav = asyncView.findViewById(R.id.chatNotifCtr);

		mDrawerList.setItemChecked(position, true);
		listIPs();
		
	}
	
	public void listIPs() {
		
		new listNetworkWarNotepadTask(this).execute();
		
	}
	
	public void intentManager(View v) {
		
		clickSound();
		
		switch(v.getId()) {
		
		case R.id.networkhomeBTN:	
			GlitchGlobals.intentChanger(this, NetworkdetailsActivity.class);
			break;
		}
		
	}
	
	public void addIPBtn(View v) {
		// Resets the shared asyncView to the content frame, the same view the inflate call in
		// onCreate returned.
		asyncView = frameLayout;
		clickSound();
		
		// Both fields are found through the activity's view hierarchy, which the layout joined in
		// onCreate.
		EditText ipinput = (EditText) findViewById(R.id.ipinput);
		EditText nameinput = (EditText) findViewById(R.id.nameinput);
		
		String ip = ipinput.getText().toString();
		String userName = nameinput.getText().toString();
		
		// The blank checks use trim, so input of only spaces counts as blank; the IP is checked
		// first, so only one toast shows even when both fields are blank.
		if(ip.trim().length() == 0) {
			GlitchGlobals.Toast(this, "IP address can not be blank!");
		}
		else if(userName.trim().length() == 0) {
			GlitchGlobals.Toast(this, "Name can not be blank!");
		}
		else {
			
			try {
				// The limit matches the hundred cIP fields; with 100 entries the add is refused
				// and the inputs keep their text.
				if(nContents.length() >= 100) {
					GlitchGlobals.Toast(this, "You can not have more than 100 items in your notepad!");
				}
				else {
					
					JSONObject x = new JSONObject();
					
					// Counter is the entry's 1-based position stored as text: with 3 entries
					// already present, the new one gets "4".
					x.put("Counter", (nContents.length()+1)+"");
					x.put("Name",userName);
					x.put("IP",ip);
					
					// Appended in place, so nContents already holds the entry before the upload
					// task starts.
					nContents.put(x);
					
					ipinput.setText("");
					nameinput.setText("");
					
					// The whole array goes to the task, not just the new entry.
					new updateNetworkWarNotepadTask(this,nContents).execute();
					
				}				
			}
			catch(Exception ex) {
				// Any exception in the block lands here, including one from a null nContents, and
				// the user only sees this toast.
				GlitchGlobals.Toast(this, "Error adding IP!");
			}
		}
	}
	/**
	 * JSONArray.remove needs API level 19, and this annotation keeps lint from flagging it.
	 */
	@SuppressLint("NewApi")
	public static void removeAndRefresh(Context activityContext, String ip) {
		
		try {
			
			// j is the same array object, so the removal below changes nContents directly.
			JSONArray j = nContents;
			
			for(int i = 0; i < j.length(); i++) {
				
				String pull = j.getJSONObject(i).getString("IP");
				
				// Only the first entry with an exactly equal IP is removed, and any others with
				// that IP stay. With no match the array is left unchanged but is still uploaded.
				if(pull.equals(ip)) {
					j.remove(i);
					break;
				}
				
			}
			
			nContents = j;
			
			// Any exception above, such as one from a null nContents, skips this upload with no
			// message, because the catch is empty.
			new updateNetworkWarNotepadTask(activityContext,nContents).execute();
			
		}
		catch(Exception ex) {
			
		}
		
	}
	
	public void notepadProcess(View v) {
		asyncView = frameLayout;
		clickSound();
		
		// A new dialog is created for each tap and put in war mode before its title is chosen.
		networkDBDialog dialog = new networkDBDialog();
		dialog.war(true);
		
		// An id with no matching case leaves the title unset, and the dialog still opens.
		switch(v.getId()) {

		// The order of the cases has no effect; ip100 simply sits first.
		case R.id.ip100:
			dialog.setTitle(cIP100);
			break;
		case R.id.ip1:
			dialog.setTitle(cIP1);
			break;
		case R.id.ip2:
			dialog.setTitle(cIP2);
			break;
		case R.id.ip3:
			dialog.setTitle(cIP3);
			break;
		case R.id.ip4:
			dialog.setTitle(cIP4);
			break;
		case R.id.ip5:
			dialog.setTitle(cIP5);
			break;
		case R.id.ip6:
			dialog.setTitle(cIP6);
			break;
		case R.id.ip7:
			dialog.setTitle(cIP7);
			break;
		case R.id.ip8:
			dialog.setTitle(cIP8);
			break;
		case R.id.ip9:
			dialog.setTitle(cIP9);
			break;
		case R.id.ip10:
			dialog.setTitle(cIP10);
			break;
		case R.id.ip11:
			dialog.setTitle(cIP11);
			break;
		case R.id.ip12:
			dialog.setTitle(cIP12);
			break;
		case R.id.ip13:
			dialog.setTitle(cIP13);
			break;
		case R.id.ip14:
			dialog.setTitle(cIP14);
			break;
		case R.id.ip15:
			dialog.setTitle(cIP15);
			break;
		case R.id.ip16:
			dialog.setTitle(cIP16);
			break;
		case R.id.ip17:
			dialog.setTitle(cIP17);
			break;
		case R.id.ip18:
			dialog.setTitle(cIP18);
			break;
		case R.id.ip19:
			dialog.setTitle(cIP19);
			break;
		case R.id.ip20:
			dialog.setTitle(cIP20);
			break;
		case R.id.ip21:
			dialog.setTitle(cIP21);
			break;
		case R.id.ip22:
			dialog.setTitle(cIP22);
			break;
		case R.id.ip23:
			dialog.setTitle(cIP23);
			break;
		case R.id.ip24:
			dialog.setTitle(cIP24);
			break;
		case R.id.ip25:
			dialog.setTitle(cIP25);
			break;
		case R.id.ip26:
			dialog.setTitle(cIP26);
			break;
		case R.id.ip27:
			dialog.setTitle(cIP27);
			break;
		case R.id.ip28:
			dialog.setTitle(cIP28);
			break;
		case R.id.ip29:
			dialog.setTitle(cIP29);
			break;
		case R.id.ip30:
			dialog.setTitle(cIP30);
			break;
		case R.id.ip31:
			dialog.setTitle(cIP31);
			break;
		case R.id.ip32:
			dialog.setTitle(cIP32);
			break;
		case R.id.ip33:
			dialog.setTitle(cIP33);
			break;
		case R.id.ip34:
			dialog.setTitle(cIP34);
			break;
		case R.id.ip35:
			dialog.setTitle(cIP35);
			break;
		case R.id.ip36:
			dialog.setTitle(cIP36);
			break;
		case R.id.ip37:
			dialog.setTitle(cIP37);
			break;
		case R.id.ip38:
			dialog.setTitle(cIP38);
			break;
		case R.id.ip39:
			dialog.setTitle(cIP39);
			break;
		case R.id.ip40:
			dialog.setTitle(cIP40);
			break;
		case R.id.ip41:
			dialog.setTitle(cIP41);
			break;
		case R.id.ip42:
			dialog.setTitle(cIP42);
			break;
		case R.id.ip43:
			dialog.setTitle(cIP43);
			break;
		case R.id.ip44:
			dialog.setTitle(cIP44);
			break;
		case R.id.ip45:
			dialog.setTitle(cIP45);
			break;
		case R.id.ip46:
			dialog.setTitle(cIP46);
			break;
		case R.id.ip47:
			dialog.setTitle(cIP47);
			break;
		case R.id.ip48:
			dialog.setTitle(cIP48);
			break;
		case R.id.ip49:
			dialog.setTitle(cIP49);
			break;
		case R.id.ip50:
			dialog.setTitle(cIP50);
			break;
		case R.id.ip51:
			dialog.setTitle(cIP51);
			break;
		case R.id.ip52:
			dialog.setTitle(cIP52);
			break;
		case R.id.ip53:
			dialog.setTitle(cIP53);
			break;
		case R.id.ip54:
			dialog.setTitle(cIP54);
			break;
		case R.id.ip55:
			dialog.setTitle(cIP55);
			break;
		case R.id.ip56:
			dialog.setTitle(cIP56);
			break;
		case R.id.ip57:
			dialog.setTitle(cIP57);
			break;
		case R.id.ip58:
			dialog.setTitle(cIP58);
			break;
		case R.id.ip59:
			dialog.setTitle(cIP59);
			break;
		case R.id.ip60:
			dialog.setTitle(cIP60);
			break;
		case R.id.ip61:
			dialog.setTitle(cIP61);
			break;
		case R.id.ip62:
			dialog.setTitle(cIP62);
			break;
		case R.id.ip63:
			dialog.setTitle(cIP63);
			break;
		case R.id.ip64:
			dialog.setTitle(cIP64);
			break;
		case R.id.ip65:
			dialog.setTitle(cIP65);
			break;
		case R.id.ip66:
			dialog.setTitle(cIP66);
			break;
		case R.id.ip67:
			dialog.setTitle(cIP67);
			break;
		case R.id.ip68:
			dialog.setTitle(cIP68);
			break;
		case R.id.ip69:
			dialog.setTitle(cIP69);
			break;
		case R.id.ip70:
			dialog.setTitle(cIP70);
			break;
		case R.id.ip71:
			dialog.setTitle(cIP71);
			break;
		case R.id.ip72:
			dialog.setTitle(cIP72);
			break;
		case R.id.ip73:
			dialog.setTitle(cIP73);
			break;
		case R.id.ip74:
			dialog.setTitle(cIP74);
			break;
		case R.id.ip75:
			dialog.setTitle(cIP75);
			break;				
		case R.id.ip76:
			dialog.setTitle(cIP76);
			break;
		case R.id.ip77:
			dialog.setTitle(cIP77);
			break;
		case R.id.ip78:
			dialog.setTitle(cIP78);
			break;
		case R.id.ip79:
			dialog.setTitle(cIP79);
			break;				
		case R.id.ip80:
			dialog.setTitle(cIP80);
			break;
		case R.id.ip81:
			dialog.setTitle(cIP81);
			break;
		case R.id.ip82:
			dialog.setTitle(cIP82);
			break;
		case R.id.ip83:
			dialog.setTitle(cIP83);
			break;				
		case R.id.ip84:
			dialog.setTitle(cIP84);
			break;				
		case R.id.ip85:
			dialog.setTitle(cIP85);
			break;
		case R.id.ip86:
			dialog.setTitle(cIP86);
			break;
		case R.id.ip87:
			dialog.setTitle(cIP87);
			break;				
		case R.id.ip88:
			dialog.setTitle(cIP88);
			break;
		case R.id.ip89:
			dialog.setTitle(cIP89);
			break;
		case R.id.ip90:
			dialog.setTitle(cIP90);
			break;				
		case R.id.ip91:
			dialog.setTitle(cIP91);
			break;				
		case R.id.ip92:
			dialog.setTitle(cIP92);
			break;
		case R.id.ip93:
			dialog.setTitle(cIP93);
			break;
		case R.id.ip94:
			dialog.setTitle(cIP94);
			break;
		case R.id.ip95:
			dialog.setTitle(cIP95);
			break;				
		case R.id.ip96:
			dialog.setTitle(cIP96);
			break;
		case R.id.ip97:
			dialog.setTitle(cIP97);
			break;				
		case R.id.ip98:
			dialog.setTitle(cIP98);
			break;
		case R.id.ip99:
			dialog.setTitle(cIP99);
			break;
		}
		
		// Stores the activity's framework FragmentManager on the dialog, then shows the dialog
		// with an empty tag.
		dialog.Manager = getFragmentManager();
		dialog.show(dialog.Manager, "");
		
	}
	
	@Override
	public void onBackPressed() {
		
		this.finish();
		
	}

}
