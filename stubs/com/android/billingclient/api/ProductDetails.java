// Stand-in for the Google Play Billing Library: the details of one product (only its id).
package com.android.billingclient.api;

public class ProductDetails {
    private final String mProductId;

    ProductDetails(String productId) {
        mProductId = productId;
    }

    public String getProductId() {
        return mProductId;
    }
}
