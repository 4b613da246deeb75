/*
 * Statistics screen. onCreate inflates its layout into the shared asyncView, passes four views to
 * updateSkin and starts a getStatisticsTask. intentManager routes the settings-area buttons to
 * other screens.
 */
package com.dalbetra.app.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.R;

public class StatisticsActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		asyncView = getLayoutInflater().inflate(R.layout.statisticsactivity, frameLayout);
		bottomNav = asyncView.findViewById(R.id.chatNotifCtr);
		mDrawerList.setItemChecked(position, true);
		TextView welcome = (TextView) findViewById(R.id.textView26);
		ImageButton notify = (ImageButton)findViewById(R.id.statisticBTN2);	
		TextView offnet = (TextView) findViewById(R.id.offstatdesc);
		TextView ms = (TextView) findViewById(R.id.missionstats);
		updateSkin(welcome, notify, offnet, ms);
		// A new task starts each time this activity is created.
		new getStatisticsTask(this).execute();
	}

	public void intentManager(View v) {
		clickSound();
		switch (v.getId()) {
		// The system button stays on this screen and calls progressToast instead of switching
		// activity.
		case R.id.systemBTN:
			progressToast();
			break;
		// Passes this same class to intentChanger, so the statistics button targets the screen
		// already shown.
		case R.id.statisticBTN2:
			GlitchGlobals.intentChanger(this, StatisticsActivity.class);
			break;
		case R.id.settingsBTN2:
			GlitchGlobals.intentChanger(this, SettingsActivity.class);
			break;
		case R.id.preferenceBTN2:
			GlitchGlobals.intentChanger(this, preferenceActivity.class);
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		finish();
	}
}
