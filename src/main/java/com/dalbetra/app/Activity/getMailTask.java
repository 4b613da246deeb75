/*
 * Fetches the user's mail list from the server in the background and shows up to fifteen entries
 * as buttons on the email screen. onPreExecute hides every button, shows the loading panel and,
 * when a cached list exists and this is the first open, redraws that cache at once. doInBackground
 * sends the username and session key to "Mail/GetMail" and stores the status code and body in
 * fields. onPostExecute then branches on that code and hides the panel at the end. parseMessages
 * replaces the shared EmailActivity.Msgs array and copies each message into numbered static fields
 * on EmailActivity, so that state outlives this task.
 */
package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;
import com.dalbetra.app.R;

import org.json.JSONArray;
import org.json.JSONObject;

class getMailTask extends AsyncTask<String, Void, String> {
    /**
     * Status code reported by Requester. It stays 0 if an exception is thrown before it is
     * assigned, and onPostExecute then shows the generic toast "Error (0)".
     */
    private int processRes;
    private Context ctx;
    /**
     * Response body, assigned only on status 200. AsyncTask runs onPostExecute on the UI thread
     * after doInBackground returns, so it reads this field once the background write has finished.
     */
    private String Result;
    /**
     * Slot buttons E1 to E15. Slot n shows the message whose "ID" field equals n, not the
     * message's position in the array.
     */
    private Button E1;
    private Button E2;
    private Button E3;
    private Button E4;
    private Button E5;
    private Button E6;
    private Button E7;
    private Button E8;
    private Button E9;
    private Button E10;
    private Button E11;
    private Button E12;
    private Button E13;
    private Button E14;
    private Button E15;

    /**
     * Keeps the context for the toasts and the screen change made in onPostExecute.
     */
    public getMailTask(Context context) {
        ctx = context;
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before the background work starts, so every button is resolved
        // before parseMessages can touch it.
        E1 = BaseActivity.asyncView.findViewById(R.id.email1);
        E2 = BaseActivity.asyncView.findViewById(R.id.email2);
        E3 = BaseActivity.asyncView.findViewById(R.id.email3);
        E4 = BaseActivity.asyncView.findViewById(R.id.email4);
        E5 = BaseActivity.asyncView.findViewById(R.id.email5);
        E6 = BaseActivity.asyncView.findViewById(R.id.email6);
        E7 = BaseActivity.asyncView.findViewById(R.id.email7);
        E8 = BaseActivity.asyncView.findViewById(R.id.email8);
        E9 = BaseActivity.asyncView.findViewById(R.id.email9);
        E10 = BaseActivity.asyncView.findViewById(R.id.email10);
        E11 = BaseActivity.asyncView.findViewById(R.id.email11);
        E12 = BaseActivity.asyncView.findViewById(R.id.email12);
        E13 = BaseActivity.asyncView.findViewById(R.id.email13);
        E14 = BaseActivity.asyncView.findViewById(R.id.email14);
        E15 = BaseActivity.asyncView.findViewById(R.id.email15);
        // Hides all slots first because parseMessages only makes visible the slots it fills. A
        // slot with no message in the new list therefore stays hidden.
        E1.setVisibility(View.GONE);
        E2.setVisibility(View.GONE);
        E3.setVisibility(View.GONE);
        E4.setVisibility(View.GONE);
        E5.setVisibility(View.GONE);
        E6.setVisibility(View.GONE);
        E7.setVisibility(View.GONE);
        E8.setVisibility(View.GONE);
        E9.setVisibility(View.GONE);
        E10.setVisibility(View.GONE);
        E11.setVisibility(View.GONE);
        E12.setVisibility(View.GONE);
        E13.setVisibility(View.GONE);
        E14.setVisibility(View.GONE);
        E15.setVisibility(View.GONE);
        // The loading panel is looked up in EmailActivity.asyncView, while the buttons above come
        // from BaseActivity.asyncView.
        EmailActivity.asyncView.findViewById(R.id.loadingPanel).setVisibility(View.VISIBLE);
        // On first open, any list already held is drawn at once while the request is in flight. It
        // goes through toString and is parsed again, because parseMessages takes a string and
        // reassigns Msgs itself.
        if (EmailActivity.Msgs != null) {
            if (EmailActivity.FirstOpen) {
                parseMessages(EmailActivity.Msgs.toString());
            }
        }
    }

