/*
 * Fetches the player's job list from the "Challenges/Jobs/GetInfo" endpoint and shows it in four
 * job rows of the screen held by BaseActivity.asyncView. onPreExecute looks up the row views and
 * fills them with "LOADING..." placeholders, doInBackground posts the username and session key
 * through Requester, and onPostExecute parses the returned JSON array. Each element is routed by
 * its JobType to one row: its text fields are filled, the start and upgrade buttons are switched
 * on or off, and the row's level and training cost are copied into static fields on JobActivity. A
 * 211 response code hands control to GlitchGlobals.invalidSession.
 */
package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;
import com.dalbetra.app.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.HttpURLConnection;

class getJobInfoTask extends AsyncTask<String, Void, String> {
    private Context ctx;
    private int processRes;
    private String Result;
    /**
     * The digit suffix marks the row: views ending in 1 come from layout ids ending in 3, 2 from
     * 4, 3 from 7 and 4 from 8, so job type "1" is drawn into the "...3" views.
     */
    private TextView d1, p1, c1, t1, d2, p2, c2, t2, d3, p3, c3, t3, d4, p4, c4, t4, l1, l2, l3, l4;
    private Button sj1, sj2, sj3, sj4, uj1, uj2, uj3, uj4;
    /**
     * Text for each row is built in these fields and kept across loop iterations, so a row written
     * by an earlier array element is written again unchanged by later ones.
     */
    private String d1T, p1T, c1T, t1T, d2T, p2T, c2T, t2T, d3T, p3T, c3T, t3T, d4T, p4T, c4T, t4T, l1T, l2T, l3T, l4T;

    public getJobInfoTask(Context context)
    {
        // Only l4T starts as an empty string; the other text fields stay null until a matching job
        // type is parsed.
        this.l4T = "";
        this.ctx = context;
    }

    @Override
    protected void onPreExecute()
    {
        // Runs on the UI thread before the request, so BaseActivity.asyncView must already hold
        // the inflated job layout; every lookup below and every later setText depends on it.
        d1 = (TextView) BaseActivity.asyncView.findViewById(R.id.duration3);
        t1 = (TextView) BaseActivity.asyncView.findViewById(R.id.timerem3);
        p1 = (TextView) BaseActivity.asyncView.findViewById(R.id.jobpay3);
        c1 = (TextView) BaseActivity.asyncView.findViewById(R.id.traincost3);
        l1 = (TextView) BaseActivity.asyncView.findViewById(R.id.level1);

        d2 = (TextView) BaseActivity.asyncView.findViewById(R.id.duration4);
        t2 = (TextView) BaseActivity.asyncView.findViewById(R.id.timerem4);
        p2 = (TextView) BaseActivity.asyncView.findViewById(R.id.jobpay4);
        c2 = (TextView) BaseActivity.asyncView.findViewById(R.id.traincost4);
        l2 = (TextView) BaseActivity.asyncView.findViewById(R.id.level4);

        d3 = (TextView) BaseActivity.asyncView.findViewById(R.id.duration7);
        t3 = (TextView) BaseActivity.asyncView.findViewById(R.id.timerem7);
        p3 = (TextView) BaseActivity.asyncView.findViewById(R.id.jobpay7);
        c3 = (TextView) BaseActivity.asyncView.findViewById(R.id.traincost7);
        l3 = (TextView) BaseActivity.asyncView.findViewById(R.id.level7);

        d4 = (TextView) BaseActivity.asyncView.findViewById(R.id.duration8);
        t4 = (TextView) BaseActivity.asyncView.findViewById(R.id.timerem8);
        p4 = (TextView) BaseActivity.asyncView.findViewById(R.id.jobpay8);
        c4 = (TextView) BaseActivity.asyncView.findViewById(R.id.traincost8);
        l4 = (TextView) BaseActivity.asyncView.findViewById(R.id.level8);

        sj1 = (Button) BaseActivity.asyncView.findViewById(R.id.start3);
        uj1 = (Button) BaseActivity.asyncView.findViewById(R.id.upgrade3);

        sj2 = (Button) BaseActivity.asyncView.findViewById(R.id.start4);
        uj2 = (Button) BaseActivity.asyncView.findViewById(R.id.upgrade4);

        sj3 = (Button) BaseActivity.asyncView.findViewById(R.id.start7);
        uj3 = (Button) BaseActivity.asyncView.findViewById(R.id.upgrade7);

        sj4 = (Button) BaseActivity.asyncView.findViewById(R.id.start8);
        uj4 = (Button) BaseActivity.asyncView.findViewById(R.id.upgrade8);


        // These placeholders are replaced only on a 200 response; for any other code they stay on
        // screen.
        d1.setText("Job Duration: LOADING...");
        t1.setText("Time Remaining: LOADING...");
        p1.setText("Job Pay: LOADING...");
        c1.setText("Training Cost: LOADING...");
        l1.setText("LOADING...");

        d2.setText("Job Duration: LOADING...");
        t2.setText("Time Remaining: LOADING...");
        p2.setText("Job Pay: LOADING...");
        c2.setText("Training Cost: LOADING...");
        l2.setText("LOADING...");

        d3.setText("Job Duration: LOADING...");
        t3.setText("Time Remaining: LOADING...");
        p3.setText("Job Pay: LOADING...");
        c3.setText("Training Cost: LOADING...");
        l3.setText("LOADING...");

        d4.setText("Job Duration: LOADING...");
        t4.setText("Time Remaining: LOADING...");
        p4.setText("Job Pay: LOADING...");
        c4.setText("Training Cost: LOADING...");
        l4.setText("LOADING...");
    }

