/*
 * Shows the hacking-log screen inside the frame of BaseActivity and lets the player act on up to
 * fifty logged entries. onCreate inflates the layout, marks the drawer entry, skins the header and
 * calls checkLogs, which starts a getDefenseLogsTask; the defense button and the header start that
 * same task again. The fifty static IP/name pairs are read by hackBack, which maps each view from
 * log1 to log50 to its pair and opens a SpywareDialog with it. Because the pairs and asyncView are
 * static, they outlive any one instance of the screen and are shared by all of them.
 */
package com.dalbetra.app.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.R;

/**
 * frameLayout, bottomNav, mDrawerList, position, updateSkin and clickSound are inherited from
 * BaseActivity; this class declares only static fields of its own.
 */
public class HackinglogActivity extends BaseActivity {


    /**
     * Set in onCreate to the value returned by inflate with frameLayout as root; inflate with a
     * non-null root attaches the layout and returns that root, so this holds frameLayout itself,
     * not the inflated child. Being static, it points at the view of the most recently created
     * instance.
     */
    public static View asyncView;
    // Hack Log Globals
    public static String HackIP1 = null;
    /**
     * Slot n of the log is the pair HackIPn/HackNamen, for n from 1 to 50, and hackBack always
     * passes a pair together, e.g. tapping log3 sends HackIP3 and HackName3. Every slot starts
     * null and this class only reads them, so a slot nobody filled reaches the dialog as null.
     */
    public static String HackName1 = null;
    public static String HackIP2 = null;
    public static String HackName2 = null;
    public static String HackIP3 = null;
    public static String HackName3 = null;
    public static String HackIP4 = null;
    public static String HackName4 = null;
    public static String HackIP5 = null;
    public static String HackName5 = null;
    public static String HackIP6 = null;
    public static String HackName6 = null;
    public static String HackIP7 = null;
    public static String HackName7 = null;
    public static String HackIP8 = null;
    public static String HackName8 = null;
    public static String HackIP9 = null;
    public static String HackName9 = null;
    public static String HackIP10 = null;
    public static String HackName10 = null;
    public static String HackIP11 = null;
    public static String HackName11 = null;
    public static String HackIP12 = null;
    public static String HackName12 = null;
    public static String HackIP13 = null;
    public static String HackName13 = null;
    public static String HackIP14 = null;
    public static String HackName14 = null;
    public static String HackIP15 = null;
    public static String HackName15 = null;
    public static String HackIP16 = null;
    public static String HackName16 = null;
    public static String HackIP17 = null;
    public static String HackName17 = null;
    public static String HackIP18 = null;
    public static String HackName18 = null;
    public static String HackIP19 = null;
    public static String HackName19 = null;
    public static String HackIP20 = null;
    public static String HackName20 = null;
    public static String HackIP21 = null;
    public static String HackName21 = null;
    public static String HackIP22 = null;
    public static String HackName22 = null;
    public static String HackIP23 = null;
    public static String HackName23 = null;
    public static String HackIP24 = null;
    public static String HackName24 = null;
    public static String HackIP25 = null;
    public static String HackName25 = null;
    public static String HackIP26 = null;
    public static String HackName26 = null;
    public static String HackIP27 = null;
    public static String HackName27 = null;
    public static String HackIP28 = null;
    public static String HackName28 = null;
    public static String HackIP29 = null;
    public static String HackName29 = null;
    public static String HackIP30 = null;
    public static String HackName30 = null;
    public static String HackIP31 = null;
    public static String HackName31 = null;
    public static String HackIP32 = null;
    public static String HackName32 = null;
    public static String HackIP33 = null;
    public static String HackName33 = null;
    public static String HackIP34 = null;
    public static String HackName34 = null;
    public static String HackIP35 = null;
    public static String HackName35 = null;
    public static String HackIP36 = null;
    public static String HackName36 = null;
    public static String HackIP37 = null;
    public static String HackName37 = null;
    public static String HackIP38 = null;
    public static String HackName38 = null;
    public static String HackIP39 = null;
    public static String HackName39 = null;
    public static String HackIP40 = null;
    public static String HackName40 = null;
    public static String HackIP41 = null;
    public static String HackName41 = null;
    public static String HackIP42 = null;
    public static String HackName42 = null;
    public static String HackIP43 = null;
    public static String HackName43 = null;
    public static String HackIP44 = null;
    public static String HackName44 = null;
    public static String HackIP45 = null;
    public static String HackName45 = null;
    public static String HackIP46 = null;
    public static String HackName46 = null;
    public static String HackIP47 = null;
    public static String HackName47 = null;
    public static String HackIP48 = null;
    public static String HackName48 = null;
    public static String HackIP49 = null;
    public static String HackName49 = null;
    /**
     * The pairs stop at fifty, matching the fifty cases log1 to log50 in hackBack; adding a slot
     * needs both a field pair here and a matching case there.
     */
    public static String HackIP50 = null;
    public static String HackName50 = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The lines below use the inherited frameLayout and mDrawerList, so the base onCreate runs
        // first.
        super.onCreate(savedInstanceState);
        // Create View File
        asyncView = getLayoutInflater().inflate(R.layout.hackinglogactivity, frameLayout);
        // The lookup goes through asyncView, so chatNotifCtr must be inside the frame the layout
        // was inflated into.
        bottomNav = asyncView.findViewById(R.id.chatNotifCtr);
        // Marks the drawer row at the inherited position as checked, so the menu shows this screen
        // as the current one.
        mDrawerList.setItemChecked(position, true);
        // Both views are found through the activity's whole view tree; R.id.header is also one of
        // the ids handled by intentManager.
        updateSkin((ImageButton) findViewById(R.id.header), (TextView)findViewById(R.id.connect));
        // Called last, so the log task starts only after the layout is attached and skinned.
        checkLogs();
    }

    /**
     * Click handler for the screen's buttons, chosen by the clicked view's id; clickSound plays
     * first for every click, even one whose id matches no case. Four ids pass this activity and a
     * target class to GlitchGlobals.intentChanger, while defBTN and header stay on this screen and
     * start a new getDefenseLogsTask, the same work checkLogs does.
     */
    public void intentManager(View v){
        clickSound();
        switch(v.getId()){
            case R.id.bankBTN:
                GlitchGlobals.intentChanger(this, BankActivity.class);
                break;
            case R.id.spywareBTN:
                GlitchGlobals.intentChanger(this, SpywareActivity.class);
                break;
            // The ipconsoleBTN id leads to NotepadActivity.
            case R.id.ipconsoleBTN:
                GlitchGlobals.intentChanger(this, NotepadActivity.class);
                break;
            // Each click builds a new task object and starts it, so several quick clicks start
            // several tasks.
            case R.id.defBTN:
                new getDefenseLogsTask(this).execute();
                break;
            case R.id.offBTN:
                GlitchGlobals.intentChanger(this, OffenseLogActivity.class);
                break;
            case R.id.header:
                new getDefenseLogsTask(this).execute();
                break;
        }
    }


    /**
     * Back does not call super here; it only finishes this activity, so back always closes the
     * screen.
     */
    public void onBackPressed() {
        finish();
    }

    /**
     * Called from onCreate; intentManager starts the same task directly for defBTN and header.
     */
    public void checkLogs(){
        // Start task to grab the defense logs and their variables to display.
        new getDefenseLogsTask(this).execute();
    }

    /**
     * Click handler for the log rows: picks the IP/name pair of the tapped row, hands both to a
     * SpywareDialog through setConsoleParams, passes the IP with the tag "HackLog" to tAndT, and
     * then shows the dialog with this activity's fragment manager. It starts with a click sound
     * like intentManager.
     */
    public void hackBack(View v){
        clickSound();
        // Initialize class dialog
        SpywareDialog s = new SpywareDialog();
        // Each matched case replaces the dialog created above, so that first instance is used only
        // when the id is none of log1 to log50; in that case a dialog with no params set is still
        // shown.
        switch(v.getId()){
            // E.g. the view with id log1 yields HackIP1 and HackName1; the other 49 cases follow
            // the same number-for-number pattern.
            case R.id.log1:
                s = new SpywareDialog();
                s.setConsoleParams(HackIP1, HackName1);
                s.tAndT(HackIP1, "HackLog");
                break;
            case R.id.log2:
                s = new SpywareDialog();
                s.setConsoleParams(HackIP2, HackName2);
                s.tAndT(HackIP2, "HackLog");
                break;
            case R.id.log3:
                s = new SpywareDialog();
                s.setConsoleParams(HackIP3, HackName3);
                s.tAndT(HackIP3, "HackLog");
                break;
            case R.id.log4:
                s = new SpywareDialog();
                s.setConsoleParams(HackIP4, HackName4);
                s.tAndT(HackIP4, "HackLog");
                break;
            case R.id.log5:
                s = new SpywareDialog();
                s.setConsoleParams(HackIP5, HackName5);
                s.tAndT(HackIP5, "HackLog");
                break;
            case R.id.log6:
                s = new SpywareDialog();
                s.setConsoleParams(HackIP6, HackName6);
                s.tAndT(HackIP6, "HackLog");
                break;
            case R.id.log7:
                s = new SpywareDialog();
                s.setConsoleParams(HackIP7, HackName7);
                s.tAndT(HackIP7, "HackLog");
                break;
            case R.id.log8:
                s = new SpywareDialog();
                s.setConsoleParams(HackIP8, HackName8);
                s.tAndT(HackIP8, "HackLog");
                break;
            case R.id.log9:
                s = new SpywareDialog();
                s.setConsoleParams(HackIP9, HackName9);
                s.tAndT(HackIP9, "HackLog");
                break;
            case R.id.log10:
                s = new SpywareDialog();
                s.setConsoleParams(HackIP10, HackName10);
                s.tAndT(HackIP10, "HackLog");
                break;
            case R.id.log11:
                s = new SpywareDialog();
                s.setConsoleParams(HackIP11, HackName11);
                s.tAndT(HackIP11, "HackLog");
                break;
            case R.id.log12:
                s = new SpywareDialog();
                s.setConsoleParams(HackIP12, HackName12);
                s.tAndT(HackIP12, "HackLog");
                break;
            case R.id.log13:
                s = new SpywareDialog();
                s.setConsoleParams(HackIP13, HackName13);
                s.tAndT(HackIP13, "HackLog");
                break;
            case R.id.log14:
                s = new SpywareDialog();
                s.setConsoleParams(HackIP14, HackName14);
                s.tAndT(HackIP14, "HackLog");
                break;
            case R.id.log15:
                s = new SpywareDialog();
                s.setConsoleParams(HackIP15, HackName15);
                s.tAndT(HackIP15, "HackLog");
                break;
            case R.id.log16:
                s = new SpywareDialog();
                s.setConsoleParams(HackIP16, HackName16);
                s.tAndT(HackIP16, "HackLog");
                break;
            case R.id.log17:
                s = new SpywareDialog();
                s.setConsoleParams(HackIP17, HackName17);
                s.tAndT(HackIP17, "HackLog");
                break;
            case R.id.log18:
                s = new SpywareDialog();
                s.setConsoleParams(HackIP18, HackName18);
                s.tAndT(HackIP18, "HackLog");
                break;
            case R.id.log19:
                s = new SpywareDialog();
                s.setConsoleParams(HackIP19, HackName19);
                s.tAndT(HackIP19, "HackLog");
                break;
            case R.id.log20:
                s = new SpywareDialog();
                s.setConsoleParams(HackIP20, HackName20);
                s.tAndT(HackIP20, "HackLog");
                break;
            case R.id.log21:
                s = new SpywareDialog();
                s.setConsoleParams(HackIP21, HackName21);
                s.tAndT(HackIP21, "HackLog");
                break;
            case R.id.log22:
                s = new SpywareDialog();
                s.setConsoleParams(HackIP22, HackName22);
                s.tAndT(HackIP22, "HackLog");
                break;
            case R.id.log23:
                s = new SpywareDialog();
                s.setConsoleParams(HackIP23, HackName23);
                s.tAndT(HackIP23, "HackLog");
                break;
            case R.id.log24:
                s = new SpywareDialog();
                s.setConsoleParams(HackIP24, HackName24);
                s.tAndT(HackIP24, "HackLog");
                break;
            case R.id.log25:
                s = new SpywareDialog();
                s.setConsoleParams(HackIP25, HackName25);
                s.tAndT(HackIP25, "HackLog");
                break;
            case R.id.log26:
                s = new SpywareDialog();
                s.setConsoleParams(HackIP26, HackName26);
                s.tAndT(HackIP26, "HackLog");
                break;
            case R.id.log27:
                s = new SpywareDialog();
                s.setConsoleParams(HackIP27, HackName27);
                s.tAndT(HackIP27, "HackLog");
                break;
            case R.id.log28:
                s = new SpywareDialog();
                s.setConsoleParams(HackIP28, HackName28);
                s.tAndT(HackIP28, "HackLog");
                break;
            case R.id.log29:
                s = new SpywareDialog();
                s.setConsoleParams(HackIP29, HackName29);
                s.tAndT(HackIP29, "HackLog");
                break;
            case R.id.log30:
                s = new SpywareDialog();
                s.setConsoleParams(HackIP30, HackName30);
                s.tAndT(HackIP30, "HackLog");
                break;
            case R.id.log31:
                s = new SpywareDialog();
                s.setConsoleParams(HackIP31, HackName31);
                s.tAndT(HackIP31, "HackLog");
                break;
            case R.id.log32:
                s = new SpywareDialog();
                s.setConsoleParams(HackIP32, HackName32);
                s.tAndT(HackIP32, "HackLog");
                break;
            case R.id.log33:
                s = new SpywareDialog();
                s.setConsoleParams(HackIP33, HackName33);
                s.tAndT(HackIP33, "HackLog");
                break;
            case R.id.log34:
                s = new SpywareDialog();
                s.setConsoleParams(HackIP34, HackName34);
                s.tAndT(HackIP34, "HackLog");
                break;
            case R.id.log35:
                s = new SpywareDialog();
                s.setConsoleParams(HackIP35, HackName35);
                s.tAndT(HackIP35, "HackLog");
                break;
            case R.id.log36:
                s = new SpywareDialog();
                s.setConsoleParams(HackIP36, HackName36);
                s.tAndT(HackIP36, "HackLog");
                break;
            case R.id.log37:
                s = new SpywareDialog();
                s.setConsoleParams(HackIP37, HackName37);
                s.tAndT(HackIP37, "HackLog");
                break;
            case R.id.log38:
                s = new SpywareDialog();
                s.setConsoleParams(HackIP38, HackName38);
                s.tAndT(HackIP38, "HackLog");
                break;
            case R.id.log39:
                s = new SpywareDialog();
                s.setConsoleParams(HackIP39, HackName39);
                s.tAndT(HackIP39, "HackLog");
                break;
            case R.id.log40:
                s = new SpywareDialog();
                s.setConsoleParams(HackIP40, HackName40);
                s.tAndT(HackIP40, "HackLog");
                break;
            case R.id.log41:
                s = new SpywareDialog();
                s.setConsoleParams(HackIP41, HackName41);
                s.tAndT(HackIP41, "HackLog");
                break;
            case R.id.log42:
                s = new SpywareDialog();
                s.setConsoleParams(HackIP42, HackName42);
                s.tAndT(HackIP42, "HackLog");
                break;
            case R.id.log43:
                s = new SpywareDialog();
                s.setConsoleParams(HackIP43, HackName43);
                s.tAndT(HackIP43, "HackLog");
                break;
            case R.id.log44:
                s = new SpywareDialog();
                s.setConsoleParams(HackIP44, HackName44);
                s.tAndT(HackIP44, "HackLog");
                break;
            case R.id.log45:
                s = new SpywareDialog();
                s.setConsoleParams(HackIP45, HackName45);
                s.tAndT(HackIP45, "HackLog");
                break;
            case R.id.log46:
                s = new SpywareDialog();
                s.setConsoleParams(HackIP46, HackName46);
                s.tAndT(HackIP46, "HackLog");
                break;
            case R.id.log47:
                s = new SpywareDialog();
                s.setConsoleParams(HackIP47, HackName47);
                s.tAndT(HackIP47, "HackLog");
                break;
            case R.id.log48:
                s = new SpywareDialog();
                s.setConsoleParams(HackIP48, HackName48);
                s.tAndT(HackIP48, "HackLog");
                break;
            case R.id.log49:
                s = new SpywareDialog();
                s.setConsoleParams(HackIP49, HackName49);
                s.tAndT(HackIP49, "HackLog");
                break;
            case R.id.log50:
                s = new SpywareDialog();
                s.setConsoleParams(HackIP50, HackName50);
                s.tAndT(HackIP50, "HackLog");
                break;
        }
        // Runs after whichever case ran; Manager is stored on the dialog and then passed back as
        // the manager argument of show, with an empty string as the tag.
        s.Manager = getFragmentManager();
        s.show(s.Manager, "");
    }

}
