/*
 * Shows the player's premium-item inventory, lets them buy and use five kinds of items, and opens
 * a Tapjoy video for earning virtual coins. onCreate skins fifteen text views, puts " Loading..."
 * in the five counts and calls initialize, which starts getHackingResourcesTask. Each buy or use
 * handler checks a GlitchGlobals counter or UserVC, changes the counter and its TextView at once,
 * then starts a usePremiumItemTask with an action ("Buy" or "Use") and an item key. Tapjoy gets
 * the player's name as user ID and is told of onStart and onStop.
 */
package com.dalbetra.app.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.R;
import com.tapjoy.Tapjoy;

public class HackingresourcesActivity extends BaseActivity {


    public static int uCount;
    /**
     * Set in onCreate to the return of inflate with frameLayout as root, which is frameLayout
     * itself; being static, it refers to the latest instance's frame.
     */
    public static View asyncView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Create View File
        asyncView = getLayoutInflater().inflate(R.layout.hackingresourcesactivity, frameLayout);
        bottomNav = asyncView.findViewById(R.id.chatNotifCtr);
        mDrawerList.setItemChecked(position, true);
        // Set tapjoy user id
        Tapjoy.setUserID(GlitchGlobals.PrefUsername);
        // Hands Tapjoy this activity as its current one.
        Tapjoy.setActivity(this);
        //Skin the activity
        TextView shieldinventorytext = (TextView) findViewById(R.id.shieldtext);
        // Each item row has three views: text, a title (textView10 to textView14) and a count; the
        // five count views are the ones the buy and use handlers rewrite, and the IP count uses
        // the id ipresetnumber.
        TextView shieldinventorytitle= (TextView) findViewById(R.id.textView10);
        TextView shieldinventorynumber = (TextView) findViewById(R.id.shieldinventorynumber);

        TextView revenueinventorytext = (TextView) findViewById(R.id.revenuetext);
        TextView revenueinventorytitle = (TextView) findViewById(R.id.textView11);
        TextView revenueinventorynumber = (TextView) findViewById(R.id.revenueinventorynumber);

        TextView statinventorytext  = (TextView) findViewById(R.id.stattext);
        TextView statinventorytitle = (TextView) findViewById(R.id.textView12);
        TextView statinventorynumber = (TextView) findViewById(R.id.statinventorynumber);

        TextView resetinventorytext = (TextView) findViewById(R.id.resettext);
        TextView resetinventorytitle = (TextView) findViewById(R.id.textView13);
        TextView resetinventorynumber = (TextView) findViewById(R.id.resetinventorynumber);

