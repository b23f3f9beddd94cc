/*
 * Wraps a Play Billing client for two subscription products and turns each asynchronous billing
 * callback into a call on a single BillingListener. Callers run startConnection first, and a
 * successful setup fires onBillingClientReady. After that, queryPurchases looks for an owned
 * subscription and, when none is purchased, queries product details so one can be offered.
 * launchPurchase starts the purchase flow, its results arrive in onPurchasesUpdated, and
 * handlePurchase acknowledges a new purchase. When the connection drops, a rebuild of the client
 * is scheduled on the main thread two seconds later.
 */
package app.vpn;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;

import com.google.common.collect.ImmutableList;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.List;

public class BillingHelper implements PurchasesUpdatedListener, ProductDetailsResponseListener, PurchasesResponseListener, AcknowledgePurchaseResponseListener {

    /**
     * Both product ids are requested together by queryProductDetails.
     */
    public static String productIdOne = "com.valtavo.iconicvpn.product1";
    public static String productIdTwo = "com.valtavo.iconicvpn.product2";
    /**
     * Null until initBillingClient runs, so startConnection must come before queryProductDetails,
     * launchPurchase and handlePurchase.
     */
    public BillingClient billingClient;
    public Context context;
    /**
     * Receives every result the helper reports and can be replaced at any time through
     * setListener.
     */
    public BillingListener listener;

