// Stand-in for the Google Play Billing Library: a purchase read from its JSON with org.json.
// Reads "productId", "purchaseToken" and "purchaseState"; in this stand-in "purchaseState" holds
// a PurchaseState value (1 purchased, 2 pending) and is PURCHASED when missing.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class Purchase {

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }

    private final String mOriginalJson;
    private final String mSignature;
    private final JSONObject mJson;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        mOriginalJson = jsonPurchaseInfo;
        mSignature = signature;
        mJson = new JSONObject(jsonPurchaseInfo);
    }

    public String getOriginalJson() {
        return mOriginalJson;
    }

    public String getSignature() {
        return mSignature;
    }

    public String getPurchaseToken() {
        return mJson.optString("purchaseToken");
    }

    public int getPurchaseState() {
        return mJson.optInt("purchaseState", PurchaseState.PURCHASED);
    }

    public ArrayList<String> getSkus() {
        ArrayList<String> skus = new ArrayList<>();
        skus.add(mJson.optString("productId"));
        return skus;
    }
}
