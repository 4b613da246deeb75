/*
 * Shows the network attack screen. onCreate inflates its layout into the shared frame, checks its
 * drawer entry and starts getWarInfoTask; the home button's handler moves to the network details
 * screen.
 */
package com.dalbetra.app.Activity;

import android.os.Bundle;
import android.view.View;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.R;

public class NetworkAttackActivity extends BaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		asyncView = getLayoutInflater().inflate(R.layout.networkattackactivity, frameLayout);
		bottomNav = asyncView.findViewById(R.id.chatNotifCtr);
	
		mDrawerList.setItemChecked(position, true);
		
		new getWarInfoTask(this).execute();
		
	}
	
	@Override
	public void onBackPressed() {
		
		// Finishes without calling super, so back closes just this screen.
		finish();
		
	}
	
	public void intentManager(View v) {
		
		clickSound();
		
		switch(v.getId()) {
		
		case R.id.networkhomeBTN:	
			GlitchGlobals.intentChanger(this, NetworkdetailsActivity.class);
			break;
		
		}
		
	}
	
	public void clickedPlayer(View v) {
		
	}

}
