/*
 * Wraps the Play Billing client for one set of product ids and reports its results through
 * IAPHelperListener. The constructor builds the client and connects. A successful setup queries
 * owned subscriptions and then the details of the first product id. Purchases started by
 * launchBillingFLow come back through the update listener, which sends each one to
 * acknowledgePurchase. There, only purchased items with a valid signature are acknowledged and
 * reported. All methods share mBillingClient, which endConnection clears.
 */
package vn.net.zalnenor.base.purchase;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import vn.net.zalnenor.base.R;

public class IAPHelper {

    private String TAG = "IAPHelper";
    /**
     * Set to null by endConnection; every billing call in this class goes through it.
     */
    private BillingClient mBillingClient;
    private List<String> skuList;
    private IAPHelperListener listener;
    private Context context;

    public IAPHelper(Context context, IAPHelperListener listener, List<String> skuList) {
        this.context = context;
        this.listener = listener;
        this.skuList = skuList;
        // enablePendingPurchases allows pending purchases to be delivered, but acknowledgePurchase
        // skips them because it handles only the PURCHASED state.
        mBillingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener(getPurchaseUpdatedListener()).build();
        if (!mBillingClient.isReady())
            startConnection();

    }

    private PurchasesUpdatedListener getPurchaseUpdatedListener() {
        // On OK, each delivered purchase goes to acknowledgePurchase. SERVICE_DISCONNECTED
        // reconnects, which re-runs both queries, and cancels and other codes are ignored.
        return (billingResult, purchases) -> {

            int responseCode = billingResult.getResponseCode();
            if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                for (Purchase purchase : purchases) {
                    //if item is purchase then
                    acknowledgePurchase(purchase);
                }
            } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                //user canceled
            } else if (responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
                //service disconnected
                startConnection();
            }

        };
    }

    /**
     * Passes the app's public key string, the raw purchase JSON and its signature to
     * Security.verifyPurchase; its result decides whether a purchase is acknowledged and reported.
     */
    private boolean isSignatureValid(Purchase purchase) {
        return Security.verifyPurchase(context.getString(R.string.public_key), purchase.getOriginalJson(), purchase.getSignature());
    }


    private void startConnection() {
        mBillingClient.startConnection(new BillingClientStateListener() {

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {

                int responseCode = billingResult.getResponseCode();

                // Any other setup code leaves both queries unrun.
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    //The BillingClient is ready. You can query purchases here.
                    getPurchasedItems();
                    // sku detail
                    getSKUDetails(skuList);
                }


            }

            // Nothing reconnects here; reconnection happens only when a purchase update reports
            // SERVICE_DISCONNECTED.
            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    public void acknowledgePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            //if item is purchased
            if (isSignatureValid(purchase)) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                    }
                });

                // Runs right after the acknowledge request is sent, without waiting for its
                // response.
                if (listener != null) {
                    listener.onPurchaseCompleted(purchase);
                }

            }
        }
    }

    /**
     * A null or not-ready client makes this do nothing, so a repeated call has no effect.
     */
    public void endConnection(){
        if(mBillingClient != null && mBillingClient.isReady()){
            mBillingClient.endConnection();
            mBillingClient = null;
        }
    }

    /**
     * Queries subscription purchases only and forwards the list to onPurchasehistoryResponse
     * whatever the response code.
     */
    public void getPurchasedItems() {
        mBillingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build(),
                (billingResult, list) -> {
                    //Process purchases list here
                    if (listener != null)
                        listener.onPurchasehistoryResponse(list);
                }
        );
    }


    /**
     * Get product details for the first in-app product id in the list.
     */
    public void getSKUDetails(List<String> skuList) {
        // Filled in the async callback, so the listener receives it only after the query returns.
        HashMap<String, ProductDetails> purchaseKeyProductPairMap = new HashMap<>();

        // Only skuList.get(0) is requested, as an in-app product; an empty list throws
        // IndexOutOfBoundsException before any query is sent.
        List<QueryProductDetailsParams.Product> productList = Collections.singletonList(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(skuList.get(0))
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build());

        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build();
        mBillingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                (billingResult, productDetailsList) -> {
                    int responseCode = billingResult.getResponseCode();
                    // On any other code or a null list the listener is not called; with one
                    // requested id the map holds at most one entry.
                    if (responseCode == BillingClient.BillingResponseCode.OK && productDetailsList != null) {
                        for (ProductDetails productDetails : productDetailsList) {
                            //Add map for "Key" => product id, "Value" => ProductDetails
                            purchaseKeyProductPairMap.put(productDetails.getProductId(), productDetails);
                        }
                        if (listener != null) {
                            listener.onSkuListResponse(purchaseKeyProductPairMap);
                        }
                    }
                }
        );
    }

    /**
     * Purchase Item. Launch the billingFlow. The response of this call is accessed
     * on PurchasesUpdatedListener
     * @param productDetails
     */
    public void launchBillingFLow(ProductDetails productDetails) {
        // If the client is not ready, nothing is launched and the listener is not told.
        if (mBillingClient.isReady()) {
            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(Collections.singletonList(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(productDetails)
                                    .build()))
                    .build();
            // The context passed to the constructor must be an Activity, or this cast throws
            // ClassCastException.
            mBillingClient.launchBillingFlow((Activity) context, flowParams);
        }

    }

    /**
     * Receives product details keyed by id, the owned subscription list, and each purchase that
     * passed the checks in acknowledgePurchase.
     */
    public interface IAPHelperListener {
        void onSkuListResponse(HashMap<String, ProductDetails> productHashMap);

        void onPurchasehistoryResponse(List<Purchase> purchasedItems);

        void onPurchaseCompleted(Purchase item);
    }

}
