package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.EditText;
import android.widget.TextView;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;
import com.dalbetra.app.R;

import org.json.JSONObject;

/**
 * Looks up a network by name for the network wars screen and writes its name, member count, rank
 * and rep into four labels.
 */
class searchNetworkWarTask extends AsyncTask<String, Void, String>
{
    private Context ctx;
    private int processRes;
    private String Result;
    private String networkName;
    private TextView netManagerView;
    private TextView nameView;

    private TextView membersView;
    private TextView rankView;
    private TextView repView;

    public searchNetworkWarTask(Context ctx)
    {
        this.ctx = ctx;
    }

    @Override
    protected void onPreExecute()
    {
        // Views and the search text are read here on the UI thread. doInBackground uses only the
        // copied networkName.
        netManagerView = (TextView)NetworkwarsActivity.asyncView.findViewById(R.id.netManager);

        nameView = (TextView)NetworkwarsActivity.asyncView.findViewById(R.id.oname);
        membersView = (TextView)NetworkwarsActivity.asyncView.findViewById(R.id.omember);
        rankView = (TextView)NetworkwarsActivity.asyncView.findViewById(R.id.orank);
        repView = (TextView)NetworkwarsActivity.asyncView.findViewById(R.id.orep);

        networkName = ((EditText)NetworkwarsActivity.asyncView.findViewById(R.id.networkNameS)).getText().toString();

        // These placeholders stay visible until a handled code overwrites them. Any code other
        // than 200, 211, 259 or 261 leaves them unchanged.
        nameView.setText("Name: Loading");
        membersView.setText("Members: Loading");
        rankView.setText("Rank: Loading");
        repView.setText("Rep: Loading");
    }

    @Override
    protected String doInBackground(String... arg0)
    {
        try
        {
            JSONObject json = new JSONObject();
            json.put("Username", GlitchGlobals.PrefUsername);
            json.put("Session", GlitchGlobals.PrefKey);
            json.put("Target", networkName);
            Requester req = new Requester();
            req.Request("Network/Wars/SearchNetwork", json);
            processRes = req.ResponseCode;
            if(req.ResponseCode == 200)
            {
                Result = req.Result;
            }
        }
        catch (Exception ignored)
        {

        }
        return Result;
    }

    @Override
    protected void onPostExecute(String result)
    {
        if(processRes == 200)
        {
            try
            {
                // A missing key throws here, and the labels then stay at "Loading".
                JSONObject ip = new JSONObject(Result);
                String name = ip.getString("NetworkName");
                String members = ip.getString("Users");
                String warRep = ip.getString("WarRep");
                String rank = ip.getString("Rank");

                nameView.setText("Name: " + name);
                membersView.setText("Members: " + members);
                rankView.setText("Rank: " + rank);
                repView.setText("Rep: " + warRep);
            }
            catch (Exception ignored)
            {

            }
        }
        else if(processRes == 211)
        {
            // 211 is treated as an invalid session.
            GlitchGlobals.invalidSession(ctx);
        }
        else if(processRes == 259)
        {
            // 259 means no network matched, so the labels are reset to their bare captions.
            GlitchGlobals.Toast(ctx, "Network not found!");
            nameView.setText("Name: ");
            membersView.setText("Members: ");
            rankView.setText("Rank: ");
            repView.setText("Rep: ");
        }
        else if(processRes == 261)
        {
            // 261 resets the labels the same way as 259, with its own message.
            GlitchGlobals.Toast(ctx, "Target's Proxy level is too high. Please upgrade your scanner!");
            nameView.setText("Name: ");
            membersView.setText("Members: ");
            rankView.setText("Rank: ");
            repView.setText("Rep: ");
        }
    }
}
