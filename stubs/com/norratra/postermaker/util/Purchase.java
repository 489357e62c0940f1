/*
 * Billing stand-in that answers unpaid: a purchase. Nothing in the app makes one; only a test's
 * own call does.
 */
package com.norratra.postermaker.util;

public class Purchase {
    private final String mSku;
    private final String mDeveloperPayload;

    public Purchase(String sku, String developerPayload) {
        mSku = sku;
        mDeveloperPayload = developerPayload;
    }

    public String getSku() {
        return mSku;
    }

    public String getDeveloperPayload() {
        return mDeveloperPayload;
    }
}
