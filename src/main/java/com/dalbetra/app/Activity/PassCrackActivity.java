/*
 * Opens a screen inside the base layout. When a stored user preference exists, it fills the
 * username, IP, rank, coin and money views from it; when the preference is empty, it starts
 * LoginActivity instead.
 */
package com.dalbetra.app.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dalbetra.app.R;
import com.dalbetra.app.UserManager;

public class PassCrackActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        asyncView = getLayoutInflater().inflate(R.layout.passcrackactivity, frameLayout);
        bottomNav = asyncView.findViewById(R.id.chatNotifCtr);
        mDrawerList.setItemChecked(position, true);
        setTitle(listArray[position]);

        // An empty preference string starts LoginActivity without finishing this activity.
        if (UserManager.getPreference(this).length() == 0) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            TextView username = (TextView) findViewById(R.id.username);
            TextView userip = (TextView) findViewById(R.id.userip);
            TextView ranktext = (TextView) findViewById(R.id.rankamount);
            TextView virtualcoin = (TextView) findViewById(R.id.virtualcoinamount);
            TextView moneyamount = (TextView) findViewById(R.id.moneyamount);
            // split takes a regex, so the pipe must be escaped. Elements 0 and 1 are passed on, so
            // the stored value needs at least one pipe, as in "a|b"; a value with no pipe makes
            // userInfo[1] throw ArrayIndexOutOfBoundsException.
            String[] userInfo = UserManager.getPreference(this).split("\\|");
            UserManager.updateInfo(username, userip, ranktext, virtualcoin, moneyamount, userInfo[0], userInfo[1], this);
        }
    }
    public void onBackPressed(){
        finish();
    }
}
