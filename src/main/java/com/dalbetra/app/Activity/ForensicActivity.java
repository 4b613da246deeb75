/*
 * Forensics hub shown in the BaseActivity frame: it restyles four text views and sends the
 * exploit, IP and log buttons to the spyware, notepad and hacking log screens.
 */
package com.dalbetra.app.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.R;

public class ForensicActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        asyncView = getLayoutInflater().inflate(R.layout.forensicactivity, frameLayout);

        // The views are looked up after inflating into frameLayout, since findViewById finds them
        // only once they are in the view hierarchy.
        updateSkin((TextView)findViewById(R.id.textView59), (TextView)findViewById(R.id.exploit), (TextView)findViewById(R.id.ipdata), (TextView)findViewById(R.id.hacklog));

        mDrawerList.setItemChecked(position, true);
    }

    /**
     * Any id other than the three buttons plays the click sound and navigates nowhere.
     */
    public void intentManager(View v){
        clickSound();
        switch(v.getId()){
            case R.id.exBTN:
                GlitchGlobals.intentChanger(this, SpywareActivity.class);
                break;
            case R.id.ipBTN:
                GlitchGlobals.intentChanger(this, NotepadActivity.class);
                break;
            case R.id.logBTN:
                GlitchGlobals.intentChanger(this, HackinglogActivity.class);
                break;
        }
    }

    @Override
    public void onBackPressed(){
        finish();
    }
}
