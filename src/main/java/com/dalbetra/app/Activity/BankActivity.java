/*
 * Runs the bank screen, where the player moves money between cash on hand (GlitchGlobals.UserCash)
 * and the bank balance (GlitchGlobals.UserBank). onCreate puts the layout into the base activity's
 * frame, keeps its root in the static asyncView and starts updateBankTask to load the balances.
 * Each deposit or withdraw handler checks the amount against the shared GlitchGlobals values. If
 * the check passes, it hands the amount and the two account TextViews to depositTask or
 * withdrawTask; if not, a Toast shows the reason. intentManager sends the side buttons to other
 * activities.
 */
package com.dalbetra.app.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.R;

public class BankActivity extends BaseActivity {

	/**
	 * Holds the root that the money handlers search for the account TextViews, so onCreate must
	 * set it before any button fires. Being static, it refers to the view of the most recently
	 * created BankActivity.
	 */
	public static View asyncView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// When the parent is not null, inflate attaches the layout to it and returns the parent,
		// so asyncView is frameLayout itself.
		asyncView = getLayoutInflater().inflate(R.layout.bankactivity, frameLayout);
		bottomNav = asyncView.findViewById(R.id.chatNotifCtr);
		mDrawerList.setItemChecked(position, true);
		
		updateSkin(((ImageButton) findViewById(R.id.bankBTN)), (TextView) findViewById(R.id.textView11));
		
