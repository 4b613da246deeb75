/*
 * Fetches the user's sent mail from the server off the UI thread and shows up to fifteen messages
 * as buttons. onPreExecute finds and hides the fifteen buttons, shows the loading panel and, on
 * first open, redraws from the cached EmailActivity.Msgs array. doInBackground posts the username
 * and session to "Mail/GetSentMail" and keeps the status code and body in fields. onPostExecute
 * branches on that code, and on 200 calls parseMessages, which fills buttons and EmailActivity's
 * numbered static fields by message ID and replaces the cache.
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

class getSentMailTask extends AsyncTask<String, Void, String> {

// Declare variables

    private int processRes;

    /**
     * Response body, only set when the status is 200; parseMessages expects it to be a JSON array.
     */
    private String Result;

    /**
     * Button N shows the message whose "ID" is N; each stays hidden unless parseMessages receives
     * a message with that ID.
     */
    private Button emailButton1, emailButton2, emailButton3, emailButton4 ,emailButton5 ,
            emailButton6 ,emailButton7 ,emailButton8 ,emailButton9 ,emailButton10 ,
            emailButton11 ,emailButton12, emailButton13 ,emailButton14 ,emailButton15;

    /**
     * Used for the toasts and the redirect to the login screen in onPostExecute.
     */
    private Context ctx;

    public getSentMailTask(Context context) { ctx = context; }

    @Override
    protected void onPreExecute() {

        // Set up Buttons
        emailButton1 = (Button)BaseActivity.asyncView.findViewById(R.id.email1);
        // Buttons come from BaseActivity.asyncView, while the loading panel is found through
        // EmailActivity.asyncView.
        emailButton2 = (Button)BaseActivity.asyncView.findViewById(R.id.email2);
        emailButton3 = (Button)BaseActivity.asyncView.findViewById(R.id.email3);
        emailButton4 = (Button)BaseActivity.asyncView.findViewById(R.id.email4);
        emailButton5 = (Button)BaseActivity.asyncView.findViewById(R.id.email5);
        emailButton6 = (Button)BaseActivity.asyncView.findViewById(R.id.email6);
        emailButton7 = (Button)BaseActivity.asyncView.findViewById(R.id.email7);
        emailButton8 = (Button)BaseActivity.asyncView.findViewById(R.id.email8);
        emailButton9 = (Button)BaseActivity.asyncView.findViewById(R.id.email9);
        emailButton10 = (Button)BaseActivity.asyncView.findViewById(R.id.email10);
        emailButton11 = (Button)BaseActivity.asyncView.findViewById(R.id.email11);
        emailButton12 = (Button)BaseActivity.asyncView.findViewById(R.id.email12);
        emailButton13 = (Button)BaseActivity.asyncView.findViewById(R.id.email13);
        emailButton14 = (Button)BaseActivity.asyncView.findViewById(R.id.email14);
        emailButton15 = (Button)BaseActivity.asyncView.findViewById(R.id.email15);

        // Hide Buttons
        emailButton1.setVisibility(View.GONE);
        // Every slot starts hidden so only the IDs present in the parsed data become visible; a
        // slot shown last time but missing from the new reply stays hidden.
        emailButton2.setVisibility(View.GONE);
        emailButton3.setVisibility(View.GONE);
        emailButton4.setVisibility(View.GONE);
        emailButton5.setVisibility(View.GONE);
        emailButton6.setVisibility(View.GONE);
        emailButton7.setVisibility(View.GONE);
        emailButton8.setVisibility(View.GONE);
        emailButton9.setVisibility(View.GONE);
        emailButton10.setVisibility(View.GONE);
        emailButton11.setVisibility(View.GONE);
        emailButton12.setVisibility(View.GONE);
        emailButton13.setVisibility(View.GONE);
        emailButton14.setVisibility(View.GONE);
        emailButton15.setVisibility(View.GONE);

        //Show Progress
        EmailActivity.asyncView.findViewById(R.id.loadingPanel).setVisibility(View.VISIBLE);

        // Load Messages If Previous Data Found
        if (EmailActivity.Msgs != null && EmailActivity.FirstOpen) { parseMessages(EmailActivity.Msgs.toString()); }
    }

    @Override
    protected String doInBackground(String... params) {

        // Any exception is swallowed here, so failures surface only through processRes in
        // onPostExecute.
        try {

            // Request body is {"Username": ..., "Session": ...} taken from the stored preferences
            // in GlitchGlobals.
            JSONObject jso = new JSONObject();
            jso.put("Username", GlitchGlobals.PrefUsername);
            jso.put("Session", GlitchGlobals.PrefKey);

            Requester r = new Requester();
            r.Request("Mail/GetSentMail", jso);

            // Kept for every status, not only 200, so onPostExecute can tell "go to login" (211)
            // and "no sent mail" (217) apart from other errors.
            processRes = r.ResponseCode;

            if (r.ResponseCode == 200) { Result = r.Result; }

        } catch (Exception e) { }

        // Always null; onPostExecute reads the processRes and Result fields instead of its
        // argument.
        return null;
    }

    // Parse JSON Messages
    public void parseMessages(String str) {
        // Called both from onPreExecute with the cached array's text and from onPostExecute with
        // the server body, so it must run on the UI thread where the buttons are touched.
        try {
            // Replaces the cache before reading it; if str is not a JSON array the constructor
            // throws, the catch below runs and the old cache is kept.
            EmailActivity.Msgs = new JSONArray(str);
            JSONObject jso;
            for (int i = 0; i < EmailActivity.Msgs.length(); i++) {
                jso = EmailActivity.Msgs.getJSONObject(i);
                // A message missing any of these six keys throws and stops the loop, leaving
                // earlier messages shown and later ones hidden.
                int ID = jso.getInt("ID");
                String title = jso.getString("Subject");
                String sender = jso.getString("Sender");
                String msg = jso.getString("Message");
                String timestamp = jso.getString("Timestamp");
                String messagid = jso.getString("MessageID");
                // For Subject "Hi", Sender "user1" and Timestamp "12:00" the button text is "Hi -
                // user1" followed by a new line with "Time: 12:00".
                String finaltitle = title + " - " + sender + "\nTime: " + timestamp;

                // The ID picks the slot; IDs outside 1 to 15 match no branch and are skipped, and
                // a repeated ID overwrites the earlier message in the same slot.
                if (ID == 1) {
                    emailButton1.setText(finaltitle);
                    emailButton1.setVisibility(View.VISIBLE);

                    // Slot 1's details are kept in EmailActivity's static fields; every branch
                    // below does the same with its own numbered fields.
                    EmailActivity.Sender1 = sender;
                    EmailActivity.Subject1 = title;
                    EmailActivity.Message1 = msg;
                    EmailActivity.Timestamp1 = timestamp;
                    EmailActivity.MessageID1 = messagid;
                }
                else if (ID == 2) {
                    emailButton2.setText(finaltitle);
                    emailButton2.setVisibility(View.VISIBLE);

                    EmailActivity.Sender2 = sender;
                    EmailActivity.Subject2 = title;
                    EmailActivity.Message2 = msg;
                    EmailActivity.Timestamp2 = timestamp;
                    EmailActivity.MessageID2 = messagid;
                }
                else if (ID == 3) {
                    emailButton3.setText(finaltitle);
                    emailButton3.setVisibility(View.VISIBLE);

                    EmailActivity.Sender3 = sender;
                    EmailActivity.Subject3 = title;
                    EmailActivity.Message3 = msg;
                    EmailActivity.Timestamp3 = timestamp;
                    EmailActivity.MessageID3 = messagid;
                }
                else if (ID == 4) {
                    emailButton4.setText(finaltitle);
                    emailButton4.setVisibility(View.VISIBLE);

                    EmailActivity.Sender4 = sender;
                    EmailActivity.Subject4 = title;
                    EmailActivity.Message4 = msg;
                    EmailActivity.Timestamp4 = timestamp;
                    EmailActivity.MessageID4 = messagid;
                }
                else if (ID == 5) {
                    emailButton5.setText(finaltitle);
                    emailButton5.setVisibility(View.VISIBLE);

                    EmailActivity.Sender5 = sender;
                    EmailActivity.Subject5 = title;
                    EmailActivity.Message5 = msg;
                    EmailActivity.Timestamp5 = timestamp;
                    EmailActivity.MessageID5 = messagid;
                }
                else if (ID == 6) {
                    emailButton6.setText(finaltitle);
                    emailButton6.setVisibility(View.VISIBLE);

                    EmailActivity.Sender6 = sender;
                    EmailActivity.Subject6 = title;
                    EmailActivity.Message6 = msg;
                    EmailActivity.Timestamp6 = timestamp;
                    EmailActivity.MessageID6 = messagid;
                }
                else if (ID == 7) {
                    emailButton7.setText(finaltitle);
                    emailButton7.setVisibility(View.VISIBLE);

                    EmailActivity.Sender7 = sender;
                    EmailActivity.Subject7 = title;
                    EmailActivity.Message7 = msg;
                    EmailActivity.Timestamp7 = timestamp;
                    EmailActivity.MessageID7 = messagid;
                }
                else if (ID == 8) {
                    emailButton8.setText(finaltitle);
                    emailButton8.setVisibility(View.VISIBLE);

                    EmailActivity.Sender8 = sender;
                    EmailActivity.Subject8 = title;
                    EmailActivity.Message8 = msg;
                    EmailActivity.Timestamp8 = timestamp;
                    EmailActivity.MessageID8 = messagid;
                }
                else if (ID == 9) {
                    emailButton9.setText(finaltitle);
                    emailButton9.setVisibility(View.VISIBLE);

                    EmailActivity.Sender9 = sender;
                    EmailActivity.Subject9 = title;
                    EmailActivity.Message9 = msg;
                    EmailActivity.Timestamp9 = timestamp;
                    EmailActivity.MessageID9 = messagid;
                }
                else if (ID == 10) {
                    emailButton10.setText(finaltitle);
                    emailButton10.setVisibility(View.VISIBLE);

                    EmailActivity.Sender10 = sender;
                    EmailActivity.Subject10 = title;
                    EmailActivity.Message10 = msg;
                    EmailActivity.Timestamp10 = timestamp;
                    EmailActivity.MessageID10 = messagid;
                }
                else if (ID == 11) {
                    emailButton11.setText(finaltitle);
                    emailButton11.setVisibility(View.VISIBLE);

                    EmailActivity.Sender11 = sender;
                    EmailActivity.Subject11 = title;
                    EmailActivity.Message11 = msg;
                    EmailActivity.Timestamp11 = timestamp;
                    EmailActivity.MessageID11 = messagid;
                }
                else if (ID == 12) {
                    emailButton12.setText(finaltitle);
                    emailButton12.setVisibility(View.VISIBLE);

                    EmailActivity.Sender12 = sender;
                    EmailActivity.Subject12 = title;
                    EmailActivity.Message12 = msg;
                    EmailActivity.Timestamp12 = timestamp;
                    EmailActivity.MessageID12 = messagid;
                }
                else if (ID == 13) {
                    emailButton13.setText(finaltitle);
                    emailButton13.setVisibility(View.VISIBLE);

                    EmailActivity.Sender13 = sender;
                    EmailActivity.Subject13 = title;
                    EmailActivity.Message13 = msg;
                    EmailActivity.Timestamp13 = timestamp;
                    EmailActivity.MessageID13 = messagid;
                }
                else if (ID == 14) {
                    emailButton14.setText(finaltitle);
                    emailButton14.setVisibility(View.VISIBLE);

                    EmailActivity.Sender14 = sender;
                    EmailActivity.Subject14 = title;
                    EmailActivity.Message14 = msg;
                    EmailActivity.Timestamp14 = timestamp;
                    EmailActivity.MessageID14 = messagid;
                }
                else if (ID == 15) {
                    emailButton15.setText(finaltitle);
                    emailButton15.setVisibility(View.VISIBLE);

                    EmailActivity.Sender15 = sender;
                    EmailActivity.Subject15 = title;
                    EmailActivity.Message15 = msg;
                    EmailActivity.Timestamp15 = timestamp;
                    EmailActivity.MessageID15 = messagid;
                }
            }
        } catch (Exception e) {
            // Only printed; buttons already filled before the failure stay visible.
            System.out.println("Error: " + e);
        }
    }

    @Override
    protected void onPostExecute(String result) {
        // 200 parses the body; 211 sends the user to LoginActivity; 217 shows the "no sent emails"
        // toast; anything else, including 0 from a thrown request, shows the code in a long toast.
        // The loading panel is hidden in every case.
        if (processRes == 200) { parseMessages(Result); }
        else if (processRes == 211) {
            GlitchGlobals.intentChanger(ctx, LoginActivity.class);
        } else if (processRes == 217) {
            GlitchGlobals.Toast(ctx, "You have no sent emails!");
        } else {
            Toast.makeText(ctx, "Error (" + processRes +")", Toast.LENGTH_LONG).show();
        }

        // Hide Progress
        EmailActivity.asyncView.findViewById(R.id.loadingPanel).setVisibility(View.GONE);
    }
}
