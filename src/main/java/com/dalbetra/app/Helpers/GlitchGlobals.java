/*
 * Process-wide static state and helpers for the app. The fields hold the signed-in user's profile,
 * session, balances, upgrade levels, pricing weights, settings and references to shared views, and
 * the methods read and write them from any screen. Formatting helpers turn money amounts and
 * second counts into display strings, and syncDrawer copies the user fields into the drawer
 * TextViews, so those views must be assigned before it runs. calcSoftwareCost and
 * calcSoftwareCostL price a run of upgrades from a current level and a weight.
 * startLoadingAnimation and stopLoadingAnimation share one static Handler and Runnable, so only
 * one dot animation runs at a time.
 */
package com.dalbetra.app.Helpers;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbetra.app.Activity.LoginActivity;
import com.dalbetra.app.Tutorial.WelcomeActivity;
import com.dalbetra.app.UserManager;

import java.text.NumberFormat;

public class GlitchGlobals {

    public static void Toast(final Context c, String Message) {
        Toast.makeText(c, Message, Toast.LENGTH_LONG).show();
    }

    /**
     * Starts the update on an AsyncTask and returns at once; the server's answer is only acted on
     * in the task's onPostExecute, which ends the session when the status is 211.
     */
    public static void executeFBUpdate(Context c, String Key) {
        UpdateFirebaseTask e = new UpdateFirebaseTask(c, Key);
        e.execute();
    }

    public static boolean TokenSent = false;

    public static String UserID;
    public static String CurrentVersion;

    public static Button IPSlot1;
    public static Button IPSlot2;
    public static Button IPSlot3;
    public static Button IPSlot4;
    public static Button IPSlot5;
    public static Button IPSlot6;
    public static Button IPSlot7;
    public static Button IPSlot8;
    public static Button IPSlot9;

    /**
     * Parses n as a double and scales it by the band it falls in: 1,000 to 999,999 becomes K,
     * millions M, billions B and 1e12 and up T, then keeps one decimal. For example "2500" gives
     * $2.5K, "1500000" gives $1.5M, and "950" stays unscaled as $950.0. Throws
     * NumberFormatException if n is not numeric.
     */
    public static String moneyShortFormat(String n) {
        String Symbol = "";
        Double amount = Double.parseDouble(n);
        if (amount >= 1000 && amount <= 999999) {
            amount = amount / 1000;
            Symbol = "K";
        } else if (amount >= 1000000 && amount <= 999999999) {
            amount = amount / 1000000;
            Symbol = "M";
        } else if (amount >= 1000000000 && amount <= 999999999999L) {
            amount = amount / 1000000000;
            Symbol = "B";
        } else if (amount >= 1000000000000L) {
            amount = amount / 1000000000000L;
            Symbol = "T";
        }
        // String.format uses the default locale, so the decimal separator can be a comma in some
        // locales.
        return "$" + String.format("%.1f", amount) + Symbol;
    }

    /**
     * Same banding as the String overload but it stops at B, so 2,000,000,000 gives $2.0B. The int
     * is widened through a float, which keeps about seven significant digits before the
     * one-decimal rounding.
     */
    public static String moneyShortFormat(int n) {
        String Symbol = "";
        Float amount = Float.parseFloat(n + "");
        if (amount >= 1000 && amount <= 999999) {
            amount = amount / 1000;
            Symbol = "K";
        } else if (amount >= 1000000 && amount <= 999999999) {
            amount = amount / 1000000;
            Symbol = "M";
        } else if (amount >= 1000000000) {
            amount = amount / 1000000000;
            Symbol = "B";
        }
        return "$" + String.format("%.1f", amount) + Symbol;
    }

    /**
     * Long variant with the same K and M bands; everything from one billion up is shown in B, so a
     * trillion prints as $1000.0B.
     */
    public static String moneyShortFormat(long n) {
        String Symbol = "";
        Double amount = Double.parseDouble(n + "");
        if (amount >= 1000 && amount <= 999999) {
            amount = amount / 1000;
            Symbol = "K";
        } else if (amount >= 1000000 && amount <= 999999999) {
            amount = amount / 1000000;
            Symbol = "M";
        } else if (amount >= 1000000000) {
            amount = amount / 1000000000;
            Symbol = "B";
        }
        return "$" + String.format("%.1f", amount) + Symbol;
    }

