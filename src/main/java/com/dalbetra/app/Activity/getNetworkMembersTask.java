/*
 * Fetches the pending network requests and the member list from the server and shows them in up to
 * fifty fixed text rows each, all found inside the static asyncView imported from
 * NetworkMemberActivity. onPreExecute looks up and hides every row, shows the loading panel and
 * sets both headings to "Loading...". doInBackground sends the two requests with PrefUsername and
 * PrefKey and stores their bodies in fields. onPostExecute reads those fields on the UI thread and
 * fills rows in array order. Only the member request's status decides the outcome: 200 renders,
 * 211 calls invalidSession, and any other value leaves the loading state on screen.
 */
package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.dalbetra.app.Helpers.Requester;
import com.dalbetra.app.R;

import org.json.JSONArray;
import org.json.JSONObject;

import static com.dalbetra.app.Activity.NetworkMemberActivity.asyncView;
import static com.dalbetra.app.Helpers.GlitchGlobals.PrefKey;
import static com.dalbetra.app.Helpers.GlitchGlobals.PrefUsername;
import static com.dalbetra.app.Helpers.GlitchGlobals.invalidSession;

/**
 * An AsyncTask instance can be executed only once, so each refresh of the screen needs a new
 * getNetworkMembersTask; its own onPreExecute then clears whatever an earlier task left in the
 * rows before the new data arrives.
 */
class getNetworkMembersTask extends AsyncTask<String, Void, String> {
    /**
     * Context handed in by the caller; within this task it is used only as the argument to
     * invalidSession when the member request answers 211.
     */
    private Context ctx;
    /**
     * Raw body of the Network/GetRequests call, assigned only when that call answered 200;
     * otherwise it stays null and onPostExecute treats it as an empty pending list.
     */
    private String Result1;
    /**
     * Raw body of the Network/GetMembers call, assigned only when that call answered 200, which is
     * the same condition onPostExecute checks before parsing it.
     */
    private String Result2;
    /**
     * Status code of the member request, shared from the background thread to onPostExecute; it
     * starts at 0, so if doInBackground throws before assigning it, neither the 200 nor the 211
     * branch runs.
     */
    private int processRes = 0;
    /**
     * Rows for pending requests; pendingTextN shows the Nth entry of the pending array, counting
     * from 1, and each field is bound to the view with id pendingN.
     */
    private TextView pendingText1, pendingText2, pendingText3, pendingText4, pendingText5, pendingText6, pendingText7, pendingText8, pendingText9, pendingText10, pendingText11, pendingText12, pendingText13, pendingText14, pendingText15, pendingText16, pendingText17, pendingText18, pendingText19, pendingText20, pendingText21, pendingText22, pendingText23, pendingText24, pendingText25, pendingText26, pendingText27, pendingText28, pendingText29, pendingText30, pendingText31, pendingText32, pendingText33, pendingText34, pendingText35, pendingText36, pendingText37, pendingText38, pendingText39, pendingText40, pendingText41, pendingText42, pendingText43, pendingText44, pendingText45, pendingText46, pendingText47, pendingText48, pendingText49, pendingText50;
    /**
     * Rows for members; memberTextN shows the Nth entry of the member array, counting from 1, and
     * each field is bound to the view with id memberN.
     */
    private TextView memberText1, memberText2, memberText3, memberText4, memberText5, memberText6, memberText7, memberText8, memberText9, memberText10, memberText11, memberText12, memberText13, memberText14, memberText15, memberText16, memberText17, memberText18, memberText19, memberText20, memberText21, memberText22, memberText23, memberText24, memberText25, memberText26, memberText27, memberText28, memberText29, memberText30, memberText31, memberText32, memberText33, memberText34, memberText35, memberText36, memberText37, memberText38, memberText39, memberText40, memberText41, memberText42, memberText43, memberText44, memberText45, memberText46, memberText47, memberText48, memberText49, memberText50;

    /**
     * Construction only stores the context; every view lookup waits for onPreExecute, which runs
     * on the UI thread once execute is called.
     */
    public getNetworkMembersTask(Context ctxi) {
        ctx = ctxi;
    }

