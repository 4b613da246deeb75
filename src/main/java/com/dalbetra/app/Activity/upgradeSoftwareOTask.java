/*
 * Asks the Software/Upgrade endpoint to raise one offensive software type by a given amount, and
 * undoes the local change if the server refuses. The task finds six level views on
 * OffensiveupgradesActivity.asyncView in onPreExecute and sends the request in doInBackground.
 * onPostExecute then sorts the outcome by response code. On success it refreshes player info. For
 * codes 211, 260, 261 and any other failure it takes the amount back off the reputation and the
 * chosen level, refunds the cost and redraws the cash and price text. For code 262 it fetches
 * levels and player info from the server again.
 */
package com.dalbetra.app.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.Helpers.Requester;
import com.dalbetra.app.R;

import org.json.JSONObject;

@SuppressLint("StaticFieldLeak")
class upgradeSoftwareOTask extends AsyncTask<String, Void, String> {
    private Context ctx;
    /**
     * The software type name; the rollback switch only matches SDK, BruteForce, Rootkit, ZeroDay,
     * Spyware and Adware.
     */
    private String Selection;
    private int processRes;
    /**
     * The amount as text is sent to the server, while its parsed number drives the local rollback.
     */
    private String upgradeBy;
    private int upgradeAmount;
    private TextView vRK, vZD, vBF, vSDK, vSw, vAd;

    upgradeSoftwareOTask(Context context, String type, String amount) {
        ctx = context;
        Selection = type;
        upgradeBy = amount;
        // Parsed once here, so "5" gives 5; text that is not a number makes the constructor throw
        // NumberFormatException.
        upgradeAmount = Integer.parseInt(upgradeBy);
    }

    @SuppressLint("SetTextI18n")
    protected void onPreExecute() {
        vRK = OffensiveupgradesActivity.asyncView.findViewById(R.id.rootkitlevel);
        vZD = OffensiveupgradesActivity.asyncView.findViewById(R.id.zerodaylevel);
        vBF = OffensiveupgradesActivity.asyncView.findViewById(R.id.bruteforcelevel);
        vSDK = OffensiveupgradesActivity.asyncView.findViewById(R.id.sdklevel);
        vSw = OffensiveupgradesActivity.asyncView.findViewById(R.id.spywarelevel);
        vAd = OffensiveupgradesActivity.asyncView.findViewById(R.id.adwarelevel);
    }

    protected String doInBackground(String... params) {
        // The reset makes a thrown request arrive in onPostExecute as code 0, which takes the
        // generic error branch and rolls back.
        processRes = 0;
        try {
            JSONObject postData = new JSONObject();
            postData.put("Username", GlitchGlobals.PrefUsername);
            postData.put("Session", GlitchGlobals.PrefKey);
            postData.put("Type", Selection);
            postData.put("UpgradeBy", upgradeBy);
            Requester requester = new Requester();
            requester.Request("Software/Upgrade", postData);
            processRes = requester.ResponseCode;
            System.out.println("Response Code: " + requester.ResponseCode);
        } catch (Exception e) {
            System.out.println("Error: " + e);
        }
        // The outcome is carried only by processRes, so the returned value is always null.
        return null;
    }