    public static double RAMWeight = 100;

    /* ############ Network Weights ############ */
    // Network Scanner
    public static double nScannerWeight = 50000;
    // Network Offense
    public static double nOffenseWeight = 200000;
    // Network Defense
    public static double nDefenseWeight = 200000;
    // Network Pivot
    public static double nPivotWeight = 50000;
    // Network Bank
    public static double nBankWeight = 400000;
    // Network Server
    public static double nServerWeight = 1000000;
    // Network Payload
    public static double nPayloadWeight = 50000;
    // Network Proxy
    public static double nProxyChainWeight = 50000;
    // Network SEIM
    public static double nSEIMWeight = 50000;

    // Scan
    public static double ScanWeight = 1.65;
    // Spyware
    public static double SpywareWeight = 1.35;
    // Adware
    public static double AdwareWeight = 1.35;
    // BruteForce
    public static double BruteForceWeight = 1.05;
    // Firewall
    public static double FirewallWeight = 1.05;
    // Bank
    public static double BankWeight = 65;
    // Rootkit
    public static double RootkitWeight = 1.25;
    // Cryptography
    public static double CryptographyWeight = 1.25;
    // IP Spoofer
    public static double IPSWeight = 1.25;
    // ZeroDay
    public static double ZeroDayWeight = 1.5;
    // VPN
    public static double VPNWeight = 1.5;
    // SDK
    public static double SDKWeight = 1.65;
    // AnitvirusWeight
    public static double AntivirusWeight = 1.65;
    // HDS Weight
    public static double HDSWeight = 1.5;

    // ##################H Levels for softwares ###############

    // Network
    public static String UserNetwork;
    public static String WarAgainst;
    public static String UserNetworkRole;
    public static boolean inWar;
    public static boolean isNetworkChat = false;
    public static boolean UserIsNew;

    public static int LevelNScanner = 0;
    public static int LevelNPivot = 0;
    public static int LevelNDefense = 0;
    public static int LevelNOffense = 0;
    public static int LevelNProxy = 0;
    public static int LevelNBank = 0;
    public static int LevelNServer = 0;
    public static int LevelNPayload = 0;
    public static int LevelNSEIM = 0;

    public static int LevelHDS;
    public static int LevelRAM;
    public static int LevelScan;
    public static int LevelSpyware;
    public static int LevelAdware;
    public static int LevelFirewall;
    public static int LevelBruteForce;
    public static int LevelBank;
    public static int LevelCryptography;
    public static int LevelRootkit;
    public static int LevelIPS;
    public static int LevelZeroDay;
    public static int LevelVPN;
    public static int LevelSDK;
    public static int LevelAntivirus;

    // ###### Boosters and other in app shit ##########
    public static int CountStatBooster = 0;
    public static int CountHackTimer = 0;
    public static int CountRevBooster = 0;
    public static int CountIPChanger = 0;
    public static int Count15Shield = 0;

    public static boolean UserIsPremium = false;
    public static String UserPremiumRemaining;

    // If the user is New
    public static boolean firstLogin = true;

    /**
     * PrefUsername and PrefKey are sent as Username and Session in UpdateFirebaseTask's request.
     */
    public static String PrefUsername;
    public static String PrefKey;

    /**
     * UserCash is what syncDrawer shows as money, formatted through moneyFormat.
     */
    public static long UserBank = 0;
    public static long UserCash = 0;
    public static long NetworkCash;

    public static int UserRank = 0;
    public static int UserReputation;
    public static int UserVC = 0;
    public static String UserIP;
    public static String UserStatusTimer;
    public static int UserChatColor = 0;

    public static int UserStatus = 0;

