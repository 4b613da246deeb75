/*
 * Fetches the network leaderboard from the server on a background thread and writes it into fifty
 * fixed text slots and a rank label on the leaderboard screen. onPreExecute binds the static slot
 * fields from NetworkLeaderboardActivity.asyncView and sets each one to Loading... while the
 * request runs. doInBackground posts the stored username and session key and keeps the HTTP code
 * and body in instance fields. onPostExecute, on the UI thread, reads those fields rather than its
 * argument and puts each JSON row into the slot numbered by its Place field. Code 211 goes to
 * GlitchGlobals.invalidSession, and a reply that cannot be parsed, or no reply at all, puts Error
 * in every slot.
 */
package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.TextView;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;
import com.dalbetra.app.R;

import org.json.JSONArray;
import org.json.JSONObject;

class getNetworkLeadersTask extends AsyncTask<String,Void,String> {

    /**
     * Context kept only for GlitchGlobals.invalidSession when the server answers 211; view lookups
     * go through NetworkLeaderboardActivity.asyncView instead.
     */
    private Context ctx;

    //API Results
    private String Result;
    /**
     * This is -1 without a reply, and stays 0 when the request throws before a response code is
     * read. onPostExecute then shows "Error" in every slot.
     */
    private int processRes;

    /**
     * The fifty slots are static, so every task instance shares them. Each run rebinds them in
     * onPreExecute, and onPostExecute depends on that binding, which AsyncTask provides by running
     * onPreExecute before the background work.
     */
    static private TextView lb1,lb2,lb3,lb4,lb5,lb6,lb7,lb8,lb9,lb10;
    static private TextView lb11,lb12,lb13,lb14,lb15,lb16,lb17,lb18,lb19,lb20;
    static private TextView lb21,lb22,lb23,lb24,lb25,lb26,lb27,lb28,lb29,lb30;
    static private TextView lb31,lb32,lb33,lb34,lb35,lb36,lb37,lb38,lb39,lb40;
    static private TextView lb41,lb42,lb43,lb44,lb45,lb46,lb47,lb48,lb49,lb50;

    /**
     * Shows the player's network's own place. It is only overwritten when a row's Username exactly
     * equals GlitchGlobals.UserNetwork, so after a successful reply with no such row it still
     * shows Loading...
     */
    static private TextView rank;

    /**
     * Only stores the context; no view work happens until execute() runs onPreExecute on the UI
     * thread.
     */
    public getNetworkLeadersTask(Context context) {
        ctx = context;
    }

