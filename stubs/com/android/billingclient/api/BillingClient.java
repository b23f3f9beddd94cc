// Stand-in for Google Play Billing's com.android.billingclient.api.BillingClient (library not served here).
// It answers unpaid: setup succeeds, the catalogue is read from stubs/billing-catalogue.json (a path relative
// to the working directory, the project root; System property "billing.catalogue" may name another), and no
// purchase exists unless a test has called setTestPurchase.
// Answers are posted to the main Looper, as the real client does.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    static final String CATALOGUE = "stubs/billing-catalogue.json";
    static List<Purchase> testPurchases = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /** For tests only: the purchases the user owns; the next billing flow makes the first (null or none: no purchase). */
    public static void setTestPurchase(Purchase... purchases) {
        testPurchases = new ArrayList<>();
        for (int i = 0; purchases != null && i < purchases.length; i++) {
            if (purchases[i] != null) testPurchases.add(purchases[i]);
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        // Unlike the Play client, which binds to the Play Store service and can report failure,
        // this marks the client ready at once and always answers OK.
        handler.post(() -> listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> found = new ArrayList<>();
        BillingResult result = new BillingResult(BillingResponseCode.OK, "");
        try {
            JSONArray catalogue = new JSONArray(new String(Files.readAllBytes(Paths.get(System.getProperty("billing.catalogue", CATALOGUE))), StandardCharsets.UTF_8));
            for (QueryProductDetailsParams.Product product : params.productList) {
                for (int i = 0; i < catalogue.length(); i++) {
                    JSONObject entry = catalogue.getJSONObject(i);
                    if (product.productId.equals(entry.optString("productId"))) {
                        found.add(new ProductDetails(entry));
                    }
                }
            }
        } catch (Exception e) {
            result = new BillingResult(BillingResponseCode.ERROR, "catalogue " + CATALOGUE + ": " + e);
        }
        BillingResult answer = result;
        handler.post(() -> listener.onProductDetailsResponse(answer, found));
    }

    /**
     * The params are ignored, so every test purchase comes back whatever product type is asked
     * for; the Play client filters by type.
     */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> owned = new ArrayList<>(testPurchases);
        handler.post(() -> listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), owned));
    }

    /**
     * The activity and params are ignored: no purchase screen appears, and the first test purchase
     * is reported whatever product was chosen, whereas Play shows its flow for the given product.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        Purchase made = testPurchases.isEmpty() ? null : testPurchases.get(0);
        if (made == null) {
            handler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled"), null));
        } else {
            handler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), Collections.singletonList(made)));
        }
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        BillingResult result = new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned");
        for (Purchase owned : testPurchases) {
            if (owned.getPurchaseToken().equals(params.purchaseToken)) {
                owned.acknowledged = true;
                result = new BillingResult(BillingResponseCode.OK, "");
            }
        }
        BillingResult answer = result;
        handler.post(() -> listener.onAcknowledgePurchaseResponse(answer));
    }

    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int ERROR = 6;
        int ITEM_NOT_OWNED = 8;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
