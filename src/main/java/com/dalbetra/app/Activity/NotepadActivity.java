/*
 * Keeps a notepad of up to 100 name and IP entries in the static JSONArray nContents. onCreate
 * inflates the screen and starts listNotepadTask. addIPBtn checks the two inputs and appends an
 * entry, while removeIP drops entries by IP and renumbers the rest; both then write the whole
 * array back through updateNotepadTask. Tapping a row button ip1 to ip100 opens a SpywareDialog
 * for the matching cIP field, and the other navigation buttons switch to sibling activities
 * through GlitchGlobals.intentChanger. Because removeIP is static, it reaches the UI only through
 * asyncView, so onCreate must have run before it is called.
 */
package com.dalbetra.app.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Extends BaseActivity, whose frameLayout, mDrawerList, position, bottomNav, clickSound and
 * updateSkin are used here without being declared in this class.
 */
public class NotepadActivity extends BaseActivity {
    /**
     * Shared by the instance methods and the static removeIP; each element added here is an object
     * with string keys Counter, Name and IP. Nothing in this class assigns it before addIPBtn
     * reads it, so if it is still null there, the NullPointerException falls into that method's
     * catch and the user sees the generic error toast.
     */
    public static JSONArray nContents;
    /**
     * Static so that removeIP, which has no activity instance, can still get a Context from the
     * inflated layout; it stays null until onCreate runs.
     */
    public static View asyncView;
    /**
     * One value per row button: notepadProcess maps R.id.ipN to cIPN, so there are as many fields
     * as the 100-item cap in addIPBtn. No method in this class assigns them, and a row whose field
     * is unset passes null to tAndT.
     */
    public static String cIP1, cIP2, cIP3, cIP4, cIP5, cIP6, cIP7, cIP8, cIP9, cIP10, cIP11, cIP12, cIP13, cIP14, cIP15, cIP16, cIP17, cIP18, cIP19, cIP20, cIP21, cIP22, cIP23, cIP24, cIP25, cIP26, cIP27, cIP28, cIP29, cIP30, cIP31, cIP32, cIP33, cIP34, cIP35, cIP36, cIP37, cIP38, cIP39, cIP40, cIP41, cIP42, cIP43, cIP44, cIP45, cIP46, cIP47, cIP48, cIP49, cIP50, cIP51, cIP52, cIP53, cIP54, cIP55, cIP56, cIP57, cIP58, cIP59, cIP60, cIP61, cIP62, cIP63, cIP64, cIP65, cIP66, cIP67, cIP68, cIP69, cIP70, cIP71, cIP72, cIP73, cIP74, cIP75, cIP76, cIP77, cIP78, cIP79, cIP80, cIP81, cIP82, cIP83, cIP84, cIP85, cIP86, cIP87, cIP88, cIP89, cIP90, cIP91, cIP92, cIP93, cIP94, cIP95, cIP96, cIP97, cIP98, cIP99, cIP100;

    /**
     * Order matters: the layout must be inflated into frameLayout before findViewById can find the
     * skinned button and title, and listIPs runs last, after asyncView is set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // LayoutInflater.inflate with a non-null parent attaches the layout and returns the
        // parent, so asyncView then holds frameLayout rather than the notepad root; lookups
        // through it still reach the notepad's children.
        asyncView = getLayoutInflater().inflate(R.layout.notepadactivity, frameLayout);
        bottomNav = asyncView.findViewById(R.id.chatNotifCtr);
        // Marks the current drawer entry as selected, using the position inherited from
        // BaseActivity.
        mDrawerList.setItemChecked(position, true);
        ImageButton supportCON = (ImageButton) findViewById(R.id.ipconsoleBTN);
        TextView titleTXT = (TextView) findViewById(R.id.connect);
        updateSkin(supportCON, titleTXT);
        listIPs();
    }

    /**
     * Dispatches on the clicked view's id. The console button does not navigate; it reloads the
     * list by starting another listNotepadTask. An id with no case only plays the click sound.
     */
    public void intentManager(View v) {
        clickSound();
        switch (v.getId()) {
            case R.id.bankBTN:
                GlitchGlobals.intentChanger(this, BankActivity.class);
                break;
            case R.id.adwareBTN:
                GlitchGlobals.intentChanger(this, AdwareActivity.class);
                break;
            case R.id.spywareBTN:
                GlitchGlobals.intentChanger(this, SpywareActivity.class);
                break;
            case R.id.deflogsBTN:
                GlitchGlobals.intentChanger(this, HackinglogActivity.class);
                break;
            case R.id.ipconsoleBTN:
                new listNotepadTask(this).execute();
                break;
        }
    }

