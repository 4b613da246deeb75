/*
 * Loads the player's spyware targets and infection count from the server and fills a fixed grid of
 * fifty slot buttons with them. onPreExecute runs first and resolves every widget through the
 * shared BaseActivity.asyncView, hides all slots and shows placeholder text. doInBackground then
 * posts the stored username and session to two endpoints and keeps the raw targets JSON and the
 * infection number in fields. onPostExecute parses that JSON and writes each target into the
 * button whose number equals its "Counter" value, also storing the target's IP in the matching
 * static field of SpywareActivity.
 */
package com.dalbetra.app.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;
import com.dalbetra.app.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.HttpURLConnection;

/**
 * The task keeps a Context and view references for its whole run; the annotation silences Android
 * lint's warning about holding them from an AsyncTask.
 */
@SuppressLint("StaticFieldLeak")
class getSpywareTask extends AsyncTask<String, Void, String> {
    /**
     * Used only in onPostExecute, to show toasts and to report an invalid session.
     */
    private Context ctx;
    /**
     * Shown in onPreExecute and hidden first thing in onPostExecute, whatever the outcome.
     */
    private View loading;
    /**
     * Disabled while loading and enabled again only when a successful load reports at least one
     * infection.
     */
    private Button RemoveInfections;
    private TextView NumUsed;
    /**
     * Slot buttons sw1 to sw50: button N displays the target whose "Counter" field is N.
     */
    private Button sw1;
    private Button sw2;
    private Button sw3;
    private Button sw4;
    private Button sw5;
    private Button sw6;
    private Button sw7;
    private Button sw8;
    private Button sw9;
    private Button sw10;
    private Button sw11;
    private Button sw12;
    private Button sw13;
    private Button sw14;
    private Button sw15;
    private Button sw16;
    private Button sw17;
    private Button sw18;
    private Button sw19;
    private Button sw20;
    private Button sw21;
    private Button sw22;
    private Button sw23;
    private Button sw24;
    private Button sw25;
    private Button sw26;
    private Button sw27;
    private Button sw28;
    private Button sw29;
    private Button sw30;
    private Button sw31;
    private Button sw32;
    private Button sw33;
    private Button sw34;
    private Button sw35;
    private Button sw36;
    private Button sw37;
    private Button sw38;
    private Button sw39;
    private Button sw40;
    private Button sw41;
    private Button sw42;
    private Button sw43;
    private Button sw44;
    private Button sw45;
    private Button sw46;
    private Button sw47;
    private Button sw48;
    private Button sw49;
    private Button sw50;
    /**
     * Raw JSON array text from the targets request; it stays null unless that request returned
     * 200.
     */
    private String Result;
    /**
     * Stays 0 unless doInBackground reaches its last step; onPostExecute compares it against 200
     * and 211.
     */
    private int processRes;
    /**
     * Infection count from the second request, forced to 0 when that request does not return 200.
     */
    private int numSpyware;
    /**
     * Used as the slot background; the colour int 0 is fully transparent ARGB.
     */
    private int DefaultColor;

    /**
     * Only stores the context; widgets are looked up later in onPreExecute, which AsyncTask runs
     * before the background work, so onPostExecute can rely on the fields being set.
     */
    public getSpywareTask(Context ctx) {
        this.ctx = ctx;
        this.DefaultColor = 0;
    }