    /**
     * Runs on the UI thread before doInBackground starts, so the row fields are set before the
     * background work begins and are ready for onPostExecute.
     */
    @Override
    protected void onPreExecute() {
        // The layout behind asyncView must contain every id from pending1 to pending50;
        // findViewById returns null for an id it cannot find, and the setVisibility calls below
        // would then throw.
        pendingText1 = (TextView) asyncView.findViewById(R.id.pending1); pendingText2 = (TextView) asyncView.findViewById(R.id.pending2); pendingText3 = (TextView) asyncView.findViewById(R.id.pending3); pendingText4 = (TextView) asyncView.findViewById(R.id.pending4); pendingText5 = (TextView) asyncView.findViewById(R.id.pending5); pendingText6 = (TextView) asyncView.findViewById(R.id.pending6); pendingText7 = (TextView) asyncView.findViewById(R.id.pending7); pendingText8 = (TextView) asyncView.findViewById(R.id.pending8); pendingText9 = (TextView) asyncView.findViewById(R.id.pending9); pendingText10 = (TextView) asyncView.findViewById(R.id.pending10); pendingText11 = (TextView) asyncView.findViewById(R.id.pending11); pendingText12 = (TextView) asyncView.findViewById(R.id.pending12); pendingText13 = (TextView) asyncView.findViewById(R.id.pending13); pendingText14 = (TextView) asyncView.findViewById(R.id.pending14); pendingText15 = (TextView) asyncView.findViewById(R.id.pending15); pendingText16 = (TextView) asyncView.findViewById(R.id.pending16); pendingText17 = (TextView) asyncView.findViewById(R.id.pending17); pendingText18 = (TextView) asyncView.findViewById(R.id.pending18); pendingText19 = (TextView) asyncView.findViewById(R.id.pending19); pendingText20 = (TextView) asyncView.findViewById(R.id.pending20);
        pendingText21 = (TextView) asyncView.findViewById(R.id.pending21); pendingText22 = (TextView) asyncView.findViewById(R.id.pending22); pendingText23 = (TextView) asyncView.findViewById(R.id.pending23); pendingText24 = (TextView) asyncView.findViewById(R.id.pending24); pendingText25 = (TextView) asyncView.findViewById(R.id.pending25); pendingText26 = (TextView) asyncView.findViewById(R.id.pending26); pendingText27 = (TextView) asyncView.findViewById(R.id.pending27); pendingText28 = (TextView) asyncView.findViewById(R.id.pending28); pendingText29 = (TextView) asyncView.findViewById(R.id.pending29); pendingText30 = (TextView) asyncView.findViewById(R.id.pending30); pendingText31 = (TextView) asyncView.findViewById(R.id.pending31); pendingText32 = (TextView) asyncView.findViewById(R.id.pending32); pendingText33 = (TextView) asyncView.findViewById(R.id.pending33); pendingText34 = (TextView) asyncView.findViewById(R.id.pending34); pendingText35 = (TextView) asyncView.findViewById(R.id.pending35); pendingText36 = (TextView) asyncView.findViewById(R.id.pending36); pendingText37 = (TextView) asyncView.findViewById(R.id.pending37); pendingText38 = (TextView) asyncView.findViewById(R.id.pending38); pendingText39 = (TextView) asyncView.findViewById(R.id.pending39); pendingText40 = (TextView) asyncView.findViewById(R.id.pending40);
        pendingText41 = (TextView) asyncView.findViewById(R.id.pending41); pendingText42 = (TextView) asyncView.findViewById(R.id.pending42); pendingText43 = (TextView) asyncView.findViewById(R.id.pending43); pendingText44 = (TextView) asyncView.findViewById(R.id.pending44); pendingText45 = (TextView) asyncView.findViewById(R.id.pending45); pendingText46 = (TextView) asyncView.findViewById(R.id.pending46); pendingText47 = (TextView) asyncView.findViewById(R.id.pending47); pendingText48 = (TextView) asyncView.findViewById(R.id.pending48); pendingText49 = (TextView) asyncView.findViewById(R.id.pending49); pendingText50 = (TextView) asyncView.findViewById(R.id.pending50);

        // Same lookup for the member rows, ids member1 to member50, with the same requirement that
        // every id exists in the layout.
        memberText1 = (TextView) asyncView.findViewById(R.id.member1); memberText2 = (TextView) asyncView.findViewById(R.id.member2); memberText3 = (TextView) asyncView.findViewById(R.id.member3); memberText4 = (TextView) asyncView.findViewById(R.id.member4); memberText5 = (TextView) asyncView.findViewById(R.id.member5); memberText6 = (TextView) asyncView.findViewById(R.id.member6); memberText7 = (TextView) asyncView.findViewById(R.id.member7); memberText8 = (TextView) asyncView.findViewById(R.id.member8); memberText9 = (TextView) asyncView.findViewById(R.id.member9); memberText10 = (TextView) asyncView.findViewById(R.id.member10); memberText11 = (TextView) asyncView.findViewById(R.id.member11); memberText12 = (TextView) asyncView.findViewById(R.id.member12); memberText13 = (TextView) asyncView.findViewById(R.id.member13); memberText14 = (TextView) asyncView.findViewById(R.id.member14); memberText15 = (TextView) asyncView.findViewById(R.id.member15); memberText16 = (TextView) asyncView.findViewById(R.id.member16); memberText17 = (TextView) asyncView.findViewById(R.id.member17); memberText18 = (TextView) asyncView.findViewById(R.id.member18); memberText19 = (TextView) asyncView.findViewById(R.id.member19); memberText20 = (TextView) asyncView.findViewById(R.id.member20);
        memberText21 = (TextView) asyncView.findViewById(R.id.member21); memberText22 = (TextView) asyncView.findViewById(R.id.member22); memberText23 = (TextView) asyncView.findViewById(R.id.member23); memberText24 = (TextView) asyncView.findViewById(R.id.member24); memberText25 = (TextView) asyncView.findViewById(R.id.member25); memberText26 = (TextView) asyncView.findViewById(R.id.member26); memberText27 = (TextView) asyncView.findViewById(R.id.member27); memberText28 = (TextView) asyncView.findViewById(R.id.member28); memberText29 = (TextView) asyncView.findViewById(R.id.member29); memberText30 = (TextView) asyncView.findViewById(R.id.member30); memberText31 = (TextView) asyncView.findViewById(R.id.member31); memberText32 = (TextView) asyncView.findViewById(R.id.member32); memberText33 = (TextView) asyncView.findViewById(R.id.member33); memberText34 = (TextView) asyncView.findViewById(R.id.member34); memberText35 = (TextView) asyncView.findViewById(R.id.member35); memberText36 = (TextView) asyncView.findViewById(R.id.member36); memberText37 = (TextView) asyncView.findViewById(R.id.member37); memberText38 = (TextView) asyncView.findViewById(R.id.member38); memberText39 = (TextView) asyncView.findViewById(R.id.member39); memberText40 = (TextView) asyncView.findViewById(R.id.member40);
        memberText41 = (TextView) asyncView.findViewById(R.id.member41); memberText42 = (TextView) asyncView.findViewById(R.id.member42); memberText43 = (TextView) asyncView.findViewById(R.id.member43); memberText44 = (TextView) asyncView.findViewById(R.id.member44); memberText45 = (TextView) asyncView.findViewById(R.id.member45); memberText46 = (TextView) asyncView.findViewById(R.id.member46); memberText47 = (TextView) asyncView.findViewById(R.id.member47); memberText48 = (TextView) asyncView.findViewById(R.id.member48); memberText49 = (TextView) asyncView.findViewById(R.id.member49); memberText50 = (TextView) asyncView.findViewById(R.id.member50);

        // Hiding every row first matters because onPostExecute only ever shows rows, never hides
        // them; for example, if an earlier load showed 5 pending rows and this one returns 2, rows
        // 3 to 5 stay hidden because of this reset.
        pendingText1.setVisibility(View.GONE);pendingText2.setVisibility(View.GONE);pendingText3.setVisibility(View.GONE);pendingText4.setVisibility(View.GONE);pendingText5.setVisibility(View.GONE);pendingText6.setVisibility(View.GONE);pendingText7.setVisibility(View.GONE);pendingText8.setVisibility(View.GONE);pendingText9.setVisibility(View.GONE);pendingText10.setVisibility(View.GONE);pendingText11.setVisibility(View.GONE);pendingText12.setVisibility(View.GONE);pendingText13.setVisibility(View.GONE);pendingText14.setVisibility(View.GONE);pendingText15.setVisibility(View.GONE);pendingText16.setVisibility(View.GONE);pendingText17.setVisibility(View.GONE);pendingText18.setVisibility(View.GONE);pendingText19.setVisibility(View.GONE);pendingText20.setVisibility(View.GONE);
        pendingText21.setVisibility(View.GONE);pendingText22.setVisibility(View.GONE);pendingText23.setVisibility(View.GONE);pendingText24.setVisibility(View.GONE);pendingText25.setVisibility(View.GONE);pendingText26.setVisibility(View.GONE);pendingText27.setVisibility(View.GONE);pendingText28.setVisibility(View.GONE);pendingText29.setVisibility(View.GONE);pendingText30.setVisibility(View.GONE);pendingText31.setVisibility(View.GONE);pendingText32.setVisibility(View.GONE);pendingText33.setVisibility(View.GONE);pendingText34.setVisibility(View.GONE);pendingText35.setVisibility(View.GONE);pendingText36.setVisibility(View.GONE);pendingText37.setVisibility(View.GONE);pendingText38.setVisibility(View.GONE);pendingText39.setVisibility(View.GONE);pendingText40.setVisibility(View.GONE);
        pendingText41.setVisibility(View.GONE);pendingText42.setVisibility(View.GONE);pendingText43.setVisibility(View.GONE);pendingText44.setVisibility(View.GONE);pendingText45.setVisibility(View.GONE);pendingText46.setVisibility(View.GONE);pendingText47.setVisibility(View.GONE);pendingText48.setVisibility(View.GONE);pendingText49.setVisibility(View.GONE);pendingText50.setVisibility(View.GONE);
        
        // Same reset for the member rows, so a shorter member list never leaves stale rows from an
        // earlier load on screen.
        memberText1.setVisibility(View.GONE);memberText2.setVisibility(View.GONE);memberText3.setVisibility(View.GONE);memberText4.setVisibility(View.GONE);memberText5.setVisibility(View.GONE);memberText6.setVisibility(View.GONE);memberText7.setVisibility(View.GONE);memberText8.setVisibility(View.GONE);memberText9.setVisibility(View.GONE);memberText10.setVisibility(View.GONE);memberText11.setVisibility(View.GONE);memberText12.setVisibility(View.GONE);memberText13.setVisibility(View.GONE);memberText14.setVisibility(View.GONE);memberText15.setVisibility(View.GONE);memberText16.setVisibility(View.GONE);memberText17.setVisibility(View.GONE);memberText18.setVisibility(View.GONE);memberText19.setVisibility(View.GONE);memberText20.setVisibility(View.GONE);
        memberText21.setVisibility(View.GONE);memberText22.setVisibility(View.GONE);memberText23.setVisibility(View.GONE);memberText24.setVisibility(View.GONE);memberText25.setVisibility(View.GONE);memberText26.setVisibility(View.GONE);memberText27.setVisibility(View.GONE);memberText28.setVisibility(View.GONE);memberText29.setVisibility(View.GONE);memberText30.setVisibility(View.GONE);memberText31.setVisibility(View.GONE);memberText32.setVisibility(View.GONE);memberText33.setVisibility(View.GONE);memberText34.setVisibility(View.GONE);memberText35.setVisibility(View.GONE);memberText36.setVisibility(View.GONE);memberText37.setVisibility(View.GONE);memberText38.setVisibility(View.GONE);memberText39.setVisibility(View.GONE);memberText40.setVisibility(View.GONE);
        memberText41.setVisibility(View.GONE);memberText42.setVisibility(View.GONE);memberText43.setVisibility(View.GONE);memberText44.setVisibility(View.GONE);memberText45.setVisibility(View.GONE);memberText46.setVisibility(View.GONE);memberText47.setVisibility(View.GONE);memberText48.setVisibility(View.GONE);memberText49.setVisibility(View.GONE);memberText50.setVisibility(View.GONE);

        // The panel stays visible until onPostExecute reaches its 200 branch; on a 211 answer or
        // any other status it is not hidden by this task.
        asyncView.findViewById(R.id.loadingPanel).setVisibility(View.VISIBLE);

        // The two headings above the lists; they read "Loading..." until a 200 result replaces
        // them with "Requests" and "Members".
        TextView pend = (TextView) asyncView.findViewById(R.id.pending);
        TextView mem = (TextView) asyncView.findViewById(R.id.memberlist);
        pend.setText("Loading...");
        mem.setText("Loading...");
    }