    /**
     * Starts the same load task that the console button starts; onCreate calls it once.
     */
    public void listIPs() {
        new listNotepadTask(this).execute();
    }

    /**
     * A fresh dialog is built for the matched row and given that row's cIP value plus the
     * "Notepad" label. The dialog created before the switch is used only when the id matches no
     * case, and it is then shown without tAndT having been called.
     */
    public void notepadProcess(View v) {
        clickSound();
        SpywareDialog dialog = new SpywareDialog();
        switch (v.getId()) {
            case R.id.ip1: dialog = new SpywareDialog(); dialog.tAndT(cIP1, "Notepad"); break;
            case R.id.ip2: dialog = new SpywareDialog(); dialog.tAndT(cIP2, "Notepad"); break;
            case R.id.ip3: dialog = new SpywareDialog(); dialog.tAndT(cIP3, "Notepad"); break;
            case R.id.ip4: dialog = new SpywareDialog(); dialog.tAndT(cIP4, "Notepad"); break;
            case R.id.ip5: dialog = new SpywareDialog(); dialog.tAndT(cIP5, "Notepad"); break;
            case R.id.ip6: dialog = new SpywareDialog(); dialog.tAndT(cIP6, "Notepad"); break;
            case R.id.ip7: dialog = new SpywareDialog(); dialog.tAndT(cIP7, "Notepad"); break;
            case R.id.ip8: dialog = new SpywareDialog(); dialog.tAndT(cIP8, "Notepad"); break;
            case R.id.ip9: dialog = new SpywareDialog(); dialog.tAndT(cIP9, "Notepad"); break;
            case R.id.ip10: dialog = new SpywareDialog(); dialog.tAndT(cIP10, "Notepad"); break;
            case R.id.ip11: dialog = new SpywareDialog(); dialog.tAndT(cIP11, "Notepad"); break;
            case R.id.ip12: dialog = new SpywareDialog(); dialog.tAndT(cIP12, "Notepad"); break;
            case R.id.ip13: dialog = new SpywareDialog(); dialog.tAndT(cIP13, "Notepad"); break;
            case R.id.ip14: dialog = new SpywareDialog(); dialog.tAndT(cIP14, "Notepad"); break;
            case R.id.ip15: dialog = new SpywareDialog(); dialog.tAndT(cIP15, "Notepad"); break;
            case R.id.ip16: dialog = new SpywareDialog(); dialog.tAndT(cIP16, "Notepad"); break;
            case R.id.ip17: dialog = new SpywareDialog(); dialog.tAndT(cIP17, "Notepad"); break;
            case R.id.ip18: dialog = new SpywareDialog(); dialog.tAndT(cIP18, "Notepad"); break;
            case R.id.ip19: dialog = new SpywareDialog(); dialog.tAndT(cIP19, "Notepad"); break;
            case R.id.ip20: dialog = new SpywareDialog(); dialog.tAndT(cIP20, "Notepad"); break;
            case R.id.ip21: dialog = new SpywareDialog(); dialog.tAndT(cIP21, "Notepad"); break;
            case R.id.ip22: dialog = new SpywareDialog(); dialog.tAndT(cIP22, "Notepad"); break;
            case R.id.ip23: dialog = new SpywareDialog(); dialog.tAndT(cIP23, "Notepad"); break;
            case R.id.ip24: dialog = new SpywareDialog(); dialog.tAndT(cIP24, "Notepad"); break;
            case R.id.ip25: dialog = new SpywareDialog(); dialog.tAndT(cIP25, "Notepad"); break;
            case R.id.ip26: dialog = new SpywareDialog(); dialog.tAndT(cIP26, "Notepad"); break;
            case R.id.ip27: dialog = new SpywareDialog(); dialog.tAndT(cIP27, "Notepad"); break;
            case R.id.ip28: dialog = new SpywareDialog(); dialog.tAndT(cIP28, "Notepad"); break;
            case R.id.ip29: dialog = new SpywareDialog(); dialog.tAndT(cIP29, "Notepad"); break;
            case R.id.ip30: dialog = new SpywareDialog(); dialog.tAndT(cIP30, "Notepad"); break;
            case R.id.ip31: dialog = new SpywareDialog(); dialog.tAndT(cIP31, "Notepad"); break;
            case R.id.ip32: dialog = new SpywareDialog(); dialog.tAndT(cIP32, "Notepad"); break;
            case R.id.ip33: dialog = new SpywareDialog(); dialog.tAndT(cIP33, "Notepad"); break;
            case R.id.ip34: dialog = new SpywareDialog(); dialog.tAndT(cIP34, "Notepad"); break;
            case R.id.ip35: dialog = new SpywareDialog(); dialog.tAndT(cIP35, "Notepad"); break;
            case R.id.ip36: dialog = new SpywareDialog(); dialog.tAndT(cIP36, "Notepad"); break;
            case R.id.ip37: dialog = new SpywareDialog(); dialog.tAndT(cIP37, "Notepad"); break;
            case R.id.ip38: dialog = new SpywareDialog(); dialog.tAndT(cIP38, "Notepad"); break;
            case R.id.ip39: dialog = new SpywareDialog(); dialog.tAndT(cIP39, "Notepad"); break;
            case R.id.ip40: dialog = new SpywareDialog(); dialog.tAndT(cIP40, "Notepad"); break;
            case R.id.ip41: dialog = new SpywareDialog(); dialog.tAndT(cIP41, "Notepad"); break;
            case R.id.ip42: dialog = new SpywareDialog(); dialog.tAndT(cIP42, "Notepad"); break;
            case R.id.ip43: dialog = new SpywareDialog(); dialog.tAndT(cIP43, "Notepad"); break;
            case R.id.ip44: dialog = new SpywareDialog(); dialog.tAndT(cIP44, "Notepad"); break;
            case R.id.ip45: dialog = new SpywareDialog(); dialog.tAndT(cIP45, "Notepad"); break;
            case R.id.ip46: dialog = new SpywareDialog(); dialog.tAndT(cIP46, "Notepad"); break;
            case R.id.ip47: dialog = new SpywareDialog(); dialog.tAndT(cIP47, "Notepad"); break;
            case R.id.ip48: dialog = new SpywareDialog(); dialog.tAndT(cIP48, "Notepad"); break;
            case R.id.ip49: dialog = new SpywareDialog(); dialog.tAndT(cIP49, "Notepad"); break;
            case R.id.ip50: dialog = new SpywareDialog(); dialog.tAndT(cIP50, "Notepad"); break;
            case R.id.ip51: dialog = new SpywareDialog(); dialog.tAndT(cIP51, "Notepad"); break;
            case R.id.ip52: dialog = new SpywareDialog(); dialog.tAndT(cIP52, "Notepad"); break;
            case R.id.ip53: dialog = new SpywareDialog(); dialog.tAndT(cIP53, "Notepad"); break;
            case R.id.ip54: dialog = new SpywareDialog(); dialog.tAndT(cIP54, "Notepad"); break;
            case R.id.ip55: dialog = new SpywareDialog(); dialog.tAndT(cIP55, "Notepad"); break;
            case R.id.ip56: dialog = new SpywareDialog(); dialog.tAndT(cIP56, "Notepad"); break;
            case R.id.ip57: dialog = new SpywareDialog(); dialog.tAndT(cIP57, "Notepad"); break;
            case R.id.ip58: dialog = new SpywareDialog(); dialog.tAndT(cIP58, "Notepad"); break;
            case R.id.ip59: dialog = new SpywareDialog(); dialog.tAndT(cIP59, "Notepad"); break;
            case R.id.ip60: dialog = new SpywareDialog(); dialog.tAndT(cIP60, "Notepad"); break;
            case R.id.ip61: dialog = new SpywareDialog(); dialog.tAndT(cIP61, "Notepad"); break;
            case R.id.ip62: dialog = new SpywareDialog(); dialog.tAndT(cIP62, "Notepad"); break;
            case R.id.ip63: dialog = new SpywareDialog(); dialog.tAndT(cIP63, "Notepad"); break;
            case R.id.ip64: dialog = new SpywareDialog(); dialog.tAndT(cIP64, "Notepad"); break;
            case R.id.ip65: dialog = new SpywareDialog(); dialog.tAndT(cIP65, "Notepad"); break;
            case R.id.ip66: dialog = new SpywareDialog(); dialog.tAndT(cIP66, "Notepad"); break;
            case R.id.ip67: dialog = new SpywareDialog(); dialog.tAndT(cIP67, "Notepad"); break;
            case R.id.ip68: dialog = new SpywareDialog(); dialog.tAndT(cIP68, "Notepad"); break;
            case R.id.ip69: dialog = new SpywareDialog(); dialog.tAndT(cIP69, "Notepad"); break;
            case R.id.ip70: dialog = new SpywareDialog(); dialog.tAndT(cIP70, "Notepad"); break;
            case R.id.ip71: dialog = new SpywareDialog(); dialog.tAndT(cIP71, "Notepad"); break;
            case R.id.ip72: dialog = new SpywareDialog(); dialog.tAndT(cIP72, "Notepad"); break;
            case R.id.ip73: dialog = new SpywareDialog(); dialog.tAndT(cIP73, "Notepad"); break;
            case R.id.ip74: dialog = new SpywareDialog(); dialog.tAndT(cIP74, "Notepad"); break;
            case R.id.ip75: dialog = new SpywareDialog(); dialog.tAndT(cIP75, "Notepad"); break;
            case R.id.ip76: dialog = new SpywareDialog(); dialog.tAndT(cIP76, "Notepad"); break;
            case R.id.ip77: dialog = new SpywareDialog(); dialog.tAndT(cIP77, "Notepad"); break;
            case R.id.ip78: dialog = new SpywareDialog(); dialog.tAndT(cIP78, "Notepad"); break;
            case R.id.ip79: dialog = new SpywareDialog(); dialog.tAndT(cIP79, "Notepad"); break;
            case R.id.ip80: dialog = new SpywareDialog(); dialog.tAndT(cIP80, "Notepad"); break;
            case R.id.ip81: dialog = new SpywareDialog(); dialog.tAndT(cIP81, "Notepad"); break;
            case R.id.ip82: dialog = new SpywareDialog(); dialog.tAndT(cIP82, "Notepad"); break;
            case R.id.ip83: dialog = new SpywareDialog(); dialog.tAndT(cIP83, "Notepad"); break;
            case R.id.ip84: dialog = new SpywareDialog(); dialog.tAndT(cIP84, "Notepad"); break;
            case R.id.ip85: dialog = new SpywareDialog(); dialog.tAndT(cIP85, "Notepad"); break;
            case R.id.ip86: dialog = new SpywareDialog(); dialog.tAndT(cIP86, "Notepad"); break;
            case R.id.ip87: dialog = new SpywareDialog(); dialog.tAndT(cIP87, "Notepad"); break;
            case R.id.ip88: dialog = new SpywareDialog(); dialog.tAndT(cIP88, "Notepad"); break;
            case R.id.ip89: dialog = new SpywareDialog(); dialog.tAndT(cIP89, "Notepad"); break;
            case R.id.ip90: dialog = new SpywareDialog(); dialog.tAndT(cIP90, "Notepad"); break;
            case R.id.ip91: dialog = new SpywareDialog(); dialog.tAndT(cIP91, "Notepad"); break;
            case R.id.ip92: dialog = new SpywareDialog(); dialog.tAndT(cIP92, "Notepad"); break;
            case R.id.ip93: dialog = new SpywareDialog(); dialog.tAndT(cIP93, "Notepad"); break;
            case R.id.ip94: dialog = new SpywareDialog(); dialog.tAndT(cIP94, "Notepad"); break;
            case R.id.ip95: dialog = new SpywareDialog(); dialog.tAndT(cIP95, "Notepad"); break;
            case R.id.ip96: dialog = new SpywareDialog(); dialog.tAndT(cIP96, "Notepad"); break;
            case R.id.ip97: dialog = new SpywareDialog(); dialog.tAndT(cIP97, "Notepad"); break;
            case R.id.ip98: dialog = new SpywareDialog(); dialog.tAndT(cIP98, "Notepad"); break;
            case R.id.ip99: dialog = new SpywareDialog(); dialog.tAndT(cIP99, "Notepad"); break;
            case R.id.ip100: dialog = new SpywareDialog(); dialog.tAndT(cIP100, "Notepad"); break;
        }
        // The fragment manager is stored in a static field of SpywareDialog before show, so the
        // dialog is shown with this activity's manager; the tag passed is empty.
        SpywareDialog.Manager = getFragmentManager();
        dialog.show(SpywareDialog.Manager, "");
    }

