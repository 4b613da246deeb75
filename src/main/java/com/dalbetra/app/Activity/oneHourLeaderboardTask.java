/*
 * Loads the one-hour tournament leaderboard and writes it into fifty text rows of
 * OneHourTournActivity's layout. As an AsyncTask it works in three steps. onPreExecute, on the UI
 * thread, binds the fifty static TextViews from OneHourTournActivity.asyncView and sets each to a
 * placeholder. doInBackground posts the stored username and session to Tournaments/GetLeaderboard
 * and leaves the status in processRes and the body in Result. onPostExecute reads those two
 * fields, not its parameter, and fills each row from the entry whose Place matches, shows "Error"
 * in every row, or passes status 211 to GlitchGlobals.invalidSession.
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

class oneHourLeaderboardTask extends AsyncTask<String, Void, String>
{

    /**
     * Kept only so onPostExecute can hand it to GlitchGlobals.invalidSession when the status is
     * 211.
     */
    private Context ctx;
    /**
     * Row n shows the entry whose Place is n. The fields are static, so they belong to the class,
     * not to one task. Each task's onPreExecute rebinds all fifty to whatever
     * OneHourTournActivity.asyncView holds at that moment, and a later task therefore redirects
     * the rows an earlier one is still going to write.
     */
    private static TextView
            lb1,
            lb2,
            lb3,
            lb4,
            lb5,
            lb6,
            lb7,
            lb8,
            lb9,
            lb10,
            lb11,
            lb12,
            lb13,
            lb14,
            lb15,
            lb16,
            lb17,
            lb18,
            lb19,
            lb20,
            lb21,
            lb22,
            lb23,
            lb24,
            lb25,
            lb26,
            lb27,
            lb28,
            lb29,
            lb30,
            lb31,
            lb32,
            lb33,
            lb34,
            lb35,
            lb36,
            lb37,
            lb38,
            lb39,
            lb40,
            lb41,
            lb42,
            lb43,
            lb44,
            lb45,
            lb46,
            lb47,
            lb48,
            lb49,
            lb50;
    /**
     * HTTP status of the request. It stays 0 when the request throws before a code is read, and
     * onPostExecute then shows "Error" in every row.
     */
    private int processRes;
    /**
     * Body of a 200 response, or an empty string when no reply came. It stays null for any
     * other status.
     */
    private String Result;

    /**
     * Only stores the context. The request itself is started through AsyncTask.execute, which runs
     * onPreExecute, then doInBackground, then onPostExecute.
     */
    public oneHourLeaderboardTask(Context ct)
    {
        ctx=ct;

    }



    @Override
    protected void onPreExecute() {

        // OneHourTournActivity.asyncView must already hold the inflated leaderboard layout before
        // execute is called, because every row is looked up in it by its id, lb1 to lb50. Without
        // that layout the lookups have nothing to bind to, and the placeholder writes below would
        // fail.
        lb1 = (TextView) OneHourTournActivity.asyncView.findViewById(R.id.lb1);
        lb2 = (TextView) OneHourTournActivity.asyncView.findViewById(R.id.lb2);
        lb3 = (TextView) OneHourTournActivity.asyncView.findViewById(R.id.lb3);
        lb4 = (TextView) OneHourTournActivity.asyncView.findViewById(R.id.lb4);
        lb5 = (TextView) OneHourTournActivity.asyncView.findViewById(R.id.lb5);
        lb6 = (TextView) OneHourTournActivity.asyncView.findViewById(R.id.lb6);
        lb7 = (TextView) OneHourTournActivity.asyncView.findViewById(R.id.lb7);
        lb8 = (TextView) OneHourTournActivity.asyncView.findViewById(R.id.lb8);
        lb9 = (TextView) OneHourTournActivity.asyncView.findViewById(R.id.lb9);
        lb10 = (TextView) OneHourTournActivity.asyncView.findViewById(R.id.lb10);
        lb11 = (TextView) OneHourTournActivity.asyncView.findViewById(R.id.lb11);
        lb12 = (TextView) OneHourTournActivity.asyncView.findViewById(R.id.lb12);
        lb13 = (TextView) OneHourTournActivity.asyncView.findViewById(R.id.lb13);
        lb14 = (TextView) OneHourTournActivity.asyncView.findViewById(R.id.lb14);
        lb15 = (TextView) OneHourTournActivity.asyncView.findViewById(R.id.lb15);
        lb16 = (TextView) OneHourTournActivity.asyncView.findViewById(R.id.lb16);
        lb17 = (TextView) OneHourTournActivity.asyncView.findViewById(R.id.lb17);
        lb18 = (TextView) OneHourTournActivity.asyncView.findViewById(R.id.lb18);
        lb19 = (TextView) OneHourTournActivity.asyncView.findViewById(R.id.lb19);
        lb20 = (TextView) OneHourTournActivity.asyncView.findViewById(R.id.lb20);
        lb21 = (TextView) OneHourTournActivity.asyncView.findViewById(R.id.lb21);
        lb22 = (TextView) OneHourTournActivity.asyncView.findViewById(R.id.lb22);
        lb23 = (TextView) OneHourTournActivity.asyncView.findViewById(R.id.lb23);
        lb24 = (TextView) OneHourTournActivity.asyncView.findViewById(R.id.lb24);
        lb25 = (TextView) OneHourTournActivity.asyncView.findViewById(R.id.lb25);
        lb26 = (TextView) OneHourTournActivity.asyncView.findViewById(R.id.lb26);
        lb27 = (TextView) OneHourTournActivity.asyncView.findViewById(R.id.lb27);
        lb28 = (TextView) OneHourTournActivity.asyncView.findViewById(R.id.lb28);
        lb29 = (TextView) OneHourTournActivity.asyncView.findViewById(R.id.lb29);
        lb30 = (TextView) OneHourTournActivity.asyncView.findViewById(R.id.lb30);
        lb31 = (TextView) OneHourTournActivity.asyncView.findViewById(R.id.lb31);
        lb32 = (TextView) OneHourTournActivity.asyncView.findViewById(R.id.lb32);
        lb33 = (TextView) OneHourTournActivity.asyncView.findViewById(R.id.lb33);
        lb34 = (TextView) OneHourTournActivity.asyncView.findViewById(R.id.lb34);
        lb35 = (TextView) OneHourTournActivity.asyncView.findViewById(R.id.lb35);
        lb36 = (TextView) OneHourTournActivity.asyncView.findViewById(R.id.lb36);
        lb37 = (TextView) OneHourTournActivity.asyncView.findViewById(R.id.lb37);
        lb38 = (TextView) OneHourTournActivity.asyncView.findViewById(R.id.lb38);
        lb39 = (TextView) OneHourTournActivity.asyncView.findViewById(R.id.lb39);
        lb40 = (TextView) OneHourTournActivity.asyncView.findViewById(R.id.lb40);
        lb41 = (TextView) OneHourTournActivity.asyncView.findViewById(R.id.lb41);
        lb42 = (TextView) OneHourTournActivity.asyncView.findViewById(R.id.lb42);
        lb43 = (TextView) OneHourTournActivity.asyncView.findViewById(R.id.lb43);
        lb44 = (TextView) OneHourTournActivity.asyncView.findViewById(R.id.lb44);
        lb45 = (TextView) OneHourTournActivity.asyncView.findViewById(R.id.lb45);
        lb46 = (TextView) OneHourTournActivity.asyncView.findViewById(R.id.lb46);
        lb47 = (TextView) OneHourTournActivity.asyncView.findViewById(R.id.lb47);
        lb48 = (TextView) OneHourTournActivity.asyncView.findViewById(R.id.lb48);
        lb49 = (TextView) OneHourTournActivity.asyncView.findViewById(R.id.lb49);
        lb50 = (TextView) OneHourTournActivity.asyncView.findViewById(R.id.lb50);

        // Placeholder text. It is replaced when the status is 200 or no reply came.
        lb1.setText("Loading...");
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
    }

    /**
     * Runs off the UI thread and touches no views. Without a reply (-1, or 0 when the request
     * throws) Result is an empty string, which onPostExecute fails to parse and shows as "Error".
     */
    @Override
    protected String doInBackground(String... arg0) {
        // Builds a JSON object with three fields, Username, Session and Type. The first two are
        // the credentials stored in GlitchGlobals, and Type is sent as the string "1".
        try{
            JSONObject js = new JSONObject();
            js.put("Username", GlitchGlobals.PrefUsername);
            js.put("Session", GlitchGlobals.PrefKey);
            js.put("Type", "1");
            Requester r = new Requester();
            // The Requester instance carries the outcome in its own fields, ResponseCode and
            // Result, rather than in a return value, so both are read straight after this call.
            r.Request("Tournaments/GetLeaderboard", js);
            // Every status is recorded here, not only 200, because onPostExecute branches on this
            // value to choose between parsing, the session handler and doing nothing.
            processRes=r.ResponseCode;
            if (r.ResponseCode == 200)
            {
                // The body is kept only for status 200. For a positive status other than 200,
                // Result stays null, and the null is harmless only because onPostExecute parses
                // Result just for 200 or a status of 0 or below.
                Result=r.Result;
            }
        }
        catch(Exception e) {
        }
        // Runs after the try block, so it also covers an exception thrown before processRes was
        // set. For example, a failure inside Requester leaves processRes at 0, and Result then
        // becomes "" rather than null.
        if (processRes <= 0) Result = "";

        // The returned string arrives as onPostExecute's parameter, but that method reads the
        // Result field instead; both hold the same string.
        return Result;
    }

    /**
     * Runs on the UI thread after doInBackground. Only 200, 211 and a missing reply are acted
     * on; any other status leaves the rows at "Loading...".
     */
    @Override
    protected void onPostExecute(String result)
    {
        // All fifty rows are cleared before parsing. A place that is absent from the reply then
        // shows blank, not the "Loading..." text set in onPreExecute. For example, a reply with
        // only places 1 to 3 leaves rows 4 to 50 empty.
        if(processRes == 200 || processRes <= 0){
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
            // Result is never null on this branch: with 200 it is the body, and with a status of 0
            // or below it was set to "". An exact match on "No leaders." skips parsing, so every
            // row stays blank with no error shown.
            if (!Result.equals("No leaders."))
            {
                try
                {
                    // Throws on anything that is not a JSON array, including the empty string from
                    // a failed request, and that sends control to the catch below.
                    JSONArray jArr = new JSONArray(Result);
                    // The entries are taken in array order, but each one is placed by its own
                    // Place value, so the reply need not be sorted.
                    for (int a = 0; a < jArr.length(); a++)
                    {
                        JSONObject jObj = jArr.getJSONObject(a);
                        // A missing or non-numeric Place, or a missing Username or Points on the
                        // next line, throws and turns the whole board into "Error".
                        int place = jObj.getInt("Place");
                        // For example, {"Place":3,"Username":"player1","Points":"120"} gives "3)
                        // player1 [120]" in row 3. Points is read as a string, so its value is
                        // shown exactly as sent.
                        String text = place + ") " + jObj.getString("Username") + " [" + jObj.getString("Points") +"]";
                        // A place outside 1 to 50, such as 0 or 51, matches no branch and is
                        // dropped without a message. If two entries share a place, the later one
                        // in the array overwrites the earlier one.
                        if (place == 1) {
                            lb1.setText(text);
                        }
                        else if (place == 2){
                            lb2.setText(text);
                        }
                        else if (place == 3){
                            lb3.setText(text);
                        }
                        else if (place == 4){
                            lb4.setText(text);
                        }
                        else if (place == 5){
                            lb5.setText(text);
                        }
                        else if (place == 6){
                            lb6.setText(text);
                        }
                        else if (place == 7){
                            lb7.setText(text);
                        }
                        else if (place == 8){
                            lb8.setText(text);
                        }
                        else if (place == 9){
                            lb9.setText(text);
                        }
                        else if (place == 10){
                            lb10.setText(text);
                        }
                        else if (place == 11){
                            lb11.setText(text);
                        }
                        else if (place == 12){
                            lb12.setText(text);
                        }
                        else if (place == 13){
                            lb13.setText(text);
                        }
                        else if (place == 14){
                            lb14.setText(text);
                        }
                        else if (place == 15){
                            lb15.setText(text);
                        }
                        else if (place == 16){
                            lb16.setText(text);
                        }
                        else if (place == 17){
                            lb17.setText(text);
                        }
                        else if (place == 18){
                            lb18.setText(text);
                        }
                        else if (place == 19){
                            lb19.setText(text);
                        }
                        else if (place == 20){
                            lb20.setText(text);
                        }
                        else if (place == 21){
                            lb21.setText(text);
                        }
                        else if (place == 22){
                            lb22.setText(text);
                        }
                        else if (place == 23){
                            lb23.setText(text);
                        }
                        else if (place == 24){
                            lb24.setText(text);
                        }
                        else if (place == 25){
                            lb25.setText(text);
                        }
                        else if (place == 26){
                            lb26.setText(text);
                        }
                        else if (place == 27){
                            lb27.setText(text);
                        }
                        else if (place == 28){
                            lb28.setText(text);
                        }
                        else if (place == 29){
                            lb29.setText(text);
                        }
                        else if (place == 30){
                            lb30.setText(text);
                        }
                        else if (place == 31){
                            lb31.setText(text);
                        }
                        else if (place == 32){
                            lb32.setText(text);
                        }
                        else if (place == 33){
                            lb33.setText(text);
                        }
                        else if (place == 34){
                            lb34.setText(text);
                        }
                        else if (place == 35){
                            lb35.setText(text);
                        }
                        else if (place == 36){
                            lb36.setText(text);
                        }
                        else if (place == 37){
                            lb37.setText(text);
                        }
                        else if (place == 38){
                            lb38.setText(text);
                        }
                        else if (place == 39){
                            lb39.setText(text);
                        }
                        else if (place == 40){
                            lb40.setText(text);
                        }
                        else if (place == 41){
                            lb41.setText(text);
                        }
                        else if (place == 42){
                            lb42.setText(text);
                        }
                        else if (place == 43){
                            lb43.setText(text);
                        }
                        else if (place == 44){
                            lb44.setText(text);
                        }
                        else if (place == 45){
                            lb45.setText(text);
                        }
                        else if (place == 46){
                            lb46.setText(text);
                        }
                        else if (place == 47){
                            lb47.setText(text);
                        }
                        else if (place == 48){
                            lb48.setText(text);
                        }
                        else if (place == 49){
                            lb49.setText(text);
                        }
                        else if (place == 50){
                            lb50.setText(text);
                        }
                    }

                }
                catch (Exception f){
                    // Any exception, even one thrown partway through the loop, replaces all fifty
                    // rows, including rows already filled by earlier entries. The user therefore
                    // never sees a partly written board next to error rows.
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
                }

            }


        }
        else if (processRes == 211)
        {
            // Status 211 goes only to the session handler with the stored context. The rows are
            // not touched on this path, so they keep the "Loading..." text; every other status not
            // handled above leaves them the same way.
            GlitchGlobals.invalidSession(ctx);
        }

    }
}