    /**
     * Runs on the UI thread before doInBackground, so it may touch views. It expects
     * NetworkLeaderboardActivity.asyncView to already hold the layout with ids nLb1 through nLb50
     * and playerrank.
     */
    protected void onPreExecute() {
        //Init layout objects
        lb1 = (TextView) NetworkLeaderboardActivity.asyncView.findViewById(R.id.nLb1);
        // Slot n is bound to id nLbn, and onPostExecute relies on that numbering: a row with Place
        // 2 lands in the view found here.
        lb2 = (TextView) NetworkLeaderboardActivity.asyncView.findViewById(R.id.nLb2);
        lb3 = (TextView) NetworkLeaderboardActivity.asyncView.findViewById(R.id.nLb3);
        lb4 = (TextView) NetworkLeaderboardActivity.asyncView.findViewById(R.id.nLb4);
        lb5 = (TextView) NetworkLeaderboardActivity.asyncView.findViewById(R.id.nLb5);
        lb6 = (TextView) NetworkLeaderboardActivity.asyncView.findViewById(R.id.nLb6);
        lb7 = (TextView) NetworkLeaderboardActivity.asyncView.findViewById(R.id.nLb7);
        lb8 = (TextView) NetworkLeaderboardActivity.asyncView.findViewById(R.id.nLb8);
        lb9 = (TextView) NetworkLeaderboardActivity.asyncView.findViewById(R.id.nLb9);
        lb10 = (TextView) NetworkLeaderboardActivity.asyncView.findViewById(R.id.nLb10);
        lb11 = (TextView) NetworkLeaderboardActivity.asyncView.findViewById(R.id.nLb11);
        lb12 = (TextView) NetworkLeaderboardActivity.asyncView.findViewById(R.id.nLb12);
        lb13 = (TextView) NetworkLeaderboardActivity.asyncView.findViewById(R.id.nLb13);
        lb14 = (TextView) NetworkLeaderboardActivity.asyncView.findViewById(R.id.nLb14);
        lb15 = (TextView) NetworkLeaderboardActivity.asyncView.findViewById(R.id.nLb15);
        lb16 = (TextView) NetworkLeaderboardActivity.asyncView.findViewById(R.id.nLb16);
        lb17 = (TextView) NetworkLeaderboardActivity.asyncView.findViewById(R.id.nLb17);
        lb18 = (TextView) NetworkLeaderboardActivity.asyncView.findViewById(R.id.nLb18);
        lb19 = (TextView) NetworkLeaderboardActivity.asyncView.findViewById(R.id.nLb19);
        lb20 = (TextView) NetworkLeaderboardActivity.asyncView.findViewById(R.id.nLb20);
        lb21 = (TextView) NetworkLeaderboardActivity.asyncView.findViewById(R.id.nLb21);
        lb22 = (TextView) NetworkLeaderboardActivity.asyncView.findViewById(R.id.nLb22);
        lb23 = (TextView) NetworkLeaderboardActivity.asyncView.findViewById(R.id.nLb23);
        lb24 = (TextView) NetworkLeaderboardActivity.asyncView.findViewById(R.id.nLb24);
        lb25 = (TextView) NetworkLeaderboardActivity.asyncView.findViewById(R.id.nLb25);
        lb26 = (TextView) NetworkLeaderboardActivity.asyncView.findViewById(R.id.nLb26);
        lb27 = (TextView) NetworkLeaderboardActivity.asyncView.findViewById(R.id.nLb27);
        lb28 = (TextView) NetworkLeaderboardActivity.asyncView.findViewById(R.id.nLb28);
        lb29 = (TextView) NetworkLeaderboardActivity.asyncView.findViewById(R.id.nLb29);
        lb30 = (TextView) NetworkLeaderboardActivity.asyncView.findViewById(R.id.nLb30);
        lb31 = (TextView) NetworkLeaderboardActivity.asyncView.findViewById(R.id.nLb31);
        lb32 = (TextView) NetworkLeaderboardActivity.asyncView.findViewById(R.id.nLb32);
        lb33 = (TextView) NetworkLeaderboardActivity.asyncView.findViewById(R.id.nLb33);
        lb34 = (TextView) NetworkLeaderboardActivity.asyncView.findViewById(R.id.nLb34);
        lb35 = (TextView) NetworkLeaderboardActivity.asyncView.findViewById(R.id.nLb35);
        lb36 = (TextView) NetworkLeaderboardActivity.asyncView.findViewById(R.id.nLb36);
        lb37 = (TextView) NetworkLeaderboardActivity.asyncView.findViewById(R.id.nLb37);
        lb38 = (TextView) NetworkLeaderboardActivity.asyncView.findViewById(R.id.nLb38);
        lb39 = (TextView) NetworkLeaderboardActivity.asyncView.findViewById(R.id.nLb39);
        lb40 = (TextView) NetworkLeaderboardActivity.asyncView.findViewById(R.id.nLb40);
        lb41 = (TextView) NetworkLeaderboardActivity.asyncView.findViewById(R.id.nLb41);
        lb42 = (TextView) NetworkLeaderboardActivity.asyncView.findViewById(R.id.nLb42);
        lb43 = (TextView) NetworkLeaderboardActivity.asyncView.findViewById(R.id.nLb43);
        lb44 = (TextView) NetworkLeaderboardActivity.asyncView.findViewById(R.id.nLb44);
        lb45 = (TextView) NetworkLeaderboardActivity.asyncView.findViewById(R.id.nLb45);
        lb46 = (TextView) NetworkLeaderboardActivity.asyncView.findViewById(R.id.nLb46);
        lb47 = (TextView) NetworkLeaderboardActivity.asyncView.findViewById(R.id.nLb47);
        lb48 = (TextView) NetworkLeaderboardActivity.asyncView.findViewById(R.id.nLb48);
        lb49 = (TextView) NetworkLeaderboardActivity.asyncView.findViewById(R.id.nLb49);
        lb50 = (TextView) NetworkLeaderboardActivity.asyncView.findViewById(R.id.nLb50);

        rank = (TextView) NetworkLeaderboardActivity.asyncView.findViewById(R.id.playerrank);

        //Reset lb text
        lb1.setText("Loading...");
        // Every slot is reset so results from a previous run are not shown while the request is
        // pending. These Loading... texts also stay for any reply code above zero other than 200,
        // because onPostExecute then writes no slot.
        lb2.setText("Loading...");
        lb3.setText("Loading...");
        lb4.setText("Loading...");
        lb5.setText("Loading...");
        lb6.setText("Loading...");
        lb7.setText("Loading...");
        lb8.setText("Loading...");
        lb9.setText("Loading...");
        lb10.setText("Loading...");
        lb11.setText("Loading...");
        lb12.setText("Loading...");
        lb13.setText("Loading...");
        lb14.setText("Loading...");
        lb15.setText("Loading...");
        lb16.setText("Loading...");
        lb17.setText("Loading...");
        lb18.setText("Loading...");
        lb19.setText("Loading...");
        lb20.setText("Loading...");
        lb21.setText("Loading...");
        lb22.setText("Loading...");
        lb23.setText("Loading...");
        lb24.setText("Loading...");
        lb25.setText("Loading...");
        lb26.setText("Loading...");
        lb27.setText("Loading...");
        lb28.setText("Loading...");
        lb29.setText("Loading...");
        lb30.setText("Loading...");
        lb31.setText("Loading...");
        lb32.setText("Loading...");
        lb33.setText("Loading...");
        lb34.setText("Loading...");
        lb35.setText("Loading...");
        lb36.setText("Loading...");
        lb37.setText("Loading...");
        lb38.setText("Loading...");
        lb39.setText("Loading...");
        lb40.setText("Loading...");
        lb41.setText("Loading...");
        lb42.setText("Loading...");
        lb43.setText("Loading...");
        lb44.setText("Loading...");
        lb45.setText("Loading...");
        lb46.setText("Loading...");
        lb47.setText("Loading...");
        lb48.setText("Loading...");
        lb49.setText("Loading...");
        lb50.setText("Loading...");

        // The rank label is reset too, but the Error path never writes it, so after a failed parse
        // it keeps this text.
        rank.setText("Loading...");
    }

