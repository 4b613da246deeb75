/*
 * Builds a log screen inside the shared base layout, fetches its entries in the background when it
 * opens, and turns taps on its buttons and rows into navigation or a spyware dialog. onCreate
 * inflates the layout, skins the header, then calls checkLogs, which starts getOffenseLogsTask;
 * tapping offBTN reruns that same task. hackBack reads each row's IP and name from fifty pairs of
 * static fields, so a row's pair must be filled before that row is tapped. Both click handlers
 * choose their action by switching on the clicked view's id.
 */
package com.dalbetra.app.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.R;

public class OffenseLogActivity extends BaseActivity {
    /**
     * Holds the layout inflated in onCreate. Because it is public and static, it can be reached
     * without an instance of this activity, and it is replaced each time onCreate runs.
     */
    public static View asyncView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // inflate with a root attaches the layout to frameLayout and returns that root. asyncView
        // is therefore the container, and the findViewById on the next line searches the whole
        // container.
        asyncView = getLayoutInflater().inflate(R.layout.offenselogactivity, frameLayout);
        bottomNav = asyncView.findViewById(R.id.chatNotifCtr);
        mDrawerList.setItemChecked(position, true);

        // These lookups run only after inflation, so views from offenselogactivity can be found;
        // updateSkin receives both the header and the subheader.
        ImageButton header = (ImageButton) findViewById(R.id.header);
        TextView subHeader = (TextView) findViewById(R.id.connect);
        updateSkin(header, subHeader);

