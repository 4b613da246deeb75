/*
 * Shows the network attack resource screen inside the shared frame with its drawer entry checked.
 * Unlike the attack screen it starts no task, and its one handled button leads to network details.
 */
package com.dalbetra.app.Activity;

import android.os.Bundle;
import android.view.View;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.R;

public class NetworkAttackResourceActivity extends BaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// With a non-null root, inflate attaches the layout and returns that root, so asyncView
		// ends up as frameLayout itself.
		asyncView = getLayoutInflater().inflate(R.layout.networkattackresourceactivity, frameLayout);
		bottomNav = asyncView.findViewById(R.id.chatNotifCtr);
		
		mDrawerList.setItemChecked(position, true);
		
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
	
	
	
}
