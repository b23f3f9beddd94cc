/*
 * Client for the panel's billing endpoints: listing products and currencies, creating a checkout
 * invoice, fetching an invoice's URL and recording a store purchase as an order. Every method
 * reads the bearer token from loginPrefs, builds a fresh Retrofit from AppUtils.getRetrofit,
 * enqueues one call and reports to the PanelCallbacks listener, with Retrofit results arriving on
 * the main thread. The methods chain through their arguments: fetchCurrencies hands the products
 * it is given back with the currencies, and fetchInvoiceUrl echoes its invoice id and trial flag
 * to onInvoiceUrlReceived. A missing Retrofit, a non-2xx status or a transport error is always
 * reduced to onMessage with the apiNotFound string.
 */
package app.billing;

import utils.AppUtils;

import listeners.PanelCallbacks;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.Purchase;
import com.google.gson.Gson;
import com.valtavo.iconicvpn.R;
import com.valtavo.iconicvpn.model.CheckoutRequest;
import com.valtavo.iconicvpn.model.CurrencyCallback;
import com.valtavo.iconicvpn.model.InvoiceUrlCallback;
import com.valtavo.iconicvpn.model.PanelIAPInvoiceCallback;
import com.valtavo.iconicvpn.model.Product;
import com.valtavo.iconicvpn.model.ProductsListCallback;
import com.valtavo.iconicvpn.model.callbacks.AddOrderWhmcsCallback;
import com.valtavo.iconicvpn.model.callbacks.PurchaseJsonRequest;
import com.valtavo.iconicvpn.model.callbacks.SubscribtionAddOrderRequest;
import com.valtavo.iconicvpn.model.webrequest.RetrofitPost;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class BillingRepository {

    public PanelCallbacks callback;
    public Context context;
    /**
     * Same loginPrefs file that AppUtils.clearUserData empties; bearer_token is read from it at
     * call time, so a token stored or cleared after construction is picked up by the next request.
     */
    public SharedPreferences prefs;

    public BillingRepository(PanelCallbacks callback, Context context) {
        this.callback = callback;
        this.context = context;
        prefs = context.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE);
    }

    public void fetchProducts() {
        Retrofit retrofit = AppUtils.getRetrofit(context);
        // With no stored token the default "" yields an Authorization value of just "Bearer ", and
        // the request is still sent.
        String userSession = prefs.getString("bearer_token", "");
        // A null Retrofit means SERVER_URL was rejected as a base URL; the else branch then
        // reports synchronously on the caller's thread rather than through the main-looper
        // executor.
        if (retrofit != null) {
            RetrofitPost retrofitPost = retrofit.create(RetrofitPost.class);
            Call<ProductsListCallback> call = retrofitPost.getProductsList("Bearer " + userSession);
            call.enqueue(new Callback<ProductsListCallback>() {
                @Override
                public void onResponse(Call<ProductsListCallback> call, Response<ProductsListCallback> response) {
                    // isSuccessful covers 200–299; the body can still be null and is passed on as
                    // it is.
                    if (response.isSuccessful()) {
                        callback.onProductsLoaded(response.body());
                    } else {
                        callback.onMessage(context.getResources().getString(R.string.apiNotFound));
                    }
                }

                @Override
                public void onFailure(Call<ProductsListCallback> call, Throwable t) {
                    callback.onMessage(context.getResources().getString(R.string.apiNotFound));
                }
            });
        } else {
            callback.onMessage(context.getResources().getString(R.string.apiNotFound));
        }
    }

    /**
     * products is not sent to the server; it is only carried through so onCurrenciesLoaded
     * receives it together with the currency response.
     */
    public void fetchCurrencies(List<Product> products) {
        Retrofit retrofit = AppUtils.getRetrofit(context);
        String userSession = prefs.getString("bearer_token", "");
        if (retrofit != null) {
            RetrofitPost retrofitPost = retrofit.create(RetrofitPost.class);
            Call<CurrencyCallback> call = retrofitPost.getCurrencyList("Bearer " + userSession);
            call.enqueue(new Callback<CurrencyCallback>() {
                @Override
                public void onResponse(Call<CurrencyCallback> call, Response<CurrencyCallback> response) {
                    if (response.isSuccessful()) {
                        callback.onCurrenciesLoaded(response.body(), products);
                    } else {
                        callback.onMessage(context.getResources().getString(R.string.apiNotFound));
                    }
                }

                @Override
                public void onFailure(Call<CurrencyCallback> call, Throwable t) {
                    callback.onMessage(context.getResources().getString(R.string.apiNotFound));
                }
            });
        } else {
            callback.onMessage(context.getResources().getString(R.string.apiNotFound));
        }
    }

    public void checkout(Product product) {
        Retrofit retrofit = AppUtils.getRetrofit(context);
        String userSession = prefs.getString("bearer_token", "");
        if (retrofit != null) {
            RetrofitPost retrofitPost = retrofit.create(RetrofitPost.class);
            // product must be non-null; only its id goes into the request body.
            Call<PanelIAPInvoiceCallback> call = retrofitPost.checkout("Bearer " + userSession, new CheckoutRequest(product.getId()));
            call.enqueue(new Callback<PanelIAPInvoiceCallback>() {
                @Override
                public void onResponse(Call<PanelIAPInvoiceCallback> call, Response<PanelIAPInvoiceCallback> response) {
                    if (response.isSuccessful()) {
                        // A null body is reported with trial false, since the && stops before
                        // isTrial() is called.
                        callback.onInvoiceCreated(response.body(), response.body() != null && response.body().isTrial());
                    } else {
                        callback.onMessage(context.getResources().getString(R.string.apiNotFound));
                    }
                }

                @Override
                public void onFailure(Call<PanelIAPInvoiceCallback> call, Throwable t) {
                    callback.onMessage(context.getResources().getString(R.string.apiNotFound));
                }
            });
        } else {
            callback.onMessage(context.getResources().getString(R.string.apiNotFound));
        }
    }

    public void fetchInvoiceUrl(String invoiceUrl, Object invoiceId, boolean isTrial) {
        Retrofit retrofit = AppUtils.getRetrofit(context);
        String userSession = prefs.getString("bearer_token", "");
        if (retrofit != null) {
            RetrofitPost retrofitPost = retrofit.create(RetrofitPost.class);
            Call<InvoiceUrlCallback> call = retrofitPost.getInvoiceUrl("Bearer " + userSession, invoiceUrl);
            call.enqueue(new Callback<InvoiceUrlCallback>() {
                @Override
                public void onResponse(Call<InvoiceUrlCallback> call, Response<InvoiceUrlCallback> response) {
                    // Three outcomes: non-2xx goes to onMessage, a body whose getSuccess() is
                    // Boolean.TRUE goes to onInvoiceUrlReceived, and anything else, including a
                    // null body or a null or false success flag, goes to onInvoiceUrlFailed, which
                    // may then receive null.
                    if (!response.isSuccessful()) {
                        callback.onMessage(context.getResources().getString(R.string.apiNotFound));
                    } else if (response.body() != null && Boolean.TRUE.equals(response.body().getSuccess())) {
                        callback.onInvoiceUrlReceived(response.body(), invoiceId, isTrial);
                    } else {
                        callback.onInvoiceUrlFailed(response.body());
                    }
                }

                @Override
                public void onFailure(Call<InvoiceUrlCallback> call, Throwable t) {
                    callback.onMessage(context.getResources().getString(R.string.apiNotFound));
                }
            });
        } else {
            callback.onMessage(context.getResources().getString(R.string.apiNotFound));
        }
    }

    /**
     * Records a store purchase on the panel: planDetail is sent as the next due date, packType as
     * the store type and orderId as the transaction id.
     */
    public void submitPurchase(String productId, String packType, String planDetail, String orderId,
                               String purchaseToken, Purchase purchase, String action) {
        Retrofit retrofit = AppUtils.getRetrofit(context);
        String userSession = prefs.getString("bearer_token", "");
        if (retrofit != null) {
            RetrofitPost retrofitPost = retrofit.create(RetrofitPost.class);

            SubscribtionAddOrderRequest body = new SubscribtionAddOrderRequest();
            body.setAction(action);
            // The purchase's original JSON is parsed into PurchaseJsonRequest and sent as the data
            // field; purchase must be non-null, and Gson throws out of this method, before any
            // request is made, if that JSON is malformed.
            body.setData(new Gson().fromJson(purchase.getOriginalJson(), PurchaseJsonRequest.class));
            body.setNextduedate(planDetail);
            body.setStoreProductId(productId);
            body.setStoreType(packType);
            body.setTransactionId(orderId);
            // -1 is sent when no integer user id is stored, for example after clearUserData.
            body.setUserId(prefs.getInt("user_id_int", -1));

            Call<AddOrderWhmcsCallback> call = retrofitPost.addOrder("Bearer " + userSession, body);
            call.enqueue(new Callback<AddOrderWhmcsCallback>() {
                @Override
                public void onResponse(Call<AddOrderWhmcsCallback> call, Response<AddOrderWhmcsCallback> response) {
                    if (response.isSuccessful()) {
                        callback.onOrderAdded(response.body());
                    } else {
                        callback.onMessage(context.getResources().getString(R.string.apiNotFound));
                    }
                }

                @Override
                public void onFailure(Call<AddOrderWhmcsCallback> call, Throwable t) {
                    callback.onMessage(context.getResources().getString(R.string.apiNotFound));
                }
            });
        } else {
            callback.onMessage(context.getResources().getString(R.string.apiNotFound));
        }
    }
}