        TextView ipinventorytext = (TextView) findViewById(R.id.iptext);
        TextView ipinventorytitle = (TextView) findViewById(R.id.textView14);
        TextView ipinventorynumber = (TextView) findViewById(R.id.ipresetnumber);
        //Skin all text
        updateSkin(shieldinventorytext, shieldinventorytitle, shieldinventorynumber, revenueinventorytext,
                revenueinventorytitle, revenueinventorynumber, statinventorytext, statinventorytitle,
                statinventorynumber, resetinventorytext, resetinventorytitle, resetinventorynumber,
                ipinventorytext, ipinventorytitle, ipinventorynumber);
        //Let's put some loading indicators in place.
        ipinventorynumber.setText(" Loading...");
        resetinventorynumber.setText(" Loading...");
        shieldinventorynumber.setText(" Loading...");
        statinventorynumber.setText(" Loading...");
        revenueinventorynumber.setText(" Loading...");
        // Run task to grab user inventory
        initialize();
    }
    /**
     * Also called from onCreate after the placeholders are set, so the counts read " Loading..."
     * rather than blank while the task runs.
     */
    public void initialize(){
        new getHackingResourcesTask(this).execute();
    }
    /**
     * Uses one 15-minute shield: with Count15Shield at 2 the count drops to 1, the view shows " 1"
     * and the "Use"/"Shields15m" request starts; at 0 only a toast appears and no request is made.
     * The count changes locally before the task runs, so the screen updates without waiting for
     * it.
     */
    public void useShield15m(View v){
        clickSound();
        TextView shieldinventorynumber = (TextView) findViewById(R.id.shieldinventorynumber);
        if(GlitchGlobals.Count15Shield >= 1){
            GlitchGlobals.Count15Shield --;
            shieldinventorynumber.setText(" " + GlitchGlobals.Count15Shield);
            new usePremiumItemTask(this, "Use", "Shields15m").execute();
        }else{
            Toast.makeText(this, "You do not have enough of this item in inventory.", Toast.LENGTH_LONG).show();
        }

    }
    /**
     * Same pattern as useShield15m, with CountStatBooster and the key StatBooster.
     */
    public void useStatBooster(View v){
        clickSound();
        TextView statinventorynumber = (TextView) findViewById(R.id.statinventorynumber);
        if(GlitchGlobals.CountStatBooster >= 1){
            GlitchGlobals.CountStatBooster --;
            statinventorynumber.setText(" " + GlitchGlobals.CountStatBooster);
            new usePremiumItemTask(this, "Use", "StatBooster").execute();
        }else{
            Toast.makeText(this, "You do not have enough of this item in inventory.", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Same pattern as useShield15m, with CountRevBooster and the key RevenueBooster.
     */
    public void useRevBooster(View v){
        clickSound();
        TextView revenueinventorynumber = (TextView) findViewById(R.id.revenueinventorynumber);
        if(GlitchGlobals.CountRevBooster >= 1){
            GlitchGlobals.CountRevBooster --;
            revenueinventorynumber.setText(" " + GlitchGlobals.CountRevBooster);
            new usePremiumItemTask(this, "Use", "RevenueBooster").execute();
        }else{
            Toast.makeText(this, "You do not have enough of this item in inventory.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Needs UserVC of at least 10: at 9 only the toast shows, at 10 Count15Shield goes up by one,
     * its view updates and the "Buy" request starts. UserVC is compared here but not changed in
     * this method.
     */
    public void buyShield(View v){
        clickSound();
        TextView shieldinventorynumber = (TextView) findViewById(R.id.shieldinventorynumber);
        if(GlitchGlobals.UserVC >= 10){
            GlitchGlobals.Count15Shield ++;
            shieldinventorynumber.setText(" " + GlitchGlobals.Count15Shield);
            new usePremiumItemTask(this, "Buy", "Shields15m").execute();
        }else{
            Toast.makeText(this, "You do not have enough VC to purchase this item.", Toast.LENGTH_LONG).show();
        }

    }

    public void onBackPressed() {
        // Close the activity.
        finish();
    }
    /**
     * Same as buyShield but with a threshold of 25 VC for CountStatBooster.
     */
    public void buyStatBooster(View v){
        clickSound();
        TextView statinventorynumber = (TextView) findViewById(R.id.statinventorynumber);
        if(GlitchGlobals.UserVC >= 25){
            GlitchGlobals.CountStatBooster ++;
            statinventorynumber.setText(" " + GlitchGlobals.CountStatBooster);
            new usePremiumItemTask(this, "Buy", "StatBooster").execute();
        }else{
            Toast.makeText(this, "You do not have enough VC to purchase this item.", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Same as buyShield but with a threshold of 50 VC for CountRevBooster.
     */
    public void buyRevBooster(View v){
        clickSound();
        TextView revenueinventorynumber = (TextView) findViewById(R.id.revenueinventorynumber);
        if(GlitchGlobals.UserVC >= 50){
            GlitchGlobals.CountRevBooster ++;
            revenueinventorynumber.setText(" " + GlitchGlobals.CountRevBooster);
            new usePremiumItemTask(this, "Buy", "RevenueBooster").execute();
        }else{
            Toast.makeText(this, "You do not have enough VC to purchase this item.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same as buyShield but with a threshold of 100 VC; the count shown in ipresetnumber is
     * CountIPChanger.
     */
    public void buyIPChanger(View v){
        clickSound();
        TextView ipresetnumber = (TextView) findViewById(R.id.ipresetnumber);
        if(GlitchGlobals.UserVC >= 100){
            GlitchGlobals.CountIPChanger ++;
            ipresetnumber.setText(" " + GlitchGlobals.CountIPChanger);
            new usePremiumItemTask(this, "Buy", "IPChanger").execute();
        }else{
            Toast.makeText(this, "You do not have enough VC to purchase this item.", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Same pattern as useShield15m, with CountIPChanger shown in ipresetnumber and the key
     * IPChanger.
     */
    public void useIPChanger(View v){
        clickSound();
        TextView ipresetnumber = (TextView) findViewById(R.id.ipresetnumber);
        if(GlitchGlobals.CountIPChanger >= 1){
            GlitchGlobals.CountIPChanger --;
            ipresetnumber.setText(" " + GlitchGlobals.CountIPChanger);
            new usePremiumItemTask(this, "Use", "IPChanger").execute();
        }else{
            Toast.makeText(this, "You do not have enough of this item in inventory.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Costs the same 100 VC threshold as the IP changer; the hack-timer count is CountHackTimer,
     * shown in resetinventorynumber, and sent under the key TimerReset.
     */
    public void buyTimerReset(View v){
        clickSound();
        TextView resetinventorynumber = (TextView) findViewById(R.id.resetinventorynumber);
        if(GlitchGlobals.UserVC >= 100){
            GlitchGlobals.CountHackTimer ++;
            resetinventorynumber.setText(" " + GlitchGlobals.CountHackTimer);
            new usePremiumItemTask(this, "Buy", "TimerReset").execute();
        }else{
            Toast.makeText(this, "You do not have enough VC to purchase this item.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same pattern as useShield15m, with CountHackTimer and the key TimerReset.
     */
    public void useTimerReset(View v){
        clickSound();
        TextView resetinventorynumber = (TextView) findViewById(R.id.resetinventorynumber);
        if(GlitchGlobals.CountHackTimer >= 1){
            GlitchGlobals.CountHackTimer --;
            resetinventorynumber.setText(" " + GlitchGlobals.CountHackTimer);
            new usePremiumItemTask(this, "Use", "TimerReset").execute();
        }else{
            Toast.makeText(this, "You do not have enough of this item in inventory.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Click handler for the video button: sets the label to a loading text, restores it after 5
     * seconds whatever happens, and shows the video placement kept in SplashActivity only if its
     * content is ready.
     */
    public void startTapJoy(View v) {
        clickSound();
        // Set the user to give them their V.C.
        Tapjoy.setUserID(GlitchGlobals.PrefUsername);
        // Create button variable and change button text
        final Button btn = (Button)v;
        btn.setText("Loading TapJoy...");
        // Create a timer so the button text can be set back after it loads.
        android.os.Handler handler = new android.os.Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                btn.setText("Watch Video to Earn Virtual Coins");
            }
        }, 5000);

        // Show the video
        System.out.println("Start TapJoy!");
        // When ready, content is shown and a new request follows at once; when not ready only a
        // log line is printed, and the label still reverts after the 5-second delay.
        if(SplashActivity.glitchVideoPlacement.isContentReady()){
            Tapjoy.setUserID(GlitchGlobals.PrefUsername);
            SplashActivity.glitchVideoPlacement.showContent();
            SplashActivity.glitchVideoPlacement.requestContent();
        }else{
            System.out.println("Content is not ready!");
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Tapjoy is told of the start after the base class has handled it.
        Tapjoy.onActivityStart(this);
    }

    @Override
    protected void onStop() {
        // Tapjoy is told of the stop before the base class handles it, the reverse order of
        // onStart.
        Tapjoy.onActivityStop(this);
        super.onStop();


    }
}