    @SuppressLint("SetTextI18n")
    protected void onPostExecute(String result) {
        // On a failed upgrade, the cost is refunded and the level rolled back locally
        boolean continueDo = false;
        if (processRes != 200) {
            // Code 211 opens the login screen and still rolls back the local change.
            if (processRes == 211) {
                GlitchGlobals.intentChanger(ctx, LoginActivity.class);
                continueDo = true;
            } else if(processRes == 260){
                OffensiveupgradesActivity.Dis2.setText("Insufficient funds!");
                continueDo = true;
            }else if(processRes == 261){
                OffensiveupgradesActivity.Dis2.setText("Please upgrade your RAM!");
                continueDo = true;
            }else if(processRes == 262){
                // For 262 nothing is reverted locally; the server's levels and player info are
                // fetched again in place of a local rollback.
                continueDo = false;
                Toast.makeText(ctx, "You may have been hacked while upgrading! You did not have enough money" +
                        " to upgrade as requested.", Toast.LENGTH_LONG).show();
                new updateLevelsOTask(ctx).execute();
                new getPlayerInfoTask(ctx, false).execute();
            } else {
                // Any other code, including 0 from a thrown request, shows the code in Dis2 and
                // rolls back.
                continueDo = true;
                OffensiveupgradesActivity.Dis2.setText("Error: (" + processRes + ")");
            }
        }else{
            // After a successful upgrade, only player info is refreshed; the local level and cash
            // are left as they are.
            new getPlayerInfoTask(ctx, false).execute();
        }

        if (continueDo) {
            // Reputation drops by the same amount as the level; for example, a failed +5 takes 5
            // off UserReputation.
            GlitchGlobals.UserReputation -= upgradeAmount;

            // There is no default case, so an unmatched Selection reverts only the reputation.
            switch(Selection){
                case "SDK":
                    // The level is lowered first, so the refund is priced from the levels that were
                    // charged. The same order holds in every case below.
                    GlitchGlobals.LevelSDK = GlitchGlobals.LevelSDK - upgradeAmount;
                    // For example, if LevelSDK is 12 after a failed +5, it goes back to 7, and the
                    // refund is calcSoftwareCost(7, 5, SDKWeight).
                    long sdkCash = GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelSDK, upgradeAmount, GlitchGlobals.SDKWeight);
                    GlitchGlobals.UserCash = GlitchGlobals.UserCash + sdkCash;
                    vSDK.setText(""+GlitchGlobals.LevelSDK);
                    // This adds the level after the rollback to the text written to Dis2 above.
                    OffensiveupgradesActivity.Dis2.append("\nSDK stays at level " + GlitchGlobals.LevelSDK);
                    // Dis1 is rebuilt from the restored level, showing the cash and the next +1,
                    // +5 and +10 prices; each long cost is turned into text and parsed to a double
                    // for moneyFormat.
                    OffensiveupgradesActivity.Dis1.setText("Current Cash: " + GlitchGlobals.moneyFormat(GlitchGlobals.UserCash) +
                            "\n+1: " + GlitchGlobals.moneyFormat(Double.parseDouble(""+GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelSDK, 1, GlitchGlobals.SDKWeight))) +
                            "\n+5: " + GlitchGlobals.moneyFormat(Double.parseDouble(""+GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelSDK, 5, GlitchGlobals.SDKWeight))) +
                            "\n+10: " + GlitchGlobals.moneyFormat(Double.parseDouble(""+GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelSDK, 10, GlitchGlobals.SDKWeight))));
                    break;
                case "BruteForce":
                    // BruteForce follows the SDK steps with BruteForceWeight and the vBF view.
                    GlitchGlobals.LevelBruteForce = GlitchGlobals.LevelBruteForce - upgradeAmount;
                    long bfCost = GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelBruteForce, upgradeAmount, GlitchGlobals.BruteForceWeight);
                    GlitchGlobals.UserCash = GlitchGlobals.UserCash + bfCost;
                    vBF.setText(""+GlitchGlobals.LevelBruteForce);
                    OffensiveupgradesActivity.Dis2.append("\nBrute Force stays at level " + GlitchGlobals.LevelBruteForce);
                    OffensiveupgradesActivity.Dis1.setText("Current Cash: " + GlitchGlobals.moneyFormat(GlitchGlobals.UserCash) +
                            "\n+1: " + GlitchGlobals.moneyFormat(Double.parseDouble(""+GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelBruteForce, 1, GlitchGlobals.BruteForceWeight))) +
                            "\n+5: " + GlitchGlobals.moneyFormat(Double.parseDouble(""+GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelBruteForce, 5, GlitchGlobals.BruteForceWeight))) +
                            "\n+10: " + GlitchGlobals.moneyFormat(Double.parseDouble(""+GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelBruteForce, 10, GlitchGlobals.BruteForceWeight))));
                    break;
                case "Rootkit":
                    // Rootkit follows the same steps with RootkitWeight and the vRK view.
                    GlitchGlobals.LevelRootkit = GlitchGlobals.LevelRootkit - upgradeAmount;
                    long rkCost = GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelRootkit, upgradeAmount, GlitchGlobals.RootkitWeight);
                    GlitchGlobals.UserCash = GlitchGlobals.UserCash + rkCost;
                    vRK.setText(""+GlitchGlobals.LevelRootkit);
                    OffensiveupgradesActivity.Dis2.append("\nRootkit stays at level " + GlitchGlobals.LevelRootkit);
                    OffensiveupgradesActivity.Dis1.setText("Current Cash: " + GlitchGlobals.moneyFormat(GlitchGlobals.UserCash) +
                            "\n+1: " + GlitchGlobals.moneyFormat(Double.parseDouble(""+GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelRootkit, 1, GlitchGlobals.RootkitWeight))) +
                            "\n+5: " + GlitchGlobals.moneyFormat(Double.parseDouble(""+GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelRootkit, 5, GlitchGlobals.RootkitWeight))) +
                            "\n+10: " + GlitchGlobals.moneyFormat(Double.parseDouble(""+GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelRootkit, 10, GlitchGlobals.RootkitWeight))));
                    break;
                case "ZeroDay":
                    // ZeroDay follows the same steps with ZeroDayWeight and the vZD view.
                    GlitchGlobals.LevelZeroDay = GlitchGlobals.LevelZeroDay - upgradeAmount;
                    long zdCost = GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelZeroDay, upgradeAmount, GlitchGlobals.ZeroDayWeight);
                    GlitchGlobals.UserCash = GlitchGlobals.UserCash + zdCost;
                    vZD.setText(""+GlitchGlobals.LevelZeroDay);
                    OffensiveupgradesActivity.Dis2.append("\nZero Day stays at level " + GlitchGlobals.LevelZeroDay);
                    OffensiveupgradesActivity.Dis1.setText("Current Cash: " + GlitchGlobals.moneyFormat(GlitchGlobals.UserCash) +
                            "\n+1: " + GlitchGlobals.moneyFormat(Double.parseDouble(""+GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelZeroDay, 1, GlitchGlobals.ZeroDayWeight))) +
                            "\n+5: " + GlitchGlobals.moneyFormat(Double.parseDouble(""+GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelZeroDay, 5, GlitchGlobals.ZeroDayWeight))) +
                            "\n+10: " + GlitchGlobals.moneyFormat(Double.parseDouble(""+GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelZeroDay, 10, GlitchGlobals.ZeroDayWeight))));
                    break;
                case "Spyware":
                    // Spyware follows the same steps with SpywareWeight and the vSw view.
                    GlitchGlobals.LevelSpyware = GlitchGlobals.LevelSpyware - upgradeAmount;
                    long swCost = GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelSpyware, upgradeAmount, GlitchGlobals.SpywareWeight);
                    GlitchGlobals.UserCash = GlitchGlobals.UserCash + swCost;
                    vSw.setText(""+GlitchGlobals.LevelSpyware);
                    OffensiveupgradesActivity.Dis2.append("\nSpyware stays at level " + GlitchGlobals.LevelSpyware);
                    OffensiveupgradesActivity.Dis1.setText("Current Cash: " + GlitchGlobals.moneyFormat(GlitchGlobals.UserCash) +
                            "\n+1: " + GlitchGlobals.moneyFormat(Double.parseDouble(""+GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelSpyware, 1, GlitchGlobals.SpywareWeight))) +
                            "\n+5: " + GlitchGlobals.moneyFormat(Double.parseDouble(""+GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelSpyware, 5, GlitchGlobals.SpywareWeight))) +
                            "\n+10: " + GlitchGlobals.moneyFormat(Double.parseDouble(""+GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelSpyware, 10, GlitchGlobals.SpywareWeight))));
                    break;
                case "Adware":
                    // Adware follows the same steps with AdwareWeight and the vAd view.
                    GlitchGlobals.LevelAdware = GlitchGlobals.LevelAdware - upgradeAmount;
                    long adCost = GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelAdware, upgradeAmount, GlitchGlobals.AdwareWeight);
                    GlitchGlobals.UserCash = GlitchGlobals.UserCash + adCost;
                    vAd.setText(""+GlitchGlobals.LevelAdware);
                    OffensiveupgradesActivity.Dis2.append("\nAdware stays at level " + GlitchGlobals.LevelAdware);
                    // The price lines are computed from the restored Adware level, so they match
                    // what the next upgrade would be charged locally.
                    OffensiveupgradesActivity.Dis1.setText("Current Cash: " + GlitchGlobals.moneyFormat(GlitchGlobals.UserCash) +
                            "\n+1: " + GlitchGlobals.moneyFormat(Double.parseDouble(""+GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelAdware, 1, GlitchGlobals.AdwareWeight))) +
                            "\n+5: " + GlitchGlobals.moneyFormat(Double.parseDouble(""+GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelAdware, 5, GlitchGlobals.AdwareWeight))) +
                            "\n+10: " + GlitchGlobals.moneyFormat(Double.parseDouble(""+GlitchGlobals.calcSoftwareCost(GlitchGlobals.LevelAdware, 10, GlitchGlobals.AdwareWeight))));
                    break;
            }

        }
    }
}