    /**
     * Runs on a worker thread, so it touches no views; it only writes Result1, Result2 and
     * processRes for onPostExecute to read afterwards.
     */
    @Override
    protected String doInBackground(String... urls) {
        Requester r1, r2;

        // Any exception here, whether building the JSON or during either request, is swallowed,
        // leaving the fields at whatever they held at that point; if it happens before processRes
        // is set, onPostExecute does nothing.
        try {
            // One header object is shared by both requests and carries the username and session
            // key held in GlitchGlobals.
            JSONObject jsonHd = new JSONObject();
            jsonHd.put("Username", PrefUsername);
            jsonHd.put("Session", PrefKey);

            r1 = new Requester();
            r2 = new Requester();
            // The two requests run one after the other on this thread, pending requests first;
            // each Requester's ResponseCode and Result are read only after its Request call
            // returns.
            r1.Request("Network/GetRequests", jsonHd);
            r2.Request("Network/GetMembers", jsonHd);

            // Only the member request's code is kept, so it alone decides what onPostExecute does;
            // for example, if the pending call answers 500 and the member call answers 200, the
            // screen shows members with an empty pending list.
            processRes = r2.ResponseCode;

            // Each body is kept only on a 200 answer, so a failed call leaves its field null
            // rather than holding an error body.
            if(r1.ResponseCode == 200) Result1 = r1.Result;
            if(r2.ResponseCode == 200) Result2 = r2.Result;
        } catch(Exception e) {}

        // The pending body is also handed to onPostExecute as its argument, but onPostExecute
        // works from the fields Result1 and Result2 instead.
        return Result1;
    }

