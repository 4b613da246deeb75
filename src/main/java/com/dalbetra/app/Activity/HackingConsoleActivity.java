/*
 * Drives a game screen where the player picks one of nine target slots or types an address, scans
 * it, and then launches attacks or uploads exploits against the current target. Each click handler
 * starts a task object that does the work: getIPsTask, scanIPTask, attackTask, uploadExploitTask
 * or updateGlobalTask. Results appear in three text views, display1 to display3. Target state
 * lives in static fields, so tasks and later instances of the screen see the same CurrentIP,
 * CurrentCryptography, slot buttons and auto-attack flags. The attack, upload and copy handlers
 * only print a prompt until processIP has set a target.
 */
package com.dalbetra.app.Activity;

import android.content.ClipData;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.R;

public class HackingConsoleActivity extends BaseActivity {
    public static String IPAddress1;
    public static String IPAddress2;
    public static String IPAddress3;
    public static String IPAddress4;
    public static String IPAddress5;
    public static String IPAddress6;
    public static String IPAddress7;
    public static String IPAddress8;
    public static String IPAddress9;

    /**
     * IP1 to IP9 hold the addresses that chooseIP passes to processIP, where slot n always uses
     * IPn.
     */
    public static String IP1;
    public static String IP2;
    public static String IP3;
    public static String IP4;
    public static String IP5;
    public static String IP6;
    public static String IP7;
    public static String IP8;
    public static String IP9;

    public static String MN1;
    public static String MN2;
    public static String MN3;
    public static String MN4;
    public static String MN5;
    public static String MN6;
    public static String MN7;
    public static String MN8;
    public static String MN9;

    /**
     * Mask1 to Mask9 are the texts shown in the "Connecting to" message for the matching slot, in
     * place of the address that is actually scanned.
     */
    public static String Mask1;
    public static String Mask2;
    public static String Mask3;
    public static String Mask4;
    public static String Mask5;
    public static String Mask6;
    public static String Mask7;
    public static String Mask8;
    public static String Mask9;

    public static String TName;
    /**
     * onCreate reads AutoAttack, AutoAttackIP, AutoAttackMask and UseMask once to connect to a
     * preset target. onPause and onDestroy reset all of them except AutoAttackMask, so the next
     * creation of this screen does not reconnect.
     */
    public static boolean AutoAttack;
    public static String AutoAttackIP;
    public static String AutoAttackMask;
    public static boolean UseMask;

    /**
     * CurrentIP stays null until processIP receives a non-null address, and the attack, upload and
     * copy handlers test it for null to decide whether a target is selected. CurrentSlot is set
     * only by chooseIP; the auto-attack and search paths leave it unchanged.
     */
    public static String CurrentIP;
    public static Button CurrentSlot;

    /**
     * The slot numbers do not follow the layout ids: Slot1 is hackip3, Slot3 is hackip1, and so
     * on. chooseIP uses the same pairing.
     */
    public static Button Slot1, Slot2, Slot3, Slot4, Slot5, Slot6, Slot7, Slot8, Slot9;

    /**
     * Per-instance flag that lets the automatic getIPs call from onCreate skip the click sound,
     * while later calls from the view play it.
     */
    private boolean firstLoad = true;

    /**
     * When false, copyIP reports the address as encrypted instead of copying it.
     */
    public static boolean CanCopy = false;

    /**
     * The upload handlers compare this with the player's Spyware and Adware levels, and a value of
     * -1 marks an encrypted target.
     */
    public static int CurrentCryptography;
    public static String BruteForceLevel;
    public static String RootkitLevel;
    public static String ZeroDayLevel;

    public static boolean isLocked = false;

    public static Drawable roundDrawable;

    /**
     * Refers to the same check box that onCreate also looks up as hackCheckBox.
     */
    public static CheckBox ckb;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = this.getLayoutInflater();
        // Because inflate is given a non-null root, it attaches the layout to frameLayout and
        // returns that root. asyncView is therefore the container holding the console views, which
        // the static setDisplay searches.
        asyncView = inflater.inflate(R.layout.hackconsoleactivity, frameLayout);