    @Override
    protected void onPreExecute() {
        // BaseActivity.asyncView must already hold a layout with these IDs; otherwise findViewById
        // returns null and the next call throws on the UI thread.
        loading = BaseActivity.asyncView.findViewById(R.id.loadingPanel);
        loading.setVisibility(View.VISIBLE);

        RemoveInfections = BaseActivity.asyncView.findViewById(R.id.spywareremove);
        RemoveInfections.setText("Loading...");
        RemoveInfections.setEnabled(false);

        NumUsed = BaseActivity.asyncView.findViewById(R.id.spywareSlot);
        NumUsed.setText("Loading...");

        // Kept as a local; onPostExecute looks the same view up again rather than storing it.
        TextView urlBaseURL = BaseActivity.asyncView.findViewById(R.id.connect);
        urlBaseURL.setText("Loading...");

        sw1 = BaseActivity.asyncView.findViewById(R.id.spyware1);
        sw2 = BaseActivity.asyncView.findViewById(R.id.spyware2);
        sw3 = BaseActivity.asyncView.findViewById(R.id.spyware3);
        sw4 = BaseActivity.asyncView.findViewById(R.id.spyware4);
        sw5 = BaseActivity.asyncView.findViewById(R.id.spyware5);
        sw6 = BaseActivity.asyncView.findViewById(R.id.spyware6);
        sw7 = BaseActivity.asyncView.findViewById(R.id.spyware7);
        sw8 = BaseActivity.asyncView.findViewById(R.id.spyware8);
        sw9 = BaseActivity.asyncView.findViewById(R.id.spyware9);
        sw10 = BaseActivity.asyncView.findViewById(R.id.spyware10);
        sw11 = BaseActivity.asyncView.findViewById(R.id.spyware11);
        sw12 = BaseActivity.asyncView.findViewById(R.id.spyware12);
        sw13 = BaseActivity.asyncView.findViewById(R.id.spyware13);
        sw14 = BaseActivity.asyncView.findViewById(R.id.spyware14);
        sw15 = BaseActivity.asyncView.findViewById(R.id.spyware15);
        sw16 = BaseActivity.asyncView.findViewById(R.id.spyware16);
        sw17 = BaseActivity.asyncView.findViewById(R.id.spyware17);
        sw18 = BaseActivity.asyncView.findViewById(R.id.spyware18);
        sw19 = BaseActivity.asyncView.findViewById(R.id.spyware19);
        sw20 = BaseActivity.asyncView.findViewById(R.id.spyware20);
        sw21 = BaseActivity.asyncView.findViewById(R.id.spyware21);
        sw22 = BaseActivity.asyncView.findViewById(R.id.spyware22);
        sw23 = BaseActivity.asyncView.findViewById(R.id.spyware23);
        sw24 = BaseActivity.asyncView.findViewById(R.id.spyware24);
        sw25 = BaseActivity.asyncView.findViewById(R.id.spyware25);
        sw26 = BaseActivity.asyncView.findViewById(R.id.spyware26);
        sw27 = BaseActivity.asyncView.findViewById(R.id.spyware27);
        sw28 = BaseActivity.asyncView.findViewById(R.id.spyware28);
        sw29 = BaseActivity.asyncView.findViewById(R.id.spyware29);
        sw30 = BaseActivity.asyncView.findViewById(R.id.spyware30);
        sw31 = BaseActivity.asyncView.findViewById(R.id.spyware31);
        sw32 = BaseActivity.asyncView.findViewById(R.id.spyware32);
        sw33 = BaseActivity.asyncView.findViewById(R.id.spyware33);
        sw34 = BaseActivity.asyncView.findViewById(R.id.spyware34);
        sw35 = BaseActivity.asyncView.findViewById(R.id.spyware35);
        sw36 = BaseActivity.asyncView.findViewById(R.id.spyware36);
        sw37 = BaseActivity.asyncView.findViewById(R.id.spyware37);
        sw38 = BaseActivity.asyncView.findViewById(R.id.spyware38);
        sw39 = BaseActivity.asyncView.findViewById(R.id.spyware39);
        sw40 = BaseActivity.asyncView.findViewById(R.id.spyware40);
        sw41 = BaseActivity.asyncView.findViewById(R.id.spyware41);
        sw42 = BaseActivity.asyncView.findViewById(R.id.spyware42);
        sw43 = BaseActivity.asyncView.findViewById(R.id.spyware43);
        sw44 = BaseActivity.asyncView.findViewById(R.id.spyware44);
        sw45 = BaseActivity.asyncView.findViewById(R.id.spyware45);
        sw46 = BaseActivity.asyncView.findViewById(R.id.spyware46);
        sw47 = BaseActivity.asyncView.findViewById(R.id.spyware47);
        sw48 = BaseActivity.asyncView.findViewById(R.id.spyware48);
        sw49 = BaseActivity.asyncView.findViewById(R.id.spyware49);
        sw50 = BaseActivity.asyncView.findViewById(R.id.spyware50);

        // Every slot is hidden before loading, so a slot with no matching target stays hidden
        // afterwards; updateGUI makes only filled slots visible.
        sw1.setVisibility(View.GONE);
        sw2.setVisibility(View.GONE);
        sw3.setVisibility(View.GONE);
        sw4.setVisibility(View.GONE);
        sw5.setVisibility(View.GONE);
        sw6.setVisibility(View.GONE);
        sw7.setVisibility(View.GONE);
        sw8.setVisibility(View.GONE);
        sw9.setVisibility(View.GONE);
        sw10.setVisibility(View.GONE);
        sw11.setVisibility(View.GONE);
        sw12.setVisibility(View.GONE);
        sw13.setVisibility(View.GONE);
        sw14.setVisibility(View.GONE);
        sw15.setVisibility(View.GONE);
        sw16.setVisibility(View.GONE);
        sw17.setVisibility(View.GONE);
        sw18.setVisibility(View.GONE);
        sw19.setVisibility(View.GONE);
        sw20.setVisibility(View.GONE);
        sw21.setVisibility(View.GONE);
        sw22.setVisibility(View.GONE);
        sw23.setVisibility(View.GONE);
        sw24.setVisibility(View.GONE);
        sw25.setVisibility(View.GONE);
        sw26.setVisibility(View.GONE);
        sw27.setVisibility(View.GONE);
        sw28.setVisibility(View.GONE);
        sw29.setVisibility(View.GONE);
        sw30.setVisibility(View.GONE);
        sw31.setVisibility(View.GONE);
        sw32.setVisibility(View.GONE);
        sw33.setVisibility(View.GONE);
        sw34.setVisibility(View.GONE);
        sw35.setVisibility(View.GONE);
        sw36.setVisibility(View.GONE);
        sw37.setVisibility(View.GONE);
        sw38.setVisibility(View.GONE);
        sw39.setVisibility(View.GONE);
        sw40.setVisibility(View.GONE);
        sw41.setVisibility(View.GONE);
        sw42.setVisibility(View.GONE);
        sw43.setVisibility(View.GONE);
        sw44.setVisibility(View.GONE);
        sw45.setVisibility(View.GONE);
        sw46.setVisibility(View.GONE);
        sw47.setVisibility(View.GONE);
        sw48.setVisibility(View.GONE);
        sw49.setVisibility(View.GONE);
        sw50.setVisibility(View.GONE);
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            // The same body is sent to both endpoints.
            JSONObject postData = new JSONObject();
            postData.put("Username", GlitchGlobals.PrefUsername);
            postData.put("Session", GlitchGlobals.PrefKey);

            Requester r = new Requester();
            // ResponseCode and Result are read right after Request returns.
            r.Request("Spyware/GetTargets", postData);

            if (r.ResponseCode == HttpURLConnection.HTTP_OK) {
                Result = r.Result;
                // The static copy is replaced only on 200; on any other code it keeps whatever it
                // held before.
                SpywareActivity.spywareTargets = r.Result;
            }

            // The infection request runs even when the targets request failed.
            Requester r2 = new Requester();
            r2.Request("Spyware/GetInfections", postData);

            // A body that is not a plain integer string such as "3" throws NumberFormatException
            // here, which skips the InfectionCount update and leaves processRes at 0.
            if (r2.ResponseCode == HttpURLConnection.HTTP_OK)
                numSpyware = Integer.parseInt(r2.Result);
            else
                numSpyware = 0;

            // Written even when the request failed, in which case it becomes 0.
            SpywareActivity.InfectionCount = numSpyware;

            // This is set only after both requests finish without throwing. Any exception before
            // it leaves processRes at 0, so onPostExecute hides the loading panel and shows an
            // error toast. The gate reflects the targets request alone.
            processRes = r.ResponseCode;
        } catch (Exception e) {
            // The exception is only printed to standard output; the UI learns of it solely through
            // processRes staying 0.
            System.out.println("Error: " + e);
        }

