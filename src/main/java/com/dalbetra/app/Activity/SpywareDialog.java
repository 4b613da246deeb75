package com.dalbetra.app.Activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.dalbetra.app.UserManager;
import com.dalbetra.app.approveNetworkMemberTask;
import com.dalbetra.app.denyNetworkMemberTask;

/**
 * Title and type are static, so every instance shares them, and the last tAndT call wins.
 */
public class SpywareDialog extends DialogFragment {

	public static FragmentManager Manager;
	public static String dTitle;
	public static String dType;
	public String HackIP;
	public String HackName;

	/* Sets the title specific to the users selected user */
	public void tAndT(String t, String type) {
		dTitle = t;
		dType = type;
	}

	void setConsoleParams(String hackip, String hackname){
		HackIP = hackip;
		HackName = hackname;
	}

	/* Creates the dialog box */
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		String[] itemList = { "Attack", "Remove", "Cancel" };
		String[] hackLogList = { "Attack", "Cancel" };
		String[] networkRequestList = { "Approve", "Deny" };

		/**
		 * Condition for which type of dialog box to addd
		 */
		if(dType.equals("HackLog")){
			itemList = hackLogList;
		}
		else if(dType.equals("NetworkRequest")){
			itemList = networkRequestList;
		}
		// A known name replaces the title set through tAndT.
		if(HackName != null){
			dTitle = HackName;
		}
		String[] outItems = itemList;
		builder.setTitle(dTitle).setItems(outItems,
				new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// A network request's Approve and Deny answer the request, as in NetworkDialog.
				// Other lists branch by position.
				if (dType.equals("NetworkRequest")) {
					if (which == 0) {
						new approveNetworkMemberTask(getActivity(), dTitle).execute();
					} else {
						new denyNetworkMemberTask(getActivity(), dTitle).execute();
					}
				} else if (which == 0) {

					BaseActivity.clickSound(getActivity());
					System.out.println("Attacking.");
					// The console's static fields are set before the activity starts, so the new
					// screen reads them on launch.
					HackingConsoleActivity.AutoAttack = true;
					//If hackip is not null, then set variables in hackingconsole for a masked attack
					if(HackIP != null){
						// With HackIP set, the attack goes to HackIP and is masked with HackName.
						// Otherwise it uses the title.
						HackingConsoleActivity.AutoAttackIP = HackIP;
						HackingConsoleActivity.UseMask = true;
						HackingConsoleActivity.AutoAttackMask = HackName;
					}
					else{
						HackingConsoleActivity.AutoAttackIP = dTitle;
					}
					
					Intent intent = new Intent(getActivity(), HackingConsoleActivity.class); 
					startActivity(intent); 
				} else if (which == 1) {
					BaseActivity.clickSound(getActivity());
					System.out.println("Removing.");
					UserManager.getPreference(getActivity()).split("\\|");
					// This holds only when dType is "Notepad". Other types remove nothing here.
					if (!dType.equals("Spyware") && dType.equals("Notepad")) {
						NotepadActivity.removeIP(dTitle);
					}
				} else if (which == 2) {
					BaseActivity.clickSound(getActivity());
				}
			}
		});

		// Create the AlertDialog object and return it
		return builder.create();
	}
}