    /**
     * Runs on the UI thread after doInBackground has returned, so it can safely change views using
     * the values the worker stored in the fields.
     */
    @Override
    protected void onPostExecute(String result) {
        // Three outcomes follow from the member status: 200 renders both lists, 211 passes ctx to
        // invalidSession, and any other value, including 0 after a swallowed exception, leaves the
        // rows hidden, the panel showing and both headings reading "Loading...".
        if(processRes == 200) {
            // One try block covers both parses and both loops, so a JSON error anywhere stops all
            // filling after that point; the panel and heading changes after the catch still run.
            try {
                // A null pending body, from a non-200 answer or a failed call, becomes an empty
                // array, so the pending loop simply runs zero times and the members still render.
                JSONArray pendingArray = Result1 != null ? new JSONArray(Result1) : new JSONArray();
                // This parse runs before either loop, so if the member body is not a JSON array
                // the exception skips both loops and no pending rows are shown either, even when
                // the pending body was valid.
                JSONArray memberArray = new JSONArray(Result2);

                // One-based slot number for the pending rows; since it starts at 1 and rises once
                // per entry, it always equals i + 1.
                int pdindex = 1;

                // Each entry must be a JSON object with a "Username" key; getJSONObject or
                // getString throws a JSONException otherwise, which ends both loops, though rows
                // filled before it stay visible.
                for(int i = 0; i < pendingArray.length(); i++) {
                    JSONObject obj = pendingArray.getJSONObject(i);
                    String Username = obj.getString("Username");

                    // The chain maps slot N to pendingTextN; for example, the third entry, i = 2,
                    // gives pdindex 3 and fills pendingText3.
                    if(pdindex == 1) {
                        // Only the username is shown for a pending entry, and the row is made
                        // visible because onPreExecute hid it.
                        pendingText1.setText(Username);
                        pendingText1.setVisibility(View.VISIBLE);
                    } else if(pdindex == 2) {
                        pendingText2.setText(Username);
                        pendingText2.setVisibility(View.VISIBLE);
                    } else if(pdindex == 3) {
                        pendingText3.setText(Username);
                        pendingText3.setVisibility(View.VISIBLE);
                    } else if(pdindex == 4) {
                        pendingText4.setText(Username);
                        pendingText4.setVisibility(View.VISIBLE);
                    } else if(pdindex == 5) {
                        pendingText5.setText(Username);
                        pendingText5.setVisibility(View.VISIBLE);
                    } else if(pdindex == 6) {
                        pendingText6.setText(Username);
                        pendingText6.setVisibility(View.VISIBLE);
                    } else if(pdindex == 7) {
                        pendingText7.setText(Username);
                        pendingText7.setVisibility(View.VISIBLE);
                    } else if(pdindex == 8) {
                        pendingText8.setText(Username);
                        pendingText8.setVisibility(View.VISIBLE);
                    } else if(pdindex == 9) {
                        pendingText9.setText(Username);
                        pendingText9.setVisibility(View.VISIBLE);
                    } else if(pdindex == 10) {
                        pendingText10.setText(Username);
                        pendingText10.setVisibility(View.VISIBLE);
                    } else if(pdindex == 11) {
                        pendingText11.setText(Username);
                        pendingText11.setVisibility(View.VISIBLE);
                    } else if(pdindex == 12) {
                        pendingText12.setText(Username);
                        pendingText12.setVisibility(View.VISIBLE);
                    } else if(pdindex == 13) {
                        pendingText13.setText(Username);
                        pendingText13.setVisibility(View.VISIBLE);
                    } else if(pdindex == 14) {
                        pendingText14.setText(Username);
                        pendingText14.setVisibility(View.VISIBLE);
                    } else if(pdindex == 15) {
                        pendingText15.setText(Username);
                        pendingText15.setVisibility(View.VISIBLE);
                    } else if(pdindex == 16) {
                        pendingText16.setText(Username);
                        pendingText16.setVisibility(View.VISIBLE);
                    } else if(pdindex == 17) {
                        pendingText17.setText(Username);
                        pendingText17.setVisibility(View.VISIBLE);
                    } else if(pdindex == 18) {
                        pendingText18.setText(Username);
                        pendingText18.setVisibility(View.VISIBLE);
                    } else if(pdindex == 19) {
                        pendingText19.setText(Username);
                        pendingText19.setVisibility(View.VISIBLE);
                    } else if(pdindex == 20) {
                        pendingText20.setText(Username);
                        pendingText20.setVisibility(View.VISIBLE);
                    } else if(pdindex == 21) {
                        pendingText21.setText(Username);
                        pendingText21.setVisibility(View.VISIBLE);
                    } else if(pdindex == 22) {
                        pendingText22.setText(Username);
                        pendingText22.setVisibility(View.VISIBLE);
                    } else if(pdindex == 23) {
                        pendingText23.setText(Username);
                        pendingText23.setVisibility(View.VISIBLE);
                    } else if(pdindex == 24) {
                        pendingText24.setText(Username);
                        pendingText24.setVisibility(View.VISIBLE);
                    } else if(pdindex == 25) {
                        pendingText25.setText(Username);
                        pendingText25.setVisibility(View.VISIBLE);
                    } else if(pdindex == 26) {
                        pendingText26.setText(Username);
                        pendingText26.setVisibility(View.VISIBLE);
                    } else if(pdindex == 27) {
                        pendingText27.setText(Username);
                        pendingText27.setVisibility(View.VISIBLE);
                    } else if(pdindex == 28) {
                        pendingText28.setText(Username);
                        pendingText28.setVisibility(View.VISIBLE);
                    } else if(pdindex == 29) {
                        pendingText29.setText(Username);
                        pendingText29.setVisibility(View.VISIBLE);
                    } else if(pdindex == 30) {
                        pendingText30.setText(Username);
                        pendingText30.setVisibility(View.VISIBLE);
                    } else if(pdindex == 31) {
                        pendingText31.setText(Username);
                        pendingText31.setVisibility(View.VISIBLE);
                    } else if(pdindex == 32) {
                        pendingText32.setText(Username);
                        pendingText32.setVisibility(View.VISIBLE);
                    } else if(pdindex == 33) {
                        pendingText33.setText(Username);
                        pendingText33.setVisibility(View.VISIBLE);
                    } else if(pdindex == 34) {
                        pendingText34.setText(Username);
                        pendingText34.setVisibility(View.VISIBLE);
                    } else if(pdindex == 35) {
                        pendingText35.setText(Username);
                        pendingText35.setVisibility(View.VISIBLE);
                    } else if(pdindex == 36) {
                        pendingText36.setText(Username);
                        pendingText36.setVisibility(View.VISIBLE);
                    } else if(pdindex == 37) {
                        pendingText37.setText(Username);
                        pendingText37.setVisibility(View.VISIBLE);
                    } else if(pdindex == 38) {
                        pendingText38.setText(Username);
                        pendingText38.setVisibility(View.VISIBLE);
                    } else if(pdindex == 39) {
                        pendingText39.setText(Username);
                        pendingText39.setVisibility(View.VISIBLE);
                    } else if(pdindex == 40) {
                        pendingText40.setText(Username);
                        pendingText40.setVisibility(View.VISIBLE);
                    } else if(pdindex == 41) {
                        pendingText41.setText(Username);
                        pendingText41.setVisibility(View.VISIBLE);
                    } else if(pdindex == 42) {
                        pendingText42.setText(Username);
                        pendingText42.setVisibility(View.VISIBLE);
                    } else if(pdindex == 43) {
                        pendingText43.setText(Username);
                        pendingText43.setVisibility(View.VISIBLE);
                    } else if(pdindex == 44) {
                        pendingText44.setText(Username);
                        pendingText44.setVisibility(View.VISIBLE);
                    } else if(pdindex == 45) {
                        pendingText45.setText(Username);
                        pendingText45.setVisibility(View.VISIBLE);
                    } else if(pdindex == 46) {
                        pendingText46.setText(Username);
                        pendingText46.setVisibility(View.VISIBLE);
                    } else if(pdindex == 47) {
                        pendingText47.setText(Username);
                        pendingText47.setVisibility(View.VISIBLE);
                    } else if(pdindex == 48) {
                        pendingText48.setText(Username);
                        pendingText48.setVisibility(View.VISIBLE);
                    } else if(pdindex == 49) {
                        pendingText49.setText(Username);
                        pendingText49.setVisibility(View.VISIBLE);
                    } else if(pdindex == 50) {
                        // Slot 50 is the last row; with 53 pending entries, rows 1 to 50 are
                        // filled and entries 51 to 53 match no branch and are not shown.
                        pendingText50.setText(Username);
                        pendingText50.setVisibility(View.VISIBLE);
                    }

                    // Incremented after the chain for every entry, including the ones past 50, so
                    // the slot keeps tracking i + 1.
                    pdindex++;
                }

                // Writes the raw member array to standard output before the rows are filled.
                System.out.println("Members: "+memberArray.toString());

                // One-based slot number for member rows, kept separate from pdindex so the member
                // list always starts at row 1.
                int index = 1;

                // Each member entry must have "Username", "Position", "LastActive" and "Score"; a
                // missing key throws at that entry, leaving earlier rows shown and later ones
                // hidden.
                for(int i = 0; i < memberArray.length(); i++) {
                    JSONObject obj = memberArray.getJSONObject(i);
                    String Username = obj.getString("Username");
                    String Position = obj.getString("Position");
                    String LastActive = obj.getString("LastActive");

                    // Builds two lines per member; for example, Position "Officer", Username
                    // "user1", Score "40" and LastActive "x" give "Officer - user1 [40]", a line
                    // break, then "Last Active: x".
                    String fullText = Position+" - "+Username+" ["+obj.getString("Score")+"]\nLast Active: "+LastActive;

                    // Same slot mapping as the pending rows: member entry i goes to memberText(i +
                    // 1), and entries past the fiftieth match no branch.
                    if(index == 1) {
                        memberText1.setText(fullText);
                        memberText1.setVisibility(View.VISIBLE);
                    } else if(index == 2) {
                        memberText2.setText(fullText);
                        memberText2.setVisibility(View.VISIBLE);
                    } else if(index == 3) {
                        memberText3.setText(fullText);
                        memberText3.setVisibility(View.VISIBLE);
                    } else if(index == 4) {
                        memberText4.setText(fullText);
                        memberText4.setVisibility(View.VISIBLE);
                    } else if(index == 5) {
                        memberText5.setText(fullText);
                        memberText5.setVisibility(View.VISIBLE);
                    } else if(index == 6) {
                        memberText6.setText(fullText);
                        memberText6.setVisibility(View.VISIBLE);
                    } else if(index == 7) {
                        memberText7.setText(fullText);
                        memberText7.setVisibility(View.VISIBLE);
                    } else if(index == 8) {
                        memberText8.setText(fullText);
                        memberText8.setVisibility(View.VISIBLE);
                    } else if(index == 9) {
                        memberText9.setText(fullText);
                        memberText9.setVisibility(View.VISIBLE);
                    } else if(index == 10) {
                        memberText10.setText(fullText);
                        memberText10.setVisibility(View.VISIBLE);
                    } else if(index == 11) {
                        memberText11.setText(fullText);
                        memberText11.setVisibility(View.VISIBLE);
                    } else if(index == 12) {
                        memberText12.setText(fullText);
                        memberText12.setVisibility(View.VISIBLE);
                    } else if(index == 13) {
                        memberText13.setText(fullText);
                        memberText13.setVisibility(View.VISIBLE);
                    } else if(index == 14) {
                        memberText14.setText(fullText);
                        memberText14.setVisibility(View.VISIBLE);
                    } else if(index == 15) {
                        memberText15.setText(fullText);
                        memberText15.setVisibility(View.VISIBLE);
                    } else if(index == 16) {
                        memberText16.setText(fullText);
                        memberText16.setVisibility(View.VISIBLE);
                    } else if(index == 17) {
                        memberText17.setText(fullText);
                        memberText17.setVisibility(View.VISIBLE);
                    } else if(index == 18) {
                        memberText18.setText(fullText);
                        memberText18.setVisibility(View.VISIBLE);
                    } else if(index == 19) {
                        memberText19.setText(fullText);
                        memberText19.setVisibility(View.VISIBLE);
                    } else if(index == 20) {
                        memberText20.setText(fullText);
                        memberText20.setVisibility(View.VISIBLE);
                    } else if(index == 21) {
                        memberText21.setText(fullText);
                        memberText21.setVisibility(View.VISIBLE);
                    } else if(index == 22) {
                        memberText22.setText(fullText);
                        memberText22.setVisibility(View.VISIBLE);
                    } else if(index == 23) {
                        memberText23.setText(fullText);
                        memberText23.setVisibility(View.VISIBLE);
                    } else if(index == 24) {
                        memberText24.setText(fullText);
                        memberText24.setVisibility(View.VISIBLE);
                    } else if(index == 25) {
                        memberText25.setText(fullText);
                        memberText25.setVisibility(View.VISIBLE);
                    } else if(index == 26) {
                        memberText26.setText(fullText);
                        memberText26.setVisibility(View.VISIBLE);
                    } else if(index == 27) {
                        memberText27.setText(fullText);
                        memberText27.setVisibility(View.VISIBLE);
                    } else if(index == 28) {
                        memberText28.setText(fullText);
                        memberText28.setVisibility(View.VISIBLE);
                    } else if(index == 29) {
                        memberText29.setText(fullText);
                        memberText29.setVisibility(View.VISIBLE);
                    } else if(index == 30) {
                        memberText30.setText(fullText);
                        memberText30.setVisibility(View.VISIBLE);
                    } else if(index == 31) {
                        memberText31.setText(fullText);
                        memberText31.setVisibility(View.VISIBLE);
                    } else if(index == 32) {
                        memberText32.setText(fullText);
                        memberText32.setVisibility(View.VISIBLE);
                    } else if(index == 33) {
                        memberText33.setText(fullText);
                        memberText33.setVisibility(View.VISIBLE);
                    } else if(index == 34) {
                        memberText34.setText(fullText);
                        memberText34.setVisibility(View.VISIBLE);
                    } else if(index == 35) {
                        memberText35.setText(fullText);
                        memberText35.setVisibility(View.VISIBLE);
                    } else if(index == 36) {
                        memberText36.setText(fullText);
                        memberText36.setVisibility(View.VISIBLE);
                    } else if(index == 37) {
                        memberText37.setText(fullText);
                        memberText37.setVisibility(View.VISIBLE);
                    } else if(index == 38) {
                        memberText38.setText(fullText);
                        memberText38.setVisibility(View.VISIBLE);
                    } else if(index == 39) {
                        memberText39.setText(fullText);
                        memberText39.setVisibility(View.VISIBLE);
                    } else if(index == 40) {
                        memberText40.setText(fullText);
                        memberText40.setVisibility(View.VISIBLE);
                    } else if(index == 41) {
                        memberText41.setText(fullText);
                        memberText41.setVisibility(View.VISIBLE);
                    } else if(index == 42) {
                        memberText42.setText(fullText);
                        memberText42.setVisibility(View.VISIBLE);
                    } else if(index == 43) {
                        memberText43.setText(fullText);
                        memberText43.setVisibility(View.VISIBLE);
                    } else if(index == 44) {
                        memberText44.setText(fullText);
                        memberText44.setVisibility(View.VISIBLE);
                    } else if(index == 45) {
                        memberText45.setText(fullText);
                        memberText45.setVisibility(View.VISIBLE);
                    } else if(index == 46) {
                        memberText46.setText(fullText);
                        memberText46.setVisibility(View.VISIBLE);
                    } else if(index == 47) {
                        memberText47.setText(fullText);
                        memberText47.setVisibility(View.VISIBLE);
                    } else if(index == 48) {
                        memberText48.setText(fullText);
                        memberText48.setVisibility(View.VISIBLE);
                    } else if(index == 49) {
                        memberText49.setText(fullText);
                        memberText49.setVisibility(View.VISIBLE);
                    } else if(index == 50) {
                        // Slot 50 is the last member row; any further entries are read and
                        // formatted but not displayed.
                        memberText50.setText(fullText);
                        memberText50.setVisibility(View.VISIBLE);
                    }
                    // Advanced after every entry, so index stays equal to i + 1 even beyond the
                    // last row.
                    index++;
                }
            } catch (Exception e) {System.out.println("Error: "+e);}

            // Placed after the catch, so the panel hides and the headings change on every 200
            // result, even when a JSON error stopped the lists part way.
            asyncView.findViewById(R.id.loadingPanel).setVisibility(View.GONE);

            // The headings are looked up again here rather than stored in fields, so they are
            // fetched fresh from asyncView each time.
            TextView pend = (TextView) asyncView.findViewById(R.id.pending);
            TextView mem = (TextView) asyncView.findViewById(R.id.memberlist);
            // Replacing "Loading..." with the section titles marks that the 200 path finished,
            // whether or not every row parsed.
            pend.setText("Requests");
            mem.setText("Members");
        } else if(processRes == 211) invalidSession(ctx);
    }
}