    /**
     * Runs off the UI thread and touches no views; it only fills Result and processRes for
     * onPostExecute to read afterwards.
     */
    protected String doInBackground(String... args) {

        try {
            // The username and session key are read from GlitchGlobals at this point rather than
            // passed in, so whatever they hold when the task starts is sent. Type goes out as the
            // string "2", not as a number.
            JSONObject postData = new JSONObject();
            postData.put("Username", GlitchGlobals.PrefUsername);
            postData.put("Session", GlitchGlobals.PrefKey);
            postData.put("Type","2");

            //Perform Requester
            Requester apiRequester = new Requester();
            // ResponseCode and Result are read right after Request returns. If it throws, the
            // catch below swallows the exception and processRes is never assigned.
            apiRequester.Request("Leaderboards/GetLeaderboard", postData);

            //Set responses
            processRes = apiRequester.ResponseCode;
            // The body is kept only for 200. For other positive codes Result stays null and is
            // returned as is, and onPostExecute never parses it in that case.
            if(apiRequester.ResponseCode == 200) {
                Result = apiRequester.Result;
            }

	    } catch (Exception e) {
		    //not important
	    }
        // Without a reply Result is empty, which onPostExecute fails to parse and shows as Error.
        if (processRes <= 0) Result = "";

        // The value reaches onPostExecute as feed, but that method reads the Result field instead,
        // which holds the same string.
        return Result;
    }

