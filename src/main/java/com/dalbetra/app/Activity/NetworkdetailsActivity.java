/*
 * Shows the home screen for the user's network. It inflates its layout into the base activity's
 * frame. If the user is in no network it redirects to NetworkMainActivity; otherwise it skins four
 * labels and starts a task to load the network's info. Buttons route through intentManager to the
 * network sub-screens, and leave and disband each start their own task. Disbanding needs a second
 * press within three seconds. CurrentNetwork and asyncView are static, so every instance shares
 * them.
 */
package com.dalbetra.app.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.R;

public class NetworkdetailsActivity extends BaseActivity
{
	/**
	 * Arms the disband confirmation: the first press sets it, and a runnable posted for 3000 ms
	 * later clears it.
	 */
	private boolean Disband = false;
	/**
	 * Copied from GlitchGlobals.UserNetwork in onCreate; being static, it holds whatever the most
	 * recently created instance saw.
	 */
	public static String CurrentNetwork;
	/**
	 * Root of the inflated layout; static, and replaced on every onCreate.
	 */
	public static View asyncView;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		CurrentNetwork = GlitchGlobals.UserNetwork;
		
		// Inflating into frameLayout from BaseActivity places this screen inside the shared shell,
		// so the chat notification counter is looked up within it.
		asyncView = getLayoutInflater().inflate(R.layout.networkdetailsactivity, frameLayout);
		bottomNav = (View) asyncView.findViewById(R.id.chatNotifCtr);
		mDrawerList.setItemChecked(position, true);
		
		// "NONE" marks a user with no network; that path skips skinning and loading entirely.
		if(GlitchGlobals.UserNetwork.equals("NONE"))
		{
			GlitchGlobals.intentChanger(this, NetworkMainActivity.class);
		}
		else
		{
			TextView text1 = (TextView) findViewById(R.id.netManager);
			TextView text2 = (TextView) findViewById(R.id.textView21);
			TextView text3 = (TextView) findViewById(R.id.playerresource);
			TextView text4 = (TextView) findViewById(R.id.netAttack);
			
			// updateSkin from BaseActivity applies the current theme to the four header labels.
			updateSkin(text1, text2, text3, text4);
	
			initialize();
		}
	}
	
	@Override
	public void onBackPressed() 
	{
		finish();
		finish();
	}
	
	public void initialize()
	{
		// Each call constructs and starts a fresh loadNetworkInfoTask bound to this activity.
		new loadNetworkInfoTask(this).execute();
	}
	
	/**
	 * Shared click handler: the clicked view's id picks the target screen, and ids with no case
	 * only play the click sound.
	 */
	public void intentManager(View v)
	{
		clickSound();
		switch (v.getId()) 
	    {
	        case R.id.networkmembersBTN: GlitchGlobals.intentChanger(this, NetworkMemberActivity.class);
	        break;
	        
	        case R.id.networkresourceBTN: GlitchGlobals.intentChanger(this, NetworkResourceActivity.class);
	        break;
	        
	        case R.id.networkattackBTN: GlitchGlobals.intentChanger(this, NetworkwarsActivity.class);
	        break;
	        
	        case R.id.networkkeypadBTN: GlitchGlobals.intentChanger(this, NetworkKeypadActivity.class);
	        break;
	        
	        case R.id.upgrade: GlitchGlobals.intentChanger(this, NetworkUpgradesActivity.class);
	        break;
	        
	        case R.id.networkupgradesBTN: GlitchGlobals.intentChanger(this, NetWarUpgradesActivity.class);
	        break;
	        
	        case R.id.networkbankBTN: GlitchGlobals.intentChanger(this, NetworkBankActivity.class);
	        break;
	        
	        case R.id.networklogBTN: GlitchGlobals.intentChanger(this, NetworkLogActivity.class);
	        break;
	        
	        case R.id.networkprefBTN: GlitchGlobals.intentChanger(this, NetworkPrefActivity.class);
	        break;
	        
	        case R.id.networkchatBTN: GlitchGlobals.intentChanger(this, NetworkChatActivity.class);
	        break;
	        
	        case R.id.networknotepadBTN: GlitchGlobals.intentChanger(this, NetworkNotepadActivity.class);
	        
	        default: 
	        break;
	    }
	}
	
	public void leaveNetwork(View v)
	{
		clickSound();
		new leaveNetworkTask(this).execute();
	}
	
	/**
	 * Two-press confirmation: a press at 0 s warns and arms, a press at 2 s starts
	 * disbandNetworkTask, but a press at 4 s only warns and arms again.
	 */
	public void disbandNetwork(View v)
	{
		clickSound();
		if(Disband)
		{
			new disbandNetworkTask(this).execute();
			
		}
		else
		{
			Toast.makeText(this, "Disbanding a network deletes it forever. This can not be undone. Press button again to confirm deletion.", Toast.LENGTH_LONG).show();
			Disband = true;
			// The Handler is created on the UI thread during the click, so the reset also runs on
			// that thread and needs no synchronization with Disband.
			new Handler().postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					Disband = false;
				}
			}, 3000);
		}
	}
}
