/*
 * Lets a user with no network create or join one. onCreate puts the layout into the shared frame
 * and sends a user who already has a network to the details screen. The two button handlers reject
 * the reserved name before starting a background task.
 */
package com.dalbetra.app.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.R;

public class NetworkMainActivity extends BaseActivity {
	public static View asyncView;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		asyncView = this.getLayoutInflater().inflate(R.layout.networkmainactivity, frameLayout);
		bottomNav = asyncView.findViewById(R.id.chatNotifCtr);
		mDrawerList.setItemChecked(position, true);
		// The value "NONE" marks a user with no network; any other value skips this screen.
		if (!GlitchGlobals.UserNetwork.equals("NONE")) {
			GlitchGlobals.intentChanger(this,NetworkdetailsActivity.class);
		}
	}

	public void createButton(View view) {
		clickSound();
		String input = ((EditText) asyncView.findViewById(R.id.networkNameS)).getText().toString();
		// The name is uppercased first, so "none" and "None" are rejected too; an empty name
		// passes this check.
		if (input.toUpperCase().equals("NONE")) {
			GlitchGlobals.Toast(this, "You can not use that name for the network.");
		}
		else {
			new createNetworkTask(this).execute();
		}
	}

	public void joinButton(View view) {
		clickSound();
		String input = ((EditText) asyncView.findViewById(R.id.networkNameS)).getText().toString();
		if (input.toUpperCase().equals("NONE")) {
			GlitchGlobals.Toast(this, "Invalid network name!");
		}
		else {
			new joinNetworkTask(this).execute();
		}
	}

	public void onBackPressed() {
		finish();
	}
}
