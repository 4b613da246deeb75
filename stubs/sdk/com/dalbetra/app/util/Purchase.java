// Stand-in for Google Play in-app billing, which can't be had here (see README.md); not the real library.
package com.dalbetra.app.util;

import org.json.JSONException;
import org.json.JSONObject;

/** Part of the stand-in for Google Play in-app billing (see IabHelper): one purchase, read from its JSON record. */
public class Purchase {
    final String json;
    private final String sku, orderId, developerPayload;

    Purchase(String json) throws JSONException {
        this.json = json;
        JSONObject o = new JSONObject(json);
        sku = o.getString("productId");
        orderId = o.getString("orderId");
        developerPayload = o.optString("developerPayload");
    }

    public String getSku() {
        return sku;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public String toString() {
        return "PurchaseInfo:" + json;
    }
}
