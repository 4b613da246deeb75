/*
 * Last tutorial page, which also fills in the user's details. onCreate sets up the base shell and
 * title, then opens LoginActivity if the stored UserManager preference is empty, or else passes
 * the name and password split from it, with five text views, to UserManager.updateInfo.
 */
package com.dalbetra.app.Tutorial;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalbetra.app.Activity.BaseActivity;
import com.dalbetra.app.Activity.HomeActivity;
import com.dalbetra.app.Activity.LoginActivity;
import com.dalbetra.app.R;
import com.dalbetra.app.UserManager;

public class Tutorial9Activity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        asyncView = getLayoutInflater().inflate(R.layout.tutorial9activity, frameLayout);
        bottomNav = (View) asyncView.findViewById(R.id.chatNotifCtr);
        mDrawerList.setItemChecked(position, true);
        // The inherited position indexes listArray, so it must lie within that array.
        setTitle(listArray[position]);

        // Login is started on top without finishing this activity, so it stays underneath.
        if(UserManager.getPreference(this).length() == 0){
            final Intent loginI = new Intent(this, LoginActivity.class);
            startActivity(loginI);
        } else {
            TextView username = (TextView) findViewById(R.id.username);
            TextView userip = (TextView) findViewById(R.id.userip);
            TextView rank = (TextView) findViewById(R.id.rankamount);
            TextView virtualCoins = (TextView) findViewById(R.id.virtualcoinamount);
            TextView money = (TextView) findViewById(R.id.moneyamount);
            // split takes a regex, so the pipe is escaped; unescaped it would split between every
            // character. Example: "ab|cd" gives arr[0]="ab" and arr[1]="cd".
            String[] arr = UserManager.getPreference(this).split("\\|");
            String uname = arr[0];
            String password = arr[1];
            UserManager.updateInfo(username, userip, rank, virtualCoins, money, uname, password, this);
        }
    }

    /**
     * Only back (to page 8) and close are handled, since there is no next page; each starts a new
     * instance without finishing this one.
     */
    public void intentManager(View view){
        clickSound();
        switch(view.getId()){
            case R.id.backBTN:
                Intent backBtn = new Intent(this, Tutorial8Activity.class);
                startActivity(backBtn);
                break;

            case R.id.closeBTN:
                Intent closeBTN = new Intent(this, HomeActivity.class);
                startActivity(closeBTN);
                break;
        }
        System.out.println("Intent: Yay");
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
