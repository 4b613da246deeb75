/*
 * Displays the chat rules inside the BaseActivity frame, keeps the inflated root in asyncView and
 * its chatNotifCtr view in bottomNav, and restyles the welcome and header text.
 */
package com.dalbetra.app.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalbetra.app.R;

public class ChatrulesActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        asyncView = getLayoutInflater().inflate(R.layout.chatrulesactivity, frameLayout);
        bottomNav = asyncView.findViewById(R.id.chatNotifCtr);
        mDrawerList.setItemChecked(position, true);

        updateSkin((TextView)findViewById(R.id.commandwelcome), (TextView)findViewById(R.id.chatrulesheader));
    }

    /**
     * The chat button finishes this screen rather than starting a new one, so the user returns to
     * whichever screen opened the rules.
     */
    public void intentManager(View v){
        clickSound();
        switch(v.getId()){
            case R.id.chatBTN:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed(){
        finish();
    }
}