    /**
     * Colors are held as #RRGGBB strings.
     */
    public static String SkinPrimary = "#330001";
    public static String SkinSecondary = "#171717";

    public static boolean PlayMusic = true;
    public static boolean PlaySoundEffects = true;
    public static boolean PlayAll = true;

    public static ClipboardManager cb;

    // CONSOLE AREAS
    public static TextView consoleD1;
    public static TextView consoleD2;
    public static TextView consoleD3;

    // DRAWER TOP NAV TEXT VIEWS
    public static TextView DrawerUsername;
    public static TextView DrawerIP;
    public static TextView DrawerRank;
    public static TextView DrawerPremium;
    public static TextView DrawerMoney;

    public static boolean updateDrawerName() {

        return false;

    }

    public static boolean updateDrawerRep() {

        return false;
    }

    public static boolean updateDrawerRank() {

        return false;
    }

    public static boolean updateDrawerIP() {

        return false;
    }

    public static boolean updateDrawerVC() {
        return false;
    }

    public static boolean updateDrawerMoney() {

        return false;
    }

    /**
     * Used by syncDrawer and invalidSession to open the welcome and login screens.
     */
    public static void intentChanger(Context ctx, Class<?> cls) {
        Intent intent = new Intent(ctx, cls);
        ctx.startActivity(intent);
    }

    /**
     * Splits a second count into days plus hh:mm:ss. For example, 90061 gives days 1, hours
     * 25-24=1, minutes 1501-1440-60=1 and seconds 1, so the result is "1 day 01:01:01".
     */
    public static String timeCalculate(int totalSecs) {
        float input = totalSecs;
        long days = Math.round(input) / 86400;
        // Whole days are subtracted from hours, and days and hours from minutes, so hours stay 0
        // to 23 and minutes 0 to 59.
        long hours = Math.round(input) / 3600 - (24 * days);
        long minutes = Math.round(input) / 60 - (24 * 60 * days) - (60 * hours);
        long seconds = Math.round(input) % 60;
        String output = "";
        // The day part is added only from one day up, singular for exactly one; under 86,400
        // seconds the result is just hh:mm:ss.
        if (days == 1)
            output += String.format("%d day ", days);
        if (days > 1)
            output += String.format("%d days ", days);

        output += (String.format("%02d:%02d:%02d", hours, minutes, seconds));
        return output;
    }

    /**
     * Math.round first rounds to the nearest whole second, so 59.6 becomes 60 and prints as
     * 00:01:00.
     */
    public static String timeCalculate(double totalSecs) {
        double input = totalSecs;
        long days = Math.round(input) / 86400;
        long hours = Math.round(input) / 3600 - (24 * days);
        long minutes = Math.round(input) / 60 - (24 * 60 * days) - (60 * hours);
        long seconds = Math.round(input) % 60;
        String output = "";
        if (days == 1)
            output += String.format("%d day ", days);
        if (days > 1)
            output += String.format("%d days ", days);

        output += (String.format("%02d:%02d:%02d", hours, minutes, seconds));
        return output;
    }

    /**
     * Parses Seconds as an int, throwing NumberFormatException for non-numeric text, then formats
     * it as the int overload does.
     */
    public static String timeCalculate(String Seconds) {
        float input = Integer.parseInt(Seconds);
        long days = Math.round(input) / 86400;
        long hours = Math.round(input) / 3600 - (24 * days);
        long minutes = Math.round(input) / 60 - (24 * 60 * days) - (60 * hours);
        long seconds = Math.round(input) % 60;
        String output = "";
        if (days == 1)
            output += String.format("%d day ", days);
        if (days > 1)
            output += String.format("%d days ", days);

        output += (String.format("%02d:%02d:%02d", hours, minutes, seconds));
        return output;
    }

