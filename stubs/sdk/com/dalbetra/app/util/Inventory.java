// Stand-in for Google Play in-app billing, which can't be had here (see README.md); not the real library.
package com.dalbetra.app.util;

import java.util.HashMap;
import java.util.Map;

/** Part of the stand-in for Google Play in-app billing (see IabHelper): the purchases owned, by SKU. */
public class Inventory {
    final Map<String, Purchase> purchases = new HashMap<>();

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
