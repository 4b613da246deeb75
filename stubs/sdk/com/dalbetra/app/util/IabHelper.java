// Stand-in for Google Play in-app billing, which can't be had here (see README.md); not the real library.
package com.dalbetra.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * Stand-in for Google Play in-app billing (no Play Store here). Setup succeeds; it answers UNPAID: a purchase flow ends
 * as cancelled by the user and delivers nothing. Test hook: IabHelper.deliverNextPurchase(true) makes the next purchase
 * flow succeed with a Purchase (its SKU, a new order id, the flow's payload). Owned purchases stay in the app's
 * preferences until consumed, show in queried inventories and block buying the same SKU again. Listeners are called
 * at once, on the calling thread; the purchase answer goes through handleActivityResult as Play's activity result would.
 */
public class IabHelper {
    public static final int BILLING_RESPONSE_RESULT_OK = 0, BILLING_RESPONSE_RESULT_USER_CANCELED = 1,
            BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7, BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8,
            IABHELPER_BAD_RESPONSE = -1002;
    static final String RESPONSE_CODE = "RESPONSE_CODE", PURCHASE_DATA = "INAPP_PURCHASE_DATA";
    private static boolean deliverNext;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public static class IabAsyncInProgressException extends Exception {
        IabAsyncInProgressException(String op) {
            super("Another async operation (" + op + ") is in progress.");
        }
    }

    private final SharedPreferences owned;
    private boolean debug, setupDone;
    private String asyncOp;
    private int requestCode;
    private OnIabPurchaseFinishedListener purchaseListener;

    /** Test hook: the next purchase flow succeeds (true) or is cancelled as by default (false). */
    public static void deliverNextPurchase(boolean deliver) {
        deliverNext = deliver;
    }

    public IabHelper(Context ctx, String base64PublicKey) {
        owned = ctx.getSharedPreferences("iab_owned_purchases", Context.MODE_PRIVATE);
    }

    public void enableDebugLogging(boolean enable) {
        debug = enable;
    }

    private void log(String msg) {
        if (debug) Log.d("IabHelper", msg);
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        if (setupDone) throw new IllegalStateException("IAB helper is already set up.");
        setupDone = true;
        log("Billing service connected.");
        if (listener != null) listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
    }

    private void startAsync(String op) throws IabAsyncInProgressException {
        if (!setupDone) throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + op);
        if (asyncOp != null) throw new IabAsyncInProgressException(asyncOp);
        asyncOp = op;
        log("Starting async operation: " + op);
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) throws IabAsyncInProgressException {
        startAsync("refresh inventory");
        Inventory inv = new Inventory();
        IabResult result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful.");
        try {
            for (Object json : owned.getAll().values()) {
                Purchase p = new Purchase((String) json);
                inv.purchases.put(p.getSku(), p);
            }
        } catch (JSONException e) {
            result = new IabResult(IABHELPER_BAD_RESPONSE, "Error parsing JSON response while refreshing inventory.");
            inv = null;
        }
        asyncOp = null;
        if (listener != null) listener.onQueryInventoryFinished(result, inv);
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener,
                                   String extraData) throws IabAsyncInProgressException {
        startAsync("launchPurchaseFlow");
        boolean deliver = deliverNext;
        deliverNext = false;
        if (owned.contains(sku)) {
            asyncOp = null;
            if (listener != null)
                listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED, "Unable to buy item."), null);
            return;
        }
        this.requestCode = requestCode;
        purchaseListener = listener;
        Intent data = new Intent().putExtra(RESPONSE_CODE, deliver ? BILLING_RESPONSE_RESULT_OK : BILLING_RESPONSE_RESULT_USER_CANCELED);
        try {
            if (deliver) data.putExtra(PURCHASE_DATA, new JSONObject().put("orderId", "GPA." + UUID.randomUUID())
                    .put("productId", sku).put("developerPayload", extraData).put("purchaseTime", System.currentTimeMillis()).toString());
        } catch (JSONException e) {
            data = null;
        }
        handleActivityResult(requestCode, deliver ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != this.requestCode || purchaseListener == null) return false;
        OnIabPurchaseFinishedListener listener = purchaseListener;
        purchaseListener = null;
        asyncOp = null;
        IabResult result;
        Purchase purchase = null;
        int response = data == null ? IABHELPER_BAD_RESPONSE : data.getIntExtra(RESPONSE_CODE, BILLING_RESPONSE_RESULT_OK);
        if (data == null) {
            result = new IabResult(response, "Null data in IAB result.");
        } else if (resultCode != Activity.RESULT_OK || response != BILLING_RESPONSE_RESULT_OK) {
            result = new IabResult(response == BILLING_RESPONSE_RESULT_OK ? BILLING_RESPONSE_RESULT_USER_CANCELED : response,
                    resultCode == Activity.RESULT_CANCELED ? "User canceled." : "Problem purchasing item.");
        } else {
            try {
                purchase = new Purchase(data.getStringExtra(PURCHASE_DATA));
                owned.edit().putString(purchase.getSku(), purchase.json).commit();
                result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Success.");
            } catch (JSONException | NullPointerException e) {
                result = new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data.");
            }
        }
        log("Purchase finished: " + result);
        if (listener != null) listener.onIabPurchaseFinished(result, purchase);
        return true;
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) throws IabAsyncInProgressException {
        startAsync("consume");
        boolean had = purchase.json.equals(owned.getString(purchase.getSku(), null));
        if (had) owned.edit().remove(purchase.getSku()).commit();
        asyncOp = null;
        if (listener != null) listener.onConsumeFinished(purchase, had
                ? new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + purchase.getSku())
                : new IabResult(BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED, "Error consuming sku " + purchase.getSku()));
    }

    public void disposeWhenFinished() {
        setupDone = false;
        purchaseListener = null;
        log("Disposed.");
    }
}
