/*
 * Loads the current network war from the "Network/Wars/GetInfo" endpoint and fills the two halves
 * of the war screen: the user's own network and the opponent. onPreExecute finds every view
 * through NetworkwarsActivity.asyncView and shows placeholder text. doInBackground sends the
 * stored username and session and keeps the reply body only for code 200. onPostExecute then
 * branches on the reply code, sets the shared GlitchGlobals war flags and toggles the attack and
 * end buttons. When a war is active, it opens NetworkAttackActivity.
 */
package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;
import com.dalbetra.app.R;

import org.json.JSONObject;

class initializeNetworkWarTask extends AsyncTask<String, Void, String> {

    /**
     * The reply code is written on the background thread and read in onPostExecute, which
     * AsyncTask runs after doInBackground returns.
     */
    private int processRes;
    /**
     * Holds the raw JSON body, filled only for code 200; for any other code it stays null.
     */
    private String Result;
    private Context ctx ;

    private TextView managerView;
    private TextView networkNameView;
    private TextView membersView;
    private TextView rankView;
    private TextView repView;

    private TextView opponentManagerView;
    private TextView opponentNameView;
    private TextView opponentMembersView;
    private TextView opponentRankView;
    private TextView opponentRepView;

    private TextView lwr;
    private Button atkButton;
    private Button endButton;

    public initializeNetworkWarTask(Context ctxt)
    {
        ctx = ctxt;
    }

    @Override
    protected void onPreExecute()
    {
        // NetworkwarsActivity.asyncView must already hold the inflated war layout when execute is
        // called, because every lookup goes through it.
        managerView = (TextView) NetworkwarsActivity.asyncView.findViewById(R.id.netManager);
        networkNameView = (TextView) NetworkwarsActivity.asyncView.findViewById(R.id.networkMembersCount);
        membersView = (TextView) NetworkwarsActivity.asyncView.findViewById(R.id.netBank);
        rankView = (TextView) NetworkwarsActivity.asyncView.findViewById(R.id.netRank);
        repView = (TextView) NetworkwarsActivity.asyncView.findViewById(R.id.netVC);

        opponentManagerView = (TextView) NetworkwarsActivity.asyncView.findViewById(R.id.netManager);
        opponentNameView = (TextView) NetworkwarsActivity.asyncView.findViewById(R.id.oname);
        opponentMembersView = (TextView) NetworkwarsActivity.asyncView.findViewById(R.id.omember);
        opponentRankView = (TextView) NetworkwarsActivity.asyncView.findViewById(R.id.orank);
        opponentRepView = (TextView) NetworkwarsActivity.asyncView.findViewById(R.id.orep);

        atkButton = (Button) NetworkwarsActivity.asyncView.findViewById(R.id.networkjoinBTN);
        endButton = (Button) NetworkwarsActivity.asyncView.findViewById(R.id.endWarBTN);
        lwr = (TextView) NetworkwarsActivity.asyncView.findViewById(R.id.resultview);

        // These placeholders stay on screen for any reply code that onPostExecute does not match,
        // for example 280.
        lwr.setText("Loading");
        networkNameView.setText("Name: Loading");
        membersView.setText("Members: Loading");
        rankView.setText("Rank: Loading");
        repView.setText("Rep: Loading");
        opponentNameView.setText("Name: Loading");
        opponentMembersView.setText("Members: Loading");
        opponentRankView.setText("Rank: Loading");
        opponentRepView.setText("Rep: Loading");
    }

    @Override
    protected String  doInBackground(String... params)
    {
        // Without a reply processRes is -1, and any exception here leaves it at 0; onPostExecute
        // reports both as a load error.
        try {
            JSONObject object = new JSONObject();
            String url = "Network/Wars/GetInfo";
            object.put("Username", GlitchGlobals.PrefUsername);
            object.put("Session", GlitchGlobals.PrefKey);
            Requester p = new Requester();
            p.Request(url, object);
            processRes = p.ResponseCode;

            // The body is kept only on 200, so onPostExecute never parses a body for any other
            // code.
            if (p.ResponseCode == 200) { Result = p.Result; } // END OF IF STATEMENT
        } catch (Exception e) { System.out.println("Error: " + e); }

        return Result;
    }

