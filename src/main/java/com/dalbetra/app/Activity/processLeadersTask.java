/*
 * Loads a leaderboard from the server, writes it into fifty row views held as static fields of
 * LeaderboardActivity, and then sets a checkbox from the reply and the user's rank. onPreExecute
 * fills the rows with placeholders on the UI thread. doInBackground posts the stored username and
 * session to the leaderboard endpoint and keeps the response code and body in processRes and
 * Result. onPostExecute reads those fields back on the UI thread. The rows, the PlayerRank view
 * and GlitchGlobals are shared static state, so LeaderboardActivity must have bound every one of
 * those views before execute() is called.
 */
package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.CheckBox;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One instance runs only once, as AsyncTask allows, and its fields carry the request's outcome
 * from the background thread to onPostExecute.
 */
class processLeadersTask extends AsyncTask<String, Void, String> {

    private Context ctx;
    /**
     * Checkbox handed in by the caller; onPostExecute is the only place that sets its checked and
     * enabled state.
     */
    private CheckBox cb;
    /**
     * processRes stays at its default 0 when the request throws before a code is read, which sends
     * onPostExecute to the Error branch.
     */
    private int processRes, myRank;
    /**
     * Raw reply body, set only when the status is 200; on any other status or on an exception it
     * stays null.
     */
    private String Result;

    public processLeadersTask(Context c, CheckBox cb) {
        ctx = c;
        this.cb = cb;
    }

    /**
     * Runs on the UI thread before the request, so every row shows a placeholder until
     * onPostExecute replaces it. If the status is not 200 and a reply came, nothing replaces
     * them and they keep showing "Loading...".
     */
    @Override
    protected void onPreExecute(){
        LeaderboardActivity.lb1.setText("Loading...");
        LeaderboardActivity.lb2.setText("Loading...");
        LeaderboardActivity.lb3.setText("Loading...");
        LeaderboardActivity.lb4.setText("Loading...");
        LeaderboardActivity.lb5.setText("Loading...");
        LeaderboardActivity.lb6.setText("Loading...");
        LeaderboardActivity.lb7.setText("Loading...");
        LeaderboardActivity.lb8.setText("Loading...");
        LeaderboardActivity.lb9.setText("Loading...");
        LeaderboardActivity.lb10.setText("Loading...");
        LeaderboardActivity.lb11.setText("Loading...");
        LeaderboardActivity.lb12.setText("Loading...");
        LeaderboardActivity.lb13.setText("Loading...");
        LeaderboardActivity.lb14.setText("Loading...");
        LeaderboardActivity.lb15.setText("Loading...");
        LeaderboardActivity.lb16.setText("Loading...");
        LeaderboardActivity.lb17.setText("Loading...");
        LeaderboardActivity.lb18.setText("Loading...");
        LeaderboardActivity.lb19.setText("Loading...");
        LeaderboardActivity.lb20.setText("Loading...");
        LeaderboardActivity.lb21.setText("Loading...");
        LeaderboardActivity.lb22.setText("Loading...");
        LeaderboardActivity.lb23.setText("Loading...");
        LeaderboardActivity.lb24.setText("Loading...");
        LeaderboardActivity.lb25.setText("Loading...");
        LeaderboardActivity.lb26.setText("Loading...");
        LeaderboardActivity.lb27.setText("Loading...");
        LeaderboardActivity.lb28.setText("Loading...");
        LeaderboardActivity.lb29.setText("Loading...");
        LeaderboardActivity.lb30.setText("Loading...");
        LeaderboardActivity.lb31.setText("Loading...");
        LeaderboardActivity.lb32.setText("Loading...");
        LeaderboardActivity.lb33.setText("Loading...");
        LeaderboardActivity.lb34.setText("Loading...");
        LeaderboardActivity.lb35.setText("Loading...");
        LeaderboardActivity.lb36.setText("Loading...");
        LeaderboardActivity.lb37.setText("Loading...");
        LeaderboardActivity.lb38.setText("Loading...");
        LeaderboardActivity.lb39.setText("Loading...");
        LeaderboardActivity.lb40.setText("Loading...");
        LeaderboardActivity.lb41.setText("Loading...");
        LeaderboardActivity.lb42.setText("Loading...");
        LeaderboardActivity.lb43.setText("Loading...");
        LeaderboardActivity.lb44.setText("Loading...");
        LeaderboardActivity.lb45.setText("Loading...");
        LeaderboardActivity.lb46.setText("Loading...");
        LeaderboardActivity.lb47.setText("Loading...");
        LeaderboardActivity.lb48.setText("Loading...");
        LeaderboardActivity.lb49.setText("Loading...");
        LeaderboardActivity.lb50.setText("Loading...");
    }