    @Override
    protected String doInBackground(String... urls) {

        try {

            // Request body carries only the stored username and session key; the urls argument
            // passed to execute is not read.
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("Username", GlitchGlobals.PrefUsername);
            jsonObj.put("Session", GlitchGlobals.PrefKey);

            Requester x = new Requester();
            x.Request("Challenges/Jobs/GetInfo", jsonObj);
            // processRes is read later on the UI thread; if an exception is thrown before this
            // assignment it keeps its default 0, which matches neither 200 nor 211, so
            // onPostExecute does nothing.
            processRes = x.ResponseCode;
            if (processRes == HttpURLConnection.HTTP_OK) {
                Result = x.Result;
            }

        }catch (Exception ex)
        {}
        // Result is null unless the server answered 200.
        return Result;
    }

    @Override
    protected void onPostExecute(String result)
    {


        // The field Result is used below rather than the result parameter; both hold the same
        // string returned from doInBackground.
        if(processRes == HttpURLConnection.HTTP_OK) {

            System.out.println("Jobs: " + Result);

            // All eight buttons are enabled first so that only the per-job checks below decide
            // which ones end up disabled.
            sj1.setEnabled(true);
            uj1.setEnabled(true);

            sj2.setEnabled(true);
            uj2.setEnabled(true);

            sj3.setEnabled(true);
            uj3.setEnabled(true);

            sj4.setEnabled(true);
            uj4.setEnabled(true);

            try {
                // If the body is not a JSON array, no row is filled and a single "Error converting
                // to JSONArray" toast is shown.
                JSONArray aryJs = new JSONArray(Result);

                for (int i = 0; i < aryJs.length(); i++) {
                    // Each element has its own try, so one malformed job shows a toast and the
                    // loop moves on to the next element.
                    try {

                        JSONObject jso = aryJs.getJSONObject(i);
                        String jt = jso.getString("JobType");
                        String jl = jso.getString("JobLength");
                        String jp = GlitchGlobals.moneyShortFormat(jso.getString("JobPay"));
                        String iu = jso.getString("IsUnlocked");
                        // The value is not kept, but getString throws when the key is missing or
                        // null, so a job without CanClaim is dropped into the catch below.
                        jso.getString("CanClaim");
                        String lvl = jso.getString("Level");
                        String ie = jso.getString("IsEnabled");
                        String st = jso.getString("StopTime");
                        String tc = jso.getString("TrainCost");

                        // JobType "1" to "4" selects a row; any other value fills nothing but
                        // still triggers the redraw of all rows below.
                        if (jt.equals("1")) {
                            System.out.println("Job: " + jso.toString());
                            d1T = "Job Duration: " + GlitchGlobals.timeCalculate(jl);
                            // A StopTime of "0" gives "Time Remaining: " with nothing after it;
                            // any other value, such as "3600", is shown as given: "Time Remaining:
                            // 3600".
                            if (st.equals("0")) {
                                t1T = "Time Remaining: ";
                            } else {
                                t1T = "Time Remaining: " + st;
                            }
                            p1T = "Job Pay: " + jp;
                            c1T = "Training Cost: " + GlitchGlobals.moneyShortFormat(tc);
                            l1T = lvl;
                            // Level and training cost are also stored as numbers on JobActivity; a
                            // non-numeric value throws here, which skips the redraw below for this
                            // element and shows the JSONObject error toast.
                            JobActivity.jl1 = Integer.parseInt(lvl);
                            JobActivity.uc1 = Long.parseLong(tc);
                            // IsEnabled "0" disables both buttons and tags the level, e.g. Level
                            // "5" becomes "5 - JOB ACTIVE".
                            if (ie.equals("0")) {
                                sj1.setEnabled(false);
                                uj1.setEnabled(false);
                                l1T += " - JOB ACTIVE";
                            }
                            // IsUnlocked "0" disables both buttons and relabels them; this is the
                            // only place the button text is set, so an unlocked job keeps whatever
                            // text the layout gave it.
                            if (iu.equals("0")) {
                                // LOCKED
                                sj1.setEnabled(false);
                                uj1.setEnabled(false);
                                sj1.setText("Locked");
                                uj1.setText("Locked");
                            }
                        } else if (jt.equals("2")) {
                            d2T = "Job Duration: " + GlitchGlobals.timeCalculate(jl);
                            if (st.equals("0")) {
                                t2T = "Time Remaining: ";
                            } else {
                                t2T = "Time Remaining: " + st;
                            }
                            p2T = "Job Pay: " + jp;
                            c2T = "Training Cost: " + GlitchGlobals.moneyShortFormat(tc);
                            l2T = lvl;
                            JobActivity.jl2 = Integer.parseInt(lvl);
                            JobActivity.uc2 = Long.parseLong(tc);
                            if (ie.equals("0")) {
                                sj2.setEnabled(false);
                                uj2.setEnabled(false);
                                l2T += " - JOB ACTIVE";
                            }
                            if (iu.equals("0")) {
                                // LOCKED
                                sj2.setEnabled(false);
                                uj2.setEnabled(false);
                                sj2.setText("Locked");
                                uj2.setText("Locked");
                            }
                        } else if (jt.equals("3")) {
                            d3T = "Job Duration: " + GlitchGlobals.timeCalculate(jl);
                            if (st.equals("0")) {
                                t3T = "Time Remaining: ";
                            } else {
                                t3T = "Time Remaining: " + st;
                            }
                            p3T = "Job Pay: " + jp;
                            c3T = "Training Cost: " + GlitchGlobals.moneyShortFormat(tc);
                            l3T = lvl;
                            JobActivity.jl3 = Integer.parseInt(lvl);
                            JobActivity.uc3 = Long.parseLong(tc);
                            if (ie.equals("0")) {
                                sj3.setEnabled(false);
                                uj3.setEnabled(false);
                                l3T += " - JOB ACTIVE";
                            }
                            if (iu.equals("0")) {
                                // LOCKED
                                sj3.setEnabled(false);
                                uj3.setEnabled(false);
                                sj3.setText("Locked");
                                uj3.setText("Locked");
                            }
                        } else if (jt.equals("4")) {
                            d4T = "Job Duration: " + GlitchGlobals.timeCalculate(jl);
                            if (st.equals("0")) {
                                t4T = "Time Remaining: ";
                            } else {
                                t4T = "Time Remaining: " + st;
                            }
                            p4T = "Job Pay: " + jp;
                            c4T = "Training Cost: " + GlitchGlobals.moneyShortFormat(tc);
                            l4T = lvl;
                            JobActivity.jl4 = Integer.parseInt(lvl);
                            JobActivity.uc4 = Long.parseLong(tc);
                            if (ie.equals("0")) {
                                sj4.setEnabled(false);
                                uj4.setEnabled(false);
                                l4T += " - JOB ACTIVE";
                            }
                            if (iu.equals("0")) {
                                // LOCKED
                                sj4.setEnabled(false);
                                uj4.setEnabled(false);
                                sj4.setText("Locked");
                                uj4.setText("Locked");
                            }
                        }

                        // All four rows are written after every element, so after the first
                        // element a row not yet seen is set from its still-unset text field, and
                        // the final state reflects the whole array.
                        d1.setText(d1T);
                        t1.setText(t1T);
                        p1.setText(p1T);
                        c1.setText(c1T);
                        l1.setText(l1T);

                        d2.setText(d2T);
                        t2.setText(t2T);
                        p2.setText(p2T);
                        c2.setText(c2T);
                        l2.setText(l2T);

                        d3.setText(d3T);
                        t3.setText(t3T);
                        p3.setText(p3T);
                        c3.setText(c3T);
                        l3.setText(l3T);

                        d4.setText(d4T);
                        t4.setText(t4T);
                        p4.setText(p4T);
                        c4.setText(c4T);
                        l4.setText(l4T);

                    } catch (Exception ex) {
                        // Reached for a missing key, a non-numeric Level or TrainCost, or an
                        // element that is not an object.
                        Toast.makeText(ctx, "Error converting to JSONObject", Toast.LENGTH_LONG).show();
                        ex.printStackTrace();
                    }
                }

            } catch (Exception e) {
                Toast.makeText(ctx, "Error converting to JSONArray", Toast.LENGTH_LONG).show();
            }
        } else if(processRes == 211) {
            // 211 is the server's code for a rejected session; GlitchGlobals.invalidSession
            // receives the context to act on it.
            GlitchGlobals.invalidSession(ctx);
        }

    }
}