        // The slot fields are assigned before getIPs starts its task, so they are already set by
        // the time that task runs.
        Slot1 = (Button) findViewById(R.id.hackip3);
        Slot2 = (Button) findViewById(R.id.hackip2);
        Slot3 = (Button) findViewById(R.id.hackip1);
        Slot4 = (Button) findViewById(R.id.hackip7);
        Slot5 = (Button) findViewById(R.id.hackip9);
        Slot6 = (Button) findViewById(R.id.hackip8);
        Slot7 = (Button) findViewById(R.id.hackip5);
        Slot8 = (Button) findViewById(R.id.hackip6);
        Slot9 = (Button) findViewById(R.id.hackip4);
        ckb = (CheckBox) findViewById(R.id.checkBox);

        //Calls AsyncTask to create the Console
        getIPs(null);

        //Connects to the auto-attack target if one was set
        if(AutoAttack == true) {
            // If AutoAttack is set but the address is null, no connection is attempted.
            if(AutoAttackIP != null) {
                TextView display1 = (TextView) findViewById(R.id.display1);
                // With UseMask the message shows AutoAttackMask, but both branches connect to
                // AutoAttackIP.
                if(UseMask == true) {
                    GlitchGlobals.startLoadingAnimation(display1, "Connecting to " + AutoAttackMask);
                    processIP(AutoAttackIP);
                } else {
                    GlitchGlobals.startLoadingAnimation(display1, "Connecting to " + AutoAttackIP);
                    processIP(AutoAttackIP);
                }
            }
        }

        //Gets all required resources
        TextView hackText = (TextView) findViewById(R.id.hackconsoletext);
        TextView hackHeader = (TextView) findViewById(R.id.textView9);
        TextView exHeader = (TextView) findViewById(R.id.exploits);
        ImageButton hackImageButton = (ImageButton) findViewById(R.id.imageButton);
        CheckBox hackCheckBox = (CheckBox) findViewById(R.id.checkBox);