    public BillingHelper(Context context, BillingListener listener){
        // The helper keeps the application context rather than the caller's, so holding it does
        // not pin an Activity.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    public static void log(String message){
        Log.e("BillingClientHelper","message ==>"+message);
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        log("onProductDetailsResponse called");
        // Response code 0 is the library's OK code. An OK result whose list is null or empty is
        // still reported as an error ("No Sku Found").
        if (billingResult.getResponseCode() == 0) {
            if (productDetailsList != null && !productDetailsList.isEmpty()) {
                if (listener != null) {
                    listener.onProductDetailsLoaded(productDetailsList);
                }
            } else {
                if (listener != null) {
                    listener.onProductDetailsError("No Sku Found");
                }
            }
        } else {
            if (listener != null) {
                listener.onProductDetailsError("Error Code:"+billingResult.getResponseCode()+" => "+billingResult.getDebugMessage());
            }
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        log("onPurchasesUpdated called");
        // Any other outcome, including a user cancellation or a failure, shows the same "Purchase
        // cancelled" toast and skips the listener.
        if (billingResult.getResponseCode() == 0 && purchases != null) {
            if (listener != null) {
                listener.onPurchasesUpdated(purchases);
            }
        } else {
            Toast.makeText(context.getApplicationContext(), "Purchase cancelled", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // Failed acknowledgements are dropped, and only an OK result reaches the listener.
        if (billingResult.getResponseCode() == 0) {
            if (listener != null) {
                listener.onPurchaseAcknowledged();
            }
        }
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
        if (billingResult.getResponseCode() == 0) {
            Log.e("IAP", "onQueryPurchasesResponse Purchases Count = "+list.size());
            boolean isActiveSubscription = false;
            Purchase purchase = null;
            // The loop stops at the first purchase in PURCHASED state. For example, with [PENDING,
            // PURCHASED] the second one is reported, while a list holding only pending purchases
            // counts as no subscription.
            for (Purchase p : list) {
                if (p.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    isActiveSubscription = true;
                    purchase = p;
                    break;
                }
            }

            if (isActiveSubscription) {
                listener.onActiveSubscriptionFound(purchase, purchase.getPurchaseToken());
            } else {
                listener.onNoActiveSubscription();
                // With no owned subscription, product details are fetched next, and their result
                // arrives later through onProductDetailsResponse.
                queryProductDetails();
            }


        } else {
            if (listener != null) {
                listener.onQueryPurchasesError("Error Code:"+billingResult.getResponseCode()+" => "+billingResult.getDebugMessage());
            }
        }
    }

    /**
     * onPurchasesRestored comes only from restorePurchases, and onPurchasesUpdated comes only from
     * the results of a new purchase flow.
     */
    public interface BillingListener {
        void onProductDetailsLoaded(List<ProductDetails> list);

        void onPurchasesUpdated(List<Purchase> list);

        void onPurchasesRestored(List<Purchase> list);

        void onProductDetailsError(String message);

        void onQueryPurchasesError(String message);

        void onBillingClientReady();

        void onBillingSetupError(BillingResult billingResult);

        void onPurchaseAcknowledged();

        void onNoActiveSubscription();

        void onActiveSubscriptionFound(Purchase purchase, String token);
    }

    public void startConnection() {
        // If the existing client is already ready, readiness is reported at once instead of
        // reconnecting.
        if (billingClient != null && billingClient.isReady()) {
            log("Already connected");
            if (listener != null) {
                listener.onBillingClientReady();
            }
        } else {
            initBillingClient();
        }
    }

    public void endConnection() {
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
        }
    }

    public void queryProductDetails() {
        try {
            // Both products are requested in one query as type "subs". Any exception, such as one
            // from a client that was never built, is only logged, and no listener call is made.
            QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                    .setProductList(
                            ImmutableList.of(
                                    QueryProductDetailsParams.Product.newBuilder().setProductId(productIdOne).setProductType("subs").build(),
                                    QueryProductDetailsParams.Product.newBuilder().setProductId(productIdTwo).setProductType("subs").build()


                            )
                    ).build();

            billingClient.queryProductDetailsAsync(queryProductDetailsParams, this);
        } catch (Exception e) {
            log("e: "+e.getMessage());
        }

    }

    /**
     * Does nothing unless the client is ready. Its results go to processPurchases rather than to
     * onQueryPurchasesResponse.
     */
    public void restorePurchases(Activity activity) {
        if (billingClient != null && billingClient.isReady()) {
            billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType("subs").build(),
                    (billingResult, purchases) -> processPurchases(billingResult, purchases)
            );
        }
    }

    /**
     * If the query succeeded and at least one purchase is PURCHASED, the whole list, pending
     * entries included, is passed once to onPurchasesRestored. Otherwise nothing is reported.
     */
    public final void processPurchases(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == 0) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    if (listener != null) {
                        listener.onPurchasesRestored(purchases);
                    }
                    return;
                }
            }
        }
    }

    public void launchPurchase(Activity activity, ProductDetails productDetails, String offerId) {
        try {
            String offerToken = "";
            // Only the first subscription offer's token is used, and when there are no offers the
            // token stays empty.
            if (productDetails.getSubscriptionOfferDetails() != null && !productDetails.getSubscriptionOfferDetails().isEmpty()
                    && productDetails.getSubscriptionOfferDetails().get(0) != null
                    && productDetails.getSubscriptionOfferDetails().get(0).getOfferToken() != null) {
                offerToken = productDetails.getSubscriptionOfferDetails().get(0).getOfferToken();
            }

            BillingFlowParams billingFlowParams;
            // An empty offerId starts a new subscription. A non-empty one is used as the old
            // purchase token of the subscription being replaced.
            if (offerId.isEmpty()) {
                billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(
                                ImmutableList.of(
                                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                                .setProductDetails(productDetails)
                                                .setOfferToken(offerToken)
                                                .build()
                                )
                        ).build();
            } else {
                billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(
                                ImmutableList.of(
                                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                                .setProductDetails(productDetails)
                                                .setOfferToken(offerToken)
                                                .build()

                                )
                        )
                        .setSubscriptionUpdateParams(
                                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                        .setOldPurchaseToken(offerId)
                                        .setSubscriptionReplacementMode(5)
                                        .build()
                        ).build();
            }
            billingClient.launchBillingFlow(activity, billingFlowParams);
        } catch (Exception e) {
            log("launchBillingFlow: "+e.getMessage());
        }

    }

    /**
     * Results go to onQueryPurchasesResponse. The call is skipped only when no client has been
     * built, not when a built client is not ready.
     */
    public void queryPurchases() {
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType("subs").build();
        if(billingClient!=null)
        billingClient.queryPurchasesAsync(params, this);
    }


    public void setListener(BillingListener listener) {
        this.listener = listener;
    }


    public void initBillingClient() {
        try {
            if (billingClient == null || !billingClient.isReady()) {
                // A new client is built each time no ready client exists, with this helper as the
                // purchase-updates listener. enablePendingPurchases lets purchases in the pending
                // state be delivered.
                billingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener(this).build();
                billingClient.startConnection(new BillingClientStateListener() {
                    @Override
                    public void onBillingSetupFinished(BillingResult billingResult) {
                        if (billingResult.getResponseCode() == 0) {
                            log("onInitializeSuccess");
                            // getListener reads the field when the callback fires, so a listener
                            // set after startConnection still receives the result.
                            if (getListener(BillingHelper.this) != null) {
                                getListener(BillingHelper.this).onBillingClientReady();
                            }
                        } else {
                            log("onInitializeError");
                            if (getListener(BillingHelper.this) != null) {
                                getListener(BillingHelper.this).onBillingSetupError(billingResult);
                            }
                        }
                    }

                    @Override
                    public void onBillingServiceDisconnected() {
                        // The Handler on the main looper calls reconnect two seconds after the
                        // drop. initBillingClient then builds a new client because the old one no
                        // longer reports ready.
                        log("onBillingServiceDisconnected");
                        // Reconnect after a delay
                        new Handler(Looper.getMainLooper()).postDelayed(() -> reconnect(), 2000);
                    }

                    public final void reconnect() {
                        initBillingClient();
                    }
                });
            } else {
                // Reached when a ready client already exists, which mirrors the shortcut in
                // startConnection.
                log("Already connected");
                if (listener != null) {
                    listener.onBillingClientReady();
                }
            }
        } catch (Exception e) {
            log("e: "+e.getMessage());
        }

    }

    /**
     * Static accessor used from the anonymous state listener to read the current value of the
     * listener field.
     */
    public static BillingListener getListener(BillingHelper billingHelper) {
        return billingHelper.listener;
    }

    public void handlePurchase(Purchase purchase) {
        // Only unacknowledged purchases in PURCHASED state are acknowledged, and pending or
        // already acknowledged ones are ignored. The outcome arrives in
        // onAcknowledgePurchaseResponse.
        if (!purchase.isAcknowledged() && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            AcknowledgePurchaseParams acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
            billingClient.acknowledgePurchase(acknowledgePurchaseParams, this);

            log("Purchase Token: "+purchase.getPurchaseToken());
            log("Purchase Time: "+purchase.getPurchaseTime());
            log("Purchase OrderID: "+purchase.getOrderId());

        }
    }
}
