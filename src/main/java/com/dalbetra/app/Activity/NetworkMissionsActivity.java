/*
 * Shows the network missions screen inside the shared frame with its drawer item checked. Its only
 * action returns to the network details screen when the home button is tapped, and Back finishes
 * the activity.
 */
package com.dalbetra.app.Activity;

import android.os.Bundle;
import android.view.View;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.R;

public class NetworkMissionsActivity extends BaseActivity {

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		asyncView = this.getLayoutInflater().inflate(R.layout.networkmissionsactivities, frameLayout);
		bottomNav = asyncView.findViewById(R.id.chatNotifCtr);
		mDrawerList.setItemChecked(position, true);
	}

	public void intentManager(View view) {
		clickSound();
		if (view.getId() == R.id.networkhomeBTN) {
			GlitchGlobals.intentChanger(this, NetworkdetailsActivity.class);
		}
	}

	public void onBackPressed() {
		finish();
	}
}
