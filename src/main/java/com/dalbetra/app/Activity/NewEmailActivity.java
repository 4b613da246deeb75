/*
 * Composes and sends an email. The static reply fields form a one-shot handoff: when IsReply is
 * true at creation, initialize fills the form from ReplyTo, ReplySubject and ReplyMessage, then
 * clears all four. The send button reads the three text fields and passes them to sendEmailTask.
 */
package com.dalbetra.app.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbetra.app.R;

public class NewEmailActivity extends BaseActivity
{
	/**
	 * Checked once per onCreate; when it is false the form opens empty.
	 */
	public static boolean IsReply;
	public static String ReplyTo;
	public static String ReplySubject;
	public static String ReplyMessage;
	public static View asyncView;
	  
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		asyncView = getLayoutInflater().inflate(R.layout.newemailactivity, frameLayout);
		bottomNav = (View) asyncView.findViewById(R.id.chatNotifCtr);
		mDrawerList.setItemChecked(position, true);
		
		LinearLayout linear = (LinearLayout) findViewById(R.id.headerBox);
		TextView text = (TextView) findViewById(R.id.messagedetails);
		
		updateSkin(linear, text);
		
		initialize();
	}
	
	public void initialize()
	{
		if(IsReply)
		{
			EditText to = (EditText)findViewById(R.id.totext);
			EditText subject = (EditText)findViewById(R.id.subjecttext);
			EditText message = (EditText)findViewById(R.id.emailmessage);
			
			to.setText(ReplyTo);
			subject.setText(ReplySubject);
			// Leaves blank lines above a separator so the reply can be typed above the quoted
			// original.
			message.setText("\n\n\n\n----------------\n" + ReplyMessage);
			
			// Clearing the handoff means a later visit opens a blank form unless the reply fields
			// are set again.
			IsReply = false;
			ReplyTo = null;
			ReplySubject = null;
			ReplyMessage = null;
		}
		
	}
	
	/**
	 * Only emailsendBTN has a case; other ids just play the click sound.
	 */
	public void intentManager(View v)
	{
		clickSound();
		switch (v.getId()) 
		{
			case R.id.emailsendBTN:
			{		
				EditText to = (EditText)findViewById(R.id.totext);
				EditText subject = (EditText)findViewById(R.id.subjecttext);
				EditText message = (EditText)findViewById(R.id.emailmessage);
				
				// Fields are read at click time as plain strings, so empty fields reach the task
				// as empty strings.
				String toString = to.getText().toString();
				String subjectString = subject.getText().toString();
				String messageString = message.getText().toString();
				
				new sendEmailTask(this, toString, subjectString, messageString).execute();
			}
		}
	}
	
	@Override
	public void onBackPressed() 
	{
		finish();
	}

}