    /**
     * Reads both text fields, rejects blank input, then appends one entry and saves the whole
     * array.
     */
    public void addIPBtn(View v) {
        clickSound();
        EditText ipput = (EditText)findViewById(R.id.ipinput);
        EditText inameput = (EditText)findViewById(R.id.nameinput);
        String ip = ipput.getText().toString();
        String iname = inameput.getText().toString();
        // Error check
        if (ip.trim().length() == 0) {
            GlitchGlobals.Toast(this, "IP address can not be blank!");
            return;
        } else if (iname.trim().length() == 0) {
            GlitchGlobals.Toast(this, "Name can not be blank!");
            return;
        }
        try {
            // Check size of users notepad, limit to 100 items
            if (nContents.length()  >= 100) {
                GlitchGlobals.Toast(this, "You can not have more than 100 items in your notepad!");
            } else {
                // Add item
                JSONObject json = new JSONObject();
                // Counter is a 1-based string position taken before the put: with 3 items in the
                // array, the new entry gets "4".
                json.put("Counter", ""+(nContents.length()+1));
                json.put("Name", iname);
                json.put("IP", ip);
                // The shared array is mutated here, and the same reference is then handed to
                // updateNotepadTask.
                nContents.put(json);
                // Clear inputs
                ipput.setText("");
                inameput.setText("");
                // Update notepad
                new updateNotepadTask(this, nContents).execute();
            }
        } catch (Exception e) {
            // Any exception above ends here, including a null nContents. Whether the entry was
            // already appended depends on which call threw.
            GlitchGlobals.Toast(this, "Error adding IP!");
        }
    }

