/*
 * Shows one received message from the static sender, subject, body, timestamp and id fields. Those
 * fields are set before the screen opens, and initialize reads them without null checks.
 * initialize also fills NewEmailActivity's static reply fields so the reply button opens a
 * prefilled reply. The delete button hands the sender and id to deleteMailTask.
 */
package com.dalbetra.app.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.R;

public class MessageViewActivity extends BaseActivity {
	public static String SenderC;
	public static String SubjectC;
	public static String MessageC;
	public static String TimestampC;
	public static String MessageID;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		asyncView = getLayoutInflater().inflate(R.layout.messageviewactivity,
				frameLayout);
		bottomNav = asyncView.findViewById(R.id.chatNotifCtr);
		mDrawerList.setItemChecked(position, true);
		initialize();
		updateSkin((LinearLayout) findViewById(R.id.buttons),
				(TextView) findViewById(R.id.messagedetails));
	}

	public void initialize() {
		final TextView from = (TextView) findViewById(R.id.fromdetail);
		final TextView subject = (TextView) findViewById(R.id.subjectdetail);
		final TextView message = (TextView) findViewById(R.id.messagedetail);
		from.setText(SenderC);
		subject.setText(SubjectC);
		message.setText(MessageC + "\n\n\n" + TimestampC);
		NewEmailActivity.ReplyTo = SenderC;
		// "Re: " is added only when it appears nowhere in the subject, so "Hello" becomes "Re:
		// Hello" while "Re: Hello" stays as it is.
		if (SubjectC.contains("Re: ")) {
			NewEmailActivity.ReplySubject = SubjectC;
		} else {
			NewEmailActivity.ReplySubject = "Re: " + SubjectC;
		}
		NewEmailActivity.ReplyMessage = MessageC + "\n\n\n" + TimestampC;
		// These two senders get no reply button; any other sender gets it shown and enabled again.
		if (SenderC.equals("Glitch Forums") || SenderC.equals("Tournament")) {
			findViewById(R.id.newemailBTN).setEnabled(false);
			findViewById(R.id.newemailBTN).setVisibility(View.GONE);
		} else {
			findViewById(R.id.newemailBTN).setEnabled(true);
			findViewById(R.id.newemailBTN).setVisibility(View.VISIBLE);
		}
	}

	public void intentManager(final View v) {
		clickSound();
		switch (v.getId()) {
		case R.id.newemailBTN:
			// IsReply is set before the switch, so it is already true when NewEmailActivity
			// starts.
			NewEmailActivity.IsReply = true;
			GlitchGlobals.intentChanger(this, NewEmailActivity.class);
			break;
		case R.id.emaildeleteBTN:
			// Delete
			deleteMailTask dTask = new deleteMailTask(this, SenderC, MessageID);
			dTask.execute();
			break;
		}
	}

	@Override
	public void onBackPressed() {
		this.finish();
	}
}
