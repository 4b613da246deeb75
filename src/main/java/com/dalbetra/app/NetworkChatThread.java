/*
 * Polls a chat source on a background thread and writes the replies into a fixed set of one
 * hundred TextViews inside a ScrollView. run loops while the shared static flag IsUpdating is
 * true. On each pass it fetches a string through NetworkWrapper, then passes that string to
 * parseChat on the UI thread through the Activity. parseChat reads a JSON array of message objects
 * and puts each one in the row chosen by its CID, in reverse order, so CID 1 lands in Dis100.
 * Callers must set IsUpdating to true before starting the thread and set it to false to stop it.
 */
package com.dalbetra.app;

import android.app.Activity;
import android.graphics.Color;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalbetra.app.Activity.SettingsActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Extends Thread, so start() must be called rather than run() to keep the blocking wait and the
 * sleeps off the caller's thread. A Java Thread can be started only once, so each polling session
 * needs a new instance.
 */
public class NetworkChatThread extends Thread {


    /**
     * Shared by every instance and read at the top of each loop pass. Being volatile, a write from
     * another thread is seen here without locking. Clearing it does not cut short the pass in
     * progress, so one more fetch, a possible 3 s wait, one posted parseChat and the 1 s sleep may
     * still happen before the thread ends.
     */
    public static volatile boolean IsUpdating = false;

    /**
     * Used to post view work onto its UI thread with runOnUiThread; it is held for the whole life
     * of the thread.
     */
    private Activity Act;
    /**
     * Scroll container around the rows; every scroll in this class moves it to its bottom edge
     * with FOCUS_DOWN.
     */
    private ScrollView ChatBox;


    /**
     * Dis1 through Dis100 are the display rows. parseChat writes message CID n into Dis(101 - n),
     * so CID 1 goes to Dis100 and CID 100 goes to Dis1. When reached from run, they are written
     * only inside the Runnable posted to the UI thread.
     */
    private TextView Dis1;
    private TextView Dis2;
    private TextView Dis3;
    private TextView Dis4;
    private TextView Dis5;
    private TextView Dis6;
    private TextView Dis7;
    private TextView Dis8;
    private TextView Dis9;
    private TextView Dis10;
    private TextView Dis11;
    private TextView Dis12;
    private TextView Dis13;
    private TextView Dis14;
    private TextView Dis15;
    private TextView Dis16;
    private TextView Dis17;
    private TextView Dis18;
    private TextView Dis19;
    private TextView Dis20;
    private TextView Dis21;
    private TextView Dis22;
    private TextView Dis23;
    private TextView Dis24;
    private TextView Dis25;
    private TextView Dis26;
    private TextView Dis27;
    private TextView Dis28;
    private TextView Dis29;
    private TextView Dis30;
    private TextView Dis31;
    private TextView Dis32;
    private TextView Dis33;
    private TextView Dis34;
    private TextView Dis35;
    private TextView Dis36;
    private TextView Dis37;
    private TextView Dis38;
    private TextView Dis39;
    private TextView Dis40;
    private TextView Dis41;
    private TextView Dis42;
    private TextView Dis43;
    private TextView Dis44;
    private TextView Dis45;
    private TextView Dis46;
    private TextView Dis47;
    private TextView Dis48;
    private TextView Dis49;
    private TextView Dis50;
    private TextView Dis51;
    private TextView Dis52;
    private TextView Dis53;
    private TextView Dis54;
    private TextView Dis55;
    private TextView Dis56;
    private TextView Dis57;
    private TextView Dis58;
    private TextView Dis59;
    private TextView Dis60;
    private TextView Dis61;
    private TextView Dis62;
    private TextView Dis63;
    private TextView Dis64;
    private TextView Dis65;
    private TextView Dis66;
    private TextView Dis67;
    private TextView Dis68;
    private TextView Dis69;
    private TextView Dis70;
    private TextView Dis71;
    private TextView Dis72;
    private TextView Dis73;
    private TextView Dis74;
    private TextView Dis75;
    private TextView Dis76;
    private TextView Dis77;
    private TextView Dis78;
    private TextView Dis79;
    private TextView Dis80;
    private TextView Dis81;
    private TextView Dis82;
    private TextView Dis83;
    private TextView Dis84;
    private TextView Dis85;
    private TextView Dis86;
    private TextView Dis87;
    private TextView Dis88;
    private TextView Dis89;
    private TextView Dis90;
    private TextView Dis91;
    private TextView Dis92;
    private TextView Dis93;
    private TextView Dis94;
    private TextView Dis95;
    private TextView Dis96;
    private TextView Dis97;
    private TextView Dis98;
    private TextView Dis99;
    private TextView Dis100;

