/*
 * Polls a chat service in a loop and renders the returned messages into a fixed column of 100 text
 * lines inside a scroll box. run() executes on this background thread. Each pass starts the shared
 * BaseActivity.ReqTimer, sends a "GetMessages" request through NetworkThread, stops the timer,
 * posts the response string to parseChat on the UI thread through the Activity, and then sleeps.
 * parseChat either writes a placeholder into the top line or decodes a JSON array, hides all 100
 * lines and reveals one line per message, placing each by its CID number. The static IsUpdating
 * flag must already be true when the thread starts, or no request is sent.
 */
package com.dalbetra.app;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalbetra.app.Activity.BaseActivity;
import com.dalbetra.app.Activity.NetworkThread;
import com.dalbetra.app.Activity.SettingsActivity;
import com.dalbetra.app.Helpers.GlitchGlobals;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Extends Thread so that start() runs the polling loop off the UI thread. A Java Thread can be
 * started only once, so resuming polling after run() returns needs a new ChatThread instance.
 */
public class ChatThread extends Thread {
    /**
     * Host Activity. run() uses it to post view work to the UI thread and to get the application
     * context passed to each NetworkThread.
     */
    private Activity Act;
    /**
     * Polling gate. run() enters and repeats its loop only while this is true, and tests it only
     * at the top of each pass, so clearing it lets the current request and sleep finish first.
     * Because it is static, every ChatThread instance reads the same value.
     */
    public static boolean IsUpdating;
    /**
     * The 100 display lines, ordered from the top of the box. parseChat puts a message with number
     * CID on line Dis(101 − CID). For example, CID 37 lands on Dis64 and CID 100 on Dis1. A CID
     * outside 1 to 100 has no line.
     */
    private TextView Dis1, Dis2, Dis3, Dis4, Dis5, Dis6, Dis7, Dis8, Dis9, Dis10, Dis11, Dis12, Dis13, Dis14, Dis15, Dis16, Dis17, Dis18, Dis19, Dis20, Dis21, Dis22, Dis23, Dis24, Dis25, Dis26, Dis27, Dis28, Dis29, Dis30, Dis31, Dis32, Dis33, Dis34, Dis35, Dis36, Dis37, Dis38, Dis39, Dis40, Dis41, Dis42, Dis43, Dis44, Dis45, Dis46, Dis47, Dis48, Dis49, Dis50, Dis51, Dis52, Dis53, Dis54, Dis55, Dis56, Dis57, Dis58, Dis59, Dis60, Dis61, Dis62, Dis63, Dis64, Dis65, Dis66, Dis67, Dis68, Dis69, Dis70, Dis71, Dis72, Dis73, Dis74, Dis75, Dis76, Dis77, Dis78, Dis79, Dis80, Dis81, Dis82, Dis83, Dis84, Dis85, Dis86, Dis87, Dis88, Dis89, Dis90, Dis91, Dis92, Dis93, Dis94, Dis95, Dis96, Dis97, Dis98, Dis99, Dis100;
    /**
     * Scroll container holding the lines. It is scrolled to the bottom at construction, when run()
     * begins, and by parseChat when the bottom line changes and auto-scroll is on.
     */
    private ScrollView ChatBox;

