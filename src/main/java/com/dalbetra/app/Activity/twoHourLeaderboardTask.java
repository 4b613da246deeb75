/*
 * Loads a tournament leaderboard and writes it into fifty fixed text slots on the
 * TwoHourTournActivity screen. onPreExecute looks up the slots from
 * TwoHourTournActivity.asyncView, stores them in static fields and marks them Loading...
 * doInBackground then posts the session to Tournaments/GetLeaderboard. onPostExecute turns the
 * returned JSON array into one line per place. The static slots and the processRes and Result
 * fields carry state from one stage to the next, so the three stages must run in AsyncTask's usual
 * order on one instance; a 211 code hands the context to GlitchGlobals.invalidSession.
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

// Leaderboard task: Get leaders in tournament.
class twoHourLeaderboardTask extends AsyncTask<String, Void, String> {
    /**
     * Response code copied from the Requester on the background thread and read in onPostExecute.
     * It stays 0 when the request throws before ResponseCode is read.
     */
    private int processRes;
    /**
     * Reply body, set only on a 200 code. It is null until then, and doInBackground forces it to
     * an empty string when processRes is zero or below.
     */
    private String Result;
    /**
     * Used only to pass to GlitchGlobals.invalidSession on a 211 code.
     */
    private Context ctx;

    /**
     * Only stores the context; the request starts when the task is executed.
     */
    public twoHourLeaderboardTask(Context context) {
        ctx = context;
    }

    /**
     * These are static, so every instance of this task shares the fifty slots. Each onPreExecute
     * rebinds them to the views under whatever TwoHourTournActivity.asyncView holds at that
     * moment, and a task still running writes into those views. Slot lbN shows place N.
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
    private static TextView lb50;

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground. TwoHourTournActivity.asyncView must already
        // hold a layout with ids lb1 to lb50, because the setText calls below use every lookup
        // without a null check.
        lb1 = TwoHourTournActivity.asyncView.findViewById(R.id.lb1);
        lb2 = TwoHourTournActivity.asyncView.findViewById(R.id.lb2);
        lb3 = TwoHourTournActivity.asyncView.findViewById(R.id.lb3);
        lb4 = TwoHourTournActivity.asyncView.findViewById(R.id.lb4);
        lb5 = TwoHourTournActivity.asyncView.findViewById(R.id.lb5);
        lb6 = TwoHourTournActivity.asyncView.findViewById(R.id.lb6);
        lb7 = TwoHourTournActivity.asyncView.findViewById(R.id.lb7);
        lb8 = TwoHourTournActivity.asyncView.findViewById(R.id.lb8);
        lb9 = TwoHourTournActivity.asyncView.findViewById(R.id.lb9);
        lb10 = TwoHourTournActivity.asyncView.findViewById(R.id.lb10);
        
        // Ids and fields are paired by the same number. Adding a slot needs a field, a lookup, a
        // Loading line, a clear line, an Error line and a place branch.
        lb11 = TwoHourTournActivity.asyncView.findViewById(R.id.lb11);
        lb12 = TwoHourTournActivity.asyncView.findViewById(R.id.lb12);
        lb13 = TwoHourTournActivity.asyncView.findViewById(R.id.lb13);
        lb14 = TwoHourTournActivity.asyncView.findViewById(R.id.lb14);
        lb15 = TwoHourTournActivity.asyncView.findViewById(R.id.lb15);
        lb16 = TwoHourTournActivity.asyncView.findViewById(R.id.lb16);
        lb17 = TwoHourTournActivity.asyncView.findViewById(R.id.lb17);
        lb18 = TwoHourTournActivity.asyncView.findViewById(R.id.lb18);
        lb19 = TwoHourTournActivity.asyncView.findViewById(R.id.lb19);
        lb20 = TwoHourTournActivity.asyncView.findViewById(R.id.lb20);
        
        lb21 = TwoHourTournActivity.asyncView.findViewById(R.id.lb21);
        lb22 = TwoHourTournActivity.asyncView.findViewById(R.id.lb22);
        lb23 = TwoHourTournActivity.asyncView.findViewById(R.id.lb23);
        lb24 = TwoHourTournActivity.asyncView.findViewById(R.id.lb24);
        lb25 = TwoHourTournActivity.asyncView.findViewById(R.id.lb25);
        lb26 = TwoHourTournActivity.asyncView.findViewById(R.id.lb26);
        lb27 = TwoHourTournActivity.asyncView.findViewById(R.id.lb27);
        lb28 = TwoHourTournActivity.asyncView.findViewById(R.id.lb28);
        lb29 = TwoHourTournActivity.asyncView.findViewById(R.id.lb29);
        lb30 = TwoHourTournActivity.asyncView.findViewById(R.id.lb30);
        
        lb31 = TwoHourTournActivity.asyncView.findViewById(R.id.lb31);
        lb32 = TwoHourTournActivity.asyncView.findViewById(R.id.lb32);
        lb33 = TwoHourTournActivity.asyncView.findViewById(R.id.lb33);
        lb34 = TwoHourTournActivity.asyncView.findViewById(R.id.lb34);
        lb35 = TwoHourTournActivity.asyncView.findViewById(R.id.lb35);
        lb36 = TwoHourTournActivity.asyncView.findViewById(R.id.lb36);
        lb37 = TwoHourTournActivity.asyncView.findViewById(R.id.lb37);
        lb38 = TwoHourTournActivity.asyncView.findViewById(R.id.lb38);
        lb39 = TwoHourTournActivity.asyncView.findViewById(R.id.lb39);
        lb40 = TwoHourTournActivity.asyncView.findViewById(R.id.lb40);
        
        lb41 = TwoHourTournActivity.asyncView.findViewById(R.id.lb41);
        lb42 = TwoHourTournActivity.asyncView.findViewById(R.id.lb42);
        lb43 = TwoHourTournActivity.asyncView.findViewById(R.id.lb43);
        lb44 = TwoHourTournActivity.asyncView.findViewById(R.id.lb44);
        lb45 = TwoHourTournActivity.asyncView.findViewById(R.id.lb45);
        lb46 = TwoHourTournActivity.asyncView.findViewById(R.id.lb46);
        lb47 = TwoHourTournActivity.asyncView.findViewById(R.id.lb47);
        lb48 = TwoHourTournActivity.asyncView.findViewById(R.id.lb48);
        lb49 = TwoHourTournActivity.asyncView.findViewById(R.id.lb49);
        lb50 = TwoHourTournActivity.asyncView.findViewById(R.id.lb50);
        
        

        // Every slot reads Loading... until onPostExecute runs, and only a 200 response or a
        // request that got no response code replaces this text.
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
    
    @Override
    protected String doInBackground(String... params) {
        // Any exception here is logged. Without a reply ResponseCode is -1, and if Request throws
        // processRes keeps its default of 0; onPostExecute then marks every label Error.
        try {
            // Generate JSON data to send in the request
            JSONObject json = new JSONObject();
            // The server gets the username and session key held in GlitchGlobals, plus Type as the
            // string "2" rather than a number.
            json.put("Username", GlitchGlobals.PrefUsername);
            json.put("Session", GlitchGlobals.PrefKey);
            json.put("Type", "2");

            // Send the request to the server
            Requester cloud = new Requester();
            // Request runs on this background thread; ResponseCode and Result are read from the
            // Requester after it returns.
            cloud.Request("Tournaments/GetLeaderboard", json);
            // Stored before the 200 check so that onPostExecute can also act on 211 and other
            // codes.
            processRes = cloud.ResponseCode;
            // On any other positive code Result stays null, but onPostExecute only reads it in the
            // branch for 200 or for zero and below.
            if (cloud.ResponseCode == 200) {
                Result = cloud.Result;
            }
        } catch (Exception err) {
            // The error is only printed to standard output. The task carries on to the
            // empty-result check below, so a throw still ends in onPostExecute.
            System.out.println("Error requesting leaders: " + err);
        }
        // Without a reply Result is empty, which onPostExecute fails to parse and shows as Error.
        if (processRes <= 0) Result = "";
        // The value returned here arrives as onPostExecute's parameter, which shadows the field of
        // the same name.
        return Result;
    }
    /*
     * Leaderboard: the result is a JSON array of leaders, each shown as:
     * [Place]) [Username] [Points]
     */
    protected void onPostExecute(String Result) {
        // Runs on the UI thread. A 200 code and a missing reply (0 or below) share this branch,
        // and both clear every slot first, so places absent from the array show blank rather than
        // Loading... In the missing-reply case the empty string then fails to parse, and the code
        // falls into the Error block.
        if (processRes == 200 || processRes <= 0) {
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
            // The exact reply No leaders. leaves all fifty slots blank. Any other text must be a
            // JSON array, or the catch below runs.
            if (!Result.equals("No leaders.")) {
                try {
                    String res;
                    // new JSONArray throws on an empty string or on a reply that is not an array,
                    // which sends a missing reply to the catch.
                    JSONArray arr = new JSONArray(Result);
                    // Each element needs an int Place plus Username and Points. A missing key or a
                    // non-object element throws and jumps to the catch, which also overwrites
                    // slots already filled in this loop.
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject obj = arr.getJSONObject(i);
                        int currentPlace = obj.getInt("Place");
                        // Example: {"Place":3,"Username":"abc","Points":"120"} gives the text 3)
                        // abc [120], which is written to lb3.
                        res = currentPlace + ") " +
                                obj.getString("Username") + " [" + obj.getString("Points") + "]";

                        // Place picks the slot, not the array index, so order in the array doesn't
                        // matter. A place below 1 or above 50 matches no branch and is dropped,
                        // and when two entries share a place the later one is the one shown.
                        if (currentPlace == 1) {
                            lb1.setText(res);
                        } else if (currentPlace == 2) {
                            lb2.setText(res);
                        } else if (currentPlace == 3) {
                            lb3.setText(res);
                        } else if (currentPlace == 4) {
                            lb4.setText(res);
                        } else if (currentPlace == 5) {
                            lb5.setText(res);
                        } else if (currentPlace == 6) {
                            lb6.setText(res);
                        } else if (currentPlace == 7) {
                            lb7.setText(res);
                        } else if (currentPlace == 8) {
                            lb8.setText(res);
                        } else if (currentPlace == 9) {
                            lb9.setText(res);
                        } else if (currentPlace == 10) {
                            lb10.setText(res);
                        } else if (currentPlace == 11) {
                            lb11.setText(res);
                        } else if (currentPlace == 12) {
                            lb12.setText(res);
                        } else if (currentPlace == 13) {
                            lb13.setText(res);
                        } else if (currentPlace == 14) {
                            lb14.setText(res);
                        } else if (currentPlace == 15) {
                            lb15.setText(res);
                        } else if (currentPlace == 16) {
                            lb16.setText(res);
                        } else if (currentPlace == 17) {
                            lb17.setText(res);
                        } else if (currentPlace == 18) {
                            lb18.setText(res);
                        } else if (currentPlace == 19) {
                            lb19.setText(res);
                        } else if (currentPlace == 20) {
                            lb20.setText(res);
                        } else if (currentPlace == 21) {
                            lb21.setText(res);
                        } else if (currentPlace == 22) {
                            lb22.setText(res);
                        } else if (currentPlace == 23) {
                            lb23.setText(res);
                        } else if (currentPlace == 24) {
                            lb24.setText(res);
                        } else if (currentPlace == 25) {
                            lb25.setText(res);
                        } else if (currentPlace == 26) {
                            lb26.setText(res);
                        } else if (currentPlace == 27) {
                            lb27.setText(res);
                        } else if (currentPlace == 28) {
                            lb28.setText(res);
                        } else if (currentPlace == 29) {
                            lb29.setText(res);
                        } else if (currentPlace == 30) {
                            lb30.setText(res);
                        } else if (currentPlace == 31) {
                            lb31.setText(res);
                        } else if (currentPlace == 32) {
                            lb32.setText(res);
                        } else if (currentPlace == 33) {
                            lb33.setText(res);
                        } else if (currentPlace == 34) {
                            lb34.setText(res);
                        } else if (currentPlace == 35) {
                            lb35.setText(res);
                        } else if (currentPlace == 36) {
                            lb36.setText(res);
                        } else if (currentPlace == 37) {
                            lb37.setText(res);
                        } else if (currentPlace == 38) {
                            lb38.setText(res);
                        } else if (currentPlace == 39) {
                            lb39.setText(res);
                        } else if (currentPlace == 40) {
                            lb40.setText(res);
                        } else if (currentPlace == 41) {
                            lb41.setText(res);
                        } else if (currentPlace == 42) {
                            lb42.setText(res);
                        } else if (currentPlace == 43) {
                            lb43.setText(res);
                        } else if (currentPlace == 44) {
                            lb44.setText(res);
                        } else if (currentPlace == 45) {
                            lb45.setText(res);
                        } else if (currentPlace == 46) {
                            lb46.setText(res);
                        } else if (currentPlace == 47) {
                            lb47.setText(res);
                        } else if (currentPlace == 48) {
                            lb48.setText(res);
                        } else if (currentPlace == 49) {
                            lb49.setText(res);
                        } else if (currentPlace == 50) {
                            // Place 50 is the last slot, so at most fifty entries appear however
                            // long the array is.
                            lb50.setText(res);
                        }
                    }
                } catch (Exception err) {
                    // Logs the failure, then replaces every slot with Error, including any the
                    // loop had already set.
                    System.out.println("Error parsing leaders: " + err);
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
        } else if (processRes == 211) {
            // 211 is handed to GlitchGlobals.invalidSession. Any other non-200 code except the
            // -1 or 0 of a missing reply changes nothing, so the labels keep showing Loading...
            GlitchGlobals.invalidSession(ctx);
        }
    }

}
