/*
 * Shows the network bank screen, where the player's network role decides whether the
 * contribution-rate controls are usable, then starts networkBankInitializeTask. The cash buttons
 * only show toasts, the VC buttons show progressToast, and setRate sends the typed rate through
 * updateContributionTask.
 */
package com.dalbetra.app.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.R;

public class NetworkBankActivity extends BaseActivity {
	/**
	 * Static field that hides the inherited asyncView, so NetworkBankActivity.asyncView holds this
	 * screen's inflated frame.
	 */
	public static View asyncView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		asyncView = getLayoutInflater().inflate(R.layout.networkbankactivity, frameLayout);
		bottomNav = asyncView.findViewById(R.id.chatNotifCtr);
		
		mDrawerList.setItemChecked(position, true);
		
			// The role is checked for null first so equals is never called on null; a null role
			// falls to the hidden, disabled branch.
			if(GlitchGlobals.UserNetworkRole != null) {
				// Exact, case-sensitive match: only "Leader" or "Co-Leader" get the rate button
				// shown and its field and save button enabled.
				if(GlitchGlobals.UserNetworkRole.equals("Leader") || GlitchGlobals.UserNetworkRole.equals("Co-Leader")) {
				
				findViewById(R.id.contRateBtn).setVisibility(View.VISIBLE);
				findViewById(R.id.saveContRateBtn).setEnabled(true);
				findViewById(R.id.contRateVal).setEnabled(true);
					
				}
				else {
					findViewById(R.id.contRateBtn).setVisibility(View.GONE);
					findViewById(R.id.saveContRateBtn).setEnabled(false);
					findViewById(R.id.contRateVal).setEnabled(false);
				}
			}		
			
			else {
				findViewById(R.id.contRateBtn).setVisibility(View.GONE);
				findViewById(R.id.saveContRateBtn).setEnabled(false);
				findViewById(R.id.contRateVal).setEnabled(false);
			}
			
			initialize();
		
			
	}
	
	public void initialize() {
		
		new networkBankInitializeTask(this).execute();
		
	}
	
	@Override
	public void onBackPressed() {
		
		this.finish();
		
	}
	
	public void intentManager(View v) {
		
		clickSound();
		
		switch(v.getId()) {
		
		case R.id.networkhomeBTN:
			GlitchGlobals.intentChanger(this, NetworkdetailsActivity.class);
			break;
		
		}
		
		
	}
	
	public void depositCash(View v) {
		
		clickSound();
		
		Toast.makeText(this, "Deposit", Toast.LENGTH_LONG).show();
		
	}
	
	public void withdrawCash(View v) {
		
		clickSound();
		
		Toast.makeText(this, "Withdraw", Toast.LENGTH_LONG).show();
		
	}
	
	public void withdrawVC(View v) {
		
		clickSound();
		
		progressToast();
		
	}
	
	public void depositVC(View v) {
		
		clickSound();
		
		progressToast();
		
	}
	
	public void setRate(View v) {
		
		clickSound();
		
		EditText contRateVal = (EditText) findViewById(R.id.contRateVal);
		
		// The text is sent as typed, with no parsing or range check here; an empty field sends an
		// empty string.
		String contRate = contRateVal.getText().toString();
		
		new updateContributionTask(this, contRate).execute();
		
		
	}

}