        // The log fetch is the last step of onCreate and runs after inflation and skinning.
        checkLogs();
    }
    /**
     * Shared click handler for the navigation buttons. It plays the click sound first, then picks
     * the target by view id: defBTN and the header both open HackinglogActivity, offBTN starts a
     * fresh getOffenseLogsTask and stays on this screen, and any other id does nothing beyond the
     * sound.
     */
    public void intentManager(View V){
        clickSound();
        switch (V.getId()){
            case R.id.bankBTN:
                GlitchGlobals.intentChanger(this, BankActivity.class);
                break;
            case R.id.defBTN:
            case R.id.header:
                GlitchGlobals.intentChanger(this, HackinglogActivity.class);
                break;
            case R.id.ipconsoleBTN:
                GlitchGlobals.intentChanger(this, NotepadActivity.class);
                break;
            case R.id.offBTN:
                new getOffenseLogsTask(this).execute();
                break;
            case R.id.spywareBTN:
                GlitchGlobals.intentChanger(this, SpywareActivity.class);
                break;
            default:
                break;
        }

    }
    /**
     * Finishes this activity directly instead of running the default back handling.
     */
    public void onBackPressed(){
        finish();
    }
    /**
     * Builds a new getOffenseLogsTask on every call, because an AsyncTask instance can be executed
     * only once.
     */
    public void checkLogs(){
        new getOffenseLogsTask(this).execute();
    }

    /**
     * IP for each log row, numbered 1 to 50 to match the view ids log1 to log50 in hackBack.
     * Static Strings are null until assigned, and a null here is passed as-is to the dialog.
     */
    public static String HackIP1, HackIP2, HackIP3,
            HackIP4, HackIP5, HackIP6, HackIP7, HackIP8, HackIP9, HackIP10,
            HackIP11, HackIP12, HackIP13, HackIP14, HackIP15, HackIP16, HackIP17,
            HackIP18, HackIP19, HackIP20, HackIP21, HackIP22, HackIP23,
            HackIP24, HackIP25, HackIP26, HackIP27, HackIP28, HackIP29,
            HackIP30, HackIP31, HackIP32, HackIP33, HackIP34, HackIP35,
            HackIP36, HackIP37, HackIP38, HackIP39, HackIP40, HackIP41,
            HackIP42, HackIP43, HackIP44, HackIP45, HackIP46, HackIP47,
            HackIP48, HackIP49, HackIP50;
    /**
     * Username for each log row, paired by number with the IP fields: row 7 uses HackIP7 and
     * HackName7.
     */
    public static String HackName1, HackName2, HackName3, HackName4, HackName5,
            HackName6, HackName7, HackName8, HackName9, HackName10, HackName11,
            HackName12, HackName13, HackName14, HackName15, HackName16,
            HackName17, HackName18, HackName19, HackName20, HackName21,
            HackName22, HackName23, HackName24, HackName25, HackName26,
            HackName27, HackName28, HackName29, HackName30, HackName31,
            HackName32, HackName33, HackName34, HackName35, HackName36,
            HackName37, HackName38, HackName39, HackName40, HackName41,
            HackName42, HackName43, HackName44, HackName45, HackName46,
            HackName47, HackName48, HackName49, HackName50;
    //Opens the spyware dialog for the clicked log entry with the hacker IP and username, and runs a t&t on that IP.
    public void hackBack(View V){
        // The sound plays before the switch, so every tap is heard even when the id matches no
        // case.
        clickSound();
        // Created before the switch so sD is never null when show is called. Each matching case
        // replaces it with a fresh dialog, and an id with no case shows this one with no console
        // params set and no tAndT run.
        SpywareDialog sD = new SpywareDialog();

        switch (V.getId()) {
            // Every case follows the same three steps with the row's number: create a new dialog,
            // call setConsoleParams, then call tAndT with the tag "HackLog". For example, tapping
            // log12 passes HackIP12 and HackName12. Adding a row means adding a field pair, a
            // layout id and a case in this shape.
            case R.id.log1:
                sD = new SpywareDialog();
                sD.setConsoleParams(HackIP1, HackName1);
                sD.tAndT(HackIP1, "HackLog");
                break;
            case R.id.log2:
                sD = new SpywareDialog();
                sD.setConsoleParams(HackIP2, HackName2);
                sD.tAndT(HackIP2, "HackLog");
                break;
            case R.id.log3:
                sD = new SpywareDialog();
                sD.setConsoleParams(HackIP3, HackName3);
                sD.tAndT(HackIP3, "HackLog");
                break;
            case R.id.log4:
                sD = new SpywareDialog();
                sD.setConsoleParams(HackIP4, HackName4);
                sD.tAndT(HackIP4, "HackLog");
                break;
            case R.id.log5:
                sD = new SpywareDialog();
                sD.setConsoleParams(HackIP5, HackName5);
                sD.tAndT(HackIP5, "HackLog");
                break;
            case R.id.log6:
                sD = new SpywareDialog();
                sD.setConsoleParams(HackIP6, HackName6);
                sD.tAndT(HackIP6, "HackLog");
                break;
            case R.id.log7:
                sD = new SpywareDialog();
                sD.setConsoleParams(HackIP7, HackName7);
                sD.tAndT(HackIP7, "HackLog");
                break;
            case R.id.log8:
                sD = new SpywareDialog();
                sD.setConsoleParams(HackIP8, HackName8);
                sD.tAndT(HackIP8, "HackLog");
                break;
            case R.id.log9:
                sD = new SpywareDialog();
                sD.setConsoleParams(HackIP9, HackName9);
                sD.tAndT(HackIP9, "HackLog");
                break;
            case R.id.log10:
                sD = new SpywareDialog();
                sD.setConsoleParams(HackIP10, HackName10);
                sD.tAndT(HackIP10, "HackLog");
                break;
            case R.id.log11:
                sD = new SpywareDialog();
                sD.setConsoleParams(HackIP11, HackName11);
                sD.tAndT(HackIP11, "HackLog");
                break;
            case R.id.log12:
                sD = new SpywareDialog();
                sD.setConsoleParams(HackIP12, HackName12);
                sD.tAndT(HackIP12, "HackLog");
                break;
            case R.id.log13:
                sD = new SpywareDialog();
                sD.setConsoleParams(HackIP13, HackName13);
                sD.tAndT(HackIP13, "HackLog");
                break;
            case R.id.log14:
                sD = new SpywareDialog();
                sD.setConsoleParams(HackIP14, HackName14);
                sD.tAndT(HackIP14, "HackLog");
                break;
            case R.id.log15:
                sD = new SpywareDialog();
                sD.setConsoleParams(HackIP15, HackName15);
                sD.tAndT(HackIP15, "HackLog");
                break;
            case R.id.log16:
                sD = new SpywareDialog();
                sD.setConsoleParams(HackIP16, HackName16);
                sD.tAndT(HackIP16, "HackLog");
                break;
            case R.id.log17:
                sD = new SpywareDialog();
                sD.setConsoleParams(HackIP17, HackName17);
                sD.tAndT(HackIP17, "HackLog");
                break;
            case R.id.log18:
                sD = new SpywareDialog();
                sD.setConsoleParams(HackIP18, HackName18);
                sD.tAndT(HackIP18, "HackLog");
                break;
            case R.id.log19:
                sD = new SpywareDialog();
                sD.setConsoleParams(HackIP19, HackName19);
                sD.tAndT(HackIP19, "HackLog");
                break;
            case R.id.log20:
                sD = new SpywareDialog();
                sD.setConsoleParams(HackIP20, HackName20);
                sD.tAndT(HackIP20, "HackLog");
                break;
            case R.id.log21:
                sD = new SpywareDialog();
                sD.setConsoleParams(HackIP21, HackName21);
                sD.tAndT(HackIP21, "HackLog");
                break;
            case R.id.log22:
                sD = new SpywareDialog();
                sD.setConsoleParams(HackIP22, HackName22);
                sD.tAndT(HackIP22, "HackLog");
                break;
            case R.id.log23:
                sD = new SpywareDialog();
                sD.setConsoleParams(HackIP23, HackName23);
                sD.tAndT(HackIP23, "HackLog");
                break;
            case R.id.log24:
                sD = new SpywareDialog();
                sD.setConsoleParams(HackIP24, HackName24);
                sD.tAndT(HackIP24, "HackLog");
                break;
            case R.id.log25:
                sD = new SpywareDialog();
                sD.setConsoleParams(HackIP25, HackName25);
                sD.tAndT(HackIP25, "HackLog");
                break;
            case R.id.log26:
                sD = new SpywareDialog();
                sD.setConsoleParams(HackIP26, HackName26);
                sD.tAndT(HackIP26, "HackLog");
                break;
            case R.id.log27:
                sD = new SpywareDialog();
                sD.setConsoleParams(HackIP27, HackName27);
                sD.tAndT(HackIP27, "HackLog");
                break;
            case R.id.log28:
                sD = new SpywareDialog();
                sD.setConsoleParams(HackIP28, HackName28);
                sD.tAndT(HackIP28, "HackLog");
                break;
            case R.id.log29:
                sD = new SpywareDialog();
                sD.setConsoleParams(HackIP29, HackName29);
                sD.tAndT(HackIP29, "HackLog");
                break;
            case R.id.log30:
                sD = new SpywareDialog();
                sD.setConsoleParams(HackIP30, HackName30);
                sD.tAndT(HackIP30, "HackLog");
                break;
            case R.id.log31:
                sD = new SpywareDialog();
                sD.setConsoleParams(HackIP31, HackName31);
                sD.tAndT(HackIP31, "HackLog");
                break;
            case R.id.log32:
                sD = new SpywareDialog();
                sD.setConsoleParams(HackIP32, HackName32);
                sD.tAndT(HackIP32, "HackLog");
                break;
            case R.id.log33:
                sD = new SpywareDialog();
                sD.setConsoleParams(HackIP33, HackName33);
                sD.tAndT(HackIP33, "HackLog");
                break;
            case R.id.log34:
                sD = new SpywareDialog();
                sD.setConsoleParams(HackIP34, HackName34);
                sD.tAndT(HackIP34, "HackLog");
                break;
            case R.id.log35:
                sD = new SpywareDialog();
                sD.setConsoleParams(HackIP35, HackName35);
                sD.tAndT(HackIP35, "HackLog");
                break;
            case R.id.log36:
                sD = new SpywareDialog();
                sD.setConsoleParams(HackIP36, HackName36);
                sD.tAndT(HackIP36, "HackLog");
                break;
            case R.id.log37:
                sD = new SpywareDialog();
                sD.setConsoleParams(HackIP37, HackName37);
                sD.tAndT(HackIP37, "HackLog");
                break;
            case R.id.log38:
                sD = new SpywareDialog();
                sD.setConsoleParams(HackIP38, HackName38);
                sD.tAndT(HackIP38, "HackLog");
                break;
            case R.id.log39:
                sD = new SpywareDialog();
                sD.setConsoleParams(HackIP39, HackName39);
                sD.tAndT(HackIP39, "HackLog");
                break;
            case R.id.log40:
                sD = new SpywareDialog();
                sD.setConsoleParams(HackIP40, HackName40);
                sD.tAndT(HackIP40, "HackLog");
                break;
            case R.id.log41:
                sD = new SpywareDialog();
                sD.setConsoleParams(HackIP41, HackName41);
                sD.tAndT(HackIP41, "HackLog");
                break;
            case R.id.log42:
                sD = new SpywareDialog();
                sD.setConsoleParams(HackIP42, HackName42);
                sD.tAndT(HackIP42, "HackLog");
                break;
            case R.id.log43:
                sD = new SpywareDialog();
                sD.setConsoleParams(HackIP43, HackName43);
                sD.tAndT(HackIP43, "HackLog");
                break;
            case R.id.log44:
                sD = new SpywareDialog();
                sD.setConsoleParams(HackIP44, HackName44);
                sD.tAndT(HackIP44, "HackLog");
                break;
            case R.id.log45:
                sD = new SpywareDialog();
                sD.setConsoleParams(HackIP45, HackName45);
                sD.tAndT(HackIP45, "HackLog");
                break;
            case R.id.log46:
                sD = new SpywareDialog();
                sD.setConsoleParams(HackIP46, HackName46);
                sD.tAndT(HackIP46, "HackLog");
                break;
            case R.id.log47:
                sD = new SpywareDialog();
                sD.setConsoleParams(HackIP47, HackName47);
                sD.tAndT(HackIP47, "HackLog");
                break;
            case R.id.log48:
                sD = new SpywareDialog();
                sD.setConsoleParams(HackIP48, HackName48);
                sD.tAndT(HackIP48, "HackLog");
                break;
            case R.id.log49:
                sD = new SpywareDialog();
                sD.setConsoleParams(HackIP49, HackName49);
                sD.tAndT(HackIP49, "HackLog");
                break;
            // This is the last row; any id past log50 has no case and falls through to the dialog
            // created at the start of the method.
            case R.id.log50:
                sD = new SpywareDialog();
                sD.setConsoleParams(HackIP50, HackName50);
                sD.tAndT(HackIP50, "HackLog");
                break;
        }

        // The manager is set after the switch so it applies to whichever dialog was chosen, and
        // show uses that same manager with an empty tag.
        sD.Manager = getFragmentManager();
        sD.show(sD.Manager, "");
    }
}