    /**
     * Takes the lines in display order, so argument k must be the view meant for position k from
     * the top; swapping two arguments swaps where those CIDs appear. No argument may be null:
     * ChatBox is dereferenced right here, and parseChat dereferences every line on each JSON
     * response.
     */
    public ChatThread(TextView Dis1, TextView Dis2, TextView Dis3, TextView Dis4, TextView Dis5, TextView Dis6, TextView Dis7, TextView Dis8, TextView Dis9, TextView Dis10, TextView Dis11, TextView Dis12, TextView Dis13, TextView Dis14, TextView Dis15, TextView Dis16, TextView Dis17, TextView Dis18, TextView Dis19, TextView Dis20, TextView Dis21, TextView Dis22, TextView Dis23, TextView Dis24, TextView Dis25, TextView Dis26, TextView Dis27, TextView Dis28, TextView Dis29, TextView Dis30, TextView Dis31, TextView Dis32, TextView Dis33, TextView Dis34, TextView Dis35, TextView Dis36, TextView Dis37, TextView Dis38, TextView Dis39, TextView Dis40, TextView Dis41, TextView Dis42, TextView Dis43, TextView Dis44, TextView Dis45, TextView Dis46, TextView Dis47, TextView Dis48, TextView Dis49, TextView Dis50, TextView Dis51, TextView Dis52, TextView Dis53, TextView Dis54, TextView Dis55, TextView Dis56, TextView Dis57, TextView Dis58, TextView Dis59, TextView Dis60, TextView Dis61, TextView Dis62, TextView Dis63, TextView Dis64, TextView Dis65, TextView Dis66, TextView Dis67, TextView Dis68, TextView Dis69, TextView Dis70, TextView Dis71, TextView Dis72, TextView Dis73, TextView Dis74, TextView Dis75, TextView Dis76, TextView Dis77, TextView Dis78, TextView Dis79, TextView Dis80, TextView Dis81, TextView Dis82, TextView Dis83, TextView Dis84, TextView Dis85, TextView Dis86, TextView Dis87, TextView Dis88, TextView Dis89, TextView Dis90, TextView Dis91, TextView Dis92, TextView Dis93, TextView Dis94, TextView Dis95, TextView Dis96, TextView Dis97, TextView Dis98, TextView Dis99, TextView Dis100, ScrollView ChatBox, Activity Act) {
        // Each parameter is stored under the same name. The Dis fields are read only by parseChat,
        // and Act and ChatBox by run().
        this.Dis1 = Dis1;
        this.Dis2 = Dis2;
        this.Dis3 = Dis3;
        this.Dis4 = Dis4;
        this.Dis5 = Dis5;
        this.Dis6 = Dis6;
        this.Dis7 = Dis7;
        this.Dis8 = Dis8;
        this.Dis9 = Dis9;
        this.Dis10 = Dis10;
        this.Dis11 = Dis11;
        this.Dis12 = Dis12;
        this.Dis13 = Dis13;
        this.Dis14 = Dis14;
        this.Dis15 = Dis15;
        this.Dis16 = Dis16;
        this.Dis17 = Dis17;
        this.Dis18 = Dis18;
        this.Dis19 = Dis19;
        this.Dis20 = Dis20;
        this.Dis21 = Dis21;
        this.Dis22 = Dis22;
        this.Dis23 = Dis23;
        this.Dis24 = Dis24;
        this.Dis25 = Dis25;
        this.Dis26 = Dis26;
        this.Dis27 = Dis27;
        this.Dis28 = Dis28;
        this.Dis29 = Dis29;
        this.Dis30 = Dis30;
        this.Dis31 = Dis31;
        this.Dis32 = Dis32;
        this.Dis33 = Dis33;
        this.Dis34 = Dis34;
        this.Dis35 = Dis35;
        this.Dis36 = Dis36;
        this.Dis37 = Dis37;
        this.Dis38 = Dis38;
        this.Dis39 = Dis39;
        this.Dis40 = Dis40;
        this.Dis41 = Dis41;
        this.Dis42 = Dis42;
        this.Dis43 = Dis43;
        this.Dis44 = Dis44;
        this.Dis45 = Dis45;
        this.Dis46 = Dis46;
        this.Dis47 = Dis47;
        this.Dis48 = Dis48;
        this.Dis49 = Dis49;
        this.Dis50 = Dis50;
        this.Dis51 = Dis51;
        this.Dis52 = Dis52;
        this.Dis53 = Dis53;
        this.Dis54 = Dis54;
        this.Dis55 = Dis55;
        this.Dis56 = Dis56;
        this.Dis57 = Dis57;
        this.Dis58 = Dis58;
        this.Dis59 = Dis59;
        this.Dis60 = Dis60;
        this.Dis61 = Dis61;
        this.Dis62 = Dis62;
        this.Dis63 = Dis63;
        this.Dis64 = Dis64;
        this.Dis65 = Dis65;
        this.Dis66 = Dis66;
        this.Dis67 = Dis67;
        this.Dis68 = Dis68;
        this.Dis69 = Dis69;
        this.Dis70 = Dis70;
        this.Dis71 = Dis71;
        this.Dis72 = Dis72;
        this.Dis73 = Dis73;
        this.Dis74 = Dis74;
        this.Dis75 = Dis75;
        this.Dis76 = Dis76;
        this.Dis77 = Dis77;
        this.Dis78 = Dis78;
        this.Dis79 = Dis79;
        this.Dis80 = Dis80;
        this.Dis81 = Dis81;
        this.Dis82 = Dis82;
        this.Dis83 = Dis83;
        this.Dis84 = Dis84;
        this.Dis85 = Dis85;
        this.Dis86 = Dis86;
        this.Dis87 = Dis87;
        this.Dis88 = Dis88;
        this.Dis89 = Dis89;
        this.Dis90 = Dis90;
        this.Dis91 = Dis91;
        this.Dis92 = Dis92;
        this.Dis93 = Dis93;
        this.Dis94 = Dis94;
        this.Dis95 = Dis95;
        this.Dis96 = Dis96;
        this.Dis97 = Dis97;
        this.Dis98 = Dis98;
        this.Dis99 = Dis99;
        this.Dis100 = Dis100;
        this.Act = Act;
        // ChatBox must be assigned before the scroll below, which reads the field rather than the
        // parameter.
        this.ChatBox = ChatBox;
        // This scroll runs on whatever thread constructs the object, not the polling thread,
        // because start() has not been called yet. Android lets only the thread that created a
        // view hierarchy touch its views, normally the UI thread.
        this.ChatBox.fullScroll(ScrollView.FOCUS_DOWN);
    }

