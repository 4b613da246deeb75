/*
 * Delivers a server response, stored in Result before execute, to one of four UI-updating routines
 * chosen by Callback. doInBackground does no work and hands Result straight back, so everything
 * happens in onPostExecute on the main thread. Routine 1 fills the navigation drawer from a
 * profile JSON object, 2 fills the hacking console from a scan object, 3 shows a plain-text result
 * and refreshes the drawer, and 4 lays out up to nine target slots from a JSON array. All reads
 * and writes go through static fields on GlitchGlobals, HackingConsoleActivity and UserManager,
 * whose views must already be bound.
 */
package com.dalbetra.app.Activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.R;
import com.dalbetra.app.UserManager;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The String arguments given to execute are ignored; the only input each routine reads is the
 * Result field.
 */
public class NetworkThread extends AsyncTask<String, Void, String> {

    /**
     * Used to load the target-button drawable in callbackFour and passed on to
     * UserManager.updateInfo in callbackThree.
     */
    public Context Act;
    /**
     * Selects the routine in onPostExecute; any value other than 1 to 4 only logs a message and
     * updates nothing.
     */
    public int Callback;
    /**
     * Must be assigned before execute(); it is both the value doInBackground returns and the text
     * every callback parses or shows.
     */
    public String Result;
    public boolean ContextSet = false;

    public NetworkThread (Context Con, int Call) {
        Act = Con;
        Callback = Call;
    }

    /**
     * Returns Result unchanged, so whatever was stored before execute reaches onPostExecute as its
     * argument.
     */
    @Override
    protected String doInBackground(String... params) {
        return Result;
    }

    /**
     * The result argument equals Result here because doInBackground returned the field;
     * callbackTwo is handed the field directly.
     */
    @Override
    protected void onPostExecute(String result) {
        if (Callback == 1) {
            callbackOne();
        } else if (Callback == 2) {
            callbackTwo(Result);
        } else if (Callback == 3) {
            callbackThree();
        } else if (Callback == 4) {
            callbackFour();
        } else {
            System.out.println("Network Thread: Undefined callback!");
        }
    }

    /**
     * Expects one JSON object with string fields Username, Reputation, Rank, Premium, Money, IP,
     * SkinPrimary, SkinSecondary and Role; the first six go to drawer labels, the last three into
     * shared state.
     */
    public void callbackOne() {
        System.out.println("Drawer callback!");
        String DrawerUser = "";
        String DrawerRep = "";
        String DrawerRank = "";
        String DrawerMoney = "";
        String DrawerPremium = "";
        String DrawerIP = "";

        // Fields read before a failure keep their values; the rest stay empty.
        try {
            JSONObject IT = new JSONObject(Result);

            DrawerUser = IT.getString("Username");
            DrawerRep = IT.getString("Reputation");
            DrawerRank = IT.getString("Rank");
            DrawerPremium = IT.getString("Premium");
            DrawerMoney = IT.getString("Money");
            DrawerIP = IT.getString("IP");

            // Skin colours and role are read after the drawer fields, so any missing drawer field
            // also leaves these globals at their previous values.
            GlitchGlobals.SkinPrimary = IT.getString("SkinPrimary");
            GlitchGlobals.SkinSecondary = IT.getString("SkinSecondary");
            UserManager.Role = IT.getString("Role");
        } catch (Exception e) {
            System.out.println("Meh");
        }

        // Kept in its own try so an empty or non-numeric Money, such as when the parse above
        // stopped early, keeps the raw text and the label updates below still run.
        try {
            DrawerMoney = GlitchGlobals.moneyFormat(Double.parseDouble(DrawerMoney));
        } catch (Exception e) {
            System.out.println("Error parsing Money to money format.");
        }

        GlitchGlobals.DrawerUsername.setText(DrawerUser);
        GlitchGlobals.DrawerIP.setText(DrawerIP);
        // Reputation and rank share one label on two lines, e.g. Reputation 120 and Rank 4 give
        // "Rep: 120\nRank: 4".
        GlitchGlobals.DrawerRank.setText("Rep: " + DrawerRep + "\nRank: " + DrawerRank);
        GlitchGlobals.DrawerPremium.setText(DrawerPremium);
        GlitchGlobals.DrawerMoney.setText(DrawerMoney);
    }