    @Override
    protected void onPostExecute(String result)
    {
        if (processRes == 200)
        {
            try {

                // All ten keys are read before any view is set, so a missing key jumps to the
                // catch without changing any view first.
                JSONObject responseObject = new JSONObject(Result);
                String myNName = responseObject.getString("MNetworkName");
                String myNMembers = responseObject.getString("MUsers");
                String myNRep = responseObject.getString("MWarRep");
                String myNRank = responseObject.getString("MRank");

                String ONName = responseObject.getString("ENetworkName");
                String ONMembers = responseObject.getString("EUsers");
                String ONRep = responseObject.getString("EWarRep");
                String ONRank = responseObject.getString("ERank");

                String LNWAgainst = responseObject.getString("LWAgainst");
                String LNWWin = responseObject.getString("LWWin");


                // Now we set the information from earlier.
                networkNameView.setText("Name: " + myNName);
                membersView.setText("Members: " + myNMembers);
                rankView.setText("Rank: " + myNRank);
                repView.setText("Rep: " + myNRep);

                opponentNameView.setText("Name: " + ONName);
                opponentMembersView.setText("Members: " + ONMembers);
                opponentRankView.setText("Rank: " + ONRank);
                opponentRepView.setText("Rep: " + ONRep);

                // "NONE" marks that there is no last war. For example, LWAgainst "Alpha" and LWWin
                // "Win" display "Alpha - Win".
                if (!LNWAgainst.equals("NONE"))
                {
                    lwr.setText(LNWAgainst + " - " + LNWWin);
                } // END OF LAST WAR TEST
                else
                {
                    lwr.setText("");
                } // END OF FIRST WAR TEST

                // Now that it is setup, lets go ahead and set up the attack button
                GlitchGlobals.inWar = true;
                // inWar is set true on every parsed 200 reply, and WarAgainst takes the opponent
                // name even when that name is "NONE".
                GlitchGlobals.WarAgainst = ONName;

                // With a named opponent, the end button is shown, the attack button is disabled
                // and the attack screen is opened straight away.
                if (!ONName.equals("NONE"))
                {
                    endButton.setEnabled(true);
                    endButton.setVisibility(View.VISIBLE);
                    atkButton.setEnabled(false);
                    GlitchGlobals.intentChanger(ctx, NetworkAttackActivity.class);
                } // END OF THIS IF
                else
                {
                    // GONE removes the end button from the layout entirely, not just from view,
                    // and attacking is allowed again.
                    endButton.setEnabled(false);
                    endButton.setVisibility(View.GONE);
                    atkButton.setEnabled(true);
                } // END OF FALSE TEST

            } // END OF TRY
            catch (Exception e) {
                System.out.println("Error: " + e);
                // When NetworkwarsActivity.warEnd is set, only the opponent side is blanked, and
                // the user's own labels keep their text.
                if (NetworkwarsActivity.warEnd)
                {
                    opponentNameView.setText("Name: ");
                    opponentMembersView.setText("Members: ");
                    opponentRankView.setText("Rank: ");
                    opponentRepView.setText("Rep: ");
                } // END OF WAR END TEST
                else
                {
                    clearBothSides();
                }
            } // END OF CATCH
        } // END OF IF
        else if (processRes == 211)
        {
            // Invalid session
            GlitchGlobals.invalidSession(ctx);
        }
        else if (processRes == 259)
        {
            // User is not in network.
            GlitchGlobals.intentChanger(ctx, NetworkMainActivity.class);
        } // END OF ELSE IF
        else if (processRes == 250)
        {
            // User is in a network, but no wars, reset everything.
            networkNameView.setText("Name: " + GlitchGlobals.UserNetwork);
            // Code 250 carries no body, so the own network name comes from
            // GlitchGlobals.UserNetwork and the other labels are left without values.
            membersView.setText("Members: ");
            rankView.setText("Rank: ");
            repView.setText("Rep: ");

            opponentNameView.setText("Name: ");
            opponentMembersView.setText("Members: ");
            opponentRankView.setText("Rank: ");
            opponentRepView.setText("Rep: ");

            endButton.setEnabled(false);
            endButton.setVisibility(View.GONE);
            atkButton.setEnabled(true);
            // Clearing both war globals here lets later screens see that no war is running.
            GlitchGlobals.inWar = false;
            GlitchGlobals.WarAgainst = "";
        } // END OF ELSE IF
        else if (processRes <= 0)
        {
            // The request failed before any reply code was received.
            lwr.setText("Error loading war");
            // Unlike the parse-failure path, this path also writes a message into the result view
            // before blanking the labels.
            clearBothSides();
        } // END OF ELSE IF
    } // END OF ON POST EXECUTE

    /**
     * Resets all eight side labels to their bare prefixes. The result view and the buttons are not
     * touched.
     */
    private void clearBothSides()
    {
        networkNameView.setText("Name: ");
        membersView.setText("Members: ");
        rankView.setText("Rank: ");
        repView.setText("Rep: ");

        opponentNameView.setText("Name: ");
        opponentMembersView.setText("Members: ");
        opponentRankView.setText("Rank: ");
        opponentRepView.setText("Rep: ");
    }
} // END OF CLASS