    /**
     * All five Drawer TextViews are dereferenced directly, so each must be assigned before this is
     * called.
     */
    public static void syncDrawer(Context ctx) {
        DrawerUsername.setText(PrefUsername);
        DrawerIP.setText(UserIP);
        DrawerRank.setText("Rep: " + UserReputation + "\nRank: " + UserRank);
        DrawerPremium.setText(UserVC + "");
        DrawerMoney.setText(moneyFormat((double) UserCash));

        // The flag is cleared before the welcome screen opens, so later syncs do not open it
        // again.
        if (UserIsNew) {
            UserIsNew = false;
            intentChanger(ctx, WelcomeActivity.class);
        }

    }

    /**
     * Clears the stored username through UserManager and then sends the user to the login screen.
     */
    public static void invalidSession(Context ctx) {
        UserManager.clearUserName(ctx);
        intentChanger(ctx, LoginActivity.class);
    }

    public static RelativeLayout loadingBar;

    static Handler handler;
    static Runnable loadingRunnable;

    static String Dots;
    static int AnimationCounter = 1;

    /**
     * Cycles BaseText followed by one to five dots in t, one step every 250 ms, until
     * stopLoadingAnimation is called.
     */
    public static void startLoadingAnimation(final TextView t, final String BaseText) {
        // handler and loadingRunnable are static, so a second start first cancels the running
        // loop before replacing them.
        stopLoadingAnimation();
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, normally the UI thread.
        handler = new Handler();
        loadingRunnable = new Runnable() {
            int count = 0;

            @Override
            public void run() {
                count++;

                // count runs 1 to 5 and is reset to 0 after the fifth tick, so the next tick shows
                // one dot again.
                if (count == 1)
                    t.setText(BaseText + ".");
                else if (count == 2)
                    t.setText(BaseText + "..");
                else if (count == 3)
                    t.setText(BaseText + "...");
                else if (count == 4)
                    t.setText(BaseText + "....");
                else if (count == 5)
                    t.setText(BaseText + ".....");
                if (count == 5)
                    count = 0;
                // The runnable reposts itself, so the loop only ends through stopLoadingAnimation.
                handler.postDelayed(this, 250);
            }
        };

        // The first frame appears after 1 ms rather than after a full step.
        handler.postDelayed(loadingRunnable, 1);
    }

    /**
     * Does nothing if no animation has been started; the TextView keeps whatever dot text it last
     * showed.
     */
    public static void stopLoadingAnimation() {
        if (handler != null && loadingRunnable != null)
            handler.removeCallbacks(loadingRunnable);
    }

    /**
     * Formats with the default locale's currency format, drops the first character and a trailing
     * ".00", then prefixes "$". In a US locale 1234.0 gives "$1,234" and 1234.5 gives "$1,234.50".
     */
    public static String moneyFormat(double d) {

        String currency = NumberFormat.getCurrencyInstance().format(d);
        if (currency.endsWith(".00")) {
            int centsIndex = currency.lastIndexOf(".00");
            if (centsIndex != -1) {
                // substring(1) removes the first character, which in a US locale is the currency
                // symbol, and the end index cuts off the ".00".
                currency = currency.substring(1, centsIndex);
            }
        } else {
            currency = currency.substring(1);
        }
        return "$" + currency;
    }

    /**
     * Sums one step per level from level+1 up to level+finalLev, each step being (level + step) *
     * Weight * 1000. For example level 2, finalLev 3 and Weight 1.5 gives 4500 + 6000 + 7500 =
     * 18000; finalLev of 0 or less gives 0.
     */
    public static int calcSoftwareCost(int level, int finalLev, double Weight) {
        int Number = 0;
        int Add = 1;

        for (finalLev = finalLev; finalLev > 0; finalLev--) {
            // The compound assignment casts each step's double to int, so fractions are truncated
            // per step.
            Number += ((level + Add) * Weight) * 1000;
            Add++;
        }

        return Number;
    }

    /**
     * Same sum as calcSoftwareCost, accumulated in a long so totals beyond int range are kept.
     */
    public static long calcSoftwareCostL(int level, int finalLev, double Weight) {
        long Number = 0;
        int Add = 1;

        for (finalLev = finalLev; finalLev > 0; finalLev--) {
            Number += ((level + Add) * Weight) * 1000;
            Add++;
        }

        return Number;
    }
}