    /**
     * Takes the rows in order dis1 to dis100, then the scroll view and the Activity. The position
     * of each row argument decides which CID it shows. No argument is checked: a null ChatBoxVar
     * throws on the scroll below, and a null row only fails later inside parseChat's catch.
     */
    public NetworkChatThread(TextView dis1, TextView dis2, TextView dis3, TextView dis4, TextView dis5, TextView dis6, TextView dis7, TextView dis8, TextView dis9, TextView dis10, TextView dis11, TextView dis12, TextView dis13, TextView dis14, TextView dis15, TextView dis16, TextView dis17, TextView dis18, TextView dis19, TextView dis20, TextView dis21, TextView dis22, TextView dis23, TextView dis24, TextView dis25, TextView dis26, TextView dis27, TextView dis28, TextView dis29, TextView dis30, TextView dis31, TextView dis32, TextView dis33, TextView dis34, TextView dis35, TextView dis36, TextView dis37, TextView dis38, TextView dis39, TextView dis40, TextView dis41, TextView dis42, TextView dis43, TextView dis44, TextView dis45, TextView dis46, TextView dis47, TextView dis48, TextView dis49, TextView dis50, TextView dis51, TextView dis52, TextView dis53, TextView dis54, TextView dis55, TextView dis56, TextView dis57, TextView dis58, TextView dis59, TextView dis60, TextView dis61, TextView dis62, TextView dis63, TextView dis64, TextView dis65, TextView dis66, TextView dis67, TextView dis68, TextView dis69, TextView dis70, TextView dis71, TextView dis72, TextView dis73, TextView dis74, TextView dis75, TextView dis76, TextView dis77, TextView dis78, TextView dis79, TextView dis80, TextView dis81, TextView dis82, TextView dis83, TextView dis84, TextView dis85, TextView dis86, TextView dis87, TextView dis88, TextView dis89, TextView dis90, TextView dis91, TextView dis92, TextView dis93, TextView dis94, TextView dis95, TextView dis96, TextView dis97, TextView dis98, TextView dis99, TextView dis100, ScrollView ChatBoxVar, Activity act) {
        Dis1 = dis1;
        Dis2 = dis2;
        Dis3 = dis3;
        Dis4 = dis4;
        Dis5 = dis5;
        Dis6 = dis6;
        Dis7 = dis7;
        Dis8 = dis8;
        Dis9 = dis9;
        Dis10 = dis10;
        Dis11 = dis11;
        Dis12 = dis12;
        Dis13 = dis13;
        Dis14 = dis14;
        Dis15 = dis15;
        Dis16 = dis16;
        Dis17 = dis17;
        Dis18 = dis18;
        Dis19 = dis19;
        Dis20 = dis20;
        Dis21 = dis21;
        Dis22 = dis22;
        Dis23 = dis23;
        Dis24 = dis24;
        Dis25 = dis25;
        Dis26 = dis26;
        Dis27 = dis27;
        Dis28 = dis28;
        Dis29 = dis29;
        Dis30 = dis30;
        Dis31 = dis31;
        Dis32 = dis32;
        Dis33 = dis33;
        Dis34 = dis34;
        Dis35 = dis35;
        Dis36 = dis36;
        Dis37 = dis37;
        Dis38 = dis38;
        Dis39 = dis39;
        Dis40 = dis40;
        Dis41 = dis41;
        Dis42 = dis42;
        Dis43 = dis43;
        Dis44 = dis44;
        Dis45 = dis45;
        Dis46 = dis46;
        Dis47 = dis47;
        Dis48 = dis48;
        Dis49 = dis49;
        Dis50 = dis50;
        Dis51 = dis51;
        Dis52 = dis52;
        Dis53 = dis53;
        Dis54 = dis54;
        Dis55 = dis55;
        Dis56 = dis56;
        Dis57 = dis57;
        Dis58 = dis58;
        Dis59 = dis59;
        Dis60 = dis60;
        Dis61 = dis61;
        Dis62 = dis62;
        Dis63 = dis63;
        Dis64 = dis64;
        Dis65 = dis65;
        Dis66 = dis66;
        Dis67 = dis67;
        Dis68 = dis68;
        Dis69 = dis69;
        Dis70 = dis70;
        Dis71 = dis71;
        Dis72 = dis72;
        Dis73 = dis73;
        Dis74 = dis74;
        Dis75 = dis75;
        Dis76 = dis76;
        Dis77 = dis77;
        Dis78 = dis78;
        Dis79 = dis79;
        Dis80 = dis80;
        Dis81 = dis81;
        Dis82 = dis82;
        Dis83 = dis83;
        Dis84 = dis84;
        Dis85 = dis85;
        Dis86 = dis86;
        Dis87 = dis87;
        Dis88 = dis88;
        Dis89 = dis89;
        Dis90 = dis90;
        Dis91 = dis91;
        Dis92 = dis92;
        Dis93 = dis93;
        Dis94 = dis94;
        Dis95 = dis95;
        Dis96 = dis96;
        Dis97 = dis97;
        Dis98 = dis98;
        Dis99 = dis99;
        Dis100 = dis100;
        // Must be the Activity that hosts these views, since every view update in run is posted
        // through its UI thread.
        Act = act;
        ChatBox = ChatBoxVar;
        // Unlike the scrolls in run, this one is not posted through runOnUiThread, so it runs on
        // whichever thread constructs the object.
        ChatBox.fullScroll(ScrollView.FOCUS_DOWN);
    }