    @Override
    protected String doInBackground(String... arg0) {
        try {
            JSONObject postData = new JSONObject();
            postData.put("Username", GlitchGlobals.PrefUsername);
            postData.put("Session", GlitchGlobals.PrefKey);
            postData.put("Type", 1);

            Requester Reqs = new Requester();
            // Blocking call; the Requester's ResponseCode and Result fields are read only after it
            // returns.
            Reqs.Request("Leaderboards/GetLeaderboard", postData);

            processRes = Reqs.ResponseCode;
            if (processRes == 200) {
                Result = Reqs.Result;
            }
        } catch (Exception e) {
            // A failure here leaves processRes at 0 and Result null, so onPostExecute writes Error
            // to every row.
            System.out.println("Error: " + e);
        }

        // The returned value reaches onPostExecute as its parameter, but that method parses the
        // Result field instead, and both hold the same body.
        return Result;
    }

    /**
     * Writes one text to all fifty rows; onPostExecute uses it to blank them before filling and to
     * show Error after a failure.
     */
    public void setAll(String s) {
        LeaderboardActivity.lb1.setText(s);
        LeaderboardActivity.lb2.setText(s);
        LeaderboardActivity.lb3.setText(s);
        LeaderboardActivity.lb4.setText(s);
        LeaderboardActivity.lb5.setText(s);
        LeaderboardActivity.lb6.setText(s);
        LeaderboardActivity.lb7.setText(s);
        LeaderboardActivity.lb8.setText(s);
        LeaderboardActivity.lb9.setText(s);
        LeaderboardActivity.lb10.setText(s);
        LeaderboardActivity.lb11.setText(s);
        LeaderboardActivity.lb12.setText(s);
        LeaderboardActivity.lb13.setText(s);
        LeaderboardActivity.lb14.setText(s);
        LeaderboardActivity.lb15.setText(s);
        LeaderboardActivity.lb16.setText(s);
        LeaderboardActivity.lb17.setText(s);
        LeaderboardActivity.lb18.setText(s);
        LeaderboardActivity.lb19.setText(s);
        LeaderboardActivity.lb20.setText(s);
        LeaderboardActivity.lb21.setText(s);
        LeaderboardActivity.lb22.setText(s);
        LeaderboardActivity.lb23.setText(s);
        LeaderboardActivity.lb24.setText(s);
        LeaderboardActivity.lb25.setText(s);
        LeaderboardActivity.lb26.setText(s);
        LeaderboardActivity.lb27.setText(s);
        LeaderboardActivity.lb28.setText(s);
        LeaderboardActivity.lb29.setText(s);
        LeaderboardActivity.lb30.setText(s);
        LeaderboardActivity.lb31.setText(s);
        LeaderboardActivity.lb32.setText(s);
        LeaderboardActivity.lb33.setText(s);
        LeaderboardActivity.lb34.setText(s);
        LeaderboardActivity.lb35.setText(s);
        LeaderboardActivity.lb36.setText(s);
        LeaderboardActivity.lb37.setText(s);
        LeaderboardActivity.lb38.setText(s);
        LeaderboardActivity.lb39.setText(s);
        LeaderboardActivity.lb40.setText(s);
        LeaderboardActivity.lb41.setText(s);
        LeaderboardActivity.lb42.setText(s);
        LeaderboardActivity.lb43.setText(s);
        LeaderboardActivity.lb44.setText(s);
        LeaderboardActivity.lb45.setText(s);
        LeaderboardActivity.lb46.setText(s);
        LeaderboardActivity.lb47.setText(s);
        LeaderboardActivity.lb48.setText(s);
        LeaderboardActivity.lb49.setText(s);
        LeaderboardActivity.lb50.setText(s);
    }