        // AsyncTask passes this value to onPostExecute as result, though that method reads the
        // Result field directly.
        return Result;
    }

    @Override
    protected void onPostExecute(String result) {
        // Hidden before branching so the spinner goes away on success, session error and failure
        // alike.
        loading.setVisibility(View.GONE);

        // Code 211 is a non-standard status that this app treats as an expired or invalid session.
        // Any other non-200 code shows an error toast.
        if (processRes == HttpURLConnection.HTTP_OK) {
            try {
                // Counts array entries, not filled slots, so an entry whose Counter lies outside 1
                // to 50 still adds to the slot total shown below.
                int counter = 0;
                JSONArray targetsJSON = new JSONArray(Result);

                for (int i = 0; i < targetsJSON.length(); i++) {
                    counter++;
                    // getJSONObject, getInt and getString throw JSONException on a missing key,
                    // jumping to the catch; slots filled by earlier entries remain visible.
                    JSONObject spyware = targetsJSON.getJSONObject(i);
                    int SpywareNum = spyware.getInt("Counter");
                    String ip = spyware.getString("IP");

                    // The leading number is the entry's position in the array plus one, not its
                    // Counter, so the second array entry is labelled "2)" even if it lands in slot
                    // 7. Money arrives as a string and is parsed to a double, for example "1500"
                    // becomes 1500.0, before moneyFormat.
                    String targetInfo = counter + ") Username: " + spyware.getString("Username") + "\n"
                    + "IP: " + ip + "\n"
                    + "Cash: " + GlitchGlobals.moneyFormat(Double.parseDouble(spyware.getString("Money"))) + "\n"
                    + "Firewall: " + spyware.getString("Firewall") + "\n"
                    + "IPS: " + spyware.getString("IPS") + "\n" + "HDS: " + spyware.getString("HDS") + "\n"
                    + "Antivirus: " + spyware.getString("Antivirus") + "\n\n";

                    // Counter N writes to button swN and to SpywareActivity.IPN; values outside 1
                    // to 50 match no branch and are dropped. Two entries with the same Counter
                    // leave the later one in the slot.
                    if (SpywareNum == 1) {
                        updateGUI(targetInfo, sw1);
                        SpywareActivity.IP1 = ip;
                    } else if (SpywareNum == 2) {
                        updateGUI(targetInfo, sw2);
                        SpywareActivity.IP2 = ip;
                    } else if (SpywareNum == 3) {
                        updateGUI(targetInfo, sw3);
                        SpywareActivity.IP3 = ip;
                    } else if (SpywareNum == 4) {
                        updateGUI(targetInfo, sw4);
                        SpywareActivity.IP4 = ip;
                    } else if (SpywareNum == 5) {
                        updateGUI(targetInfo, sw5);
                        SpywareActivity.IP5 = ip;
                    } else if (SpywareNum == 6) {
                        updateGUI(targetInfo, sw6);
                        SpywareActivity.IP6 = ip;
                    } else if (SpywareNum == 7) {
                        updateGUI(targetInfo, sw7);
                        SpywareActivity.IP7 = ip;
                    } else if (SpywareNum == 8) {
                        updateGUI(targetInfo, sw8);
                        SpywareActivity.IP8 = ip;
                    } else if (SpywareNum == 9) {
                        updateGUI(targetInfo, sw9);
                        SpywareActivity.IP9 = ip;
                    } else if (SpywareNum == 10) {
                        updateGUI(targetInfo, sw10);
                        SpywareActivity.IP10 = ip;
                    } else if (SpywareNum == 11) {
                        updateGUI(targetInfo, sw11);
                        SpywareActivity.IP11 = ip;
                    } else if (SpywareNum == 12) {
                        updateGUI(targetInfo, sw12);
                        SpywareActivity.IP12 = ip;
                    } else if (SpywareNum == 13) {
                        updateGUI(targetInfo, sw13);
                        SpywareActivity.IP13 = ip;
                    } else if (SpywareNum == 14) {
                        updateGUI(targetInfo, sw14);
                        SpywareActivity.IP14 = ip;
                    } else if (SpywareNum == 15) {
                        updateGUI(targetInfo, sw15);
                        SpywareActivity.IP15 = ip;
                    } else if (SpywareNum == 16) {
                        updateGUI(targetInfo, sw16);
                        SpywareActivity.IP16 = ip;
                    } else if (SpywareNum == 17) {
                        updateGUI(targetInfo, sw17);
                        SpywareActivity.IP17 = ip;
                    } else if (SpywareNum == 18) {
                        updateGUI(targetInfo, sw18);
                        SpywareActivity.IP18 = ip;
                    } else if (SpywareNum == 19) {
                        updateGUI(targetInfo, sw19);
                        SpywareActivity.IP19 = ip;
                    } else if (SpywareNum == 20) {
                        updateGUI(targetInfo, sw20);
                        SpywareActivity.IP20 = ip;
                    } else if (SpywareNum == 21) {
                        updateGUI(targetInfo, sw21);
                        SpywareActivity.IP21 = ip;
                    } else if (SpywareNum == 22) {
                        updateGUI(targetInfo, sw22);
                        SpywareActivity.IP22 = ip;
                    } else if (SpywareNum == 23) {
                        updateGUI(targetInfo, sw23);
                        SpywareActivity.IP23 = ip;
                    } else if (SpywareNum == 24) {
                        updateGUI(targetInfo, sw24);
                        SpywareActivity.IP24 = ip;
                    } else if (SpywareNum == 25) {
                        updateGUI(targetInfo, sw25);
                        SpywareActivity.IP25 = ip;
                    } else if (SpywareNum == 26) {
                        updateGUI(targetInfo, sw26);
                        SpywareActivity.IP26 = ip;
                    } else if (SpywareNum == 27) {
                        updateGUI(targetInfo, sw27);
                        SpywareActivity.IP27 = ip;
                    } else if (SpywareNum == 28) {
                        updateGUI(targetInfo, sw28);
                        SpywareActivity.IP28 = ip;
                    } else if (SpywareNum == 29) {
                        updateGUI(targetInfo, sw29);
                        SpywareActivity.IP29 = ip;
                    } else if (SpywareNum == 30) {
                        updateGUI(targetInfo, sw30);
                        SpywareActivity.IP30 = ip;
                    } else if (SpywareNum == 31) {
                        updateGUI(targetInfo, sw31);
                        SpywareActivity.IP31 = ip;
                    } else if (SpywareNum == 32) {
                        updateGUI(targetInfo, sw32);
                        SpywareActivity.IP32 = ip;
                    } else if (SpywareNum == 33) {
                        updateGUI(targetInfo, sw33);
                        SpywareActivity.IP33 = ip;
                    } else if (SpywareNum == 34) {
                        updateGUI(targetInfo, sw34);
                        SpywareActivity.IP34 = ip;
                    } else if (SpywareNum == 35) {
                        updateGUI(targetInfo, sw35);
                        SpywareActivity.IP35 = ip;
                    } else if (SpywareNum == 36) {
                        updateGUI(targetInfo, sw36);
                        SpywareActivity.IP36 = ip;
                    } else if (SpywareNum == 37) {
                        updateGUI(targetInfo, sw37);
                        SpywareActivity.IP37 = ip;
                    } else if (SpywareNum == 38) {
                        updateGUI(targetInfo, sw38);
                        SpywareActivity.IP38 = ip;
                    } else if (SpywareNum == 39) {
                        updateGUI(targetInfo, sw39);
                        SpywareActivity.IP39 = ip;
                    } else if (SpywareNum == 40) {
                        updateGUI(targetInfo, sw40);
                        SpywareActivity.IP40 = ip;
                    } else if (SpywareNum == 41) {
                        updateGUI(targetInfo, sw41);
                        SpywareActivity.IP41 = ip;
                    } else if (SpywareNum == 42) {
                        updateGUI(targetInfo, sw42);
                        SpywareActivity.IP42 = ip;
                    } else if (SpywareNum == 43) {
                        updateGUI(targetInfo, sw43);
                        SpywareActivity.IP43 = ip;
                    } else if (SpywareNum == 44) {
                        updateGUI(targetInfo, sw44);
                        SpywareActivity.IP44 = ip;
                    } else if (SpywareNum == 45) {
                        updateGUI(targetInfo, sw45);
                        SpywareActivity.IP45 = ip;
                    } else if (SpywareNum == 46) {
                        updateGUI(targetInfo, sw46);
                        SpywareActivity.IP46 = ip;
                    } else if (SpywareNum == 47) {
                        updateGUI(targetInfo, sw47);
                        SpywareActivity.IP47 = ip;
                    } else if (SpywareNum == 48) {
                        updateGUI(targetInfo, sw48);
                        SpywareActivity.IP48 = ip;
                    } else if (SpywareNum == 49) {
                        updateGUI(targetInfo, sw49);
                        SpywareActivity.IP49 = ip;
                    } else if (SpywareNum == 50) {
                        updateGUI(targetInfo, sw50);
                        SpywareActivity.IP50 = ip;
                    }
                }
                // The limit depends on premium status: seven entries for a non-premium user show
                // "Spyware Slots 7/25", for a premium user "Spyware Slots 7/50".
                if (GlitchGlobals.UserIsPremium) NumUsed.setText("Spyware Slots " + counter + "/50");
                else NumUsed.setText("Spyware Slots " + counter + "/25");

                // With zero infections the button stays disabled as onPreExecute left it.
                if (numSpyware == 0) RemoveInfections.setText("0 Spyware Infections");
                else {
                    RemoveInfections.setText(numSpyware + " Spyware Infections - Remove All");
                    RemoveInfections.setEnabled(true);
                }

                // Looked up again because onPreExecute kept this view only in a local variable.
                TextView urlBaseURL = BaseActivity.asyncView.findViewById(R.id.connect);
                urlBaseURL.setText("Click Info to Connect");
            } catch (Exception e) {
                // After a parse error the slot count, remove button and connect label keep their
                // "Loading..." text and the button stays disabled.
                GlitchGlobals.Toast(ctx, "Error parsing results!");
            }
        } else if (processRes == 211)
            GlitchGlobals.invalidSession(ctx);
        else
            GlitchGlobals.Toast(ctx, "Error loading spyware!");
    }

    /**
     * Fills and reveals one slot button; empty or null text leaves it untouched and hidden.
     * Setting the background to DefaultColor replaces whatever background the layout gave the
     * button.
     */
    private void updateGUI(String targetInfo, Button tv) {
        if (targetInfo == null || targetInfo.equals("")) return;
        tv.setText(targetInfo);
        tv.setBackgroundColor(DefaultColor);
        tv.setVisibility(View.VISIBLE);
    }
}
