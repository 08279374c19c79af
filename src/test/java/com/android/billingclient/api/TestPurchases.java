// Test helper for the billing stand-in: makes the store answer as an account that owns a purchase.
package com.android.billingclient.api;

public final class TestPurchases {
    private TestPurchases() {
    }

    public static void own(Purchase purchase) {
        BillingClient.ownedInAppPurchases.add(purchase);
    }

    public static void clear() {
        BillingClient.ownedInAppPurchases.clear();
    }
}