    @Override
    protected String doInBackground(String... arg0) {
        try {
            // Request body with the stored username and session key under the names the endpoint
            // reads.
            JSONObject info = new JSONObject();
            info.put("Username", GlitchGlobals.PrefUsername);
            info.put("Session", GlitchGlobals.PrefKey);

            Requester requester = new Requester();
            requester.Request("Mail/GetMail", info);
            // The code is recorded for every response, but Result is set only on 200, so Result
            // stays null for any other code.
            processRes = requester.ResponseCode;
            if (requester.ResponseCode == 200) {
                Result = requester.Result;
            }
        } catch (Exception e) {
        }
        // The return value is ignored; onPostExecute reads processRes and Result from the fields
        // instead.
        return null;
    }

    /**
     * Parses a JSON array string of message objects, fills the matching slot buttons and stores
     * each message's fields in EmailActivity.
     */
    public void parseMessages(String JArray) {
        try {
            EmailActivity.Msgs = new JSONArray(JArray);
            for (int i = 0; i < EmailActivity.Msgs.length(); i++) {
                JSONObject msg = EmailActivity.Msgs.getJSONObject(i);
                // A missing key or a wrong type throws JSONException. The loop then stops, items
                // already placed stay visible, and later items are skipped.
                int id = msg.getInt("ID");
                String Subject = msg.getString("Subject");
                String Sender = msg.getString("Sender");
                String Message = msg.getString("Message");
                String Timestamp = msg.getString("Timestamp");
                String MessageID = msg.getString("MessageID");
                // Button caption. For example, Subject "Hi", Sender "admin" and Timestamp "12:00"
                // give "Hi - admin" followed by a line "Time: 12:00".
                String strOutput = Subject + " - " + Sender + "\nTime: " + Timestamp;
                // IDs outside 1 to 15 match no branch and are dropped. If two entries share an ID,
                // the later one overwrites the slot's text and stored fields.
                if (id == 1) {
                    E1.setText(strOutput);
                    E1.setVisibility(View.VISIBLE);
                    // The full message for slot 1 is kept in static fields so it stays available
                    // after this task finishes.
                    EmailActivity.Sender1 = Sender;
                    EmailActivity.Subject1 = Subject;
                    EmailActivity.Message1 = Message;
                    EmailActivity.Timestamp1 = Timestamp;
                    EmailActivity.MessageID1 = MessageID;
                } else if (id == 2) {
                    E2.setText(strOutput);
                    E2.setVisibility(View.VISIBLE);
                    EmailActivity.Sender2 = Sender;
                    EmailActivity.Subject2 = Subject;
                    EmailActivity.Message2 = Message;
                    EmailActivity.Timestamp2 = Timestamp;
                    EmailActivity.MessageID2 = MessageID;
                } else if (id == 3) {
                    E3.setText(strOutput);
                    E3.setVisibility(View.VISIBLE);
                    EmailActivity.Sender3 = Sender;
                    EmailActivity.Subject3 = Subject;
                    EmailActivity.Message3 = Message;
                    EmailActivity.Timestamp3 = Timestamp;
                    EmailActivity.MessageID3 = MessageID;
                } else if (id == 4) {
                    E4.setText(strOutput);
                    E4.setVisibility(View.VISIBLE);
                    EmailActivity.Sender4 = Sender;
                    EmailActivity.Subject4 = Subject;
                    EmailActivity.Message4 = Message;
                    EmailActivity.Timestamp4 = Timestamp;
                    EmailActivity.MessageID4 = MessageID;
                } else if (id == 5) {
                    E5.setText(strOutput);
                    E5.setVisibility(View.VISIBLE);
                    EmailActivity.Sender5 = Sender;
                    EmailActivity.Subject5 = Subject;
                    EmailActivity.Message5 = Message;
                    EmailActivity.Timestamp5 = Timestamp;
                    EmailActivity.MessageID5 = MessageID;
                } else if (id == 6) {
                    E6.setText(strOutput);
                    E6.setVisibility(View.VISIBLE);
                    EmailActivity.Sender6 = Sender;
                    EmailActivity.Subject6 = Subject;
                    EmailActivity.Message6 = Message;
                    EmailActivity.Timestamp6 = Timestamp;
                    EmailActivity.MessageID6 = MessageID;
                } else if (id == 7) {
                    E7.setText(strOutput);
                    E7.setVisibility(View.VISIBLE);
                    EmailActivity.Sender7 = Sender;
                    EmailActivity.Subject7 = Subject;
                    EmailActivity.Message7 = Message;
                    EmailActivity.Timestamp7 = Timestamp;
                    EmailActivity.MessageID7 = MessageID;
                } else if (id == 8) {
                    E8.setText(strOutput);
                    E8.setVisibility(View.VISIBLE);
                    EmailActivity.Sender8 = Sender;
                    EmailActivity.Subject8 = Subject;
                    EmailActivity.Message8 = Message;
                    EmailActivity.Timestamp8 = Timestamp;
                    EmailActivity.MessageID8 = MessageID;
                } else if (id == 9) {
                    E9.setText(strOutput);
                    E9.setVisibility(View.VISIBLE);
                    EmailActivity.Sender9 = Sender;
                    EmailActivity.Subject9 = Subject;
                    EmailActivity.Message9 = Message;
                    EmailActivity.Timestamp9 = Timestamp;
                    EmailActivity.MessageID9 = MessageID;
                } else if (id == 10) {
                    E10.setText(strOutput);
                    E10.setVisibility(View.VISIBLE);
                    EmailActivity.Sender10 = Sender;
                    EmailActivity.Subject10 = Subject;
                    EmailActivity.Message10 = Message;
                    EmailActivity.Timestamp10 = Timestamp;
                    EmailActivity.MessageID10 = MessageID;
                } else if (id == 11) {
                    E11.setText(strOutput);
                    E11.setVisibility(View.VISIBLE);
                    EmailActivity.Sender11 = Sender;
                    EmailActivity.Subject11 = Subject;
                    EmailActivity.Message11 = Message;
                    EmailActivity.Timestamp11 = Timestamp;
                    EmailActivity.MessageID11 = MessageID;
                } else if (id == 12) {
                    E12.setText(strOutput);
                    E12.setVisibility(View.VISIBLE);
                    EmailActivity.Sender12 = Sender;
                    EmailActivity.Subject12 = Subject;
                    EmailActivity.Message12 = Message;
                    EmailActivity.Timestamp12 = Timestamp;
                    EmailActivity.MessageID12 = MessageID;
                } else if (id == 13) {
                    E13.setText(strOutput);
                    E13.setVisibility(View.VISIBLE);
                    EmailActivity.Sender13 = Sender;
                    EmailActivity.Subject13 = Subject;
                    EmailActivity.Message13 = Message;
                    EmailActivity.Timestamp13 = Timestamp;
                    EmailActivity.MessageID13 = MessageID;
                } else if (id == 14) {
                    E14.setText(strOutput);
                    E14.setVisibility(View.VISIBLE);
                    EmailActivity.Sender14 = Sender;
                    EmailActivity.Subject14 = Subject;
                    EmailActivity.Message14 = Message;
                    EmailActivity.Timestamp14 = Timestamp;
                    EmailActivity.MessageID14 = MessageID;
                } else if (id == 15) {
                    E15.setText(strOutput);
                    E15.setVisibility(View.VISIBLE);
                    EmailActivity.Sender15 = Sender;
                    EmailActivity.Subject15 = Subject;
                    EmailActivity.Message15 = Message;
                    EmailActivity.Timestamp15 = Timestamp;
                    EmailActivity.MessageID15 = MessageID;
                }
            }
        } catch (Exception e) {
            // Reports the parse failure to standard output. Slots filled before the failing item
            // keep their contents.
            System.out.println("Error: " + e);
        }
    }

    @Override
    protected void onPostExecute(String result) {
        // Cleared on every outcome, so later runs no longer redraw the cached list in
        // onPreExecute.
        EmailActivity.FirstOpen = false;
        // 200 parses the new list, 211 sends the user to the login screen, 217 tells them the
        // mailbox is empty, and any other code shows that code in an error toast.
        if (processRes == 200) parseMessages(Result);
        else if (processRes == 211) GlitchGlobals.intentChanger(ctx, LoginActivity.class);
        else if (processRes == 217) GlitchGlobals.Toast(ctx, "You have no emails!");
        else Toast.makeText(ctx, "Error (" + processRes + ")", Toast.LENGTH_LONG).show();
        // The panel is hidden after every branch, including the switch to the login screen.
        EmailActivity.asyncView.findViewById(R.id.loadingPanel).setVisibility(View.GONE);
    }
}
