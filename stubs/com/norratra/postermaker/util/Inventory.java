/*
 * Billing stand-in that answers unpaid: an inventory that owns nothing.
 */
package com.norratra.postermaker.util;

public class Inventory {
    public Purchase getPurchase(String sku) {
        return null;
    }
}