    /**
     * Everything here runs on this background thread except the Runnables handed to Act.
     */
    @Override
    public void run() {

        // Posted rather than called directly so the view is touched on the UI thread. From this
        // background thread the call only queues the scroll and returns without waiting for it.
        Act.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                ChatBox.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });

        // One try covers the whole loop, so any exception ends polling for good rather than
        // skipping a single pass. This includes an InterruptedException thrown by either sleep and
        // any failure from the fetch.
        try {
            Act.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    ChatBox.fullScroll(ScrollView.FOCUS_DOWN);
                    ChatBox.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });

            // The flag is checked once per pass, so the loop stops only between passes. If the
            // flag is already false when the thread starts, no fetch is made at all.
            while (IsUpdating) {

                NetworkWrapper networkWrapper = new NetworkWrapper();
                // get() makes this thread wait for the wrapper's result, so passes never overlap
                // and the polling pace comes from this wait plus the sleeps. A null result would
                // throw on the contains check below and end the loop through the outer catch.
                String Result = networkWrapper.execute("GetNetworkMessages").get();
                // A reply that contains the connection-error text adds a 3 s pause; with the 1 s
                // sleep below, that makes at least 4 s between attempts. The reply is not dropped:
                // it still goes to parseChat, where a non-JSON string fails parsing and is only
                // logged, so the rows keep their previous text.
                if (Result.contains("Error Connecting to Server")) {
                    System.out.println("Connection refused, waiting 3 seconds.");
                    Thread.sleep(3000);
                }
                // Logs every raw reply to standard output, error text included.
                System.out.println("Results: " + Result);
                // Result is assigned once per pass, so each Runnable holds its own pass's reply
                // even if it runs after the next fetch has begun.
                Act.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // Runs on the UI thread some time after posting; the loop does not wait
                        // for it before sleeping.
                        parseChat(Result);
                    }
                });
                // Fixed 1 s gap between polls, so with a quick reply the rows refresh about once a
                // second.
                Thread.sleep(1000);
            }
        } catch (Exception e) {
            // Reached on any failure inside the loop, after which the thread returns. IsUpdating
            // is not reset here, so it may still read true after this thread has ended.
            System.out.println("Error in chat thread: " + e);
        }

    }

    /**
     * Accepts either the exact text "No messages." or a JSON array of objects that each carry CID,
     * Timestamp, Username, Message and ChatColor. Objects are applied in array order, so when two
     * share a CID the later one wins the row. Rows whose CID does not appear keep their old text.
     * The method touches views, so it must run on the UI thread, as it does when run posts it.
     */
    public void parseChat(String resultJson) {
        // Any exception aborts the rest of the array: malformed JSON, a missing key, a CID that is
        // not an int, or a bad color. Rows already written stay as they are, so a bad item at
        // index 5 leaves items 0 to 4 applied and items 6 onward skipped.
        try {
            // Exact, case-sensitive match. Only Dis1 is changed; the other 99 rows are not
            // cleared, so earlier messages stay visible next to the notice.
            if (resultJson.equals("No messages.")) {
                // Only the text is set here, so Dis1 keeps whatever color the last message written
                // to it had.
                Dis1.setText("No messages to show.");
            } else {
                // Any other text must parse as a JSON array. An empty array "[]" parses but
                // changes no row.
                JSONArray jArray = new JSONArray(resultJson);
                for (int i = 0; i < jArray.length(); i++) {
                    // Each element must be an object; any other element throws and stops the loop
                    // at that index.
                    JSONObject jObject = jArray.getJSONObject(i);
                    // Pulling items from the array
                    int ChatID = jObject.getInt("CID");
                    // Every key read here is required; getInt and getString throw when a key is
                    // absent, which ends processing of the array at this element.
                    String Timestamp = jObject.getString("Timestamp");
                    String Username = jObject.getString("Username");
                    String Message = jObject.getString("Message");
                    String ChatColor = jObject.getString("ChatColor");

                    // An empty color falls back to white. Any other value must be a form
                    // Color.parseColor accepts, such as "#RRGGBB" or "#AARRGGBB"; otherwise its
                    // exception stops the rest of the array.
                    if (ChatColor.equals("")) {
                        ChatColor = "#FFFFFF";
                    }
                    // Example: Timestamp "10:15", Username "u1" and Message "hi" give "[10:15] u1:
                    // hi". This exact text is what the CID 1 check below compares with Dis100.
                    String Line = "[" + Timestamp + "] " + Username + ": " + Message;

                    // Rows are mapped in reverse: the row number is 101 minus CID, so CID 1 uses
                    // Dis100, CID 2 uses Dis99, and so on down to CID 100 in Dis1. A CID below 1
                    // or above 100 matches no branch and is skipped without error.
                    if (ChatID == 1) {
                        // Only CID 1 can request a scroll, and only when Dis100's current text is
                        // not equal to the new line and the auto-scroll setting is on. The check
                        // runs before setText, so it compares against the old text.
                        if (!(Dis100.getText().equals(Line)) && SettingsActivity.SettingAutoScrollOn) {
                            // Called directly rather than posted, since parseChat is already on
                            // the UI thread when reached from run.
                            ChatBox.fullScroll(ScrollView.FOCUS_DOWN);
                        }

                        // If parseColor throws, neither the color nor the text of this row
                        // changes, because the color call comes first.
                        Dis100.setTextColor(Color.parseColor(ChatColor));
                        Dis100.setText(Line);
                    } else if (ChatID == 2) {
                        Dis99.setTextColor(Color.parseColor(ChatColor));
                        Dis99.setText(Line);
                    } else if (ChatID == 3) {
                        Dis98.setTextColor(Color.parseColor(ChatColor));
                        Dis98.setText(Line);
                    } else if (ChatID == 4) {
                        Dis97.setTextColor(Color.parseColor(ChatColor));
                        Dis97.setText(Line);
                    } else if (ChatID == 5) {
                        Dis96.setTextColor(Color.parseColor(ChatColor));
                        Dis96.setText(Line);
                    } else if (ChatID == 6) {
                        Dis95.setTextColor(Color.parseColor(ChatColor));
                        Dis95.setText(Line);
                    } else if (ChatID == 7) {
                        Dis94.setTextColor(Color.parseColor(ChatColor));
                        Dis94.setText(Line);
                    } else if (ChatID == 8) {
                        Dis93.setTextColor(Color.parseColor(ChatColor));
                        Dis93.setText(Line);
                    } else if (ChatID == 9) {
                        Dis92.setTextColor(Color.parseColor(ChatColor));
                        Dis92.setText(Line);
                    } else if (ChatID == 10) {
                        Dis91.setTextColor(Color.parseColor(ChatColor));
                        Dis91.setText(Line);
                    } else if (ChatID == 11) {
                        Dis90.setTextColor(Color.parseColor(ChatColor));
                        Dis90.setText(Line);
                    } else if (ChatID == 12) {
                        Dis89.setTextColor(Color.parseColor(ChatColor));
                        Dis89.setText(Line);
                    } else if (ChatID == 13) {
                        Dis88.setTextColor(Color.parseColor(ChatColor));
                        Dis88.setText(Line);
                    } else if (ChatID == 14) {
                        Dis87.setTextColor(Color.parseColor(ChatColor));
                        Dis87.setText(Line);
                    } else if (ChatID == 15) {
                        Dis86.setTextColor(Color.parseColor(ChatColor));
                        Dis86.setText(Line);
                    } else if (ChatID == 16) {
                        Dis85.setTextColor(Color.parseColor(ChatColor));
                        Dis85.setText(Line);
                    } else if (ChatID == 17) {
                        Dis84.setTextColor(Color.parseColor(ChatColor));
                        Dis84.setText(Line);
                    } else if (ChatID == 18) {
                        Dis83.setTextColor(Color.parseColor(ChatColor));
                        Dis83.setText(Line);
                    } else if (ChatID == 19) {
                        Dis82.setTextColor(Color.parseColor(ChatColor));
                        Dis82.setText(Line);
                    } else if (ChatID == 20) {
                        Dis81.setTextColor(Color.parseColor(ChatColor));
                        Dis81.setText(Line);
                    } else if (ChatID == 21) {
                        Dis80.setTextColor(Color.parseColor(ChatColor));
                        Dis80.setText(Line);
                    } else if (ChatID == 22) {
                        Dis79.setTextColor(Color.parseColor(ChatColor));
                        Dis79.setText(Line);
                    } else if (ChatID == 23) {
                        Dis78.setTextColor(Color.parseColor(ChatColor));
                        Dis78.setText(Line);
                    } else if (ChatID == 24) {
                        Dis77.setTextColor(Color.parseColor(ChatColor));
                        Dis77.setText(Line);
                    } else if (ChatID == 25) {
                        Dis76.setTextColor(Color.parseColor(ChatColor));
                        Dis76.setText(Line);
                    } else if (ChatID == 26) {
                        Dis75.setTextColor(Color.parseColor(ChatColor));
                        Dis75.setText(Line);
                    } else if (ChatID == 27) {
                        Dis74.setTextColor(Color.parseColor(ChatColor));
                        Dis74.setText(Line);
                    } else if (ChatID == 28) {
                        Dis73.setTextColor(Color.parseColor(ChatColor));
                        Dis73.setText(Line);
                    } else if (ChatID == 29) {
                        Dis72.setTextColor(Color.parseColor(ChatColor));
                        Dis72.setText(Line);
                    } else if (ChatID == 30) {
                        Dis71.setTextColor(Color.parseColor(ChatColor));
                        Dis71.setText(Line);
                    } else if (ChatID == 31) {
                        Dis70.setTextColor(Color.parseColor(ChatColor));
                        Dis70.setText(Line);
                    } else if (ChatID == 32) {
                        Dis69.setTextColor(Color.parseColor(ChatColor));
                        Dis69.setText(Line);
                    } else if (ChatID == 33) {
                        Dis68.setTextColor(Color.parseColor(ChatColor));
                        Dis68.setText(Line);
                    } else if (ChatID == 34) {
                        Dis67.setTextColor(Color.parseColor(ChatColor));
                        Dis67.setText(Line);
                    } else if (ChatID == 35) {
                        Dis66.setTextColor(Color.parseColor(ChatColor));
                        Dis66.setText(Line);
                    } else if (ChatID == 36) {
                        Dis65.setTextColor(Color.parseColor(ChatColor));
                        Dis65.setText(Line);
                    } else if (ChatID == 37) {
                        Dis64.setTextColor(Color.parseColor(ChatColor));
                        Dis64.setText(Line);
                    } else if (ChatID == 38) {
                        Dis63.setTextColor(Color.parseColor(ChatColor));
                        Dis63.setText(Line);
                    } else if (ChatID == 39) {
                        Dis62.setTextColor(Color.parseColor(ChatColor));
                        Dis62.setText(Line);
                    } else if (ChatID == 40) {
                        Dis61.setTextColor(Color.parseColor(ChatColor));
                        Dis61.setText(Line);
                    } else if (ChatID == 41) {
                        Dis60.setTextColor(Color.parseColor(ChatColor));
                        Dis60.setText(Line);
                    } else if (ChatID == 42) {
                        Dis59.setTextColor(Color.parseColor(ChatColor));
                        Dis59.setText(Line);
                    } else if (ChatID == 43) {
                        Dis58.setTextColor(Color.parseColor(ChatColor));
                        Dis58.setText(Line);
                    } else if (ChatID == 44) {
                        Dis57.setTextColor(Color.parseColor(ChatColor));
                        Dis57.setText(Line);
                    } else if (ChatID == 45) {
                        Dis56.setTextColor(Color.parseColor(ChatColor));
                        Dis56.setText(Line);
                    } else if (ChatID == 46) {
                        Dis55.setTextColor(Color.parseColor(ChatColor));
                        Dis55.setText(Line);
                    } else if (ChatID == 47) {
                        Dis54.setTextColor(Color.parseColor(ChatColor));
                        Dis54.setText(Line);
                    } else if (ChatID == 48) {
                        Dis53.setTextColor(Color.parseColor(ChatColor));
                        Dis53.setText(Line);
                    } else if (ChatID == 49) {
                        Dis52.setTextColor(Color.parseColor(ChatColor));
                        Dis52.setText(Line);
                    } else if (ChatID == 50) {
                        // Midpoint of the range: CID 50 lands in Dis51, since 101 - 50 = 51.
                        Dis51.setTextColor(Color.parseColor(ChatColor));
                        Dis51.setText(Line);
                    } else if (ChatID == 51) {
                        Dis50.setTextColor(Color.parseColor(ChatColor));
                        Dis50.setText(Line);
                    } else if (ChatID == 52) {
                        Dis49.setTextColor(Color.parseColor(ChatColor));
                        Dis49.setText(Line);
                    } else if (ChatID == 53) {
                        Dis48.setTextColor(Color.parseColor(ChatColor));
                        Dis48.setText(Line);
                    } else if (ChatID == 54) {
                        Dis47.setTextColor(Color.parseColor(ChatColor));
                        Dis47.setText(Line);
                    } else if (ChatID == 55) {
                        Dis46.setTextColor(Color.parseColor(ChatColor));
                        Dis46.setText(Line);
                    } else if (ChatID == 56) {
                        Dis45.setTextColor(Color.parseColor(ChatColor));
                        Dis45.setText(Line);
                    } else if (ChatID == 57) {
                        Dis44.setTextColor(Color.parseColor(ChatColor));
                        Dis44.setText(Line);
                    } else if (ChatID == 58) {
                        Dis43.setTextColor(Color.parseColor(ChatColor));
                        Dis43.setText(Line);
                    } else if (ChatID == 59) {
                        Dis42.setTextColor(Color.parseColor(ChatColor));
                        Dis42.setText(Line);
                    } else if (ChatID == 60) {
                        Dis41.setTextColor(Color.parseColor(ChatColor));
                        Dis41.setText(Line);
                    } else if (ChatID == 61) {
                        Dis40.setTextColor(Color.parseColor(ChatColor));
                        Dis40.setText(Line);
                    } else if (ChatID == 62) {
                        Dis39.setTextColor(Color.parseColor(ChatColor));
                        Dis39.setText(Line);
                    } else if (ChatID == 63) {
                        Dis38.setTextColor(Color.parseColor(ChatColor));
                        Dis38.setText(Line);
                    } else if (ChatID == 64) {
                        Dis37.setTextColor(Color.parseColor(ChatColor));
                        Dis37.setText(Line);
                    } else if (ChatID == 65) {
                        Dis36.setTextColor(Color.parseColor(ChatColor));
                        Dis36.setText(Line);
                    } else if (ChatID == 66) {
                        Dis35.setTextColor(Color.parseColor(ChatColor));
                        Dis35.setText(Line);
                    } else if (ChatID == 67) {
                        Dis34.setTextColor(Color.parseColor(ChatColor));
                        Dis34.setText(Line);
                    } else if (ChatID == 68) {
                        Dis33.setTextColor(Color.parseColor(ChatColor));
                        Dis33.setText(Line);
                    } else if (ChatID == 69) {
                        Dis32.setTextColor(Color.parseColor(ChatColor));
                        Dis32.setText(Line);
                    } else if (ChatID == 70) {
                        Dis31.setTextColor(Color.parseColor(ChatColor));
                        Dis31.setText(Line);
                    } else if (ChatID == 71) {
                        Dis30.setTextColor(Color.parseColor(ChatColor));
                        Dis30.setText(Line);
                    } else if (ChatID == 72) {
                        Dis29.setTextColor(Color.parseColor(ChatColor));
                        Dis29.setText(Line);
                    } else if (ChatID == 73) {
                        Dis28.setTextColor(Color.parseColor(ChatColor));
                        Dis28.setText(Line);
                    } else if (ChatID == 74) {
                        Dis27.setTextColor(Color.parseColor(ChatColor));
                        Dis27.setText(Line);
                    } else if (ChatID == 75) {
                        Dis26.setTextColor(Color.parseColor(ChatColor));
                        Dis26.setText(Line);
                    } else if (ChatID == 76) {
                        Dis25.setTextColor(Color.parseColor(ChatColor));
                        Dis25.setText(Line);
                    } else if (ChatID == 77) {
                        Dis24.setTextColor(Color.parseColor(ChatColor));
                        Dis24.setText(Line);
                    } else if (ChatID == 78) {
                        Dis23.setTextColor(Color.parseColor(ChatColor));
                        Dis23.setText(Line);
                    } else if (ChatID == 79) {
                        Dis22.setTextColor(Color.parseColor(ChatColor));
                        Dis22.setText(Line);
                    } else if (ChatID == 80) {
                        Dis21.setTextColor(Color.parseColor(ChatColor));
                        Dis21.setText(Line);
                    } else if (ChatID == 81) {
                        Dis20.setTextColor(Color.parseColor(ChatColor));
                        Dis20.setText(Line);
                    } else if (ChatID == 82) {
                        Dis19.setTextColor(Color.parseColor(ChatColor));
                        Dis19.setText(Line);
                    } else if (ChatID == 83) {
                        Dis18.setTextColor(Color.parseColor(ChatColor));
                        Dis18.setText(Line);
                    } else if (ChatID == 84) {
                        Dis17.setTextColor(Color.parseColor(ChatColor));
                        Dis17.setText(Line);
                    } else if (ChatID == 85) {
                        Dis16.setTextColor(Color.parseColor(ChatColor));
                        Dis16.setText(Line);
                    } else if (ChatID == 86) {
                        Dis15.setTextColor(Color.parseColor(ChatColor));
                        Dis15.setText(Line);
                    } else if (ChatID == 87) {
                        Dis14.setTextColor(Color.parseColor(ChatColor));
                        Dis14.setText(Line);
                    } else if (ChatID == 88) {
                        Dis13.setTextColor(Color.parseColor(ChatColor));
                        Dis13.setText(Line);
                    } else if (ChatID == 89) {
                        Dis12.setTextColor(Color.parseColor(ChatColor));
                        Dis12.setText(Line);
                    } else if (ChatID == 90) {
                        Dis11.setTextColor(Color.parseColor(ChatColor));
                        Dis11.setText(Line);
                    } else if (ChatID == 91) {
                        Dis10.setTextColor(Color.parseColor(ChatColor));
                        Dis10.setText(Line);
                    } else if (ChatID == 92) {
                        Dis9.setTextColor(Color.parseColor(ChatColor));
                        Dis9.setText(Line);
                    } else if (ChatID == 93) {
                        Dis8.setTextColor(Color.parseColor(ChatColor));
                        Dis8.setText(Line);
                    } else if (ChatID == 94) {
                        Dis7.setTextColor(Color.parseColor(ChatColor));
                        Dis7.setText(Line);
                    } else if (ChatID == 95) {
                        Dis6.setTextColor(Color.parseColor(ChatColor));
                        Dis6.setText(Line);
                    } else if (ChatID == 96) {
                        Dis5.setTextColor(Color.parseColor(ChatColor));
                        Dis5.setText(Line);
                    } else if (ChatID == 97) {
                        Dis4.setTextColor(Color.parseColor(ChatColor));
                        Dis4.setText(Line);
                    } else if (ChatID == 98) {
                        Dis3.setTextColor(Color.parseColor(ChatColor));
                        Dis3.setText(Line);
                    } else if (ChatID == 99) {
                        Dis2.setTextColor(Color.parseColor(ChatColor));
                        Dis2.setText(Line);
                    } else if (ChatID == 100) {
                        // CID 100 maps to Dis1, the same row the "No messages." notice uses, so
                        // either one overwrites the other on later replies.
                        Dis1.setTextColor(Color.parseColor(ChatColor));
                        Dis1.setText(Line);
                    }
                }
            }

        } catch (Exception e) {
            // Logs the failure and swallows it, so nothing escapes the Runnable that run posts to
            // the UI thread. The rows keep their current content and the next poll tries again.
            System.out.println("Error: " + e);
        }
    }

}
