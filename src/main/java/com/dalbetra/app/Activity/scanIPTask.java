package com.dalbetra.app.Activity;

import android.content.Context;
import android.os.AsyncTask;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;
import com.dalbetra.app.R;

import org.json.JSONObject;

/**
 * Asks the server to scan one target and fills the hacking console's two display areas with the
 * reply. Each instance can run only once, as AsyncTask requires.
 */
class scanIPTask extends AsyncTask<String, Void, String>
{
    private Context ctx;
    private int processRes;
    private String Result;
    private String Target;

    public scanIPTask(Context ctx, String Target)
    {
        this.ctx = ctx;
        this.Target = Target;
    }

    @Override
    protected void onPreExecute()
    {
        // Locks the nine slots and three attack buttons while the scan is in flight. onPostExecute
        // unlocks them again whatever the response code.
        toggleEnabled(false);
        // Clears the cryptography level left from an earlier target before this scan's value
        // arrives.
        HackingConsoleActivity.CurrentCryptography = 0;
    }

    void toggleEnabled(boolean isEnabled)
    {
        HackingConsoleActivity.Slot1.setEnabled(isEnabled);
        HackingConsoleActivity.Slot2.setEnabled(isEnabled);
        HackingConsoleActivity.Slot3.setEnabled(isEnabled);
        HackingConsoleActivity.Slot4.setEnabled(isEnabled);
        HackingConsoleActivity.Slot5.setEnabled(isEnabled);
        HackingConsoleActivity.Slot6.setEnabled(isEnabled);
        HackingConsoleActivity.Slot7.setEnabled(isEnabled);
        HackingConsoleActivity.Slot8.setEnabled(isEnabled);
        HackingConsoleActivity.Slot9.setEnabled(isEnabled);
        BaseActivity.asyncView.findViewById(R.id.attack1).setEnabled(isEnabled);
        BaseActivity.asyncView.findViewById(R.id.attack2).setEnabled(isEnabled);
        BaseActivity.asyncView.findViewById(R.id.attack3).setEnabled(isEnabled);
    }

    @Override
    protected String doInBackground(String... arg0)
    {
        try
        {
            JSONObject json = new JSONObject();
            json.put("Username", GlitchGlobals.PrefUsername);
            json.put("Session", GlitchGlobals.PrefKey);
            json.put("Target", Target);
            Requester req = new Requester();
            req.Request("Remote/ScanIP", json);
            // Read later by onPostExecute. It stays 0 if the request throws before this line,
            // which leads to the "Error: 0" display.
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
        toggleEnabled(true);

        if(processRes == 200)
        {
            try
            {
                JSONObject ip = new JSONObject(Result);
                String Username = ip.getString("Username");
                String Money;
                try
                {
                    // A numeric amount is formatted. Any text that Long.parseLong rejects is shown
                    // exactly as the server sent it.
                    Money = GlitchGlobals.moneyFormat(Long.parseLong(ip.getString("Money")));
                }
                catch (Exception noformat)
                {
                    Money = ip.getString("Money");
                }
                String IPAddr = ip.getString("IP");
                String MinerCash;
                try
                {
                    MinerCash = GlitchGlobals.moneyFormat(Long.parseLong(ip.getString("MinerCash")));
                }
                catch (Exception noformat)
                {
                    MinerCash = ip.getString("MinerCash");
                }
                String Firewall = ip.getString("Firewall");
                String IPS = ip.getString("IPS");
                String HDS = ip.getString("HDS");
                String Antivirus = ip.getString("Antivirus");
                String Cryptography = ip.getString("Cryptography");
                String BruteForce = ip.getString("BruteForceChance");
                String Rootkit = ip.getString("RootkitChance");
                String ZeroDay = ip.getString("ZeroDayChance");
                try
                {
                    // The server may append the in-network notice to this field, so it is stripped
                    // before parsing. A non-numeric remainder stores -1.
                    HackingConsoleActivity.CurrentCryptography = Integer.parseInt(Cryptography.replace("\n\nTHIS USER IS IN YOUR NETWORK!", ""));
                }
                catch (Exception e)
                {
                    HackingConsoleActivity.CurrentCryptography = -1;
                    System.out.println("Error: " + e);
                }

                GlitchGlobals.stopLoadingAnimation();

                if(Username.contains("Encrypted"))
                {
                    HackingConsoleActivity.setDisplay(1, "User's device is encrypted. Please upgrade your scan software.", false);
                }
                else
                {
                    HackingConsoleActivity.setDisplay(1, "Connected to " + Username, false);
                }
                // Copying is allowed only when the IP field contains a dot.
                if(IPAddr.contains("."))
                {
                    HackingConsoleActivity.CanCopy = true;
                }
                else
                {
                    HackingConsoleActivity.CanCopy = false;
                }
                String scanresults = "Money: " + Money + "\n" +
                                     "Miner Cash: " + MinerCash + "\n" +
                        "Win Chance (BF): " + BruteForce + "\n" +
                        "Win Chance (RK): " + Rootkit + "\n" +
                        "Win Chance (ZD): " + ZeroDay + "\n" +
                                     "Firewall: " + Firewall + "\n" +
                                     "IPS: " + IPS + "\n" +
                                     "HDS: " + HDS + "\n" +
                                     "Antivirus: " + Antivirus + "\n" +
                                     "Cryptography: " + Cryptography;
                HackingConsoleActivity.setDisplay(2, scanresults, false);
            }
            catch (Exception ignored)
            {

            }
        }
        else
        {
            // 211 sends the user to the login screen. The other non-200 codes show the raw code in
            // display 1.
            if(processRes == 211)
            {
                GlitchGlobals.intentChanger(ctx, LoginActivity.class);
            }
            else
            {
                GlitchGlobals.stopLoadingAnimation();
                HackingConsoleActivity.setDisplay(1, "Error: " + processRes, false);
            }
        }
    }
}