    /**
     * Runs on the UI thread after doInBackground and is the only place the slots get filled. It
     * reads processRes and Result from this same instance, so both must have been set by this
     * task's doInBackground.
     */
    protected void onPostExecute(String feed) {
        // Success and no reply share this branch; the parse alone decides between a filled board
        // and the Error fill.
        if(processRes == 200 || processRes <= 0) {
            try {

                //Init new json parser
                JSONArray json = new JSONArray(Result);

                // All slots are blanked before filling, so any Place missing from the array shows
                // an empty slot rather than Loading... This blanking happens only after the array
                // has parsed.
                lb1.setText("");
                lb2.setText("");
                lb3.setText("");
                lb4.setText("");
                lb5.setText("");
                lb6.setText("");
                lb7.setText("");
                lb8.setText("");
                lb9.setText("");
                lb10.setText("");
                lb11.setText("");
                lb12.setText("");
                lb13.setText("");
                lb14.setText("");
                lb15.setText("");
                lb16.setText("");
                lb17.setText("");
                lb18.setText("");
                lb19.setText("");
                lb20.setText("");
                lb21.setText("");
                lb22.setText("");
                lb23.setText("");
                lb24.setText("");
                lb25.setText("");
                lb26.setText("");
                lb27.setText("");
                lb28.setText("");
                lb29.setText("");
                lb30.setText("");
                lb31.setText("");
                lb32.setText("");
                lb33.setText("");
                lb34.setText("");
                lb35.setText("");
                lb36.setText("");
                lb37.setText("");
                lb38.setText("");
                lb39.setText("");
                lb40.setText("");
                lb41.setText("");
                lb42.setText("");
                lb43.setText("");
                lb44.setText("");
                lb45.setText("");
                lb46.setText("");
                lb47.setText("");
                lb48.setText("");
                lb49.setText("");
                lb50.setText("");

                // Rows are handled in array order, so if two rows share a Place the later one
                // overwrites that slot. A row that fails to read sends control to the catch, which
                // replaces every slot with Error, including ones already filled.
                for(int i = 0; i < json.length(); i++) {
                    JSONObject row = json.getJSONObject(i);

                    //Get Values
                    int place = row.getInt("Place");
                    // getInt and getString throw on a missing key, so each row needs Place,
                    // Username and Rep, and Place must be readable as an int.
                    String name = row.getString("Username");
                    // Rep is joined straight onto the name with nothing between them; for example
                    // Place 3, Rep "R" and Username "Net" give "3) RNet".
                    String line = place +  ") " + row.getString("Rep") + name;

                    // This is an exact match against the player's network. The rank then shows
                    // the bare place number, e.g. "7".
                    if(name.equals(GlitchGlobals.UserNetwork)) {
                        rank.setText("" + place);
                        // Prints to standard out only; it does not change the display.
                        System.out.println("Name: " + name + ", " + GlitchGlobals.UserNetwork);
                    }

                    // Places map one to one onto slots 1 to 50. A Place of 0, a negative Place or
                    // one above 50 matches no branch, so that row is not shown, though it can
                    // still set the rank label above.
                    if(place == 1) {
                        lb1.setText(line);
                    } else if(place == 2) {
                        lb2.setText(line);
                    } else if(place == 3) {
                        lb3.setText(line);
                    } else if(place == 4) {
                        lb4.setText(line);
                    } else if(place == 5) {
                        lb5.setText(line);
                    } else if(place == 6) {
                        lb6.setText(line);
                    } else if(place == 7) {
                        lb7.setText(line);
                    } else if(place == 8) {
                        lb8.setText(line);
                    } else if(place == 9) {
                        lb9.setText(line);
                    } else if(place == 10) {
                        lb10.setText(line);
                    } else if(place == 11) {
                        lb11.setText(line);
                    } else if(place == 12) {
                        lb12.setText(line);
                    } else if(place == 13) {
                        lb13.setText(line);
                    } else if(place == 14) {
                        lb14.setText(line);
                    } else if(place == 15) {
                        lb15.setText(line);
                    } else if(place == 16) {
                        lb16.setText(line);
                    } else if(place == 17) {
                        lb17.setText(line);
                    } else if(place == 18) {
                        lb18.setText(line);
                    } else if(place == 19) {
                        lb19.setText(line);
                    } else if(place == 20) {
                        lb20.setText(line);
                    } else if(place == 21) {
                        lb21.setText(line);
                    } else if(place == 22) {
                        lb22.setText(line);
                    } else if(place == 23) {
                        lb23.setText(line);
                    } else if(place == 24) {
                        lb24.setText(line);
                    } else if(place == 25) {
                        lb25.setText(line);
                    } else if(place == 26) {
                        lb26.setText(line);
                    } else if(place == 27) {
                        lb27.setText(line);
                    } else if(place == 28) {
                        lb28.setText(line);
                    } else if(place == 29) {
                        lb29.setText(line);
                    } else if(place == 30) {
                        lb30.setText(line);
                    } else if(place == 31) {
                        lb31.setText(line);
                    } else if(place == 32) {
                        lb32.setText(line);
                    } else if(place == 33) {
                        lb33.setText(line);
                    } else if(place == 34) {
                        lb34.setText(line);
                    } else if(place == 35) {
                        lb35.setText(line);
                    } else if(place == 36) {
                        lb36.setText(line);
                    } else if(place == 37) {
                        lb37.setText(line);
                    } else if(place == 38) {
                        lb38.setText(line);
                    } else if(place == 39) {
                        lb39.setText(line);
                    } else if(place == 40) {
                        lb40.setText(line);
                    } else if(place == 41) {
                        lb41.setText(line);
                    } else if(place == 42) {
                        lb42.setText(line);
                    } else if(place == 43) {
                        lb43.setText(line);
                    } else if(place == 44) {
                        lb44.setText(line);
                    } else if(place == 45) {
                        lb45.setText(line);
                    } else if(place == 46) {
                        lb46.setText(line);
                    } else if(place == 47) {
                        lb47.setText(line);
                    } else if(place == 48) {
                        lb48.setText(line);
                    } else if(place == 49) {
                        lb49.setText(line);
                    } else if(place == 50) {
                        lb50.setText(line);
                    }
                }
            } catch (Exception e) {
                // Any exception in the try lands here, whether it comes from the JSONArray
                // constructor, a row that is not an object or a missing key, and all fifty slots
                // are replaced with Error.
                lb1.setText("Error");
                lb2.setText("Error");
                lb3.setText("Error");
                lb4.setText("Error");
                lb5.setText("Error");
                lb6.setText("Error");
                lb7.setText("Error");
                lb8.setText("Error");
                lb9.setText("Error");
                lb10.setText("Error");
                lb11.setText("Error");
                lb12.setText("Error");
                lb13.setText("Error");
                lb14.setText("Error");
                lb15.setText("Error");
                lb16.setText("Error");
                lb17.setText("Error");
                lb18.setText("Error");
                lb19.setText("Error");
                lb20.setText("Error");
                lb21.setText("Error");
                lb22.setText("Error");
                lb23.setText("Error");
                lb24.setText("Error");
                lb25.setText("Error");
                lb26.setText("Error");
                lb27.setText("Error");
                lb28.setText("Error");
                lb29.setText("Error");
                lb30.setText("Error");
                lb31.setText("Error");
                lb32.setText("Error");
                lb33.setText("Error");
                lb34.setText("Error");
                lb35.setText("Error");
                lb36.setText("Error");
                lb37.setText("Error");
                lb38.setText("Error");
                lb39.setText("Error");
                lb40.setText("Error");
                lb41.setText("Error");
                lb42.setText("Error");
                lb43.setText("Error");
                lb44.setText("Error");
                lb45.setText("Error");
                lb46.setText("Error");
                lb47.setText("Error");
                lb48.setText("Error");
                lb49.setText("Error");
                lb50.setText("Error");
                // The exception is only printed; nothing is rethrown, so the task finishes
                // normally.
                System.out.println("Error: " + e);
            }
        } else if(processRes == 211) {
            // 211 is passed to GlitchGlobals.invalidSession. Every other non-200 code except a
            // missing reply leaves the screen unchanged.
            GlitchGlobals.invalidSession(ctx);
        }
    }

}
