/*
 * Keeps a notepad of up to 100 named IP entries for the user's network. The list lives in the
 * static nContents array as objects with Counter, Name and IP strings. onCreate starts a task to
 * load it, addIPBtn appends to it and removeAndRefresh deletes from it; each change is saved by
 * handing the whole array to an update task. The cIP fields hold the IP for each of the hundred
 * rows, and notepadProcess uses them to title a networkDBDialog for the tapped row.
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

public class NetworkNotepadActivity extends BaseActivity {
	/**
	 * This array is shared by the static remove path and the instance handlers. Both addIPBtn and
	 * removeAndRefresh read it at once, so an array not yet set ends in their catch blocks.
	 */
	public static JSONArray nContents;
	//IPs associated with the view IDs
    public static String cIP1,cIP2,cIP3,cIP4,cIP5,cIP6,cIP7,cIP8,cIP9,cIP10,cIP11,cIP12,cIP13,cIP14,cIP15,cIP16,cIP17,cIP18,cIP19,cIP20,cIP21,cIP22,cIP23,cIP24,cIP25,cIP26,cIP27,cIP28,cIP29,cIP30,cIP31,cIP32,cIP33,cIP34,cIP35,cIP36,cIP37,cIP38,cIP39,cIP40,cIP41,cIP42,cIP43,cIP44,cIP45,cIP46,cIP47,cIP48,cIP49,cIP50,cIP51,cIP52,cIP53,cIP54,cIP55,cIP56,cIP57,cIP58,cIP59,cIP60,cIP61,cIP62,cIP63,cIP64,cIP65,cIP66,cIP67,cIP68,cIP69,cIP70,cIP71,cIP72,cIP73,cIP74,cIP75,cIP76,cIP77,cIP78,cIP79,cIP80,cIP81,cIP82,cIP83,cIP84,cIP85,cIP86,cIP87,cIP88,cIP89,cIP90,cIP91,cIP92,cIP93,cIP94,cIP95,cIP96,cIP97,cIP98,cIP99,cIP100;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		asyncView = this.getLayoutInflater().inflate(R.layout.networknotepadactivity, frameLayout);
		bottomNav = asyncView.findViewById(R.id.chatNotifCtr);
		mDrawerList.setItemChecked(position, true);
		listIPs();
	}

	public void intentManager(View view) {
		clickSound();
		if (view.getId() == R.id.networkhomeBTN) {
			GlitchGlobals.intentChanger(this, NetworkdetailsActivity.class);
		}
	}

	public void listIPs() {
		new listNetworkNotepadTask(this).execute();
	}

	public void addIPBtn(View view) {
		// Because inflate with a non-null root returns that root, onCreate already stored
		// frameLayout in asyncView. Assigning it again keeps asyncView on this screen's frame even
		// if it has changed since.
		asyncView = frameLayout;
		clickSound();
		EditText editText1 = (EditText) findViewById(R.id.ipinput);
		EditText editText2 = (EditText) findViewById(R.id.nameinput);
		String newIP = editText1.getText().toString();
		String newName = editText2.getText().toString();
		// Whitespace-only input counts as blank. The IP is checked before the name, and neither
		// value is validated in any other way.
		if (newIP.trim().length() == 0) {
			GlitchGlobals.Toast(this, "IP address can not be blank!");
		}
		else {
			if (newName.trim().length() == 0) {
				GlitchGlobals.Toast(this, "Name can not be blank!");
			}
			else {
				try {
					int len = NetworkNotepadActivity.nContents.length();
					// The cap of 100 matches the hundred ip1 to ip100 rows and cIP fields that
					// notepadProcess handles.
					if (len >= 100) {
						GlitchGlobals.Toast(this, "You can not have more than 100 items in your notepad!");
					}
					else {
						JSONObject newObj = new JSONObject();
						// Counter is the one-based position stored as a string: with three entries
						// stored, len is 3 and the new entry gets "4".
						newObj.put("Counter", "" + (len + 1));
						newObj.put("Name", newName);
						newObj.put("IP", newIP);
						// The entry is appended in memory first. Only then are the inputs cleared
						// and the whole array sent to the update task.
						nContents.put(newObj);
						editText1.setText("");
						editText2.setText("");
						new updateNetworkNotepadTask(this,  NetworkNotepadActivity.nContents).execute();
					}
				}
				catch (Exception e) {
					// Any exception in the block, such as nContents not yet loaded, is reported
					// with this single toast.
					GlitchGlobals.Toast(this, "Error adding IP!");
				}
			}
		}
	}

	public void notepadProcess(View view) {
		asyncView = frameLayout;
		clickSound();
		networkDBDialog tempDialog = new networkDBDialog();
		networkDBDialog.war(false);
		// Maps each of the hundred row ids to its cIP field, so row ipN titles the dialog with
		// cIPN. An id outside these leaves the title unset, and a row whose field was never
		// assigned passes null.
		switch (view.getId()) {
			case R.id.ip1:
				tempDialog.setTitle(cIP1);
				break;
			case R.id.ip2:
				tempDialog.setTitle(cIP2);
				break;
			case R.id.ip3:
				tempDialog.setTitle(cIP3);
				break;
			case R.id.ip4:
				tempDialog.setTitle(cIP4);
				break;
			case R.id.ip5:
				tempDialog.setTitle(cIP5);
				break;
			case R.id.ip6:
				tempDialog.setTitle(cIP6);
				break;
			case R.id.ip7:
				tempDialog.setTitle(cIP7);
				break;
			case R.id.ip8:
				tempDialog.setTitle(cIP8);
				break;
			case R.id.ip9:
				tempDialog.setTitle(cIP9);
				break;
			case R.id.ip10:
				tempDialog.setTitle(cIP10);
				break;
			case R.id.ip11:
				tempDialog.setTitle(cIP11);
				break;
			case R.id.ip12:
				tempDialog.setTitle(cIP12);
				break;
			case R.id.ip13:
				tempDialog.setTitle(cIP13);
				break;
			case R.id.ip14:
				tempDialog.setTitle(cIP14);
				break;
			case R.id.ip15:
				tempDialog.setTitle(cIP15);
				break;
			case R.id.ip16:
				tempDialog.setTitle(cIP16);
				break;
			case R.id.ip17:
				tempDialog.setTitle(cIP17);
				break;
			case R.id.ip18:
				tempDialog.setTitle(cIP18);
				break;
			case R.id.ip19:
				tempDialog.setTitle(cIP19);
				break;
			case R.id.ip20:
				tempDialog.setTitle(cIP20);
				break;
			case R.id.ip21:
				tempDialog.setTitle(cIP21);
				break;
			case R.id.ip22:
				tempDialog.setTitle(cIP22);
				break;
			case R.id.ip23:
				tempDialog.setTitle(cIP23);
				break;
			case R.id.ip24:
				tempDialog.setTitle(cIP24);
				break;
			case R.id.ip25:
				tempDialog.setTitle(cIP25);
				break;
			case R.id.ip26:
				tempDialog.setTitle(cIP26);
				break;
			case R.id.ip27:
				tempDialog.setTitle(cIP27);
				break;
			case R.id.ip28:
				tempDialog.setTitle(cIP28);
				break;
			case R.id.ip29:
				tempDialog.setTitle(cIP29);
				break;
			case R.id.ip30:
				tempDialog.setTitle(cIP30);
				break;
			case R.id.ip31:
				tempDialog.setTitle(cIP31);
				break;
			case R.id.ip32:
				tempDialog.setTitle(cIP32);
				break;
			case R.id.ip33:
				tempDialog.setTitle(cIP33);
				break;
			case R.id.ip34:
				tempDialog.setTitle(cIP34);
				break;
			case R.id.ip35:
				tempDialog.setTitle(cIP35);
				break;
			case R.id.ip36:
				tempDialog.setTitle(cIP36);
				break;
			case R.id.ip37:
				tempDialog.setTitle(cIP37);
				break;
			case R.id.ip38:
				tempDialog.setTitle(cIP38);
				break;
			case R.id.ip39:
				tempDialog.setTitle(cIP39);
				break;
			case R.id.ip40:
				tempDialog.setTitle(cIP40);
				break;
			case R.id.ip41:
				tempDialog.setTitle(cIP41);
				break;
			case R.id.ip42:
				tempDialog.setTitle(cIP42);
				break;
			case R.id.ip43:
				tempDialog.setTitle(cIP43);
				break;
			case R.id.ip44:
				tempDialog.setTitle(cIP44);
				break;
			case R.id.ip45:
				tempDialog.setTitle(cIP45);
				break;
			case R.id.ip46:
				tempDialog.setTitle(cIP46);
				break;
			case R.id.ip47:
				tempDialog.setTitle(cIP47);
				break;
			case R.id.ip48:
				tempDialog.setTitle(cIP48);
				break;
			case R.id.ip49:
				tempDialog.setTitle(cIP49);
				break;
			case R.id.ip50:
				tempDialog.setTitle(cIP50);
				break;
			case R.id.ip51:
				tempDialog.setTitle(cIP51);
				break;
			case R.id.ip52:
				tempDialog.setTitle(cIP52);
				break;
			case R.id.ip53:
				tempDialog.setTitle(cIP53);
				break;
			case R.id.ip54:
				tempDialog.setTitle(cIP54);
				break;
			case R.id.ip55:
				tempDialog.setTitle(cIP55);
				break;
			case R.id.ip56:
				tempDialog.setTitle(cIP56);
				break;
			case R.id.ip57:
				tempDialog.setTitle(cIP57);
				break;
			case R.id.ip58:
				tempDialog.setTitle(cIP58);
				break;
			case R.id.ip59:
				tempDialog.setTitle(cIP59);
				break;
			case R.id.ip60:
				tempDialog.setTitle(cIP60);
				break;
			case R.id.ip61:
				tempDialog.setTitle(cIP61);
				break;
			case R.id.ip62:
				tempDialog.setTitle(cIP62);
				break;
			case R.id.ip63:
				tempDialog.setTitle(cIP63);
				break;
			case R.id.ip64:
				tempDialog.setTitle(cIP64);
				break;
			case R.id.ip65:
				tempDialog.setTitle(cIP65);
				break;
			case R.id.ip66:
				tempDialog.setTitle(cIP66);
				break;
			case R.id.ip67:
				tempDialog.setTitle(cIP67);
				break;
			case R.id.ip68:
				tempDialog.setTitle(cIP68);
				break;
			case R.id.ip69:
				tempDialog.setTitle(cIP69);
				break;
			case R.id.ip70:
				tempDialog.setTitle(cIP70);
				break;
			case R.id.ip71:
				tempDialog.setTitle(cIP71);
				break;
			case R.id.ip72:
				tempDialog.setTitle(cIP72);
				break;
			case R.id.ip73:
				tempDialog.setTitle(cIP73);
				break;
			case R.id.ip74:
				tempDialog.setTitle(cIP74);
				break;
			case R.id.ip75:
				tempDialog.setTitle(cIP75);
				break;
			case R.id.ip76:
				tempDialog.setTitle(cIP76);
				break;
			case R.id.ip77:
				tempDialog.setTitle(cIP77);
				break;
			case R.id.ip78:
				tempDialog.setTitle(cIP78);
				break;
			case R.id.ip79:
				tempDialog.setTitle(cIP79);
				break;
			case R.id.ip80:
				tempDialog.setTitle(cIP80);
				break;
			case R.id.ip81:
				tempDialog.setTitle(cIP81);
				break;
			case R.id.ip82:
				tempDialog.setTitle(cIP82);
				break;
			case R.id.ip83:
				tempDialog.setTitle(cIP83);
				break;
			case R.id.ip84:
				tempDialog.setTitle(cIP84);
				break;
			case R.id.ip85:
				tempDialog.setTitle(cIP85);
				break;
			case R.id.ip86:
				tempDialog.setTitle(cIP86);
				break;
			case R.id.ip87:
				tempDialog.setTitle(cIP87);
				break;
			case R.id.ip88:
				tempDialog.setTitle(cIP88);
				break;
			case R.id.ip89:
				tempDialog.setTitle(cIP89);
				break;
			case R.id.ip90:
				tempDialog.setTitle(cIP90);
				break;
			case R.id.ip91:
				tempDialog.setTitle(cIP91);
				break;
			case R.id.ip92:
				tempDialog.setTitle(cIP92);
				break;
			case R.id.ip93:
				tempDialog.setTitle(cIP93);
				break;
			case R.id.ip94:
				tempDialog.setTitle(cIP94);
				break;
			case R.id.ip95:
				tempDialog.setTitle(cIP95);
				break;
			case R.id.ip96:
				tempDialog.setTitle(cIP96);
				break;
			case R.id.ip97:
				tempDialog.setTitle(cIP97);
				break;
			case R.id.ip98:
				tempDialog.setTitle(cIP98);
				break;
			case R.id.ip99:
				tempDialog.setTitle(cIP99);
				break;
			case R.id.ip100:
				tempDialog.setTitle(cIP100);
				break;
		}
		// The fragment manager is set on the dialog before show, which needs it to attach; the
		// dialog is shown with an empty tag.
		tempDialog.Manager = getFragmentManager();
		tempDialog.show(tempDialog.Manager, "");
	}

	/**
	 * JSONArray.remove is only available from API level 19, which lint reports as NewApi; this
	 * annotation silences that check for this method.
	 */
	@SuppressLint("NewApi")
	public static void removeAndRefresh(Context context,String thisIP) {
		// Exceptions are swallowed and no update is started. Examples are nContents being null or
		// an entry with no IP key.
		try {
			// Only the first entry whose IP matches exactly is removed, so duplicate IPs need one
			// call each. The other entries keep their Counter strings, so removing the second of
			// three leaves "1" and "3".
			for (int i = 0; i < nContents.length(); i++) {
				JSONObject obj = nContents.getJSONObject(i);
				if (obj.getString("IP").equals(thisIP)) {
					nContents.remove(i);
					break;
				}
			}
			// This save runs whether or not an entry matched. The caller's context is used because
			// the method is static.
			new updateNetworkNotepadTask(context, NetworkNotepadActivity.nContents).execute();
		}
		catch (Exception e) {
		}
	}

	/**
	 * Back closes this screen straight away instead of using the inherited handling.
	 */
	public void onBackPressed() {
		finish();
	}
}
