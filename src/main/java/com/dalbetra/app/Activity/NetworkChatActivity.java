/*
 * Runs the network chat screen, which polls for messages on a main-thread Handler while the screen
 * is in the foreground. onResume calls startChatting, whose self-reposting runnable starts
 * getNetworkMessagesTask every chatDelay ms, and onPause and onDestroy empty the handler's queue
 * to stop it. The handler, runnable, flag and last chat id are static, so code outside the
 * instance can reach them.
 */
package com.dalbetra.app.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Toast;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.NetworkChatThread;
import com.dalbetra.app.R;

public class NetworkChatActivity extends BaseActivity {
	public static Handler chatHandler;
	public static Runnable chatRunnable;
	public static boolean chatUpdating;
	/**
	 * Static, so it outlives the activity; onCreate resets it to 0 so a new screen does not start
	 * from an earlier screen's value.
	 */
	public static int lastChatID;
	public static String UNameParam;
	private Boolean IsExit = false;
	public static View chatView;
	public static View asyncView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);	
		asyncView = getLayoutInflater().inflate(R.layout.activity_network_chat_activty, frameLayout);
		bottomNav = asyncView.findViewById(R.id.chatNotifCtr);

		mDrawerList.setItemChecked(position, true);
	
		
		chatView = (View) findViewById(R.id.chatContent);
		lastChatID = 0;
		
		NetworkChatThread.IsUpdating = true;
		// Created in onCreate on the main thread, so posted runnables run on the UI thread. It
		// must exist before onResume calls startChatting.
		chatHandler = new Handler();
		
	}
	
	public void intentManager(View v) {
		
		clickSound();
		
			switch(v.getId()) {
			
			case R.id.chatruleBTN:
				GlitchGlobals.intentChanger(this, ChatrulesActivity.class);
				break;
			}
			
			System.out.println("Intent: Yay");
			
		}
	
	public void startChatting() {
		
		chatUpdating = true;
		
		chatRunnable = new Runnable() {
			
			public void run() {
				
				new getNetworkMessagesTask(NetworkChatActivity.this).execute();
				
				
				// While chatUpdating stays true the runnable reposts itself, starting one task per
				// chatDelay interval; if it is false, every pending callback is cleared instead.
				if(chatUpdating)
					chatHandler.postDelayed(this, chatDelay);
				
				else
					chatHandler.removeCallbacksAndMessages(null);
				
					
			}
			
		};
		
		// The first fetch waits one full chatDelay rather than running at once.
		chatHandler.postDelayed(chatRunnable,chatDelay); //MS
		
	}
	
	public void sendNetworkMessage(View v) {
		
		clickSound();
		
		EditText newMessageBoxNetwork = (EditText) findViewById(R.id.newMessageBoxNetwork);
		ScrollView chatBox = (ScrollView) findViewById(R.id.nChatBox);
		
		String methodOfContact = newMessageBoxNetwork.getText().toString();
		
		// Passes the EditText itself along with its text, so the task receives the box as well as
		// the message.
		new sendNetworkMessageTask(this, methodOfContact, newMessageBoxNetwork).execute();
		
	}
	
	@Override
	public void sendCommand(View v) {
		
		clickSound();
		
		System.out.println("This has been disabled for network chat!");
		
	}
	
	@Override
	public void toggleAutoScroll(View v) {
		
		clickSound();
		
		CheckBox scroll = (CheckBox)v;
		
		if(scroll.isChecked()) {
			
			SettingsActivity.SettingAutoScrollOn = true;
		
		} else {
			
			SettingsActivity.SettingAutoScrollOn = false;
			
		}
			
	}
	
	@Override
	public void onPause() {
		
		super.onPause();
		// Passing null removes all pending posts, which ends the poll chain. onResume builds a
		// fresh chain, so only one runs at a time.
		chatHandler.removeCallbacksAndMessages(null);
		
	}
	
	@Override
	public void onDestroy() {
		
		chatHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
		
	}
	
	@Override
	public void onRestart() {
		
		super.onRestart();
		
	}
	
	@Override
	public void onResume() {
	
		super.onResume();
		startChatting();
		
	}
	
	// A second back press within three seconds returns to the network dashboard
	@Override
	public void onBackPressed() {
		
	    if (IsExit) {
	    	
	        Intent i = new Intent(this, NetworkdetailsActivity.class);
	        startActivity(i);
	        
	    } else {
	    	
	        Toast.makeText(this, "Press Back again to return to the network dashboard.", Toast.LENGTH_SHORT).show();
	        IsExit = true;
	        // After 3 * 1000 = 3000 ms the flag drops back, so a later single press shows the
	        // toast again.
	        new Handler().postDelayed(new Runnable() {
	    		@Override
	    		public void run() {
	    			IsExit = false;
	    		}  }, 3 * 1000);
	    }
	}
}