		updateBank();
	}
	
	public void updateBank()
	{
		new updateBankTask(BankActivity.this).execute();
	}
	
	/////////////////SELECTOR LISTENER METHOD//////////////////////

	public void intentManager(View view)
	{
		clickSound();
		// Ids not listed here do nothing; bankBTN reloads the balances instead of opening another
		// screen.
		switch (view.getId()) {
		
	        case R.id.bankBTN:
	        	updateBank();
	            break;
	        case R.id.lottoBTN:
	        	GlitchGlobals.intentChanger(BankActivity.this, LotteryActivity.class);
	            break;
	        case R.id.minerBTN:
	        	GlitchGlobals.intentChanger(BankActivity.this, MinerActivity.class);
	            break;
	        case R.id.deflogsBTN:
	        	GlitchGlobals.intentChanger(BankActivity.this, HackinglogActivity.class);
	            break;
	        case R.id.ipconsoleBTN:
	        	GlitchGlobals.intentChanger(BankActivity.this, NotepadActivity.class);
	            break;
	        case R.id.seekerBTN:
	        	GlitchGlobals.intentChanger(BankActivity.this, SeekerActivity.class);
	            break;
	    }
	}
	////////////////////////////////////////////////////
	public void depositCash(View view)
	{
		boolean error = false;
		long depositVal = 0;
		String error_string = "";
		
		clickSound();
		
		String depositValStr = ((EditText) findViewById(R.id.dwVal)).getText().toString();
		TextView checkingAccount = ((TextView)asyncView.findViewById(R.id.checkingAccount));
		TextView savingsAccount = ((TextView)asyncView.findViewById(R.id.savingsAccount));
		
		// Strips every non-digit, so "1,500" becomes 1500 and "-20" becomes 20; a minus sign never
		// survives, so the check below only rejects inputs such as "000".
		String checkString = depositValStr.replaceAll("[^\\d]", "");
		if (checkString.equals("") || checkString.trim().length() == 0) //empty string test
		{
			error_string = "Value cannot be blank!";
			error = true;	
		}
		else //not empty string, test if remaining numeric requirements are satisfied
		{
			try {
				depositVal = Long.parseLong(checkString);
			} catch (NumberFormatException e) {
				// More digits than a long can hold; treated as more than any balance.
				depositVal = Long.MAX_VALUE;
			}
			
			if (depositVal <= 0)
			{
				error_string = "Value has to be greater than 0!";
				error = true;
			}
			else if (depositVal > GlitchGlobals.UserCash)
			{
				error = true;
				error_string = "You do not have that much money deposit!";
			} 
			// Runs even after an earlier error and replaces its message. A LevelBank of 0 means no
			// cap. Example: LevelBank 2 gives a cap of 2,000,000; with UserBank 1,500,000, a
			// deposit of 600,000 reaches 2,100,000 and is rejected.
			if (GlitchGlobals.LevelBank > 0)
			{
				// The cast makes the multiplication happen in long arithmetic rather than int.
				long maxBank = (GlitchGlobals.LevelBank * (long) 1000000);
				
				if (GlitchGlobals.UserBank + depositVal > maxBank)
				{
					error = true;
					error_string = "Your bank can't hold more than " + 
				GlitchGlobals.moneyFormat(maxBank) + "!";
				}
			}
		}
		
		if (error)
			Toast.makeText(BankActivity.this, error_string, Toast.LENGTH_LONG).show();
		else
		{
			// The amount was checked only against the values held in GlitchGlobals; the task also
			// receives the TextViews it will refresh.
			new depositTask(BankActivity.this, depositVal,
					checkingAccount, savingsAccount).execute();
		}
	}
	
	public void withdrawCash(View view)
	{
		boolean error = false;
		long withdrawVal = 0;
		String error_string = "";
		
		clickSound();
		
		String withdrawValStr = ((EditText) findViewById(R.id.dwVal)).getText().toString();
		TextView checkingAccount = ((TextView)asyncView.findViewById(R.id.checkingAccount));
		TextView savingsAccount = ((TextView)asyncView.findViewById(R.id.savingsAccount));
		
		String checkString = withdrawValStr.replaceAll("[^\\d]", "");
		if (checkString.equals("") || checkString.trim().length() == 0) //empty string test
		{
			error_string = "Value cannot be blank!";
			error = true;	
		}
		else //not empty string, test if remaining numeric requirements are satisfied
		{
			try {
				withdrawVal = Long.parseLong(checkString);
			} catch (NumberFormatException e) {
				// More digits than a long can hold; treated as more than any balance.
				withdrawVal = Long.MAX_VALUE;
			}
			
			if (withdrawVal <= 0)
			{
				error_string = "Value has to be greater than 0!";
				error = true;
			}
			else if (withdrawVal <= GlitchGlobals.UserBank)
			{
				error = false;
			}
			else
			{
				error_string = "You do not have that much money to withdraw!";
				error = true;
			}
		}
		
		if (error)
			Toast.makeText(BankActivity.this, error_string, Toast.LENGTH_LONG).show();
		else
		{
			new withdrawTask(BankActivity.this, withdrawVal,
					                    checkingAccount, savingsAccount).execute();
		}
	}
	
	public void depositCashMax(View view)
	{
		boolean error = false;
		// Starts by depositing all cash; the cap block below may shrink this amount.
		long depositVal = GlitchGlobals.UserCash;
		String error_string = "";
		
		clickSound();
		
		TextView checkingAccount = ((TextView)asyncView.findViewById(R.id.checkingAccount));
		TextView savingsAccount = ((TextView)asyncView.findViewById(R.id.savingsAccount));
		
		// The cap block below cannot clear this error, so having no cash always ends in the Toast.
		if (GlitchGlobals.UserCash <= 0)
		{
			error_string = "You do not have any money to deposit!";
			error = true;
		}
		if (GlitchGlobals.LevelBank > 0)
		{
			long maxBank = (GlitchGlobals.LevelBank * (long)1000000);
			
			// Deposits only what fits. Example: cap 1,000,000, UserBank 800,000, UserCash 500,000;
			// the total is 1,300,000, so depositVal becomes 200,000. A full bank gives 0 and an
			// error.
			if ((GlitchGlobals.UserCash + GlitchGlobals.UserBank) > maxBank)
			{
				depositVal = (maxBank - GlitchGlobals.UserBank);
				if (depositVal <= 0)
				{
					error = true;
					error_string = "Your bank cannot hold more than " + GlitchGlobals.moneyShortFormat(maxBank) + "!";
				}
			}
		}
		
		if (error)
			Toast.makeText(BankActivity.this, error_string, Toast.LENGTH_LONG).show();
		else
		{
			new depositTask(BankActivity.this, depositVal,
					                checkingAccount, savingsAccount).execute();
		}
	}
	
	public void withdrawCashMax(View view)
	{
		boolean error = false;
		// Withdraws the entire bank balance; the only check is that it is positive.
		long withdrawVal = GlitchGlobals.UserBank;
		String error_string = "";
		
		clickSound();
		
		TextView checkingAccount = ((TextView)asyncView.findViewById(R.id.checkingAccount));
		TextView savingsAccount = ((TextView)asyncView.findViewById(R.id.savingsAccount));
		
		if (GlitchGlobals.UserBank <= 0)
		{
			error_string = "You do not have any money to withdraw!";
			error = true;
		}else
			error = false;
		
		if (error)
			Toast.makeText(BankActivity.this, error_string, Toast.LENGTH_LONG).show();
		else
		{
			new withdrawTask(BankActivity.this, withdrawVal,
					checkingAccount, savingsAccount).execute();
		}
	}
	
	@Override
	public void onBackPressed() //Hardware back button closes the activity
	{
		BankActivity.this.finish();
	}
}
