/*
 * Runs the network war screen. onCreate resets the static warEnd flag and starts an initialization
 * task, and the search and attack buttons each start their own task. Ending a war needs two
 * presses within three seconds. The confirmed press starts endWarTask, sets warEnd to true and
 * runs initialize again.
 */
package com.dalbetra.app.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.R;

public class NetworkwarsActivity extends BaseActivity
{
	/**
	 * Static, so any code can read it; false after each onCreate, and true only after a confirmed
	 * end-war press.
	 */
	public static boolean warEnd;
	private Boolean EndWarAccept = false;
	public static View asyncView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		asyncView = getLayoutInflater().inflate(R.layout.networkwarsactivity, frameLayout);
		bottomNav = (View) asyncView.findViewById(R.id.chatNotifCtr);
		mDrawerList.setItemChecked(position, true);
		
		warEnd = false;
		
		initialize();
	}
	
	public void initialize()
	{
		new initializeNetworkWarTask(this).execute();
	}
	
	public void searchButton(View v)
	{
		clickSound();
		new searchNetworkWarTask(this).execute();
	}
	
	public void attackButton(View v)
	{
		clickSound();
		new attackNetworkTask(this).execute();
	}
	
	/**
	 * Same confirmation pattern as elsewhere: the first press warns and arms EndWarAccept for 3000
	 * ms, and a second press within that window ends the war.
	 */
	public void endWarButton(View v)
	{
		clickSound();
		if(EndWarAccept)
		{
			new endWarTask(this).execute();
			// Set before initialize so the new initializeNetworkWarTask is constructed while
			// warEnd is already true.
			warEnd = true;
			initialize();
		}
		else
		{
			Toast.makeText(this, "WARNING: Forfeiting the war will result in a loss! Press the button again to end the war.", Toast.LENGTH_SHORT).show();
			EndWarAccept = true;
			new Handler().postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					EndWarAccept = false;
				}
			}, 3000);
		}
	}
	
	public void intentManager(View v)
	{
		clickSound();
		switch (v.getId()) 
	    {
	        case R.id.networkhomeBTN: GlitchGlobals.intentChanger(this, NetworkdetailsActivity.class);
	        break;
	        
	        default: 
	        break;
	    }
	}
	
	@Override
	public void onBackPressed() 
	{
		finish();
	}
}