    /**
     * Expects a scan JSON object; on any missing field or non-JSON text the raw response goes to
     * consoleD2 instead, while globals assigned before the failure keep their new values.
     */
    public void callbackTwo(String rs) {
        try {
            JSONObject IT = new JSONObject(rs);

            // Money arrives as a string and is parsed to double before formatting, so a
            // non-numeric value sends the whole response to the fallback below.
            String SD1 = GlitchGlobals.moneyFormat(Double.parseDouble(IT.getString("Money")));
            String SD2 = IT.getString("Firewall");
            String SD3 = IT.getString("IPS");
            String SD4 = IT.getString("HDS");
            String SD5 = IT.getString("Antivirus");
            String SD6 = IT.getString("Cryptography");
            int BFC = IT.getInt("BruteForceChance");
            int RKC = IT.getInt("RootkitChance");
            int ZDC = IT.getInt("ZeroDayChance");

            // Only the exact text "HIDDEN" disables copying and leaves the consoleD1 header as it
            // was; any other IP enables copying and names the target from
            // HackingConsoleActivity.TName.
            if (IT.getString("IP").equals("HIDDEN")) {
                HackingConsoleActivity.CanCopy = false;
            } else {
                HackingConsoleActivity.CanCopy = true;
                GlitchGlobals.consoleD1.setText("Connected to " + HackingConsoleActivity.TName);
            }

            // Three lines of percentages, e.g. chances 40, 25 and 10 give "Win Chance (BF):
            // 40%\nWin Chance (RK): 25%\nWin Chance (ZD): 10%".
            String CalcT = "Win Chance (BF): " + BFC + "%" + "\nWin Chance (RK): " + RKC + "%" + "\nWin Chance (ZD): " + ZDC + "%";

            HackingConsoleActivity.BruteForceLevel = IT.getString("UserBruteForce");
            HackingConsoleActivity.RootkitLevel = IT.getString("UserRootkit");
            HackingConsoleActivity.ZeroDayLevel = IT.getString("UserZeroDay");

            String SDT2 = "Money: " + SD1 + "\n" + CalcT;
            String SDT3 = "Firewall: " + SD2 + "\n" + "IPS: " + SD3 + "\n" + "HDS: " + SD4 + "\n" + "Antivirus: " + SD5 + "\n" + "Cryptography: " + SD6;
            GlitchGlobals.consoleD2.setText(SDT2);
            GlitchGlobals.consoleD3.setText(SDT3);
        } catch (Exception e) {
            // Fallback for a non-JSON reply: the raw text is shown so the player still sees the
            // server's message.
            GlitchGlobals.consoleD2.setText(rs);
            System.out.println("Scan results are not in JSON format: " + e);
        }
    }

    /**
     * Clears consoleD3, shows Result as plain text in consoleD2, unlocks the console, then has
     * UserManager refresh the drawer labels using the stored preference username and key plus Act.
     */
    public void callbackThree() {
        GlitchGlobals.consoleD3.setText("");
        GlitchGlobals.consoleD2.setText(Result);
        HackingConsoleActivity.isLocked = false;
        UserManager.updateInfo(GlitchGlobals.DrawerUsername, GlitchGlobals.DrawerIP, GlitchGlobals.DrawerRank,
                GlitchGlobals.DrawerPremium, GlitchGlobals.DrawerMoney, GlitchGlobals.PrefUsername,
                GlitchGlobals.PrefKey, Act);
    }

