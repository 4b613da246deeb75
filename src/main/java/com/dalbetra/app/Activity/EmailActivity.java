/*
 * Lists inbox or sent mail and opens a chosen message. On the first open onCreate loads the inbox
 * through getMailTask; after that it reloads the folder recorded in ViewingSent, and openInbox and
 * openSent switch folders and reload. Mail is held in fifteen static slots of fields, and openMail
 * copies one slot's sender, subject, body, timestamp and id into MessageViewActivity's static
 * fields before starting that screen, so the viewer shows whatever the slot holds at tap time.
 */
package com.dalbetra.app.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.R;

import org.json.JSONArray;

public class EmailActivity extends BaseActivity {

    /**
     * Static array of messages; this class itself never reads or writes it.
     */
    public static JSONArray Msgs;
    /**
     * The sender, subject, message, timestamp and id fields form fifteen parallel slots: slot n
     * belongs to the row view R.id.emailn, and openMail reads all five fields of one slot
     * together. Being static, they outlive this activity instance and are still readable after it
     * is recreated.
     */
    public static String Sender1;
    public static String Sender2;
    public static String Sender3;
    public static String Sender4;
    public static String Sender5;
    public static String Sender6;
    public static String Sender7;
    public static String Sender8;
    public static String Sender9;
    public static String Sender10;
    public static String Sender11;
    public static String Sender12;
    public static String Sender13;
    public static String Sender14;
    public static String Sender15;
    /**
     * Subject text for slots 1 to 15, copied to MessageViewActivity.SubjectC.
     */
    public static String Subject1;
    public static String Subject2;
    public static String Subject3;
    public static String Subject4;
    public static String Subject5;
    public static String Subject6;
    public static String Subject7;
    public static String Subject8;
    public static String Subject9;
    public static String Subject10;
    public static String Subject11;
    public static String Subject12;
    public static String Subject13;
    public static String Subject14;
    public static String Subject15;
    /**
     * Message body for slots 1 to 15, copied to MessageViewActivity.MessageC.
     */
    public static String Message1;
    public static String Message2;
    public static String Message3;
    public static String Message4;
    public static String Message5;
    public static String Message6;
    public static String Message7;
    public static String Message8;
    public static String Message9;
    public static String Message10;
    public static String Message11;
    public static String Message12;
    public static String Message13;
    public static String Message14;
    public static String Message15;
    /**
     * Timestamp text for slots 1 to 15, copied to MessageViewActivity.TimestampC.
     */
    public static String Timestamp1;
    public static String Timestamp2;
    public static String Timestamp3;
    public static String Timestamp4;
    public static String Timestamp5;
    public static String Timestamp6;
    public static String Timestamp7;
    public static String Timestamp8;
    public static String Timestamp9;
    public static String Timestamp10;
    public static String Timestamp11;
    public static String Timestamp12;
    public static String Timestamp13;
    public static String Timestamp14;
    public static String Timestamp15;
    /**
     * Message id for slots 1 to 15, copied to MessageViewActivity.MessageID.
     */
    public static String MessageID1;
    public static String MessageID2;
    public static String MessageID3;
    public static String MessageID4;
    public static String MessageID5;
    public static String MessageID6;
    public static String MessageID7;
    public static String MessageID8;
    public static String MessageID9;
    public static String MessageID10;
    public static String MessageID11;
    public static String MessageID12;
    public static String MessageID13;
    public static String MessageID14;
    public static String MessageID15;
    /**
     * Records whether the sent folder was opened last; onCreate uses it to reload the same folder
     * once FirstOpen is false.
     */
    public static boolean ViewingSent;
    /**
     * Starts true, so onCreate loads the inbox; nothing in this class sets it to false, so the
     * ViewingSent branch below is taken only after other code clears it.
     */
    public static boolean FirstOpen = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        asyncView = getLayoutInflater().inflate(R.layout.emailactivity, frameLayout);
        bottomNav = asyncView.findViewById(R.id.chatNotifCtr);
        mDrawerList.setItemChecked(position, true);
        updateSkin((LinearLayout)findViewById(R.id.buttons));