    @Override
    protected void onPostExecute(String result) {
        // Branches on the status recorded by doInBackground rather than on the result parameter.
        if (processRes == 200) {
            try {
                // A body that is not a JSON array throws here and lands in the catch below, before
                // any row is blanked.
                JSONArray Result2 = new JSONArray(Result);
                // Clearing first means that, when the array holds fewer than fifty entries, the
                // spare rows end empty rather than still showing Loading...; e.g. ten entries fill
                // rows 1 to 10 and leave 11 to 50 blank.
                setAll("");
                // Rank is the one-based slot, always i + 1; it picks the row view, while the
                // number shown comes from each entry's Place. Entries past the fiftieth match no
                // branch and are not shown.
                int Rank = 0;
                // Local holder for the Local value; it stays "0" when the array is empty, which
                // leaves the checkbox unchecked below unless the rank check overrides it.
                String myRank = "0";
                for(int i = 0; i < Result2.length(); i++) {
                    Rank++;
                    JSONObject ri;

                    // getJSONObject and the getters below throw when an element is not an object
                    // or a key is missing, which sends the whole display to the catch.
                    ri = Result2.getJSONObject(i);

                    int Place = ri.getInt("Place");
                    String Username = ri.getString("Username");
                    String Network = ri.getString("Network");
                    String Rep = ri.getString("Rep");
                    String lb = ri.getString("Local");
                    // Overwritten on each pass, so after the loop it holds the Local value of the
                    // last entry only.
                    myRank = lb;

                    String place;
                    // Example: Place 3, Username "abc", Rep "120" gives "3) abc [120]" when
                    // Network is "NONE", and "3) [X] abc [120]" when Network is "X".
                    if (Network.equals("NONE")) {
                        place = Place + ") " + Username + " [" + Rep + "]";
                    }
                    else {
                        place = Place + ") [" + Network + "] " + Username + " [" + Rep + "]";
                    }

                    // The rank shown comes from GlitchGlobals.UserRank, not from this reply; it is
                    // set again on every pass, and not at all when the array is empty.
                    LeaderboardActivity.PlayerRank.setText(GlitchGlobals.UserRank + "");

                    // Maps the slot number to its row view; e.g. the third entry (Rank 3) goes to
                    // lb3 whatever its Place says.
                    if (Rank == 1) {
                        LeaderboardActivity.lb1.setText(place);
                    }
                    else if (Rank == 2) {
                        LeaderboardActivity.lb2.setText(place);
                    }
                    else if (Rank == 3) {
                        LeaderboardActivity.lb3.setText(place);
                    }
                    else if (Rank == 4) {
                        LeaderboardActivity.lb4.setText(place);
                    }
                    else if (Rank == 5) {
                        LeaderboardActivity.lb5.setText(place);
                    }
                    else if (Rank == 6) {
                        LeaderboardActivity.lb6.setText(place);
                    }
                    else if (Rank == 7) {
                        LeaderboardActivity.lb7.setText(place);
                    }
                    else if (Rank == 8) {
                        LeaderboardActivity.lb8.setText(place);
                    }
                    else if (Rank == 9) {
                        LeaderboardActivity.lb9.setText(place);
                    }
                    else if (Rank == 10) {
                        LeaderboardActivity.lb10.setText(place);
                    }
                    else if (Rank == 11) {
                        LeaderboardActivity.lb11.setText(place);
                    }
                    else if (Rank == 12) {
                        LeaderboardActivity.lb12.setText(place);
                    }
                    else if (Rank == 13) {
                        LeaderboardActivity.lb13.setText(place);
                    }
                    else if (Rank == 14) {
                        LeaderboardActivity.lb14.setText(place);
                    }
                    else if (Rank == 15) {
                        LeaderboardActivity.lb15.setText(place);
                    }
                    else if (Rank == 16) {
                        LeaderboardActivity.lb16.setText(place);
                    }
                    else if (Rank == 17) {
                        LeaderboardActivity.lb17.setText(place);
                    }
                    else if (Rank == 18) {
                        LeaderboardActivity.lb18.setText(place);
                    }
                    else if (Rank == 19) {
                        LeaderboardActivity.lb19.setText(place);
                    }
                    else if (Rank == 20) {
                        LeaderboardActivity.lb20.setText(place);
                    }
                    else if (Rank == 21) {
                        LeaderboardActivity.lb21.setText(place);
                    }
                    else if (Rank == 22) {
                        LeaderboardActivity.lb22.setText(place);
                    }
                    else if (Rank == 23) {
                        LeaderboardActivity.lb23.setText(place);
                    }
                    else if (Rank == 24) {
                        LeaderboardActivity.lb24.setText(place);
                    }
                    else if (Rank == 25) {
                        LeaderboardActivity.lb25.setText(place);
                    }
                    else if (Rank == 26) {
                        LeaderboardActivity.lb26.setText(place);
                    }
                    else if (Rank == 27) {
                        LeaderboardActivity.lb27.setText(place);
                    }
                    else if (Rank == 28) {
                        LeaderboardActivity.lb28.setText(place);
                    }
                    else if (Rank == 29) {
                        LeaderboardActivity.lb29.setText(place);
                    }
                    else if (Rank == 30) {
                        LeaderboardActivity.lb30.setText(place);
                    }
                    else if (Rank == 31) {
                        LeaderboardActivity.lb31.setText(place);
                    }
                    else if (Rank == 32) {
                        LeaderboardActivity.lb32.setText(place);
                    }
                    else if (Rank == 33) {
                        LeaderboardActivity.lb33.setText(place);
                    }
                    else if (Rank == 34) {
                        LeaderboardActivity.lb34.setText(place);
                    }
                    else if (Rank == 35) {
                        LeaderboardActivity.lb35.setText(place);
                    }
                    else if (Rank == 36) {
                        LeaderboardActivity.lb36.setText(place);
                    }
                    else if (Rank == 37) {
                        LeaderboardActivity.lb37.setText(place);
                    }
                    else if (Rank == 38) {
                        LeaderboardActivity.lb38.setText(place);
                    }
                    else if (Rank == 39) {
                        LeaderboardActivity.lb39.setText(place);
                    }
                    else if (Rank == 40) {
                        LeaderboardActivity.lb40.setText(place);
                    }
                    else if (Rank == 41) {
                        LeaderboardActivity.lb41.setText(place);
                    }
                    else if (Rank == 42) {
                        LeaderboardActivity.lb42.setText(place);
                    }
                    else if (Rank == 43) {
                        LeaderboardActivity.lb43.setText(place);
                    }
                    else if (Rank == 44) {
                        LeaderboardActivity.lb44.setText(place);
                    }
                    else if (Rank == 45) {
                        LeaderboardActivity.lb45.setText(place);
                    }
                    else if (Rank == 46) {
                        LeaderboardActivity.lb46.setText(place);
                    }
                    else if (Rank == 47) {
                        LeaderboardActivity.lb47.setText(place);
                    }
                    else if (Rank == 48) {
                        LeaderboardActivity.lb48.setText(place);
                    }
                    else if (Rank == 49) {
                        LeaderboardActivity.lb49.setText(place);
                    }
                    else if (Rank == 50) {
                        LeaderboardActivity.lb50.setText(place);
                    }
                }

                // Checked only when the last entry's Local is exactly the string "1"; any other
                // value, including "0" from an empty array, unchecks it.
                if (myRank.equals("1")) {
                    cb.setChecked(true);
                }
                else {
                    cb.setChecked(false);
                }

                // A UserRank of 25 or less overrides the lines above, so the box is forced checked
                // and locked; e.g. rank 25 locks it, while rank 26 leaves it editable with the
                // state set above.
                if (GlitchGlobals.UserRank <= 25) {
                    cb.setEnabled(false);
                    cb.setChecked(true);
                }
                else {
                    cb.setEnabled(true);
                }

            }
            catch(Exception e){
                // Also reached after some rows were already filled; setAll replaces them all with
                // Error, so a partial list is never left on screen.
                setAll("Error");
                System.out.println("Error: " + e);
            }
        }
        else if (processRes <= 0) {
            // Zero, the default left when doInBackground threw before a status was read, or any
            // negative code puts Error in every row.
            setAll("Error");
        }
    }
}