        //Applies the chosen skin to the views
        updateSkin(hackHeader, exHeader, hackText, hackImageButton, hackCheckBox);
        updateSkinCheckBox(hackCheckBox);
        updateSkinImageButton(hackImageButton);
        updateSkinTextView(hackText);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These fields are static, so clearing them here stops an auto-attack from carrying over
        // to the next instance of this screen.
        AutoAttack = false;
        AutoAttackIP = "";
        UseMask = false;
        GlitchGlobals.stopLoadingAnimation();
    }

    @Override
    public void onPause() {
        super.onPause();
        // This repeats the reset from onDestroy. Doing it on pause too means leaving the screen by
        // any route cancels the auto-attack, even if the activity is later resumed rather than
        // recreated.
        AutoAttack = false;
        AutoAttackIP = "";
        UseMask = false;
        GlitchGlobals.stopLoadingAnimation();
    }

    /**
     * view may be null, as when onCreate calls this, and it is never read.
     */
    public void getIPs(View view) {
        if(firstLoad == true) {
            firstLoad = false;
        } else {
            clickSound();
        }

        // A new task is built on each call, because an AsyncTask instance can be executed only
        // once.
        new getIPsTask(this).execute();
    }

    public void chooseIP(View view) {
        clickSound();
        // Any running loading animation is ended before a new one is started on display1.
        GlitchGlobals.stopLoadingAnimation();
        TextView display1 = (TextView) findViewById(R.id.display1);
        // Each case pairs a layout id with its slot as in onCreate. For example, a tap on hackip3
        // shows Mask1, sets CurrentSlot to Slot1 and scans IP1. Ids not listed do nothing beyond
        // the click sound and stopping the animation.
        switch(view.getId()){
            case(R.id.hackip3):
                GlitchGlobals.startLoadingAnimation(display1, "Connecting to " + Mask1);
                CurrentSlot = Slot1;
                processIP(IP1);
                break;
            case(R.id.hackip2):
                GlitchGlobals.startLoadingAnimation(display1, "Connecting to " + Mask2);
                CurrentSlot = Slot2;
                processIP(IP2);
                break;
            case(R.id.hackip1):
                GlitchGlobals.startLoadingAnimation(display1, "Connecting to " + Mask3);
                CurrentSlot = Slot3;
                processIP(IP3);
                break;
            case(R.id.hackip7):
                GlitchGlobals.startLoadingAnimation(display1, "Connecting to " + Mask4);
                CurrentSlot = Slot4;
                processIP(IP4);
                break;
            case(R.id.hackip9):
                GlitchGlobals.startLoadingAnimation(display1, "Connecting to " + Mask5);
                CurrentSlot = Slot5;
                processIP(IP5);
                break;
            case(R.id.hackip8):
                GlitchGlobals.startLoadingAnimation(display1, "Connecting to " + Mask6);
                CurrentSlot = Slot6;
                processIP(IP6);
                break;
            case(R.id.hackip5):
                GlitchGlobals.startLoadingAnimation(display1, "Connecting to " + Mask7);
                CurrentSlot = Slot7;
                processIP(IP7);
                break;
            case(R.id.hackip6):
                GlitchGlobals.startLoadingAnimation(display1, "Connecting to " + Mask8);
                CurrentSlot = Slot8;
                processIP(IP8);
                break;
            case(R.id.hackip4):
                GlitchGlobals.startLoadingAnimation(display1, "Connecting to " + Mask9);
                CurrentSlot = Slot9;
                processIP(IP9);
                break;

        }
    }

    public void processIP(String targetIP) {
        // Code 23 clears display2 and display3 but keeps display1, so the "Connecting to" or
        // "Scanning" text started by the caller stays visible.
        clearConsoleOutput(23);
        // For a null address, the animation is stopped, an error replaces it and CurrentIP keeps
        // its old value. Otherwise CurrentIP is set before scanIPTask starts, so the other
        // handlers treat the address as the target even before the scan finishes.
        if(targetIP == null) {
            GlitchGlobals.stopLoadingAnimation();
            setDisplay(1, "Error: IP address is null.");
        } else {
            CurrentIP = targetIP;
            new scanIPTask(this, targetIP).execute();
        }
    }

    //Set TextView at Index
    public void setDisplay(int index, String text) {
        TextView display1 = (TextView) findViewById(R.id.display1);
        TextView display2 = (TextView) findViewById(R.id.display2);
        TextView display3 = (TextView) findViewById(R.id.display3);

        // Indexes other than 1, 2 or 3 change nothing.
        if(index == 1) {
            display1.setText(text);
        } else if(index == 2) {
            display2.setText(text);
        } else if(index == 3) {
            display3.setText(text);
        }
    }

    /**
     * Static overload that can be called without an activity instance. It looks the views up in
     * asyncView, and newScreen is not read; it only selects this overload.
     */
    public static void setDisplay(int index, String text, boolean newScreen) {
        TextView display1 = (TextView) asyncView.findViewById(R.id.display1);
        TextView display2 = (TextView) asyncView.findViewById(R.id.display2);
        TextView display3 = (TextView) asyncView.findViewById(R.id.display3);

        if(index == 1) {
            display1.setText(text);
        } else if(index == 2) {
            display2.setText(text);
        } else if(index == 3) {
            display3.setText(text);
        }
    }

    //Clears the TextViews whose numbers make up the index
    public void clearConsoleOutput(int index) {
        TextView display1 = (TextView) findViewById(R.id.display1);
        TextView display2 = (TextView) findViewById(R.id.display2);
        TextView display3 = (TextView) findViewById(R.id.display3);

        // Only these seven codes are handled, and the digits must be in ascending order. For
        // example, 32 or 0 clears nothing.
        if(index == 1) {
            display1.setText("");
        } else if(index == 2) {
            display2.setText("");
        } else if(index == 3) {
            display3.setText("");
        } else if(index == 12) {
            display1.setText("");
            display2.setText("");
        } else if(index == 13) {
            display1.setText("");
            display3.setText("");
        } else if(index == 23) {
            display2.setText("");
            display3.setText("");
        } else if(index == 123) {
            display1.setText("");
            display2.setText("");
            display3.setText("");
        }
    }

    public void toggleGlobal(View view) {
        clickSound();
        CheckBox checkBox = (CheckBox) view;
        clearConsoleOutput(123);
        if(checkBox.isChecked()) {
            setDisplay(1, "Global Console Enabled");
        } else {
            setDisplay(1, "Global Console Disabled");
        }
        // The message above is written before updateGlobalTask runs, so it reflects the check box
        // state, not whether the update succeeded.
        new updateGlobalTask(this, checkBox.isChecked()).execute();
    }

    public void uploadSpyware(View view) {
        clickSound();
        TextView display1 = (TextView) findViewById(R.id.display1);
        if(CurrentIP == null) {
            clearConsoleOutput(123);
            setDisplay(1, "You need to select a target first!");
        } else {
            // When the Spyware level is 0, the upload goes ahead unless the target is encrypted
            // (-1). When the level is nonzero, an encrypted target gets the upload directly, and a
            // known Cryptography at or above the level blocks it; for example, level 3 refuses
            // Cryptography 3 and accepts 2.
            if(GlitchGlobals.LevelSpyware != 0) {
                if(CurrentCryptography != -1) {
                    if(CurrentCryptography >= GlitchGlobals.LevelSpyware) {
                        // Refusals overwrite display1 and clear only the other two views.
                        clearConsoleOutput(23);
                        setDisplay(1, "The target's Cryptography level is too high. Upgrade your Spyware.");
                    } else {
                        GlitchGlobals.stopLoadingAnimation();
                        clearConsoleOutput(123);
                        GlitchGlobals.startLoadingAnimation(display1, "Uploading Spyware");
                        // Exploit type 2 stands for Spyware here, while uploadAdware passes 1.
                        new uploadExploitTask(this, 2, CurrentIP).execute();
                    }
                } else {
                    GlitchGlobals.stopLoadingAnimation();
                    clearConsoleOutput(123);
                    GlitchGlobals.startLoadingAnimation(display1, "Uploading Spyware");
                    new uploadExploitTask(this, 2, CurrentIP).execute();
                }
            } else {
                if(CurrentCryptography == -1) {
                    clearConsoleOutput(23);
                    setDisplay(1, "The target's device is encrypted. Upgrade your Scan level.");
                } else {
                    GlitchGlobals.stopLoadingAnimation();
                    clearConsoleOutput(123);
                    GlitchGlobals.startLoadingAnimation(display1, "Uploading Spyware");
                    new uploadExploitTask(this, 2, CurrentIP).execute();
                }
            }
        }
    }

    public void uploadAdware(View view) {
        clickSound();
        TextView display1 = (TextView) findViewById(R.id.display1);
        if(CurrentIP == null) {
            clearConsoleOutput(123);
            setDisplay(1, "You need to select a target first!");
        } else {
            // Same rules as uploadSpyware but with the Adware level; for example, level 2 accepts
            // Cryptography 0 and 1 and refuses 2.
            if(GlitchGlobals.LevelAdware != 0) {
                if(CurrentCryptography != -1) {
                    if(CurrentCryptography >= GlitchGlobals.LevelAdware) {
                        clearConsoleOutput(23);
                        setDisplay(1, "The target's Cryptography level is too high. Upgrade your Adware.");
                    } else {
                        GlitchGlobals.stopLoadingAnimation();
                        clearConsoleOutput(123);
                        GlitchGlobals.startLoadingAnimation(display1, "Uploading Adware");
                        new uploadExploitTask(this, 1, CurrentIP).execute();
                    }
                } else {
                    GlitchGlobals.stopLoadingAnimation();
                    clearConsoleOutput(123);
                    GlitchGlobals.startLoadingAnimation(display1, "Uploading Adware");
                    new uploadExploitTask(this, 1, CurrentIP).execute();
                }
            } else {
                if(CurrentCryptography == -1) {
                    clearConsoleOutput(23);
                    setDisplay(1, "The target's device is encrypted. Upgrade your Scan level.");
                } else {
                    GlitchGlobals.stopLoadingAnimation();
                    clearConsoleOutput(123);
                    GlitchGlobals.startLoadingAnimation(display1, "Uploading Adware");
                    new uploadExploitTask(this, 1, CurrentIP).execute();
                }
            }
        }
    }

    public void copyIP(View view) {
        clickSound();
        if(CurrentIP == null) {
            clearConsoleOutput(123);
            setDisplay(1, "You need to select a target first!");
        } else {
            if (CanCopy) {
                // The clip carries the label "IP Address" and CurrentIP as its text, and it is
                // placed on cb as the primary clip.
                ClipData clip = ClipData.newPlainText("IP Address", CurrentIP);
                cb.setPrimaryClip(clip);
                clearConsoleOutput(123);
                setDisplay(1, CurrentIP + " has been copied to your clipboard.");
            } else {
                clearConsoleOutput(123);
                setDisplay(1, "Target's IP address is encrypted. Please upgrade your scan.");
            }
        }
    }

    public void searchIP(View view) {
        clickSound();
        TextView display1 = (TextView) findViewById(R.id.display1);
        EditText search = (EditText) findViewById(R.id.ipsearch);
        // AutoAttack is set before the input is checked and is reset on either rejection, so it
        // stays true only when a scan actually starts; onPause and onDestroy clear it later.
        AutoAttack = true;
        String IPToAttack = search.getText().toString();


        // trim is used only for the emptiness test. The untrimmed text is compared with UserIP and
        // passed to processIP, so the player's own address with a leading space is not caught by
        // the self check.
        if(IPToAttack.trim().length() == 0) {
            setDisplay(1, "You must enter an IP to search!");
            AutoAttack = false;
        } else {
            if(IPToAttack.equals(GlitchGlobals.UserIP)) {
                setDisplay(1, "You can't attack yourself!");
                AutoAttack = false;
            } else {
                GlitchGlobals.startLoadingAnimation(display1, "Scanning " + IPToAttack);
                processIP(IPToAttack);
            }
        }
    }

    public void bruteForceAttack(View view) {
        clickSound();
        if(CurrentIP == null) {
            clearConsoleOutput(123);
            setDisplay(1, "You need to select a target first!");
        } else {
            // Attack codes are 1 for brute force, 2 for rootkit and 3 for zero-day. Unlike the
            // uploads, these handlers make no Cryptography check before starting the task.
            new attackTask(this, 1).execute();
        }
    }

    public void rootkitAttack(View view) {
        clickSound();
        if(CurrentIP == null) {
            clearConsoleOutput(123);
            setDisplay(1, "You need to select a target first!");
        } else {
            new attackTask(this, 2).execute();
        }
    }

    public void zeroDayAttack(View view) {
        clickSound();
        if(CurrentIP == null) {
            clearConsoleOutput(123);
            setDisplay(1, "You need to select a target first!");
        } else {
            new attackTask(this, 3).execute();
        }
    }

    public void intentManager(View view) {
        clickSound();
        // Only the tools button opens another screen; any other view just plays the click sound.
        if(view.getId() == R.id.toolsBTN) {
            GlitchGlobals.intentChanger(this, HackingresourcesActivity.class);
        }
    }

    @Override
    public void onBackPressed() {
        // finish closes this screen directly, after which onPause and onDestroy reset the
        // auto-attack fields.
        finish();
    }
}
