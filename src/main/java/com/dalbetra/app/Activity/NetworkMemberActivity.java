/*
 * Shows the current network's members and pending requests. onCreate inflates the layout, styles
 * the two headings, then loads members in a background task. Tapping a member button opens a
 * NetworkDialog tagged either as a request or as a current member, and refreshMembers lets other
 * code reload the list with only a Context.
 */
package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.NetworkDialog;
import com.dalbetra.app.R;

public class NetworkMemberActivity extends BaseActivity {
	public static View asyncView;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		asyncView = this.getLayoutInflater().inflate(R.layout.networkmemberactivity, frameLayout);
		bottomNav = asyncView.findViewById(R.id.chatNotifCtr);
		mDrawerList.setItemChecked(position, true);
		updateSkin((TextView) findViewById(R.id.pending), (TextView) findViewById(R.id.memberlist));
		initialize();
	}

	public void initialize() {
		new getNetworkMembersTask(this).execute();
	}

	public static void refreshMembers(Context context) {
		new getNetworkMembersTask(context).execute();
	}

	public void pendingUser(View view) {
		clickSound();
		// A pending button carries the bare user name, so its whole text is passed to the dialog.
		String name = ((Button) view).getText().toString();
		NetworkDialog getName = new NetworkDialog();
		getName.tAndT(name, "NetworkRequest");
		// The static Manager is set to this activity's fragment manager just before show, so the
		// dialog attaches here.
		NetworkDialog.Manager = getFragmentManager();
		System.out.println("Manager: " + NetworkDialog.Manager);
		getName.show(NetworkDialog.Manager, "");
	}

	public void currentUser(View view) {
		clickSound();
		String RealName = ((Button) view).getText().toString();
		// Takes the third space-separated word, so the text "a b c" yields "c"; text with fewer
		// than three words throws ArrayIndexOutOfBoundsException.
		RealName = RealName.split(" ")[2].replace(" ", "");
		NetworkDialog getName = new NetworkDialog();
		getName.tAndT(RealName, "CurrentMember");
		NetworkDialog.Manager = getFragmentManager();
		System.out.println("Manager: " + NetworkDialog.Manager);
		getName.show(NetworkDialog.Manager, "");
	}

	public void intentManager(View view) {
		clickSound();
		switch (view.getId()) {
			case R.id.networkhomeBTN:
				GlitchGlobals.intentChanger(this, NetworkdetailsActivity.class);
				break;
		}
	}

	public void onBackPressed() {
		finish();
	}
}