    /**
     * Public and static, so it can be called without an activity reference. It depends on onCreate
     * having set asyncView and on nContents holding the list.
     */
    public static void removeIP(String ip) {
        // Remove IP and renumber the remaining items
        JSONArray updatedContents = new JSONArray();
        // Tracks the number the next kept entry should receive; it is decremented for each removed
        // entry so the survivors stay consecutive.
        int rCounter = 1;
        for (int c = 0; c < nContents.length(); c++) {
            try {
                JSONObject ipList = nContents.getJSONObject(c);
                String rIP = ipList.getString("IP");
                // Counter is written onto the original object before the keep test, so objects
                // shared with the old array are renumbered too. Removing B from A(1), B(2), C(3):
                // A gets 1, B gets 2 and is skipped with rCounter pulled back, and C gets 2,
                // leaving A(1), C(2). Every entry whose IP matches is removed, not just the first.
                ipList.put("Counter", "" + rCounter);
                if (!rIP.equals(ip)) {
                    updatedContents.put(ipList);
                } else {
                    rCounter -= 1;
                }
            } catch (Exception e) {
            }
            // Runs even when the entry threw. An entry that throws is left out of the new array
            // yet still advances rCounter, so the next kept entry's number skips one: A(1), a bad
            // entry, then C gets 3.
            rCounter += 1;
        }
        // Replaced with a new array rather than edited in place, so any holder of the old array
        // reference keeps the old list of entries.
        nContents = updatedContents;
        // Update notepad
        new updateNotepadTask(asyncView.getContext(), nContents).execute();
        // Shown whether or not anything changed, even when no entry matched ip.
        GlitchGlobals.Toast(asyncView.getContext(), "Item has been removed!");
    }

    /**
     * Closes this activity directly, without calling super.onBackPressed.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
