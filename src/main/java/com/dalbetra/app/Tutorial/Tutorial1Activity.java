/*
 * Shows the first tutorial page inside the base activity's frame and acts as an index to the other
 * pages. onCreate fills the inherited frame and drawer state, intentManager maps the id of the
 * given view to a destination class handed to GlitchGlobals.intentChanger, and back closes this
 * screen.
 */
package com.dalbetra.app.Tutorial;

import android.os.Bundle;
import android.view.View;

import com.dalbetra.app.Activity.BaseActivity;
import com.dalbetra.app.Activity.HomeActivity;
import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.R;

public class Tutorial1Activity extends BaseActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // inflate with a non-null root attaches the layout to frameLayout and returns that root,
        // so asyncView is the frame itself and the lookup below searches the whole frame.
        asyncView = getLayoutInflater().inflate(R.layout.tutorial1activity, frameLayout);
        bottomNav = (View) asyncView.findViewById(R.id.chatNotifCtr);
        // Checks the drawer row at the inherited position.
        mDrawerList.setItemChecked(position, true);
    }

    /**
     * Every call plays the click sound before routing; an id not listed only makes the sound. tb1
     * and nextBTN both lead to page 2, so the index buttons and the next button share this one
     * handler.
     */
    public void intentManager(View view){
        clickSound();
        switch(view.getId()){
            case R.id.tb1:
                GlitchGlobals.intentChanger(this, Tutorial2Activity.class);
                break;

            case R.id.nextBTN:
                GlitchGlobals.intentChanger(this, Tutorial2Activity.class);
                break;

            case R.id.tb2:
                GlitchGlobals.intentChanger(this, Tutorial3Activity.class);
                break;

            case R.id.tb3:
                GlitchGlobals.intentChanger(this, Tutorial4Activity.class);
                break;

            // Index ids sit one below the page they open: for example, tb4 opens
            // Tutorial5Activity. The exceptions are tb4_1 and tb6_1, which open the matching
            // sub-pages, so check this table when adding pages.
            case R.id.tb4:
                GlitchGlobals.intentChanger(this, Tutorial5Activity.class);
                break;

            case R.id.tb4_1:
                GlitchGlobals.intentChanger(this, Tutorial4_1Activity.class);
                break;

            case R.id.tb5:
                GlitchGlobals.intentChanger(this, Tutorial6Activity.class);
                break;

            case R.id.tb6_1:
                GlitchGlobals.intentChanger(this, Tutorial6_1Activity.class);
                break;

            case R.id.tb6:
                GlitchGlobals.intentChanger(this, Tutorial7Activity.class);
                break;

            case R.id.tb7:
                GlitchGlobals.intentChanger(this, Tutorial8Activity.class);
                break;

            case R.id.closeBTN:
                GlitchGlobals.intentChanger(this, HomeActivity.class);
                break;

            case R.id.tb8:
                GlitchGlobals.intentChanger(this, Tutorial9Activity.class);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

}
