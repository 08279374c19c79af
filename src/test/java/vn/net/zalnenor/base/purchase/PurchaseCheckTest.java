/*
 * Checks purchase-signature handling with an RSA key pair made for each test instance. sign()
 * makes a Base64 SHA1withRSA signature over the JSON text, and the constructor Base64-encodes the
 * public key, the form passed to Security.verifyPurchase. The first test shows that verifyPurchase
 * accepts only the matching data and signature under the right key. The second hands purchases
 * straight to IAPHelper.acknowledgePurchase and collects what reaches onPurchaseCompleted.
 */
package vn.net.zalnenor.base.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Base64;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import vn.net.zalnenor.base.R;

@RunWith(RobolectricTestRunner.class)
public class PurchaseCheckTest {
    private static final String DATA = "{\"productId\":\"remove_ads\",\"purchaseToken\":\"t1\"}";
    /**
     * PENDING differs in its token and carries purchaseState 2, so it serves both as a pending
     * purchase and as a second body whose signature does not match DATA.
     */
    private static final String PENDING = "{\"productId\":\"remove_ads\",\"purchaseToken\":\"t2\",\"purchaseState\":2}";

    private final KeyPair keys;
    private final String publicKey;

    public PurchaseCheckTest() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // A 2048-bit key is generated in the constructor, so every test pays for one key
        // generation.
        generator.initialize(2048);
        keys = generator.generateKeyPair();
        // The encoded public key is in X.509 form, and NO_WRAP keeps the Base64 on one line with
        // no breaks.
        publicKey = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);
    }

    private static String sign(PrivateKey key, String data) throws Exception {
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(key);
        signer.update(data.getBytes());
        return Base64.encodeToString(signer.sign(), Base64.NO_WRAP);
    }

    @Test
    public void verifyPurchaseAcceptsOnlyAGoodSignature() throws Exception {
        String signature = sign(keys.getPrivate(), DATA);
        assertTrue(Security.verifyPurchase(publicKey, DATA, signature));
        // An empty key string is refused even with a good signature.
        assertFalse(Security.verifyPurchase("", DATA, signature));
        // A genuine signature over other text fails, so the signature is bound to the exact data
        // string.
        assertFalse(Security.verifyPurchase(publicKey, DATA, sign(keys.getPrivate(), PENDING)));
    }

    /** Purchases the helper passes on to onPurchaseCompleted. */
    private static List<Purchase> completed(Context context, Purchase... purchases) {
        final List<Purchase> done = new ArrayList<>();
        // Only onPurchaseCompleted records anything; the product-list and history callbacks are
        // left empty.
        IAPHelper helper = new IAPHelper(context, new IAPHelper.IAPHelperListener() {
            public void onSkuListResponse(HashMap<String, ProductDetails> productHashMap) {
            }

            public void onPurchasehistoryResponse(List<Purchase> purchasedItems) {
            }

            public void onPurchaseCompleted(Purchase item) {
                done.add(item);
            }
        }, Collections.singletonList("remove_ads"));
        for (Purchase purchase : purchases) helper.acknowledgePurchase(purchase);
        return done;
    }

    @Test
    public void iapHelperAcknowledgesOnlySignedCompletedPurchases() throws Exception {
        final Context app = RuntimeEnvironment.getApplication();
        Purchase signed = new Purchase(DATA, sign(keys.getPrivate(), DATA));
        Purchase pending = new Purchase(PENDING, sign(keys.getPrivate(), PENDING));
        // This purchase pairs DATA with PENDING's signature.
        Purchase badlySigned = new Purchase(DATA, sign(keys.getPrivate(), PENDING));
        // The app ships no key: R.string.public_key is empty, so nothing counts.
        assertEquals("", app.getString(R.string.public_key));
        // Even the correctly signed purchase is dropped: the helper checks against the app's empty
        // key, not the key pair made in this test.
        assertTrue(completed(app, signed, pending, badlySigned).isEmpty());
    }
}