    /**
     * All nine slots are blanked first, so any slot whose Counter is absent from the new list
     * stays empty.
     */
    public void callbackFour() {
        GlitchGlobals.IPSlot1.setText("");
        GlitchGlobals.IPSlot2.setText("");
        GlitchGlobals.IPSlot3.setText("");
        GlitchGlobals.IPSlot4.setText("");
        GlitchGlobals.IPSlot5.setText("");
        GlitchGlobals.IPSlot6.setText("");
        GlitchGlobals.IPSlot7.setText("");
        GlitchGlobals.IPSlot8.setText("");
        GlitchGlobals.IPSlot9.setText("");

        try {
            // Expects an array of objects each with Counter, IP, Antivirus, Username, Firewall and
            // CanAttack; a bad entry throws and ends the loop, leaving earlier slots filled and
            // later ones blank.
            JSONArray listIPs = new JSONArray(Result);
            for (int i = 0; i < listIPs.length(); i++) {
                JSONObject zeObject = listIPs.getJSONObject(i);
                int IPCounter = zeObject.getInt("Counter");
                String IPAddr = zeObject.getString("IP");
                String IPLA = zeObject.getString("Antivirus");
                String IPU = zeObject.getString("Username");
                String IPFL = zeObject.getString("Firewall");
                String Attack = zeObject.getString("CanAttack");

                String DTN;

                // Short label: usernames longer than three characters keep their first three,
                // others their first one, then a dash, antivirus and firewall, e.g. "alpha" with
                // Antivirus 3 and Firewall 5 gives "alp-35", "abc" gives "a-35". An empty Username
                // makes charAt(0) throw into the catch below.
                if (IPU.length() > 3) {
                    String d1 = Character.toString(IPU.charAt(0));
                    String d2 = Character.toString(IPU.charAt(1));
                    String d3 = Character.toString(IPU.charAt(2));
                    DTN =  d1 + d2 + d3 + "-" + IPLA + IPFL;
                } else {
                    String d1 = Character.toString(IPU.charAt(0));
                    DTN =  d1 + "-" + IPLA + IPFL;
                }

                // Matching is case-sensitive, so only the exact text "TRUE" marks a target
                // attackable.
                boolean CanAttack = Attack.equals("TRUE");

                // Long label, e.g. "alpha (Firewall: 5)", is stored in the IPn field, while the
                // slot itself ends up showing the short label set last in each branch.
                String mDTN = IPU + " (Firewall: " + IPFL + ")";
                System.out.println("IP " + IPCounter + "] " + "IP: " + IPAddr + " Antivirus Level: " + IPLA);

                // Loaded for each entry and used as the slot background only when CanAttack holds.
                Drawable Attackable = Act.getResources().getDrawable(R.drawable.targetbutton);

                // Counter picks the slot from 1 to 9; every branch does the same work on its own
                // slot and its IPn, IPAddressn and MNn fields.
                if (IPCounter == 1) {
                    GlitchGlobals.IPSlot1.setText(mDTN);
                    HackingConsoleActivity.IP1 = mDTN;
                    HackingConsoleActivity.IPAddress1 = IPAddr;
                    HackingConsoleActivity.MN1 = DTN;
                    if (CanAttack) {
                        // Clears any colour filter on the current background before it is
                        // replaced; getBackground() must return a drawable here.
                        GlitchGlobals.IPSlot1.getBackground().clearColorFilter();
                        GlitchGlobals.IPSlot1.setBackgroundDrawable(Attackable);
                    } else {
                        // Targets that cannot be attacked get the shared roundDrawable from
                        // HackingConsoleActivity.
                        GlitchGlobals.IPSlot1.setBackgroundDrawable(HackingConsoleActivity.roundDrawable);
                    }
                    GlitchGlobals.IPSlot1.setText(DTN);
                } else if (IPCounter == 2) {
                    GlitchGlobals.IPSlot2.setText(mDTN);
                    HackingConsoleActivity.IPAddress2 = IPAddr;
                    HackingConsoleActivity.IP2 = mDTN;
                    HackingConsoleActivity.MN2 = DTN;
                    if (CanAttack) {
                        GlitchGlobals.IPSlot2.getBackground().clearColorFilter();
                        GlitchGlobals.IPSlot2.setBackgroundDrawable(Attackable);
                    } else {
                        GlitchGlobals.IPSlot2.setBackgroundDrawable(HackingConsoleActivity.roundDrawable);
                    }
                    GlitchGlobals.IPSlot2.setText(DTN);
                } else if (IPCounter == 3) {
                    GlitchGlobals.IPSlot3.setText(mDTN);
                    HackingConsoleActivity.IP3 = mDTN;
                    HackingConsoleActivity.IPAddress3 = IPAddr;
                    HackingConsoleActivity.MN3 = DTN;
                    if (CanAttack) {
                        GlitchGlobals.IPSlot3.getBackground().clearColorFilter();
                        GlitchGlobals.IPSlot3.setBackgroundDrawable(Attackable);
                    } else {
                        GlitchGlobals.IPSlot3.setBackgroundDrawable(HackingConsoleActivity.roundDrawable);
                    }
                    GlitchGlobals.IPSlot3.setText(DTN);
                } else if (IPCounter == 4) {
                    GlitchGlobals.IPSlot4.setText(mDTN);
                    HackingConsoleActivity.IP4 = mDTN;
                    HackingConsoleActivity.IPAddress4 = IPAddr;
                    HackingConsoleActivity.MN4 = DTN;
                    if (CanAttack) {
                        GlitchGlobals.IPSlot4.getBackground().clearColorFilter();
                        GlitchGlobals.IPSlot4.setBackgroundDrawable(Attackable);
                    } else {
                        GlitchGlobals.IPSlot4.setBackgroundDrawable(HackingConsoleActivity.roundDrawable);
                    }
                    GlitchGlobals.IPSlot4.setText(DTN);
                } else if (IPCounter == 5) {
                    GlitchGlobals.IPSlot5.setText(mDTN);
                    HackingConsoleActivity.IP5 = mDTN;
                    HackingConsoleActivity.MN5 = DTN;
                    HackingConsoleActivity.IPAddress5 = IPAddr;
                    if (CanAttack) {
                        GlitchGlobals.IPSlot5.getBackground().clearColorFilter();
                        GlitchGlobals.IPSlot5.setBackgroundDrawable(Attackable);
                    } else {
                        GlitchGlobals.IPSlot5.setBackgroundDrawable(HackingConsoleActivity.roundDrawable);
                    }
                    GlitchGlobals.IPSlot5.setText(DTN);
                } else if (IPCounter == 6) {
                    GlitchGlobals.IPSlot6.setText(mDTN);
                    HackingConsoleActivity.IP6 = mDTN;
                    HackingConsoleActivity.IPAddress6 = IPAddr;
                    HackingConsoleActivity.MN6 = DTN;
                    if (CanAttack) {
                        GlitchGlobals.IPSlot6.getBackground().clearColorFilter();
                        GlitchGlobals.IPSlot6.setBackgroundDrawable(Attackable);
                    } else {
                        GlitchGlobals.IPSlot6.setBackgroundDrawable(HackingConsoleActivity.roundDrawable);
                    }
                    GlitchGlobals.IPSlot6.setText(DTN);
                } else if (IPCounter == 7) {
                    GlitchGlobals.IPSlot7.setText(mDTN);
                    HackingConsoleActivity.IP7 = mDTN;
                    HackingConsoleActivity.IPAddress7 = IPAddr;
                    HackingConsoleActivity.MN7 = DTN;
                    if (CanAttack) {
                        GlitchGlobals.IPSlot7.getBackground().clearColorFilter();
                        GlitchGlobals.IPSlot7.setBackgroundDrawable(Attackable);
                    } else {
                        GlitchGlobals.IPSlot7.setBackgroundDrawable(HackingConsoleActivity.roundDrawable);
                    }
                    GlitchGlobals.IPSlot7.setText(DTN);
                } else if (IPCounter == 8) {
                    GlitchGlobals.IPSlot8.setText(mDTN);
                    HackingConsoleActivity.IP8 = mDTN;
                    HackingConsoleActivity.IPAddress8 = IPAddr;
                    HackingConsoleActivity.MN8 = DTN;
                    if (CanAttack) {
                        GlitchGlobals.IPSlot8.getBackground().clearColorFilter();
                        GlitchGlobals.IPSlot8.setBackgroundDrawable(Attackable);
                    } else {
                        GlitchGlobals.IPSlot8.setBackgroundDrawable(HackingConsoleActivity.roundDrawable);
                    }
                    GlitchGlobals.IPSlot8.setText(DTN);
                } else if (IPCounter == 9) {
                    GlitchGlobals.IPSlot9.setText(mDTN);
                    HackingConsoleActivity.IP9 = mDTN;
                    HackingConsoleActivity.IPAddress9 = IPAddr;
                    HackingConsoleActivity.MN9 = DTN;
                    if (CanAttack) {
                        GlitchGlobals.IPSlot9.getBackground().clearColorFilter();
                        GlitchGlobals.IPSlot9.setBackgroundDrawable(Attackable);
                    } else {
                        GlitchGlobals.IPSlot9.setBackgroundDrawable(HackingConsoleActivity.roundDrawable);
                    }
                    GlitchGlobals.IPSlot9.setText(DTN);
                } else {
                    System.out.println("Too many IPs!");
                }
            }
            System.out.println("List: " + listIPs);
        } catch (Exception e) {
            System.out.println("Error updating IPs. > " + e);
        }

        // Placed after the try so the loading bar is hidden whether or not the list parsed.
        GlitchGlobals.loadingBar.setVisibility(View.GONE);
    }
}