        // While FirstOpen is true the inbox loads regardless of ViewingSent; otherwise the folder
        // the user last chose is restored.
        if(FirstOpen){
            initialize();
        }else{
            if(ViewingSent){
                new getSentMailTask(this).execute();
            }else{
                new getMailTask(this).execute();
            }
        }

    }

    /**
     * Loads the inbox, passing this activity to the task.
     */
    public void initialize(){
        new getMailTask(this).execute();
    }

    /**
     * Back finishes this screen; the static folder flag and slot fields stay set for the next
     * onCreate.
     */
    public void onBackPressed() {
        finish();
    }

    /**
     * Only the new-email button is handled; any other id plays the click sound and does nothing.
     */
    public void intentManager(View v){
        clickSound();
        switch(v.getId()){
            case R.id.newemailBTN:
                GlitchGlobals.intentChanger(this, NewEmailActivity.class);
                break;
        }
    }

    /**
     * Reassigns asyncView to the frame container instead of the inflated root, then clears
     * ViewingSent so a later onCreate also reloads the inbox.
     */
    public void openInbox(View v){
        asyncView = frameLayout;
        ViewingSent = false;
        new getMailTask(this).execute();
    }

    /**
     * Same as openInbox but sets ViewingSent, so a later onCreate reloads the sent folder.
     */
    public void openSent(View v){
        asyncView = frameLayout;
        ViewingSent = true;
        new getSentMailTask(this).execute();
    }

    /**
     * Copies the five fields of the tapped slot into MessageViewActivity; for example, tapping
     * R.id.email3 hands over Sender3, Subject3, Message3, Timestamp3 and MessageID3, then starts
     * the viewer.
     */
    public void openMail(View v){
        clickSound();
        System.out.println("Opening mail.");
        // An id outside email1 to email15 matches no case, so MessageViewActivity keeps the values
        // it held before but is still started below.
        switch(v.getId()){
            case R.id.email1:
                MessageViewActivity.SenderC = Sender1;
                MessageViewActivity.SubjectC = Subject1;
                MessageViewActivity.MessageC = Message1;
                MessageViewActivity.TimestampC = Timestamp1;
                MessageViewActivity.MessageID = MessageID1;
                break;
            case R.id.email2:
                MessageViewActivity.SenderC = Sender2;
                MessageViewActivity.SubjectC = Subject2;
                MessageViewActivity.MessageC = Message2;
                MessageViewActivity.TimestampC = Timestamp2;
                MessageViewActivity.MessageID = MessageID2;
                break;
            case R.id.email3:
                MessageViewActivity.SenderC = Sender3;
                MessageViewActivity.SubjectC = Subject3;
                MessageViewActivity.MessageC = Message3;
                MessageViewActivity.TimestampC = Timestamp3;
                MessageViewActivity.MessageID = MessageID3;
                break;
            case R.id.email4:
                MessageViewActivity.SenderC = Sender4;
                MessageViewActivity.SubjectC = Subject4;
                MessageViewActivity.MessageC = Message4;
                MessageViewActivity.TimestampC = Timestamp4;
                MessageViewActivity.MessageID = MessageID4;
                break;
            case R.id.email5:
                MessageViewActivity.SenderC = Sender5;
                MessageViewActivity.SubjectC = Subject5;
                MessageViewActivity.MessageC = Message5;
                MessageViewActivity.TimestampC = Timestamp5;
                MessageViewActivity.MessageID = MessageID5;
                break;
            case R.id.email6:
                MessageViewActivity.SenderC = Sender6;
                MessageViewActivity.SubjectC = Subject6;
                MessageViewActivity.MessageC = Message6;
                MessageViewActivity.TimestampC = Timestamp6;
                MessageViewActivity.MessageID = MessageID6;
                break;
            case R.id.email7:
                MessageViewActivity.SenderC = Sender7;
                MessageViewActivity.SubjectC = Subject7;
                MessageViewActivity.MessageC = Message7;
                MessageViewActivity.TimestampC = Timestamp7;
                MessageViewActivity.MessageID = MessageID7;
                break;
            case R.id.email8:
                MessageViewActivity.SenderC = Sender8;
                MessageViewActivity.SubjectC = Subject8;
                MessageViewActivity.MessageC = Message8;
                MessageViewActivity.TimestampC = Timestamp8;
                MessageViewActivity.MessageID = MessageID8;
                break;
            case R.id.email9:
                MessageViewActivity.SenderC = Sender9;
                MessageViewActivity.SubjectC = Subject9;
                MessageViewActivity.MessageC = Message9;
                MessageViewActivity.TimestampC = Timestamp9;
                MessageViewActivity.MessageID = MessageID9;
                break;
            case R.id.email10:
                MessageViewActivity.SenderC = Sender10;
                MessageViewActivity.SubjectC = Subject10;
                MessageViewActivity.MessageC = Message10;
                MessageViewActivity.TimestampC = Timestamp10;
                MessageViewActivity.MessageID = MessageID10;
                break;
            case R.id.email11:
                MessageViewActivity.SenderC = Sender11;
                MessageViewActivity.SubjectC = Subject11;
                MessageViewActivity.MessageC = Message11;
                MessageViewActivity.TimestampC = Timestamp11;
                MessageViewActivity.MessageID = MessageID11;
                break;
            case R.id.email12:
                MessageViewActivity.SenderC = Sender12;
                MessageViewActivity.SubjectC = Subject12;
                MessageViewActivity.MessageC = Message12;
                MessageViewActivity.TimestampC = Timestamp12;
                MessageViewActivity.MessageID = MessageID12;
                break;
            case R.id.email13:
                MessageViewActivity.SenderC = Sender13;
                MessageViewActivity.SubjectC = Subject13;
                MessageViewActivity.MessageC = Message13;
                MessageViewActivity.TimestampC = Timestamp13;
                MessageViewActivity.MessageID = MessageID13;
                break;
            case R.id.email14:
                MessageViewActivity.SenderC = Sender14;
                MessageViewActivity.SubjectC = Subject14;
                MessageViewActivity.MessageC = Message14;
                MessageViewActivity.TimestampC = Timestamp14;
                MessageViewActivity.MessageID = MessageID14;
                break;
            case R.id.email15:
                MessageViewActivity.SenderC = Sender15;
                MessageViewActivity.SubjectC = Subject15;
                MessageViewActivity.MessageC = Message15;
                MessageViewActivity.TimestampC = Timestamp15;
                MessageViewActivity.MessageID = MessageID15;
                break;

        }

        // Runs for every tap; a slot that was never filled passes null strings to the viewer.
        GlitchGlobals.intentChanger(this, MessageViewActivity.class);
    }
}