    @Override
    public void run() {
        // Pause in milliseconds after each pass. With instant responses, at most about four
        // requests start per second (1000 / 250 = 4).
        final int RequestTimeSleep = 250;
        // Installs a new timer in the static BaseActivity.ReqTimer each time run() begins,
        // replacing any earlier instance. Code that reads that field afterwards gets this thread's
        // timer.
        BaseActivity.ReqTimer = new RequestTimer();
        // View calls from this background thread go through runOnUiThread, which queues the
        // Runnable and returns without waiting. The scroll may therefore happen after the loop
        // below has already begun.
        Act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ChatBox.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
        try {
            Act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ChatBox.fullScroll(ScrollView.FOCUS_DOWN);
                    ChatBox.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
            // Evaluated before each pass. If IsUpdating is already false here, no request is sent
            // and run() returns right after the scroll posts.
            while (IsUpdating && IsUpdating) {
                // Start and Stop bracket only the request. The error pause and the sleep below
                // fall outside the timed span.
                BaseActivity.ReqTimer.Start();
                // A new NetworkThread is built on every pass with the application context, not the
                // Activity, and the argument 0. Each instance serves one request.
                NetworkThread Net = new NetworkThread(Act.getApplicationContext(), 0);
                // The single-element array carries the "GetMessages" command as the request's only
                // parameter.
                String[] PostBack = new String[]{"GetMessages"};
                // get() waits for the request's String result, so one request finishes before the
                // next begins. Results is final so the anonymous Runnable below can capture it.
                // Any exception from this call goes to the catch at the bottom and ends the
                // thread.
                final String Results = Net.execute(PostBack).get();
                BaseActivity.ReqTimer.Stop();

                // A response containing the connection-error text adds 3000 ms, so a failed pass
                // takes about 3250 ms plus request time. The response is still passed to parseChat
                // afterwards. If it does not parse as a JSON array, the decode fails before any
                // line is hidden, so the previous chat stays on screen. A null Results throws on
                // contains and ends the thread.
                if (Results.contains("Error Connecting to Server")) {
                    System.out.println("Connection refused, waiting 3 seconds.");
                    sleep(3000);
                }

                // The raw response, including any error text, goes to standard output once per
                // pass.
                System.out.println("Results: " + Results);
                // parseChat changes views, so it must run on the UI thread. The post is queued and
                // not awaited, so this thread may already be sleeping or sending the next request
                // while parseChat runs.
                Act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        parseChat(Results);
                    }
                });
                // This sleep applies to every pass, including failed ones. An interrupt during
                // either sleep raises InterruptedException, which the catch below turns into the
                // thread's exit.
                sleep(RequestTimeSleep);
            }

        }
        catch (Exception e) {
            // Any exception in the loop lands here and is only printed. run() then returns, so
            // polling stops for good while IsUpdating keeps its value. A new ChatThread must be
            // started to resume.
            System.out.println("Error in chat thread: " + e);
        }
    }

    /**
     * Rebuilds the 100 lines from one server response and must run on the UI thread. The exact
     * string "No messages." takes the placeholder path. Anything else must be a JSON array of
     * objects, each holding an int CID and the strings Timestamp, Username, Message and ChatColor.
     */
    public void parseChat(String Results) {
        // One try covers the whole method, so the first failing message ends processing. Lines
        // filled before it stay shown, and lines not yet reached stay hidden by the hide step
        // below.
        try {
            // Exact, case-sensitive match. A response with extra whitespace or different wording
            // goes to the JSON branch and fails there. A null Results throws here and is caught
            // below.
            if (Results.equals("No messages.")) {
                // Only Dis1's text changes on this path. The other 99 lines keep whatever text,
                // color and visibility the last parse gave them.
                Dis1.setText("No messages to show.");
            }
            else {
                // Decoding happens before any line is hidden, so a response that is not a JSON
                // array throws here and leaves the display as the previous successful parse left
                // it.
                JSONArray jArray = new JSONArray(Results);

                // Every line is hidden first, so a slot whose CID is absent from this response
                // disappears instead of showing an old message. GONE also removes the view from
                // layout, so the visible lines pack together. Example: if the response holds only
                // CIDs 1 to 3, Dis98 to Dis100 become visible again and Dis1 to Dis97 stay hidden.
                Dis1.setVisibility(View.GONE);
                // Dis1 is hidden as well, so a placeholder written by an earlier "No messages."
                // response vanishes unless this response has a CID 100 message to replace it.
                Dis2.setVisibility(View.GONE);
                Dis3.setVisibility(View.GONE);
                Dis4.setVisibility(View.GONE);
                Dis5.setVisibility(View.GONE);
                Dis6.setVisibility(View.GONE);
                Dis7.setVisibility(View.GONE);
                Dis8.setVisibility(View.GONE);
                Dis9.setVisibility(View.GONE);
                Dis10.setVisibility(View.GONE);
                Dis11.setVisibility(View.GONE);
                Dis12.setVisibility(View.GONE);
                Dis13.setVisibility(View.GONE);
                Dis14.setVisibility(View.GONE);
                Dis15.setVisibility(View.GONE);
                Dis16.setVisibility(View.GONE);
                Dis17.setVisibility(View.GONE);
                Dis18.setVisibility(View.GONE);
                Dis19.setVisibility(View.GONE);
                Dis20.setVisibility(View.GONE);
                Dis21.setVisibility(View.GONE);
                Dis22.setVisibility(View.GONE);
                Dis23.setVisibility(View.GONE);
                Dis24.setVisibility(View.GONE);
                Dis25.setVisibility(View.GONE);
                Dis26.setVisibility(View.GONE);
                Dis27.setVisibility(View.GONE);
                Dis28.setVisibility(View.GONE);
                Dis29.setVisibility(View.GONE);
                Dis30.setVisibility(View.GONE);
                Dis31.setVisibility(View.GONE);
                Dis32.setVisibility(View.GONE);
                Dis33.setVisibility(View.GONE);
                Dis34.setVisibility(View.GONE);
                Dis35.setVisibility(View.GONE);
                Dis36.setVisibility(View.GONE);
                Dis37.setVisibility(View.GONE);
                Dis38.setVisibility(View.GONE);
                Dis39.setVisibility(View.GONE);
                Dis40.setVisibility(View.GONE);
                Dis41.setVisibility(View.GONE);
                Dis42.setVisibility(View.GONE);
                Dis43.setVisibility(View.GONE);
                Dis44.setVisibility(View.GONE);
                Dis45.setVisibility(View.GONE);
                Dis46.setVisibility(View.GONE);
                Dis47.setVisibility(View.GONE);
                Dis48.setVisibility(View.GONE);
                Dis49.setVisibility(View.GONE);
                Dis50.setVisibility(View.GONE);
                Dis51.setVisibility(View.GONE);
                Dis52.setVisibility(View.GONE);
                Dis53.setVisibility(View.GONE);
                Dis54.setVisibility(View.GONE);
                Dis55.setVisibility(View.GONE);
                Dis56.setVisibility(View.GONE);
                Dis57.setVisibility(View.GONE);
                Dis58.setVisibility(View.GONE);
                Dis59.setVisibility(View.GONE);
                Dis60.setVisibility(View.GONE);
                Dis61.setVisibility(View.GONE);
                Dis62.setVisibility(View.GONE);
                Dis63.setVisibility(View.GONE);
                Dis64.setVisibility(View.GONE);
                Dis65.setVisibility(View.GONE);
                Dis66.setVisibility(View.GONE);
                Dis67.setVisibility(View.GONE);
                Dis68.setVisibility(View.GONE);
                Dis69.setVisibility(View.GONE);
                Dis70.setVisibility(View.GONE);
                Dis71.setVisibility(View.GONE);
                Dis72.setVisibility(View.GONE);
                Dis73.setVisibility(View.GONE);
                Dis74.setVisibility(View.GONE);
                Dis75.setVisibility(View.GONE);
                Dis76.setVisibility(View.GONE);
                Dis77.setVisibility(View.GONE);
                Dis78.setVisibility(View.GONE);
                Dis79.setVisibility(View.GONE);
                Dis80.setVisibility(View.GONE);
                Dis81.setVisibility(View.GONE);
                Dis82.setVisibility(View.GONE);
                Dis83.setVisibility(View.GONE);
                Dis84.setVisibility(View.GONE);
                Dis85.setVisibility(View.GONE);
                Dis86.setVisibility(View.GONE);
                Dis87.setVisibility(View.GONE);
                Dis88.setVisibility(View.GONE);
                Dis89.setVisibility(View.GONE);
                Dis90.setVisibility(View.GONE);
                Dis91.setVisibility(View.GONE);
                Dis92.setVisibility(View.GONE);
                Dis93.setVisibility(View.GONE);
                Dis94.setVisibility(View.GONE);
                Dis95.setVisibility(View.GONE);
                Dis96.setVisibility(View.GONE);
                Dis97.setVisibility(View.GONE);
                Dis98.setVisibility(View.GONE);
                Dis99.setVisibility(View.GONE);
                // With an empty array ([]), processing stops after this step. The loop below does
                // nothing, so all 100 lines stay hidden.
                Dis100.setVisibility(View.GONE);


                // CID 1 is the newest message and goes to the bottom line (Dis100)
                for (int i=0; i < jArray.length(); i++) {
                    // Array order does not decide placement; only each object's CID does. If two
                    // objects share a CID, the later one in the array overwrites the earlier one's
                    // line. getJSONObject throws if an element is not an object.
                    JSONObject jMessage = jArray.getJSONObject(i);

                    // getInt throws when CID is missing or not numeric, which ends the loop at
                    // this message. org.json also accepts a numeric string and truncates decimals,
                    // so "7" and 7.9 both become 7.
                    int CID = jMessage.getInt("CID");
                    // getString throws when the key is absent. A present non-string value is
                    // converted to its text form.
                    String Timestamp = jMessage.getString("Timestamp");
                    String Username = jMessage.getString("Username");
                    boolean Me = false;
                    // Own messages are found by an exact, case-sensitive match with
                    // GlitchGlobals.PrefUsername. If PrefUsername is null, equals returns false
                    // and the message counts as someone else's.
                    if (Username.equals(GlitchGlobals.PrefUsername)) {
                        Me = true;
                    }
                    String Message = jMessage.getString("Message");
                    String ChatColor = jMessage.getString("ChatColor");
                    // An empty color falls back to white, #FFFFFF. Any other value goes straight
                    // to Color.parseColor, which accepts #RRGGBB, #AARRGGBB or a small set of
                    // color names. Anything else throws IllegalArgumentException, which aborts the
                    // remaining messages.
                    if (ChatColor.equals("")) {
                        ChatColor = "#FFFFFF";
                    }

                    // Line text is "[Timestamp] Username: Message". For example, Timestamp
                    // "10:05", Username "user1" and Message "hi" give "[10:05] user1: hi".
                    String EditedIncoming = "[" + Timestamp + "] " + Username + ": " + Message;

                    // The bottom line gets extra handling, because auto-scroll is considered only
                    // for CID 1.
                    if (CID == 1) {
                        // The comparison uses Dis100's text from before this response, so it must
                        // come before setText. A repoll that returns the same bottom line
                        // therefore does not scroll the view again.
                        if (!Dis100.getText().equals(EditedIncoming)) {
                            // Even when the bottom line changed,
                            // SettingsActivity.SettingAutoScrollOn must be true for the scroll.
                            // Otherwise the reader keeps their scroll position.
                            if (SettingsActivity.SettingAutoScrollOn) {
                                ChatBox.fullScroll(ScrollView.FOCUS_DOWN);
                            }
                        }
                        // Color, text and visibility are set on every pass, even when unchanged,
                        // because the hide step above made this line GONE again.
                        Dis100.setTextColor(Color.parseColor(ChatColor));
                        Dis100.setText(EditedIncoming);
                        Dis100.setVisibility(View.VISIBLE);

                        // The same TextView is reused on every poll, so it is set bold or normal
                        // each time. Without the normal branch, a bold style from an earlier
                        // message of one's own would persist when another user's message takes
                        // this slot.
                        if (Me) {
                            Dis100.setTypeface(null, Typeface.BOLD);
                        }
                        else {
                            Dis100.setTypeface(null, Typeface.NORMAL);
                        }
                    }
                    else if (CID == 2) {
                        // CID 2 goes to Dis99 (101 − 2). Like the CID 1, 99 and 100 branches, it
                        // also sets bold or normal by authorship.
                        Dis99.setTextColor(Color.parseColor(ChatColor));
                        Dis99.setText(EditedIncoming);
                        Dis99.setVisibility(View.VISIBLE);

                        if (Me) {
                            Dis99.setTypeface(null, Typeface.BOLD);
                        }
                        else {
                            Dis99.setTypeface(null, Typeface.NORMAL);
                        }
                    }
                    else if (CID == 3) {
                        // CID 3 goes to Dis98 under the same 101 − CID rule that every branch in
                        // this chain follows.
                        Dis98.setTextColor(Color.parseColor(ChatColor));
                        Dis98.setText(EditedIncoming);
                        Dis98.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 4) {
                        Dis97.setTextColor(Color.parseColor(ChatColor));
                        Dis97.setText(EditedIncoming);
                        Dis97.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 5) {
                        Dis96.setTextColor(Color.parseColor(ChatColor));
                        Dis96.setText(EditedIncoming);
                        Dis96.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 6) {
                        Dis95.setTextColor(Color.parseColor(ChatColor));
                        Dis95.setText(EditedIncoming);
                        Dis95.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 7) {
                        Dis94.setTextColor(Color.parseColor(ChatColor));
                        Dis94.setText(EditedIncoming);
                        Dis94.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 8) {
                        Dis93.setTextColor(Color.parseColor(ChatColor));
                        Dis93.setText(EditedIncoming);
                        Dis93.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 9) {
                        Dis92.setTextColor(Color.parseColor(ChatColor));
                        Dis92.setText(EditedIncoming);
                        Dis92.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 10) {
                        // CID 10 goes to Dis91 (101 − 10), the tenth line up from the bottom.
                        Dis91.setTextColor(Color.parseColor(ChatColor));
                        Dis91.setText(EditedIncoming);
                        Dis91.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 11) {
                        Dis90.setTextColor(Color.parseColor(ChatColor));
                        Dis90.setText(EditedIncoming);
                        Dis90.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 12) {
                        Dis89.setTextColor(Color.parseColor(ChatColor));
                        Dis89.setText(EditedIncoming);
                        Dis89.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 13) {
                        Dis88.setTextColor(Color.parseColor(ChatColor));
                        Dis88.setText(EditedIncoming);
                        Dis88.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 14) {
                        Dis87.setTextColor(Color.parseColor(ChatColor));
                        Dis87.setText(EditedIncoming);
                        Dis87.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 15) {
                        Dis86.setTextColor(Color.parseColor(ChatColor));
                        Dis86.setText(EditedIncoming);
                        Dis86.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 16) {
                        Dis85.setTextColor(Color.parseColor(ChatColor));
                        Dis85.setText(EditedIncoming);
                        Dis85.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 17) {
                        Dis84.setTextColor(Color.parseColor(ChatColor));
                        Dis84.setText(EditedIncoming);
                        Dis84.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 18) {
                        Dis83.setTextColor(Color.parseColor(ChatColor));
                        Dis83.setText(EditedIncoming);
                        Dis83.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 19) {
                        Dis82.setTextColor(Color.parseColor(ChatColor));
                        Dis82.setText(EditedIncoming);
                        Dis82.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 20) {
                        // CID 20 goes to Dis81 (101 − 20).
                        Dis81.setTextColor(Color.parseColor(ChatColor));
                        Dis81.setText(EditedIncoming);
                        Dis81.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 21) {
                        Dis80.setTextColor(Color.parseColor(ChatColor));
                        Dis80.setText(EditedIncoming);
                        Dis80.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 22) {
                        Dis79.setTextColor(Color.parseColor(ChatColor));
                        Dis79.setText(EditedIncoming);
                        Dis79.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 23) {
                        Dis78.setTextColor(Color.parseColor(ChatColor));
                        Dis78.setText(EditedIncoming);
                        Dis78.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 24) {
                        Dis77.setTextColor(Color.parseColor(ChatColor));
                        Dis77.setText(EditedIncoming);
                        Dis77.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 25) {
                        Dis76.setTextColor(Color.parseColor(ChatColor));
                        Dis76.setText(EditedIncoming);
                        Dis76.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 26) {
                        Dis75.setTextColor(Color.parseColor(ChatColor));
                        Dis75.setText(EditedIncoming);
                        Dis75.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 27) {
                        Dis74.setTextColor(Color.parseColor(ChatColor));
                        Dis74.setText(EditedIncoming);
                        Dis74.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 28) {
                        Dis73.setTextColor(Color.parseColor(ChatColor));
                        Dis73.setText(EditedIncoming);
                        Dis73.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 29) {
                        Dis72.setTextColor(Color.parseColor(ChatColor));
                        Dis72.setText(EditedIncoming);
                        Dis72.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 30) {
                        // CID 30 goes to Dis71. With 30 messages numbered 1 to 30, Dis71 is the
                        // highest visible line and Dis1 to Dis70 stay hidden.
                        Dis71.setTextColor(Color.parseColor(ChatColor));
                        Dis71.setText(EditedIncoming);
                        Dis71.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 31) {
                        Dis70.setTextColor(Color.parseColor(ChatColor));
                        Dis70.setText(EditedIncoming);
                        Dis70.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 32) {
                        Dis69.setTextColor(Color.parseColor(ChatColor));
                        Dis69.setText(EditedIncoming);
                        Dis69.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 33) {
                        Dis68.setTextColor(Color.parseColor(ChatColor));
                        Dis68.setText(EditedIncoming);
                        Dis68.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 34) {
                        Dis67.setTextColor(Color.parseColor(ChatColor));
                        Dis67.setText(EditedIncoming);
                        Dis67.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 35) {
                        Dis66.setTextColor(Color.parseColor(ChatColor));
                        Dis66.setText(EditedIncoming);
                        Dis66.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 36) {
                        Dis65.setTextColor(Color.parseColor(ChatColor));
                        Dis65.setText(EditedIncoming);
                        Dis65.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 37) {
                        Dis64.setTextColor(Color.parseColor(ChatColor));
                        Dis64.setText(EditedIncoming);
                        Dis64.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 38) {
                        Dis63.setTextColor(Color.parseColor(ChatColor));
                        Dis63.setText(EditedIncoming);
                        Dis63.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 39) {
                        Dis62.setTextColor(Color.parseColor(ChatColor));
                        Dis62.setText(EditedIncoming);
                        Dis62.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 40) {
                        Dis61.setTextColor(Color.parseColor(ChatColor));
                        Dis61.setText(EditedIncoming);
                        Dis61.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 41) {
                        Dis60.setTextColor(Color.parseColor(ChatColor));
                        Dis60.setText(EditedIncoming);
                        Dis60.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 42) {
                        Dis59.setTextColor(Color.parseColor(ChatColor));
                        Dis59.setText(EditedIncoming);
                        Dis59.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 43) {
                        Dis58.setTextColor(Color.parseColor(ChatColor));
                        Dis58.setText(EditedIncoming);
                        Dis58.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 44) {
                        Dis57.setTextColor(Color.parseColor(ChatColor));
                        Dis57.setText(EditedIncoming);
                        Dis57.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 45) {
                        Dis56.setTextColor(Color.parseColor(ChatColor));
                        Dis56.setText(EditedIncoming);
                        Dis56.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 46) {
                        Dis55.setTextColor(Color.parseColor(ChatColor));
                        Dis55.setText(EditedIncoming);
                        Dis55.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 47) {
                        Dis54.setTextColor(Color.parseColor(ChatColor));
                        Dis54.setText(EditedIncoming);
                        Dis54.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 48) {
                        Dis53.setTextColor(Color.parseColor(ChatColor));
                        Dis53.setText(EditedIncoming);
                        Dis53.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 49) {
                        Dis52.setTextColor(Color.parseColor(ChatColor));
                        Dis52.setText(EditedIncoming);
                        Dis52.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 50) {
                        // CID 50 goes to Dis51. CIDs 1 to 50 fill the lower half of the column
                        // (Dis51 to Dis100), and CIDs 51 to 100 fill the upper half.
                        Dis51.setTextColor(Color.parseColor(ChatColor));
                        Dis51.setText(EditedIncoming);
                        Dis51.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 51) {
                        // CID 51 goes to Dis50 (101 − 51), the last line of the upper half.
                        Dis50.setTextColor(Color.parseColor(ChatColor));
                        Dis50.setText(EditedIncoming);
                        Dis50.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 52) {
                        Dis49.setTextColor(Color.parseColor(ChatColor));
                        Dis49.setText(EditedIncoming);
                        Dis49.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 53) {
                        Dis48.setTextColor(Color.parseColor(ChatColor));
                        Dis48.setText(EditedIncoming);
                        Dis48.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 54) {
                        Dis47.setTextColor(Color.parseColor(ChatColor));
                        Dis47.setText(EditedIncoming);
                        Dis47.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 55) {
                        Dis46.setTextColor(Color.parseColor(ChatColor));
                        Dis46.setText(EditedIncoming);
                        Dis46.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 56) {
                        Dis45.setTextColor(Color.parseColor(ChatColor));
                        Dis45.setText(EditedIncoming);
                        Dis45.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 57) {
                        Dis44.setTextColor(Color.parseColor(ChatColor));
                        Dis44.setText(EditedIncoming);
                        Dis44.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 58) {
                        Dis43.setTextColor(Color.parseColor(ChatColor));
                        Dis43.setText(EditedIncoming);
                        Dis43.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 59) {
                        Dis42.setTextColor(Color.parseColor(ChatColor));
                        Dis42.setText(EditedIncoming);
                        Dis42.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 60) {
                        // CID 60 goes to Dis41 (101 − 60).
                        Dis41.setTextColor(Color.parseColor(ChatColor));
                        Dis41.setText(EditedIncoming);
                        Dis41.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 61) {
                        Dis40.setTextColor(Color.parseColor(ChatColor));
                        Dis40.setText(EditedIncoming);
                        Dis40.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 62) {
                        Dis39.setTextColor(Color.parseColor(ChatColor));
                        Dis39.setText(EditedIncoming);
                        Dis39.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 63) {
                        Dis38.setTextColor(Color.parseColor(ChatColor));
                        Dis38.setText(EditedIncoming);
                        Dis38.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 64) {
                        Dis37.setTextColor(Color.parseColor(ChatColor));
                        Dis37.setText(EditedIncoming);
                        Dis37.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 65) {
                        Dis36.setTextColor(Color.parseColor(ChatColor));
                        Dis36.setText(EditedIncoming);
                        Dis36.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 66) {
                        Dis35.setTextColor(Color.parseColor(ChatColor));
                        Dis35.setText(EditedIncoming);
                        Dis35.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 67) {
                        Dis34.setTextColor(Color.parseColor(ChatColor));
                        Dis34.setText(EditedIncoming);
                        Dis34.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 68) {
                        Dis33.setTextColor(Color.parseColor(ChatColor));
                        Dis33.setText(EditedIncoming);
                        Dis33.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 69) {
                        Dis32.setTextColor(Color.parseColor(ChatColor));
                        Dis32.setText(EditedIncoming);
                        Dis32.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 70) {
                        Dis31.setTextColor(Color.parseColor(ChatColor));
                        Dis31.setText(EditedIncoming);
                        Dis31.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 71) {
                        Dis30.setTextColor(Color.parseColor(ChatColor));
                        Dis30.setText(EditedIncoming);
                        Dis30.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 72) {
                        Dis29.setTextColor(Color.parseColor(ChatColor));
                        Dis29.setText(EditedIncoming);
                        Dis29.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 73) {
                        Dis28.setTextColor(Color.parseColor(ChatColor));
                        Dis28.setText(EditedIncoming);
                        Dis28.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 74) {
                        Dis27.setTextColor(Color.parseColor(ChatColor));
                        Dis27.setText(EditedIncoming);
                        Dis27.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 75) {
                        Dis26.setTextColor(Color.parseColor(ChatColor));
                        Dis26.setText(EditedIncoming);
                        Dis26.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 76) {
                        Dis25.setTextColor(Color.parseColor(ChatColor));
                        Dis25.setText(EditedIncoming);
                        Dis25.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 77) {
                        Dis24.setTextColor(Color.parseColor(ChatColor));
                        Dis24.setText(EditedIncoming);
                        Dis24.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 78) {
                        Dis23.setTextColor(Color.parseColor(ChatColor));
                        Dis23.setText(EditedIncoming);
                        Dis23.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 79) {
                        Dis22.setTextColor(Color.parseColor(ChatColor));
                        Dis22.setText(EditedIncoming);
                        Dis22.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 80) {
                        // CID 80 goes to Dis21 (101 − 80).
                        Dis21.setTextColor(Color.parseColor(ChatColor));
                        Dis21.setText(EditedIncoming);
                        Dis21.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 81) {
                        Dis20.setTextColor(Color.parseColor(ChatColor));
                        Dis20.setText(EditedIncoming);
                        Dis20.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 82) {
                        Dis19.setTextColor(Color.parseColor(ChatColor));
                        Dis19.setText(EditedIncoming);
                        Dis19.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 83) {
                        Dis18.setTextColor(Color.parseColor(ChatColor));
                        Dis18.setText(EditedIncoming);
                        Dis18.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 84) {
                        Dis17.setTextColor(Color.parseColor(ChatColor));
                        Dis17.setText(EditedIncoming);
                        Dis17.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 85) {
                        Dis16.setTextColor(Color.parseColor(ChatColor));
                        Dis16.setText(EditedIncoming);
                        Dis16.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 86) {
                        Dis15.setTextColor(Color.parseColor(ChatColor));
                        Dis15.setText(EditedIncoming);
                        Dis15.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 87) {
                        Dis14.setTextColor(Color.parseColor(ChatColor));
                        Dis14.setText(EditedIncoming);
                        Dis14.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 88) {
                        Dis13.setTextColor(Color.parseColor(ChatColor));
                        Dis13.setText(EditedIncoming);
                        Dis13.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 89) {
                        Dis12.setTextColor(Color.parseColor(ChatColor));
                        Dis12.setText(EditedIncoming);
                        Dis12.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 90) {
                        // CID 90 goes to Dis11 (101 − 90).
                        Dis11.setTextColor(Color.parseColor(ChatColor));
                        Dis11.setText(EditedIncoming);
                        Dis11.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 91) {
                        Dis10.setTextColor(Color.parseColor(ChatColor));
                        Dis10.setText(EditedIncoming);
                        Dis10.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 92) {
                        Dis9.setTextColor(Color.parseColor(ChatColor));
                        Dis9.setText(EditedIncoming);
                        Dis9.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 93) {
                        Dis8.setTextColor(Color.parseColor(ChatColor));
                        Dis8.setText(EditedIncoming);
                        Dis8.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 94) {
                        Dis7.setTextColor(Color.parseColor(ChatColor));
                        Dis7.setText(EditedIncoming);
                        Dis7.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 95) {
                        Dis6.setTextColor(Color.parseColor(ChatColor));
                        Dis6.setText(EditedIncoming);
                        Dis6.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 96) {
                        Dis5.setTextColor(Color.parseColor(ChatColor));
                        Dis5.setText(EditedIncoming);
                        Dis5.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 97) {
                        Dis4.setTextColor(Color.parseColor(ChatColor));
                        Dis4.setText(EditedIncoming);
                        Dis4.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 98) {
                        Dis3.setTextColor(Color.parseColor(ChatColor));
                        Dis3.setText(EditedIncoming);
                        Dis3.setVisibility(View.VISIBLE);
                    }
                    else if (CID == 99) {
                        // CID 99 goes to Dis2 and, like the CID 1, 2 and 100 branches, sets bold
                        // for the user's own message and normal otherwise.
                        Dis2.setTextColor(Color.parseColor(ChatColor));
                        Dis2.setText(EditedIncoming);
                        Dis2.setVisibility(View.VISIBLE);

                        if (Me) {
                            Dis2.setTypeface(null, Typeface.BOLD);
                        }
                        else {
                            Dis2.setTypeface(null, Typeface.NORMAL);
                        }
                    }
                    else if (CID == 100) {
                        // CID 100 goes to the top line, Dis1, and replaces any placeholder text
                        // left there. A CID of 0, a negative number or 101 and above matches no
                        // branch and is dropped without an error.
                        Dis1.setTextColor(Color.parseColor(ChatColor));
                        Dis1.setText(EditedIncoming);
                        Dis1.setVisibility(View.VISIBLE);

                        if (Me) {
                            Dis1.setTypeface(null, Typeface.BOLD);
                        }
                        else {
                            Dis1.setTypeface(null, Typeface.NORMAL);
                        }
                    }
                }
            }
        }
        catch (Exception e) {
            // Parse errors, bad colors and missing fields end up here and are only printed. The
            // method returns normally and this catch is separate from run()'s, so polling
            // continues and the next good response redraws all lines.
            System.out.println("Error: " + e);
        }
    }
}
