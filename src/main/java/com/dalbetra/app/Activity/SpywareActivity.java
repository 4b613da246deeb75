/*
 * Shows a table of up to 50 spyware targets: onCreate inflates the layout into the shared
 * asyncView and starts a getSpywareTask, and refreshSpyware turns a JSON array into visible
 * buttons. Each entry's Counter field picks which of the 50 buttons and which of the static IP1 to
 * IP50 fields it fills. openDialog then maps a tapped button back to its IP and hands it to a
 * spywareDialog. The state is held in static fields, so refreshSpyware needs asyncView to have
 * been inflated by onCreate before it runs.
 */
package com.dalbetra.app.Activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbetra.app.Dialogs.spywareDialog;
import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class SpywareActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// With frameLayout as the root, inflate attaches the layout to it and returns that root,
		// so asyncView is the container that refreshSpyware later searches by id.
		asyncView = getLayoutInflater().inflate(R.layout.spywareactivity, frameLayout);
		bottomNav = asyncView.findViewById(R.id.chatNotifCtr);
		mDrawerList.setItemChecked(position, true);
		ImageButton spywareButton = (ImageButton) findViewById(R.id.spywareBTN);
		ImageButton spywareButton2 = (ImageButton) findViewById(R.id.spywareBTN2);
		TextView connect = (TextView) findViewById(R.id.connect);
		updateSkin(spywareButton, spywareButton2, connect);
		// Loads the target list as soon as the screen is built; the same task is started again
		// from either spyware button in intentManager.
		getSpywareTargets();

	}

	/**
	 * Gates removeSpywareInfections, where only a value above zero starts a removeSpywareTask. It
	 * is static, so every instance shares it, and onCreate does not reset it.
	 */
	public static int InfectionCount;

	/**
	 * Click handler for the screen's navigation buttons, chosen by view id, and each click plays
	 * the sound first. Both spyware buttons re-run the target fetch instead of opening another
	 * screen. The other four listed ids switch activity through GlitchGlobals.intentChanger, and
	 * any other id does nothing beyond the sound.
	 */
	public void intentManager(View v) {
		clickSound();
		switch (v.getId()) {
		case R.id.spywareBTN2:
			new getSpywareTask(this).execute();
			break;
		case R.id.spywareBTN:
			new getSpywareTask(this).execute();
			break;
		case R.id.ipconsoleBTN:
			GlitchGlobals.intentChanger(this, NotepadActivity.class);
			break;
		case R.id.bankBTN:
			GlitchGlobals.intentChanger(this, BankActivity.class);
			break;
		case R.id.deflogsBTN:
			GlitchGlobals.intentChanger(this, HackinglogActivity.class);
			break;
		case R.id.adwareBTN:
			GlitchGlobals.intentChanger(this, AdwareActivity.class);
			break;
		default:
			break;
		}
	}

	/**
	 * Starts a new getSpywareTask on each call, so two calls run two separate tasks.
	 */
	public void getSpywareTargets(){
		new getSpywareTask(this).execute();
	}

	/**
	 * Checks InfectionCount before starting a removeSpywareTask; a count of zero or less only
	 * shows a long toast, and no task runs.
	 */
	public void removeSpywareInfections(View v){
		clickSound();
		if (InfectionCount > 0) {
			new removeSpywareTask(this).execute();
		} else{
			Toast.makeText(this, "There are no infections to remove.", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Hold the IP for each slot, indexed by the entry's Counter value as set in refreshSpyware.
	 * They are only overwritten, never cleared. A slot missing from the latest JSON keeps the IP
	 * from an earlier refresh until a new entry with that Counter arrives.
	 */
	public static String IP1;
	public static String IP2;
	public static String IP3;
	public static String IP4;
	public static String IP5;
	public static String IP6;
	public static String IP7;
	public static String IP8;
	public static String IP9;
	public static String IP10;
	public static String IP11;
	public static String IP12;
	public static String IP13;
	public static String IP14;
	public static String IP15;
	public static String IP16;
	public static String IP17;
	public static String IP18;
	public static String IP19;
	public static String IP20;
	public static String IP21;
	public static String IP22;
	public static String IP23;
	public static String IP24;
	public static String IP25;
	public static String IP26;
	public static String IP27;
	public static String IP28;
	public static String IP29;
	public static String IP30;
	public static String IP31;
	public static String IP32;
	public static String IP33;
	public static String IP34;
	public static String IP35;
	public static String IP36;
	public static String IP37;
	public static String IP38;
	public static String IP39;
	public static String IP40;
	public static String IP41;
	public static String IP42;
	public static String IP43;
	public static String IP44;
	public static String IP45;
	public static String IP46;
	public static String IP47;
	public static String IP48;
	public static String IP49;
	public static String IP50;

	/* Opens a dialog for the selected spyware target */
	public void openDialog(View v){
		// The sound plays before the dialog is built, so it also plays for an id that matches no
		// case.
		clickSound();
		spywareDialog spyDia = new spywareDialog();

		// Maps button spywareN to field IPN; for example, tapping spyware7 sets the dialog title
		// to IP7. An id outside the fifty leaves the title unset, but the dialog is still shown.
		switch (v.getId()) {
		case R.id.spyware1:
			spyDia.setTitle(IP1);
			break;
		case R.id.spyware2:
			spyDia.setTitle(IP2);
			break;
		case R.id.spyware3:
			spyDia.setTitle(IP3);
			break;
		case R.id.spyware4:
			spyDia.setTitle(IP4);
			break;
		case R.id.spyware5:
			spyDia.setTitle(IP5);
			break;
		case R.id.spyware6:
			spyDia.setTitle(IP6);
			break;
		case R.id.spyware7:
			spyDia.setTitle(IP7);
			break;
		case R.id.spyware8:
			spyDia.setTitle(IP8);
			break;
		case R.id.spyware9:
			spyDia.setTitle(IP9);
			break;
		case R.id.spyware10:
			spyDia.setTitle(IP10);
			break;
		case R.id.spyware11:
			spyDia.setTitle(IP11);
			break;
		case R.id.spyware12:
			spyDia.setTitle(IP12);
			break;
		case R.id.spyware13:
			spyDia.setTitle(IP13);
			break;
		case R.id.spyware14:
			spyDia.setTitle(IP14);
			break;
		case R.id.spyware15:
			spyDia.setTitle(IP15);
			break;
		case R.id.spyware16:
			spyDia.setTitle(IP16);
			break;
		case R.id.spyware17:
			spyDia.setTitle(IP17);
			break;
		case R.id.spyware18:
			spyDia.setTitle(IP18);
			break;
		case R.id.spyware19:
			spyDia.setTitle(IP19);
			break;
		case R.id.spyware20:
			spyDia.setTitle(IP20);
			break;
		case R.id.spyware21:
			spyDia.setTitle(IP21);
			break;
		case R.id.spyware22:
			spyDia.setTitle(IP22);
			break;
		case R.id.spyware23:
			spyDia.setTitle(IP23);
			break;
		case R.id.spyware24:
			spyDia.setTitle(IP24);
			break;
		case R.id.spyware25:
			spyDia.setTitle(IP25);
			break;
		case R.id.spyware26:
			spyDia.setTitle(IP26);
			break;
		case R.id.spyware27:
			spyDia.setTitle(IP27);
			break;
		case R.id.spyware28:
			spyDia.setTitle(IP28);
			break;
		case R.id.spyware29:
			spyDia.setTitle(IP29);
			break;
		case R.id.spyware30:
			spyDia.setTitle(IP30);
			break;
		case R.id.spyware31:
			spyDia.setTitle(IP31);
			break;
		case R.id.spyware32:
			spyDia.setTitle(IP32);
			break;
		case R.id.spyware33:
			spyDia.setTitle(IP33);
			break;
		case R.id.spyware34:
			spyDia.setTitle(IP34);
			break;
		case R.id.spyware35:
			spyDia.setTitle(IP35);
			break;
		case R.id.spyware36:
			spyDia.setTitle(IP36);
			break;
		case R.id.spyware37:
			spyDia.setTitle(IP37);
			break;
		case R.id.spyware38:
			spyDia.setTitle(IP38);
			break;
		case R.id.spyware39:
			spyDia.setTitle(IP39);
			break;
		case R.id.spyware40:
			spyDia.setTitle(IP40);
			break;
		case R.id.spyware41:
			spyDia.setTitle(IP41);
			break;
		case R.id.spyware42:
			spyDia.setTitle(IP42);
			break;
		case R.id.spyware43:
			spyDia.setTitle(IP43);
			break;
		case R.id.spyware44:
			spyDia.setTitle(IP44);
			break;
		case R.id.spyware45:
			spyDia.setTitle(IP45);
			break;
		case R.id.spyware46:
			spyDia.setTitle(IP46);
			break;
		case R.id.spyware47:
			spyDia.setTitle(IP47);
			break;
		case R.id.spyware48:
			spyDia.setTitle(IP48);
			break;
		case R.id.spyware49:
			spyDia.setTitle(IP49);
			break;
		case R.id.spyware50:
			spyDia.setTitle(IP50);
			break;


		default:
			break;
		}

		// The fragment manager is stored on the dialog and then passed to show, with an empty tag.
		spyDia.Manager = getFragmentManager();
		spyDia.show(spyDia.Manager, "");
	}

	@Override
	public void onBackPressed() {
		// Closes only this activity when back is pressed.
		finish();
	}

	/**
	 * Keeps the last array passed to refreshSpyware as a JSON string; it is written after the try
	 * block, so it is also set when parsing failed.
	 */
	public static String spywareTargets;

	/* Parses the JSON data and populates the table */
	public static void refreshSpyware(Context c, JSONArray spywareJSON){
		//Show loading panel
		RelativeLayout panel = (RelativeLayout)asyncView.findViewById(R.id.loadingPanel);		
		panel.setVisibility(View.VISIBLE);

		// All fifty buttons are looked up and hidden first, so only entries in this array end up
		// visible. A button filled by an earlier refresh whose Counter is missing now stays
		// hidden.
		Button sware1 = (Button)asyncView.findViewById(R.id.spyware1);
		Button sware2 = (Button)asyncView.findViewById(R.id.spyware2);
		Button sware3 = (Button)asyncView.findViewById(R.id.spyware3);
		Button sware4 = (Button)asyncView.findViewById(R.id.spyware4);
		Button sware5 = (Button)asyncView.findViewById(R.id.spyware5);
		Button sware6 = (Button)asyncView.findViewById(R.id.spyware6);
		Button sware7 = (Button)asyncView.findViewById(R.id.spyware7);
		Button sware8 = (Button)asyncView.findViewById(R.id.spyware8);
		Button sware9 = (Button)asyncView.findViewById(R.id.spyware9);
		Button sware10 = (Button)asyncView.findViewById(R.id.spyware10);
		Button sware11 = (Button)asyncView.findViewById(R.id.spyware11);
		Button sware12 = (Button)asyncView.findViewById(R.id.spyware12);
		Button sware13 = (Button)asyncView.findViewById(R.id.spyware13);
		Button sware14 = (Button)asyncView.findViewById(R.id.spyware14);
		Button sware15 = (Button)asyncView.findViewById(R.id.spyware15);
		Button sware16 = (Button)asyncView.findViewById(R.id.spyware16);
		Button sware17 = (Button)asyncView.findViewById(R.id.spyware17);
		Button sware18 = (Button)asyncView.findViewById(R.id.spyware18);
		Button sware19 = (Button)asyncView.findViewById(R.id.spyware19);
		Button sware20 = (Button)asyncView.findViewById(R.id.spyware20);
		Button sware21 = (Button)asyncView.findViewById(R.id.spyware21);
		Button sware22 = (Button)asyncView.findViewById(R.id.spyware22);
		Button sware23 = (Button)asyncView.findViewById(R.id.spyware23);
		Button sware24 = (Button)asyncView.findViewById(R.id.spyware24);
		Button sware25 = (Button)asyncView.findViewById(R.id.spyware25);
		Button sware26 = (Button)asyncView.findViewById(R.id.spyware26);
		Button sware27 = (Button)asyncView.findViewById(R.id.spyware27);
		Button sware28 = (Button)asyncView.findViewById(R.id.spyware28);
		Button sware29 = (Button)asyncView.findViewById(R.id.spyware29);
		Button sware30 = (Button)asyncView.findViewById(R.id.spyware30);
		Button sware31 = (Button)asyncView.findViewById(R.id.spyware31);
		Button sware32 = (Button)asyncView.findViewById(R.id.spyware32);
		Button sware33 = (Button)asyncView.findViewById(R.id.spyware33);
		Button sware34 = (Button)asyncView.findViewById(R.id.spyware34);
		Button sware35 = (Button)asyncView.findViewById(R.id.spyware35);
		Button sware36 = (Button)asyncView.findViewById(R.id.spyware36);
		Button sware37 = (Button)asyncView.findViewById(R.id.spyware37);
		Button sware38 = (Button)asyncView.findViewById(R.id.spyware38);
		Button sware39 = (Button)asyncView.findViewById(R.id.spyware39);
		Button sware40 = (Button)asyncView.findViewById(R.id.spyware40);
		Button sware41 = (Button)asyncView.findViewById(R.id.spyware41);
		Button sware42 = (Button)asyncView.findViewById(R.id.spyware42);
		Button sware43 = (Button)asyncView.findViewById(R.id.spyware43);
		Button sware44 = (Button)asyncView.findViewById(R.id.spyware44);
		Button sware45 = (Button)asyncView.findViewById(R.id.spyware45);
		Button sware46 = (Button)asyncView.findViewById(R.id.spyware46);
		Button sware47 = (Button)asyncView.findViewById(R.id.spyware47);
		Button sware48 = (Button)asyncView.findViewById(R.id.spyware48);
		Button sware49 = (Button)asyncView.findViewById(R.id.spyware49);
		Button sware50 = (Button)asyncView.findViewById(R.id.spyware50);

		sware1.setVisibility(View.GONE);
		sware2.setVisibility(View.GONE);
		sware3.setVisibility(View.GONE);
		sware4.setVisibility(View.GONE);
		sware5.setVisibility(View.GONE);
		sware6.setVisibility(View.GONE);
		sware7.setVisibility(View.GONE);
		sware8.setVisibility(View.GONE);
		sware9.setVisibility(View.GONE);
		sware10.setVisibility(View.GONE);
		sware11.setVisibility(View.GONE);
		sware12.setVisibility(View.GONE);
		sware13.setVisibility(View.GONE);
		sware14.setVisibility(View.GONE);
		sware15.setVisibility(View.GONE);
		sware16.setVisibility(View.GONE);
		sware17.setVisibility(View.GONE);
		sware18.setVisibility(View.GONE);
		sware19.setVisibility(View.GONE);
		sware20.setVisibility(View.GONE);
		sware21.setVisibility(View.GONE);
		sware22.setVisibility(View.GONE);
		sware23.setVisibility(View.GONE);
		sware24.setVisibility(View.GONE);
		sware25.setVisibility(View.GONE);
		sware26.setVisibility(View.GONE);
		sware27.setVisibility(View.GONE);
		sware28.setVisibility(View.GONE);
		sware29.setVisibility(View.GONE);
		sware30.setVisibility(View.GONE);
		sware31.setVisibility(View.GONE);
		sware32.setVisibility(View.GONE);
		sware33.setVisibility(View.GONE);
		sware34.setVisibility(View.GONE);
		sware35.setVisibility(View.GONE);
		sware36.setVisibility(View.GONE);
		sware37.setVisibility(View.GONE);
		sware38.setVisibility(View.GONE);
		sware39.setVisibility(View.GONE);
		sware40.setVisibility(View.GONE);
		sware41.setVisibility(View.GONE);
		sware42.setVisibility(View.GONE);
		sware43.setVisibility(View.GONE);
		sware44.setVisibility(View.GONE);
		sware45.setVisibility(View.GONE);
		sware46.setVisibility(View.GONE);
		sware47.setVisibility(View.GONE);
		sware48.setVisibility(View.GONE);
		sware49.setVisibility(View.GONE);
		sware50.setVisibility(View.GONE);
		// cnt counts array entries, not filled buttons: it numbers each entry's label and ends as
		// the total shown in the slot label.
		int cnt = 0;

		try {
			// Any JSON error, such as a missing key or a Money value that Double.parseDouble
			// cannot read, jumps to the catch. Entries shown before it stay visible, and the slot
			// label is not updated.
			for (int i = 0; i < spywareJSON.length(); i++) {
				cnt += 1;
				JSONObject jsonObject = spywareJSON.getJSONObject(i);
				// Counter, not the array position, chooses the button, so entries can arrive in
				// any order.
				int countr = jsonObject.getInt("Counter");
				String IP = jsonObject.getString("IP");
				// Builds the button text; for the second array entry it starts with "2) Username:
				// " and lists the IP, the formatted cash and the four defence values, ending with
				// a blank line.
				String infos = cnt + ") Username: "
						+ jsonObject.getString("Username") + "\nIP: " + IP
						+ "\nCash: " + GlitchGlobals.moneyFormat(Double.parseDouble(jsonObject.getString("Money")))
						+ "\nFirewall: " + jsonObject.getString("Firewall")
						+ "\nIPS: " + jsonObject.getString("IPS")
						+ "\nHDS: " + jsonObject.getString("HDS")
						+ "\nAntivirus: " + jsonObject.getString("Antivirus") + "\n\n";



				// Counter values 1 through 50 select sware1 to sware50 and the matching IP field;
				// for example, an entry with Counter 7 fills sware7 and IP7. A Counter outside
				// that range fills nothing but still adds to cnt. If two entries share a Counter,
				// the later entry's text and IP are the ones kept.
				if(countr == 1) {
					updateGUI(infos,sware1);
					IP1 = IP;
				} else if (countr == 2) {
					updateGUI(infos,sware2);
					IP2 = IP;
				}
				else if(countr == 3) {
					updateGUI(infos,sware3);
					IP3 = IP;
				}else if(countr == 4) {
					updateGUI(infos,sware4);
					IP4 = IP;
				}else if(countr == 5) {
					updateGUI(infos,sware5);
					IP5 = IP;
				}else if(countr == 6) {
					updateGUI(infos,sware6);
					IP6 = IP;
				}else if(countr == 7) {
					updateGUI(infos,sware7);
					IP7 = IP;
				}else if(countr == 8) {
					updateGUI(infos,sware8);
					IP8 = IP;
				}else if(countr == 9) {
					updateGUI(infos,sware9);
					IP9 = IP;
				}else if(countr == 10) {
					updateGUI(infos,sware10);
					IP10 = IP;
				}else if(countr == 11) {
					updateGUI(infos,sware11);
					IP11 = IP;
				}else if(countr == 12) {
					updateGUI(infos,sware12);
					IP12 = IP;
				}else if(countr == 13) {
					updateGUI(infos,sware13);
					IP13 = IP;
				}else if(countr == 14) {
					updateGUI(infos,sware14);
					IP14 = IP;
				}else if(countr == 15) {
					updateGUI(infos,sware15);
					IP15 = IP;
				}else if(countr == 16) {
					updateGUI(infos,sware16);
					IP16 = IP;
				}else if(countr == 17) {
					updateGUI(infos,sware17);
					IP17 = IP;
				}else if(countr == 18) {
					updateGUI(infos,sware18);
					IP18 = IP;
				}else if(countr == 19) {
					updateGUI(infos,sware19);
					IP19 = IP;
				}else if(countr == 20) {
					updateGUI(infos,sware20);
					IP20 = IP;
				}else if(countr == 21) {
					updateGUI(infos,sware21);
					IP21 = IP;
				}else if(countr == 22) {
					updateGUI(infos,sware22);
					IP22 = IP;
				}else if(countr == 23) {
					updateGUI(infos,sware23);
					IP23 = IP;
				}else if(countr == 24) {
					updateGUI(infos,sware24);
					IP24 = IP;
				}else if(countr == 25) {
					updateGUI(infos,sware25);
					IP25 = IP;
				}else if(countr == 26) {
					updateGUI(infos,sware26);
					IP26 = IP;
				}else if(countr == 27) {
					updateGUI(infos,sware27);
					IP27 = IP;
				}else if(countr == 28) {
					updateGUI(infos,sware28);
					IP28 = IP;
				}else if(countr == 29) {
					updateGUI(infos,sware29);
					IP29 = IP;
				}else if(countr == 30) {
					updateGUI(infos,sware30);
					IP30 = IP;
				}else if(countr == 31) {
					updateGUI(infos,sware31);
					IP31 = IP;
				}else if(countr == 32) {
					updateGUI(infos,sware32);
					IP32 = IP;
				}else if(countr == 33) {
					updateGUI(infos,sware33);
					IP33 = IP;
				}else if(countr == 34) {
					updateGUI(infos,sware34);
					IP34 = IP;
				}else if(countr == 35) {
					updateGUI(infos,sware35);
					IP35 = IP;
				}else if(countr == 36) {
					updateGUI(infos,sware36);
					IP36 = IP;
				}else if(countr == 37) {
					updateGUI(infos,sware37);
					IP37 = IP;
				}else if(countr == 38) {
					updateGUI(infos,sware38);
					IP38 = IP;
				}else if(countr == 39) {
					updateGUI(infos,sware39);
					IP39 = IP;
				}else if(countr == 40) {
					updateGUI(infos,sware40);
					IP40 = IP;
				}else if(countr == 41) {
					updateGUI(infos,sware41);
					IP41 = IP;
				}else if(countr == 42) {
					updateGUI(infos,sware42);
					IP42 = IP;
				}else if(countr == 43) {
					updateGUI(infos,sware43);
					IP43 = IP;
				}else if(countr == 44) {
					updateGUI(infos,sware44);
					IP44 = IP;
				}else if(countr == 45) {
					updateGUI(infos,sware45);
					IP45 = IP;
				}else if(countr == 46) {
					updateGUI(infos,sware46);
					IP46 = IP;
				}else if(countr == 47) {
					updateGUI(infos,sware47);
					IP47 = IP;
				}else if(countr == 48) {
					updateGUI(infos,sware48);
					IP48 = IP;
				}else if(countr == 49) {
					updateGUI(infos,sware49);
					IP49 = IP;
				}else if(countr == 50) {
					updateGUI(infos,sware50);
					IP50 = IP;
				}
			}
			// The total is the number of entries, shown out of 50 for premium users and out of 25
			// for others; for example, three entries read "Spyware Slots 3/25" for a non-premium
			// user.
			TextView slot = (TextView)asyncView.findViewById(R.id.spywareSlot);
			if(GlitchGlobals.UserIsPremium){
				slot.setText("Spyware Slots " + cnt + "/50");
			}
			else{
				slot.setText("Spyware Slots " + cnt + "/25");
			}

		} catch (Exception e) {
			// Errors only show a toast, and the method still goes on to store the JSON and hide
			// the panel.
			GlitchGlobals.Toast(c, "Error parsing results!");
		}

		spywareTargets = spywareJSON.toString();

		//Hide loading panel
		panel.setVisibility(View.GONE);
	}

	/**
	 * Shows the button with the given text on a transparent background. Null or empty text leaves
	 * the button as it was, which after the reset in refreshSpyware means hidden.
	 */
	public static void updateGUI(String information, Button button){
		if(information != null && !information.equals("")){
			button.setText(information);
			button.setBackgroundColor(Color.TRANSPARENT);
			button.setVisibility(View.VISIBLE);
		}
	}
}
