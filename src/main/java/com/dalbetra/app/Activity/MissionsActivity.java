/*
 * Shows the missions screen, whose two mission buttons open the lottery screen and the tournament
 * landing screen; it starts no tasks of its own.
 */
package com.dalbetra.app.Activity;

import android.os.Bundle;
import android.view.View;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.R;

public class MissionsActivity extends BaseActivity {

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		asyncView = getLayoutInflater().inflate(R.layout.missionsactivity,
				frameLayout);
		bottomNav = asyncView.findViewById(R.id.chatNotifCtr);
		mDrawerList.setItemChecked(position, true);
	}

	@Override
	public void onBackPressed() {
		this.finish();
	}

	public void intentManager(final View v) {
		clickSound();
		// Ids other than the two mission buttons do nothing beyond the click sound.
		switch (v.getId()) {
		case R.id.mission1BTN:
			GlitchGlobals.intentChanger(this, LotteryActivity.class);
			break;
		case R.id.mission2BTN:
			GlitchGlobals.intentChanger(this,
					TournamentLandingActivity.class);
			break;
		}
	}
}
