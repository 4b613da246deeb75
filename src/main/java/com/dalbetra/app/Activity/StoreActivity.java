/*
 * Runs the in-app store screen: it sets up Google Play in-app billing through IabHelper, keeps the
 * user's owned purchases in static Purchase fields, and lets each store button buy one product.
 * Each button consumes any cached purchase of its SKU, waits on CreateOrderTask for a server
 * order, and parses OrderID and Payload into the shared static fields. It then starts the Play
 * purchase flow with RC_REQUEST and that payload. The outcome returns through onActivityResult to
 * mPurchaseFinishedListener, which checks it with verifyPayloadTask, records the purchase and
 * hands its order ID to ProcessPurchaseTask. Billing setup must succeed before inventory queries
 * run, and onDestroy disposes the helper and clears the static order state.
 */
package com.dalbetra.app.Activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbetra.app.R;
import com.dalbetra.app.util.IabBroadcastReceiver;
import com.dalbetra.app.util.IabHelper;
import com.dalbetra.app.util.IabResult;
import com.dalbetra.app.util.Inventory;
import com.dalbetra.app.util.Purchase;

import org.json.JSONObject;

/**
 * Acts as its own broadcast listener, so Play purchase-update broadcasts trigger a fresh inventory
 * query, and as a dialog click listener.
 */
public class StoreActivity extends BaseActivity implements IabBroadcastReceiver.IabBroadcastListener, DialogInterface.OnClickListener {
    /**
     * Set to null in onDestroy; every async billing callback checks it first, so results that
     * arrive after destruction are dropped.
     */
    IabHelper mHelper;
    IabBroadcastReceiver mBroadcastReceiver;
    boolean mIsPremium = false;
    static final String TAG = "Store";

    /**
     * Public and static, so the current order outlives this activity instance; each button handler
     * writes it from the CreateOrderTask reply, purchase failures null it, and onDestroy empties
     * it.
     */
    public static String OrderID;
    public static int oType = 0;
    public static String oPayload;

    /**
     * Last known purchase per SKU, filled by the inventory query and by successful purchases; each
     * button passes its own field to consumePurchase before buying again.
     */
    public static Purchase vipP;
    public static Purchase v1P;
    public static Purchase v2P;
    public static Purchase v3P;
    public static Purchase v4P;
    public static Purchase v5P;
    public static Purchase v6P;

    /**
     * These product IDs are looked up in the inventory and passed to launchPurchaseFlow, one per
     * buy button.
     */
    static final String SKU_PREMIUM = "com.dalbetra.store.vipitem";
    static final String SKU_VC1 = "com.dalbetra.store.vcpack1";
    static final String SKU_VC2 = "com.dalbetra.store.vcpack2";
    static final String SKU_VC3 = "com.dalbetra.store.vcpack3";
    static final String SKU_VC4 = "com.dalbetra.store.vcpack4";
    static final String SKU_VC5 = "com.dalbetra.store.vcpack5";
    static final String SKU_VC6 = "com.dalbetra.store.vcpack6";

    /**
     * Passed to launchPurchaseFlow so the helper can match the returning result in
     * onActivityResult.
     */
    static final int RC_REQUEST = 10001;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflates the store layout into the base activity's frame; bottomNav is then looked up
        // inside that inflated view.
        asyncView = this.getLayoutInflater().inflate(R.layout.storeactivity, frameLayout);

        bottomNav = (View) asyncView.findViewById(R.id.chatNotifCtr);

        // Marks this screen's entry in the navigation drawer as selected.
        mDrawerList.setItemChecked(position, true);

        loadData();

        Log.d(TAG, "Creating IAB helper.");

        String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

        // Setup below is asynchronous, so billing work such as the inventory query waits inside
        // the setup listener until success is reported.
        mHelper = new IabHelper(this, base64EncodedPublicKey);
        mHelper.enableDebugLogging(true);

        Log.d(TAG, "Starting setup.");
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                Log.d(TAG, "Setup finished.");

