/*
 * Shows the network leaderboard. onCreate applies updateSkin to the network tab button and loads
 * leaders through getNetworkLeadersTask. The tabs either reload that list or switch to the hacker
 * leaderboard screen.
 */
package com.dalbetra.app.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.R;

public class NetworkLeaderboardActivity extends BaseActivity {
	
	public static String myRank;
	/**
	 * Static field that hides the inherited asyncView, so NetworkLeaderboardActivity.asyncView
	 * refers to this screen's frame.
	 */
	public static View asyncView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		asyncView = getLayoutInflater().inflate(R.layout.networkleaderboardactivity, frameLayout);
		bottomNav = asyncView.findViewById(R.id.chatNotifCtr);
		
		mDrawerList.setItemChecked(position, true);	
	
		updateSkin((Button) findViewById(R.id.networklbBTN));
	
		processLeaders();
		
		
	}
	
	public void intentManager(View v) {
		
		clickSound();
		
		switch(v.getId()) {
		
		case R.id.hackerlbBTN:
			GlitchGlobals.intentChanger(this, LeaderboardActivity.class);
			break;
			
		case R.id.networklbBTN:
			// Tapping the tab already shown starts a fresh task, which reloads the list.
			new getNetworkLeadersTask(this).execute();
			break;
					
		}
		
	}
	
	public void processLeaders() {
		
		new getNetworkLeadersTask(this).execute();
		
	}
	
	@Override
	public void onBackPressed() {
		
		this.finish();
		
	}
	
}
