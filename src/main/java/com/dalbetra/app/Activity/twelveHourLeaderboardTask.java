/*
 * Fetches a tournament leaderboard from the server in the background and shows up to fifty ranked
 * entries in text labels on the tournament screen. The steps follow the AsyncTask order:
 * onPreExecute binds fifty labels from TwelveHourTournActivity.asyncView and fills them with
 * "Loading...", doInBackground posts the stored username and session key to
 * Tournaments/GetLeaderboard, and onPostExecute turns the reply into label text. The response code
 * and body pass from the background step to the UI step through the instance fields processRes and
 * Result. The labels are static, so all instances of the task share them, and every run rebinds
 * them in onPreExecute. A 211 code goes to GlitchGlobals.invalidSession instead of updating the
 * labels.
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

/**
 * Single-use task: AsyncTask allows execute only once per instance, so each refresh needs a new
 * object, built with a context. The class is package-private, so only code in
 * com.dalbetra.app.Activity can create it.
 */
class twelveHourLeaderboardTask extends AsyncTask<String, Void, String>
    {
        /**
         * Held only to pass to GlitchGlobals.invalidSession when the reply code is 211. The labels
         * are found through TwelveHourTournActivity.asyncView, not through this context.
         */
        private Context ctx;

        /**
         * Reply body, null until doInBackground sets it. A 200 sets it to the server's text, and a
         * code of zero or below sets it to an empty string. For any other code it stays null and
         * is returned as null, and onPostExecute does not read it in that case.
         */
        private String Result;

        /**
         * Response code of the request, written on the background thread and branched on in
         * onPostExecute. A 200 and any value of zero or below both lead to the label-filling
         * branch, 211 leads to session handling, and any other code changes no label.
         */
        private int processRes;

        /**
         * First of fifty static labels, lb1 to lb50, one per leaderboard place: place N is written
         * to lbN. Being static, they belong to the class rather than to one task. A task whose
         * onPreExecute runs later points them at its own view, so a task started earlier and
         * finishing afterwards writes into that newer view.
         */
        private static TextView lb1;

        private static TextView lb2;

        private static TextView lb3;

        private static TextView lb4;

        private static TextView lb5;

        private static TextView lb6;

        private static TextView lb7;

        private static TextView lb8;

        private static TextView lb9;

        private static TextView lb10;

        private static TextView lb11;

        private static TextView lb12;

        private static TextView lb13;

        private static TextView lb14;

        private static TextView lb15;

        private static TextView lb16;

        private static TextView lb17;

        private static TextView lb18;

        private static TextView lb19;

        private static TextView lb20;

        private static TextView lb21;

        private static TextView lb22;

        private static TextView lb23;

        private static TextView lb24;

        private static TextView lb25;

        private static TextView lb26;

        private static TextView lb27;

        private static TextView lb28;

        private static TextView lb29;

        private static TextView lb30;

        private static TextView lb31;

        private static TextView lb32;

        private static TextView lb33;

        private static TextView lb34;

        private static TextView lb35;

        private static TextView lb36;

        private static TextView lb37;

        private static TextView lb38;

        private static TextView lb39;

        private static TextView lb40;

        private static TextView lb41;

        private static TextView lb42;

        private static TextView lb43;

        private static TextView lb44;

        private static TextView lb45;

        private static TextView lb46;

        private static TextView lb47;

        private static TextView lb48;

        private static TextView lb49;

        /**
         * Last slot. A place above 50 has no label, so onPostExecute drops that entry.
         */
        private static TextView lb50;

        /**
         * Only stores the context. No view lookup happens here, so
         * TwelveHourTournActivity.asyncView needs to be set only by the time execute is called,
         * not when the task is created.
         */
        public twelveHourLeaderboardTask(Context context) {
            this.ctx = context;
        }

        /**
         * Runs on the UI thread before the background step. TwelveHourTournActivity.asyncView must
         * already hold a view that contains lb1 to lb50: findViewById returns null for an id it
         * cannot find, and the setText calls below would then throw.
         */
        @Override
        protected void onPreExecute() {
            // Each label is looked up by its id in the shared view and cast to TextView. The cast
            // throws if the view with that id is of another type.
            lb1 = (TextView) TwelveHourTournActivity.asyncView.findViewById(R.id.lb1);
            lb2 = (TextView) TwelveHourTournActivity.asyncView.findViewById(R.id.lb2);
            lb3 = (TextView) TwelveHourTournActivity.asyncView.findViewById(R.id.lb3);
            lb4 = (TextView) TwelveHourTournActivity.asyncView.findViewById(R.id.lb4);
            lb5 = (TextView) TwelveHourTournActivity.asyncView.findViewById(R.id.lb5);
            lb6 = (TextView) TwelveHourTournActivity.asyncView.findViewById(R.id.lb6);
            lb7 = (TextView) TwelveHourTournActivity.asyncView.findViewById(R.id.lb7);
            lb8 = (TextView) TwelveHourTournActivity.asyncView.findViewById(R.id.lb8);
            lb9 = (TextView) TwelveHourTournActivity.asyncView.findViewById(R.id.lb9);
            lb10 = (TextView) TwelveHourTournActivity.asyncView.findViewById(R.id.lb10);
            lb11 = (TextView) TwelveHourTournActivity.asyncView.findViewById(R.id.lb11);
            lb12 = (TextView) TwelveHourTournActivity.asyncView.findViewById(R.id.lb12);
            lb13 = (TextView) TwelveHourTournActivity.asyncView.findViewById(R.id.lb13);
            lb14 = (TextView) TwelveHourTournActivity.asyncView.findViewById(R.id.lb14);
            lb15 = (TextView) TwelveHourTournActivity.asyncView.findViewById(R.id.lb15);
            lb16 = (TextView) TwelveHourTournActivity.asyncView.findViewById(R.id.lb16);
            lb17 = (TextView) TwelveHourTournActivity.asyncView.findViewById(R.id.lb17);
            lb18 = (TextView) TwelveHourTournActivity.asyncView.findViewById(R.id.lb18);
            lb19 = (TextView) TwelveHourTournActivity.asyncView.findViewById(R.id.lb19);
            lb20 = (TextView) TwelveHourTournActivity.asyncView.findViewById(R.id.lb20);
            lb21 = (TextView) TwelveHourTournActivity.asyncView.findViewById(R.id.lb21);
            lb22 = (TextView) TwelveHourTournActivity.asyncView.findViewById(R.id.lb22);
            lb23 = (TextView) TwelveHourTournActivity.asyncView.findViewById(R.id.lb23);
            lb24 = (TextView) TwelveHourTournActivity.asyncView.findViewById(R.id.lb24);
            lb25 = (TextView) TwelveHourTournActivity.asyncView.findViewById(R.id.lb25);
            lb26 = (TextView) TwelveHourTournActivity.asyncView.findViewById(R.id.lb26);
            lb27 = (TextView) TwelveHourTournActivity.asyncView.findViewById(R.id.lb27);
            lb28 = (TextView) TwelveHourTournActivity.asyncView.findViewById(R.id.lb28);
            lb29 = (TextView) TwelveHourTournActivity.asyncView.findViewById(R.id.lb29);
            lb30 = (TextView) TwelveHourTournActivity.asyncView.findViewById(R.id.lb30);
            lb31 = (TextView) TwelveHourTournActivity.asyncView.findViewById(R.id.lb31);
            lb32 = (TextView) TwelveHourTournActivity.asyncView.findViewById(R.id.lb32);
            lb33 = (TextView) TwelveHourTournActivity.asyncView.findViewById(R.id.lb33);
            lb34 = (TextView) TwelveHourTournActivity.asyncView.findViewById(R.id.lb34);
            lb35 = (TextView) TwelveHourTournActivity.asyncView.findViewById(R.id.lb35);
            lb36 = (TextView) TwelveHourTournActivity.asyncView.findViewById(R.id.lb36);
            lb37 = (TextView) TwelveHourTournActivity.asyncView.findViewById(R.id.lb37);
            lb38 = (TextView) TwelveHourTournActivity.asyncView.findViewById(R.id.lb38);
            lb39 = (TextView) TwelveHourTournActivity.asyncView.findViewById(R.id.lb39);
            lb40 = (TextView) TwelveHourTournActivity.asyncView.findViewById(R.id.lb40);
            lb41 = (TextView) TwelveHourTournActivity.asyncView.findViewById(R.id.lb41);
            lb42 = (TextView) TwelveHourTournActivity.asyncView.findViewById(R.id.lb42);
            lb43 = (TextView) TwelveHourTournActivity.asyncView.findViewById(R.id.lb43);
            lb44 = (TextView) TwelveHourTournActivity.asyncView.findViewById(R.id.lb44);
            lb45 = (TextView) TwelveHourTournActivity.asyncView.findViewById(R.id.lb45);
            lb46 = (TextView) TwelveHourTournActivity.asyncView.findViewById(R.id.lb46);
            lb47 = (TextView) TwelveHourTournActivity.asyncView.findViewById(R.id.lb47);
            lb48 = (TextView) TwelveHourTournActivity.asyncView.findViewById(R.id.lb48);
            lb49 = (TextView) TwelveHourTournActivity.asyncView.findViewById(R.id.lb49);
            lb50 = (TextView) TwelveHourTournActivity.asyncView.findViewById(R.id.lb50);

            // All fifty labels show "Loading..." until onPostExecute clears or replaces them.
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
         * Runs off the UI thread, so it touches no views. It only sends the request and records
         * the outcome in processRes and Result for onPostExecute. Any exception from building the
         * JSON or from the request is caught and dropped, leaving the fields as they were.
         */
        @Override
        protected String doInBackground(String... params) {

            // One try covers both building and sending the request, so a failure at any step skips
            // all the assignments after it.
            try {
                // The request body holds the user name and session key from GlitchGlobals plus a
                // fixed Type value, the same for every run of this task.
                JSONObject requestJSON = new JSONObject();
                // Read when the background step runs, not when the task is created, so the request
                // carries whatever GlitchGlobals holds at that moment.
                requestJSON.put("Username", GlitchGlobals.PrefUsername);
                requestJSON.put("Session", GlitchGlobals.PrefKey);
                // Type is sent as the string "3", not as a number, and it is the only field that
                // does not come from GlitchGlobals.
                requestJSON.put("Type", "3");
                // A new Requester for each run. This code reads its ResponseCode and Result right
                // after Request returns.
                Requester req = new Requester();
                // Posts the JSON body to the leaderboard endpoint path.
                req.Request("Tournaments/GetLeaderboard", requestJSON);
                // The code is kept even when it is not 200, so onPostExecute can react to 211. Without
                // a reply it is -1, and if anything throws before this line processRes stays at
                // its default 0; onPostExecute then sets every label to "Error".
                processRes = req.ResponseCode;
                // Only a 200 copies the body into Result. For 211 or any other code above zero,
                // Result stays null.
                if (req.ResponseCode == 200) {
                    // The body is kept as raw text here. Parsing happens later, in onPostExecute
                    // on the UI thread.
                    Result = req.Result;
                }

            } catch (Exception ex) {
            }
            // Without a reply Result is empty, which onPostExecute fails to parse and shows as
            // Error.
            if (processRes <= 0) Result = "";

            // Example: a 200 with the body "No leaders." returns that text unchanged, and a run
            // that threw before any response was recorded returns "".
            return Result;
        }

        /**
         * Runs on the UI thread after doInBackground. It reads the Result field rather than the
         * result parameter, which hold the same value. It reads Result only on 200 or without a reply,
         * when doInBackground has left it empty, so it is never read while it may still be null.
         */
        @Override
        protected void onPostExecute(String result) {
            // Both a 200 and a code of zero or below enter this branch. The second case ends in
            // the catch block below, because an empty Result cannot be parsed as a JSON array. Any
            // other code, such as 211 or 500, goes to the else branch.
            if (processRes == 200 || processRes <= 0) {
                // We need to remove the "loading..." from our labels
                lb1.setText("");
                // Clearing every label first means that places missing from the reply show blank
                // rather than "Loading...". For example, a reply with three leaders leaves lb4 to
                // lb50 empty, and a reply of exactly "No leaders.", which skips the parsing below,
                // leaves all fifty blank.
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
                // Check if there was nobody in the leaderboard.
                if (!Result.equals("No leaders.")) {
                    // Any failure inside this block jumps to the catch: a body that is not a JSON
                    // array, an entry without Place, Username or Points, or a Place that is not an
                    // integer. The catch then writes Error over all labels, including those
                    // already filled by earlier entries.
                    try {
                        // Parse the JSON array
                        JSONArray jsonArray = new JSONArray(Result);
                        // Go through each leader and put it in the label for its place.
                        for (int i=0; i < jsonArray.length(); i++) {
                            // Entries are handled in array order and are not sorted. The label is
                            // chosen by each entry's Place field, not by its index i.
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String lbString = "";
                            // A missing or non-numeric Place throws here, which sends the whole
                            // list to the catch block.
                            int Place = jsonObject.getInt("Place");
                            // Builds text such as "3) player [120]" from Place 3, Username
                            // "player" and Points 120. getString gives a numeric Points value in
                            // its text form.
                            lbString = Place + ") " + jsonObject.getString("Username") + " [" + jsonObject.getString("Points") + "]";
                            // Writes to the label that matches Place. A Place below 1 or above 50
                            // matches no branch, so that entry is dropped without an error. If two
                            // entries share a place, the later one in the array wins.
                            if (Place == 1)
                                lb1.setText(lbString);
                            else if (Place == 2)
                                lb2.setText(lbString);
                            else if (Place == 3)
                                lb3.setText(lbString);
                            else if (Place == 4)
                                lb4.setText(lbString);
                            else if (Place == 5)
                                lb5.setText(lbString);
                            else if (Place == 6)
                                lb6.setText(lbString);
                            else if (Place == 7)
                                lb7.setText(lbString);
                            else if (Place == 8)
                                lb8.setText(lbString);
                            else if (Place == 9)
                                lb9.setText(lbString);
                            else if (Place == 10)
                                lb10.setText(lbString);
                            else if (Place == 11)
                                lb11.setText(lbString);
                            else if (Place == 12)
                                lb12.setText(lbString);
                            else if (Place == 13)
                                lb13.setText(lbString);
                            else if (Place == 14)
                                lb14.setText(lbString);
                            else if (Place == 15)
                                lb15.setText(lbString);
                            else if (Place == 16)
                                lb16.setText(lbString);
                            else if (Place == 17)
                                lb17.setText(lbString);
                            else if (Place == 18)
                                lb18.setText(lbString);
                            else if (Place == 19)
                                lb19.setText(lbString);
                            else if (Place == 20)
                                lb20.setText(lbString);
                            else if (Place == 21)
                                lb21.setText(lbString);
                            else if (Place == 22)
                                lb22.setText(lbString);
                            else if (Place == 23)
                                lb23.setText(lbString);
                            else if (Place == 24)
                                lb24.setText(lbString);
                            else if (Place == 25)
                                lb25.setText(lbString);
                            else if (Place == 26)
                                lb26.setText(lbString);
                            else if (Place == 27)
                                lb27.setText(lbString);
                            else if (Place == 28)
                                lb28.setText(lbString);
                            else if (Place == 29)
                                lb29.setText(lbString);
                            else if (Place == 30)
                                lb30.setText(lbString);
                            else if (Place == 31)
                                lb31.setText(lbString);
                            else if (Place == 32)
                                lb32.setText(lbString);
                            else if (Place == 33)
                                lb33.setText(lbString);
                            else if (Place == 34)
                                lb34.setText(lbString);
                            else if (Place == 35)
                                lb35.setText(lbString);
                            else if (Place == 36)
                                lb36.setText(lbString);
                            else if (Place == 37)
                                lb37.setText(lbString);
                            else if (Place == 38)
                                lb38.setText(lbString);
                            else if (Place == 39)
                                lb39.setText(lbString);
                            else if (Place == 40)
                                lb40.setText(lbString);
                            else if (Place == 41)
                                lb41.setText(lbString);
                            else if (Place == 42)
                                lb42.setText(lbString);
                            else if (Place == 43)
                                lb43.setText(lbString);
                            else if (Place == 44)
                                lb44.setText(lbString);
                            else if (Place == 45)
                                lb45.setText(lbString);
                            else if (Place == 46)
                                lb46.setText(lbString);
                            else if (Place == 47)
                                lb47.setText(lbString);
                            else if (Place == 48)
                                lb48.setText(lbString);
                            else if (Place == 49)
                                lb49.setText(lbString);
                            else if (Place == 50)
                                lb50.setText(lbString);
                        }
                    } catch(Exception ex) {
                        // On Android, System.out output goes to the device log, so the parse
                        // failure is recorded there before the labels are overwritten.
                        System.out.println("Error parsing leaders: " + ex);
                        // If we get an error, just tell the user we can't display it for them.
                        lb1.setText("Error");
                        // Every label gets Error, even those that earlier entries have already
                        // filled, so a single bad entry replaces the whole board.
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
            else {
                // If the session is invalid
                if (processRes == 211) {
                    // Only 211 gets special handling here. Any other code that is not 200 and not
                    // a missing reply leaves the labels showing "Loading...".
                    GlitchGlobals.invalidSession(ctx);
                }
            }
        }
    }
