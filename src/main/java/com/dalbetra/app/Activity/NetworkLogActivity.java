/*
 * Shows the network log screen in the shared frame with its drawer entry checked. It starts no
 * task, and its one handled button leads to the network details screen.
 */
package com.dalbetra.app.Activity;

import android.os.Bundle;
import android.view.View;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.R;

public class NetworkLogActivity extends BaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		asyncView = getLayoutInflater().inflate(R.layout.networklogactivity, frameLayout);
		bottomNav = asyncView.findViewById(R.id.chatNotifCtr);
		
		mDrawerList.setItemChecked(position, true);
		
		
	}
	
	public void intentManager(View v) {
		
		clickSound();
		
		switch(v.getId()) {
		
		case R.id.networkhomeBTN:	
			GlitchGlobals.intentChanger(this, NetworkdetailsActivity.class);
			break;
		}
		
	}
	
	@Override
	public void onBackPressed() {
		
		this.finish();
		
	}

}