                if (!result.isSuccess()) {
                    // Oh no, there was a problem.
                    complain("Problem setting up in-app billing: " + result);
                    return;
                }

                // Have we been disposed of in the meantime? If so, quit.
                if (mHelper == null) return;

                // The receiver is registered only after a successful setup, which is why onDestroy
                // unregisters it only when it is non-null.
                mBroadcastReceiver = new IabBroadcastReceiver(StoreActivity.this);
                IntentFilter broadcastFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                registerReceiver(mBroadcastReceiver, broadcastFilter);

                Log.d(TAG, "Setup successful. Querying inventory.");
                try {
                    // Fills the static Purchase fields through mGotInventoryListener; if another
                    // helper operation is running, the exception is caught and only logged via
                    // complain.
                    mHelper.queryInventoryAsync(mGotInventoryListener);
                } catch (IabHelper.IabAsyncInProgressException e) {
                    complain("Error querying inventory. Another async operation in progress.");
                }
            }
        });

        TextView onePack = (TextView) findViewById(R.id.vippack);
        TextView fivePack = (TextView) findViewById(R.id.onepack);
        TextView tenPack = (TextView) findViewById(R.id.fivepack);
        TextView twentyPack = (TextView) findViewById(R.id.tenpack);
        TextView fiftyPack = (TextView) findViewById(R.id.twentypack);
        TextView hundredPack = (TextView) findViewById(R.id.fiftypack);
        TextView thousandPack = (TextView) findViewById(R.id.hundredpack);

        // Each pack label is restyled with the current skin; the click handling lives in the
        // store* methods, not in these views.
        updateSkinTextView(onePack);
        updateSkinTextView(fivePack);
        updateSkinTextView(tenPack);
        updateSkinTextView(twentyPack);
        updateSkinTextView(fiftyPack);
        updateSkinTextView(hundredPack);
        updateSkinTextView(thousandPack);
    }

    /**
     * Called by IabBroadcastReceiver when Play reports changed purchases; repeats the setup query
     * so the static Purchase fields stay current.
     */
    public void receivedBroadcast() {
        Log.d(TAG, "Received broadcast notification. Querying inventory.");
        try {
            mHelper.queryInventoryAsync(mGotInventoryListener);
        } catch (IabHelper.IabAsyncInProgressException e) {
            complain("Error querying inventory. Another async operation in progress.");
        }
    }

    /**
     * Called after inventory, purchase and consume results; its body is empty, so those calls
     * change no views here.
     */
    public void updateUi() { }

    /**
     * Runs after each inventory query, from setup or from a broadcast, and replaces every static
     * Purchase field from the fresh inventory.
     */
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            Log.d(TAG, "Query inventory finished.");

            if (mHelper == null) return;

            if (result.isFailure()) {
                complain("Failed to query inventory: " + result);
                return;
            }

            Log.d(TAG, "Query inventory was successful.");

            // getPurchase yields null for a SKU the user does not own, so each field is either
            // null or the owned purchase; a non-null one is consumed on the next press of its
            // button.
            vipP = inventory.getPurchase(SKU_PREMIUM);
            v1P = inventory.getPurchase(SKU_VC1);
            v2P = inventory.getPurchase(SKU_VC2);
            v3P = inventory.getPurchase(SKU_VC3);
            v4P = inventory.getPurchase(SKU_VC4);
            v5P = inventory.getPurchase(SKU_VC5);
            v6P = inventory.getPurchase(SKU_VC6);

            // Premium needs both ownership and a passing verifyDeveloperPayload, which waits on a
            // server check; a null vipP short-circuits before that call.
            mIsPremium = (vipP != null && verifyDeveloperPayload(vipP));
            Log.d(TAG, "User is " + (mIsPremium ? "PREMIUM" : "NOT PREMIUM"));

            updateUi();
            setWaitScreen(false);
            Log.d(TAG, "Initial inventory query finished; enabling main UI.");
        }
    };

    /**
     * For a non-null cached purchase, starts an async consume and shows a long toast (duration 1)
     * asking the user to press again; null does nothing and exceptions are swallowed. The calling
     * handler keeps going, so a consume still running can make its launchPurchaseFlow take the
     * in-progress catch.
     */
    public void consumePurchase(Purchase p) {
        if (p != null) {
            try {
                mHelper.consumeAsync(p, mConsumeFinishedListener);
                Toast.makeText(this, "Previous purchase cached detected and cleared. Please press the button again.", 1).show();
            } catch (Exception e) { }
        }
    }

    /**
     * Flow shared by all seven buttons, differing only in SKU, order type string and logging:
     * consume the cached purchase, create the order, parse it, launch Play. This one reports each
     * step through StoreLogTask.
     */
    public void storePremiumButton(View view) {
        clickSound();
        consumePurchase(vipP);

        // checkSignature returns true for any argument, so this branch runs on every press.
        if (checkSignature(this)) {
            new StoreLogTask(this, "Clicked the VIP subscription button!").execute();

            Log.d(TAG, "Upgrade button clicked; launching purchase flow for upgrade.");
            setWaitScreen(true);
            String order = "";

            try {
                // execute().get() waits on the calling thread for the task's string; any exception
                // leaves order empty, which then fails JSON parsing below.
                order = new CreateOrderTask(this, "VIP").execute().get();
            } catch(Exception e){}

            try {
                // Expects an object like {"OrderID": 42, "Payload": "abc"}, giving OrderID "42"; a
                // missing key, wrong type or non-JSON reply lands in the catch, which shows the
                // raw reply as a long toast and stops before Play is contacted.
                JSONObject pA = new JSONObject(order);
                OrderID = "" + pA.getInt("OrderID");
                oPayload = pA.getString("Payload");
                new StoreLogTask(this, "Order created and payload/order ID generated.").execute();
            } catch (Exception e) {
                Toast.makeText(this, order,1).show();
                new StoreLogTask(this, "Error creating order!").execute();
                return;
            }

            try {
                // oPayload travels with the Play purchase as its developer payload; the outcome
                // arrives later in mPurchaseFinishedListener, not here.
                mHelper.launchPurchaseFlow(this, SKU_PREMIUM, RC_REQUEST, mPurchaseFinishedListener, oPayload);
                new StoreLogTask(this, "Google Play process started.").execute();
            } catch (IabHelper.IabAsyncInProgressException e) {
                // Only the helper's in-progress exception is caught; the wait screen is released
                // because no flow started.
                complain("Error launching purchase flow. Another async operation in progress.");
                new StoreLogTask(this, "Error creating Google Play process.").execute();
                setWaitScreen(false);
            }
        } else {
            Toast.makeText(this, "You cannot purchase items at this time.", 1).show();
        }
    }

    /**
     * Same flow as the premium button for SKU_VC1 and order type VC1, with StoreLogTask reports at
     * each step.
     */
    public void storeVC1(View view)
    {
        clickSound();
        consumePurchase(v1P);

        if (checkSignature(this)) {
            new StoreLogTask(this, "Clicked the VC pack 1 button!").execute();

            setWaitScreen(true);
            String order = "";

            try {
                order = new CreateOrderTask(this, "VC1").execute().get();
            } catch(Exception e) { }

            try {
                JSONObject pA = new JSONObject(order);
                OrderID = "" + pA.getInt("OrderID");
                oPayload = pA.getString("Payload");

                new StoreLogTask(this, "Order created and payload/order ID generated.").execute();
            } catch (Exception e) {
                Toast.makeText(this, order,1).show();
                new StoreLogTask(this, "Error creating order.").execute();
                return;
            }

            try {
                mHelper.launchPurchaseFlow(this, SKU_VC1, RC_REQUEST, mPurchaseFinishedListener, oPayload);
                new StoreLogTask(this, "Google Play order process started.").execute();
            } catch (IabHelper.IabAsyncInProgressException e) {
                complain("Error launching purchase flow. Another async operation in progress.");
                new StoreLogTask(this, "Error creating Google Play process.").execute();
                setWaitScreen(false);
            }
        } else {
            Toast.makeText(this, "You cannot purchase items at this time.", 1).show();
        }
    }

    /**
     * Same flow for SKU_VC2 and order type VC2; progress goes only to Log, and order or launch
     * errors are not sent to StoreLogTask.
     */
    public void storeVC2(View view)
    {
        clickSound();
        consumePurchase(v2P);

        if (checkSignature(this)) {
            Log.d(TAG, "VC Pack 2 button!");
            setWaitScreen(true);
            String order = "";

            try {
                order = new CreateOrderTask(this, "VC2").execute().get();
            } catch(Exception e){}

            try {
                JSONObject pA = new JSONObject(order);
                OrderID = "" + pA.getInt("OrderID");
                oPayload = pA.getString("Payload");

            } catch (Exception e) {
                Toast.makeText(this, order,1).show();
                return;
            }

            try {
                mHelper.launchPurchaseFlow(this, SKU_VC2, RC_REQUEST, mPurchaseFinishedListener, oPayload);
            } catch (IabHelper.IabAsyncInProgressException e) {
                complain("Error launching purchase flow. Another async operation in progress.");
                setWaitScreen(false);
            }
        } else {
            Toast.makeText(this, "You cannot purchase items at this time.", 1).show();
        }
    }

    /**
     * Same flow for SKU_VC3 and order type VC3, logging only locally.
     */
    public void storeVC3(View view)
    {
        clickSound();
        consumePurchase(v3P);

        if (checkSignature(this)) {
            Log.d(TAG, "VC Pack 3 button!");
            setWaitScreen(true);
            String order = "";

            try {
                order = new CreateOrderTask(this, "VC3").execute().get();
            } catch(Exception e){}

            try {
                JSONObject pA = new JSONObject(order);
                OrderID = "" + pA.getInt("OrderID");
                oPayload = pA.getString("Payload");


            } catch (Exception e) {
                Toast.makeText(this, order,1).show();
                return;
            }

            try {
                mHelper.launchPurchaseFlow(this, SKU_VC3, RC_REQUEST, mPurchaseFinishedListener, oPayload);
            } catch (IabHelper.IabAsyncInProgressException e) {
                complain("Error launching purchase flow. Another async operation in progress.");
                setWaitScreen(false);
            }
        } else {
            Toast.makeText(this, "You cannot purchase items at this time.", 1).show();
        }
    }

    /**
     * Same flow for SKU_VC4 and order type VC4, logging only locally.
     */
    public void storeVC4(View view)
    {
        clickSound();
        consumePurchase(v4P);

        if (checkSignature(this)) {
            Log.d(TAG, "VC Pack 4 button!");
            setWaitScreen(true);
            String order = "";

            try {
                order = new CreateOrderTask(this, "VC4").execute().get();
            } catch(Exception e){}

            try {
                JSONObject pA = new JSONObject(order);
                OrderID = "" + pA.getInt("OrderID");
                oPayload = pA.getString("Payload");


            } catch (Exception e) {
                Toast.makeText(this, order,1).show();
                return;
            }

            try {
                mHelper.launchPurchaseFlow(this, SKU_VC4, RC_REQUEST, mPurchaseFinishedListener, oPayload);
            } catch (IabHelper.IabAsyncInProgressException e) {
                complain("Error launching purchase flow. Another async operation in progress.");
                setWaitScreen(false);
            }
        } else {
            Toast.makeText(this, "You cannot purchase items at this time.", 1).show();
        }
    }

    /**
     * Same flow for SKU_VC5 and order type VC5, logging only locally.
     */
    public void storeVC5(View view)
    {
        clickSound();
        consumePurchase(v5P);

        if (checkSignature(this)) {
            Log.d(TAG, "VC Pack 5 button!");
            setWaitScreen(true);
            String order = "";

            try {
                order = new CreateOrderTask(this, "VC5").execute().get();
            } catch(Exception e){}

            try {
                JSONObject pA = new JSONObject(order);
                OrderID = "" + pA.getInt("OrderID");
                oPayload = pA.getString("Payload");


            } catch (Exception e) {
                Toast.makeText(this, order,1).show();
                return;
            }

            try {
                mHelper.launchPurchaseFlow(this, SKU_VC5, RC_REQUEST, mPurchaseFinishedListener, oPayload);
            } catch (IabHelper.IabAsyncInProgressException e) {
                complain("Error launching purchase flow. Another async operation in progress.");
                setWaitScreen(false);
            }
        } else {
            Toast.makeText(this, "You cannot purchase items at this time.", 1).show();
        }
    }

    /**
     * Same flow for SKU_VC6 and order type VC6, logging only locally.
     */
    public void storeVC6(View view)
    {
        clickSound();
        consumePurchase(v6P);

        if (checkSignature(this)) {
            Log.d(TAG, "VC Pack 6 button!");
            setWaitScreen(true);
            String order = "";

            try {
                order = new CreateOrderTask(this, "VC6").execute().get();
            } catch(Exception e){}

            try {
                JSONObject pA = new JSONObject(order);
                OrderID = "" + pA.getInt("OrderID");
                oPayload = pA.getString("Payload");


            } catch (Exception e) {
                Toast.makeText(this, order,1).show();
                return;
            }

            try {
                mHelper.launchPurchaseFlow(this, SKU_VC6, RC_REQUEST, mPurchaseFinishedListener, oPayload);
            } catch (IabHelper.IabAsyncInProgressException e) {
                complain("Error launching purchase flow. Another async operation in progress.");
                setWaitScreen(false);
            }
        } else {
            Toast.makeText(this, "You cannot purchase items at this time.", 1).show();
        }
    }

    /**
     * The positive button only turns on the wait screen, the negative does nothing, and any other
     * id is logged as an error.
     */
    public void onClick(DialogInterface dialog, int id) {
        if (id == DialogInterface.BUTTON_POSITIVE) {
            setWaitScreen(true);
        } else if (id == DialogInterface.BUTTON_NEGATIVE) {
        } else {
            Log.e(TAG, "Unknown button clicked in subscription dialog: " + id);
        }
    }

    /**
     * Receives the outcome of each purchase flow started by the store buttons, via helper result
     * handling in onActivityResult.
     */
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener
            = new IabHelper.OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);

            // if we were disposed of in the meantime, quit.
            if (mHelper == null) return;

            // On failure the order state is nulled so a stale OrderID or payload is not reused,
            // and the error goes to both PurchaseErrorTask and StoreLogTask.
            if (result.isFailure()) {
                new PurchaseErrorTask(getApplicationContext(), result.toString()).execute();
                OrderID = null;
                oPayload = null;
                complain("Error purchasing: " + result);
                setWaitScreen(false);
                new StoreLogTask(getApplicationContext(), "Purchase failed! Reason: " + result).execute();
                return;
            }
            // A purchase Play accepted but the payload check rejects is handled like a failure:
            // order state is cleared and ProcessPurchaseTask is not run.
            if (!verifyDeveloperPayload(purchase)) {
                new PurchaseErrorTask(getApplicationContext(), result.toString()).execute();
                OrderID = null;
                oPayload = null;
                complain("Error purchasing. Authenticity verification failed.");
                new StoreLogTask(getApplicationContext(), "Failed to verify payload. Reason: " + result).execute();
                setWaitScreen(false);
                return;
            }

            Log.d(TAG, "Purchase successful.");
            // Only the premium SKU shows a thank-you alert and sets mIsPremium; the pack SKUs are
            // just cached in their static field. The checks are independent ifs, and at most one
            // matches a given SKU.
            if (purchase.getSku().equals(SKU_PREMIUM)) {
                vipP = purchase;
                Log.d(TAG, "Purchase is premium upgrade. Congratulating user.");
                alert("Thank you for upgrading to premium!");
                mIsPremium = true;
                updateUi();
                setWaitScreen(false);
            }

            if (purchase.getSku().equals(SKU_VC1)) {
                v1P = purchase;
            }

            if (purchase.getSku().equals(SKU_VC2)) {
                v2P = purchase;
            }

            if (purchase.getSku().equals(SKU_VC3)) {
                v3P = purchase;
            }

            if (purchase.getSku().equals(SKU_VC4)) {
                v4P = purchase;
            }

            if (purchase.getSku().equals(SKU_VC5)) {
                v5P = purchase;
            }

            if (purchase.getSku().equals(SKU_VC6)) {
                v6P = purchase;
            }

            new StoreLogTask(getApplicationContext(), "Purchase complete!").execute();

            // Every verified purchase, whatever its SKU, is passed on by its Play order ID rather
            // than by the server's OrderID field.
            new ProcessPurchaseTask(getApplicationContext(), purchase.getOrderId()).execute();
        }
    };

    /**
     * Logs the payload, then waits on verifyPayloadTask and returns true only when it yields the
     * string TRUE; p must be non-null because getDeveloperPayload is called first. Both the
     * inventory and purchase listeners call this, so each waits on the same task.
     */
    boolean verifyDeveloperPayload(Purchase p) {
        String payload = p.getDeveloperPayload();
        new StoreLogTask(this, "Verify payload: " + payload).execute();
        boolean ver = false;
        String result = "";

        try {
            result = new verifyPayloadTask(this).execute().get();
            // Only the exact string TRUE counts; a null result throws on equals and, like any task
            // failure, is caught as false.
            ver = result.equals("TRUE") ? true : false;
        } catch (Exception e){
            ver = false;
        }

        if (!ver) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Runs after each consume started by consumePurchase; apart from logging an error on failure,
     * it always refreshes the UI and releases the wait screen.
     */
    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener =
            new IabHelper.OnConsumeFinishedListener() {
                public void onConsumeFinished(Purchase purchase, IabResult result) {
                    Log.d(TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);

                    // if we were disposed of in the meantime, quit.
                    if (mHelper == null) return;

                    if (result.isSuccess()) {
                    }
                    else {
                        complain("Error while consuming: " + result);
                    }
                    updateUi();
                    setWaitScreen(false);
                    Log.d(TAG, "End consumption flow.");
                }
            };

    /**
     * Gives the helper first chance at the result, which is how purchase-flow results reach
     * mPurchaseFinishedListener; results it does not handle go to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);
        if (mHelper == null) return;

        if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
        else {
            Log.d(TAG, "onActivityResult handled by IABUtil.");
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver only if setup created it, disposes the helper once pending
        // operations finish, and nulls mHelper so callbacks still in flight return early.
        super.onDestroy();

        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
        }

        Log.d(TAG, "Destroying helper.");
        if (mHelper != null) {
            mHelper.disposeWhenFinished();
            mHelper = null;
        }

        // The static order fields outlive the activity, so they are reset here.
        oPayload = "";
        OrderID = "";
        oType = 0;
    }

    void loadData() { }

    void saveData() { }

    /**
     * Shows a message with a single OK button that only dismisses it.
     */
    void alert(String message) {
        AlertDialog.Builder bld = new AlertDialog.Builder(this);
        bld.setMessage(message);
        bld.setNeutralButton("OK", null);
        Log.d(TAG, "Showing alert dialog: " + message);
        bld.create().show();
    }

    /**
     * Errors only reach the error log; the user sees no dialog from this.
     */
    void complain(String message) {
        Log.e(TAG, "**** TrivialDrive Error: " + message);
    }

    public boolean checkSignature(Context cct) { return true;

    }

    /**
     * Empty body, so every wait-screen toggle in this class has no visible effect.
     */
    void setWaitScreen(boolean set) { }
}
