/*
 * Declares HTTP endpoints as a Retrofit service interface: Retrofit builds the implementation and
 * resolves each relative path against the base URL of the instance that creates it. Each method
 * returns an unexecuted Call, so nothing is sent until the caller runs execute() or enqueue(), and
 * each Call runs only once. Two request styles sit side by side. One is JSON-bodied or bodiless
 * requests carrying a caller-supplied Authorization header, several also with fixed smarterapi and
 * Accept headers. The other is form-encoded posts to api.php that name the operation in an action
 * field.
 */
package com.valtavo.iconicvpn.model.webrequest;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import com.valtavo.iconicvpn.model.CheckoutRequest;
import com.valtavo.iconicvpn.model.CurrencyCallback;
import com.valtavo.iconicvpn.model.InvoiceUrlCallback;
import com.valtavo.iconicvpn.model.PanelIAPInvoiceCallback;
import com.valtavo.iconicvpn.model.ProductsListCallback;
import com.valtavo.iconicvpn.model.callbacks.AddOrderWhmcsCallback;
import com.valtavo.iconicvpn.model.callbacks.GetMaxConnectionCallback;
import com.valtavo.iconicvpn.model.callbacks.GetOvpnCallback;
import com.valtavo.iconicvpn.model.callbacks.GetServiceDetailsCallback;
import com.valtavo.iconicvpn.model.callbacks.GetValidateWhmcsUserCallback;
import com.valtavo.iconicvpn.model.callbacks.SignUpCallback;
import com.valtavo.iconicvpn.model.callbacks.SubscribtionAddOrderRequest;
import com.valtavo.iconicvpn.model.callbacks.ValidateLoginPanelCallback;
import com.valtavo.iconicvpn.model.callbacks.getServicesPanelCallback;

import com.google.gson.JsonObject;

/**
 * Response bodies are parsed into the typed callback classes by whichever converter the Retrofit
 * instance was built with.
 */
public interface RetrofitPost {
    /**
     * The two fixed headers are merged with the Authorization value passed on each call, and the
     * request object is serialized into the body by the converter.
     */
    @Headers({"smarterapi: mobile", "Accept: application/json"})
    @POST("addon-modules/storeproductmapping")
    Call<AddOrderWhmcsCallback> addOrder(@Header("Authorization") String authorization, @Body SubscribtionAddOrderRequest subscribtionAddOrderRequest);

    /**
     * Unlike the neighbouring authenticated calls, no fixed smarterapi or Accept header is added
     * here, only Authorization.
     */
    @POST("checkout")
    Call<PanelIAPInvoiceCallback> checkout(@Header("Authorization") String authorization, @Body CheckoutRequest checkoutRequest);

    @FormUrlEncoded
    @POST("api.php")
    Call<GetMaxConnectionCallback> getConnection(@Field("action") String action, @Field("a") String a, @Field("e") String e, @Field("r") String r, @Field("sc") String sc, @Field("u") int u);

    /**
     * Same endpoint and response type as getConnection, adding conDisconStatus and macAddress
     * fields to the form.
     */
    @FormUrlEncoded
    @POST("api.php")
    Call<GetMaxConnectionCallback> getConnectionWithStatus(@Field("action") String action, @Field("a") String a, @Field("conDisconStatus") String conDisconStatus, @Field("e") String e, @Field("r") String r, @Field("macAddress") String macAddress, @Field("sc") String sc, @Field("u") int u);

    @GET("currencies")
    @Headers({"smarterapi: mobile", "Accept: application/json"})
    Call<CurrencyCallback> getCurrencyList(@Header("Authorization") String authorization);

    @GET("sso-login")
    @Headers({"smarterapi: mobile", "Accept: application/json"})
    Call<InvoiceUrlCallback> getInvoiceUrl(@Header("Authorization") String authorization, @Query("redirtect") String redirect);

    /**
     * Returns the same GetMaxConnectionCallback type as the api.php connection calls, but sends a
     * free-form JsonObject to an authenticated path instead of form fields.
     */
    @Headers({"smarterapi: mobile", "Accept: application/json"})
    @POST("addon-modules/smartersvpn")
    Call<GetMaxConnectionCallback> getMaxConnection(@Header("Authorization") String authorization, @Body JsonObject body);

    /**
     * Unlike the other api.php calls, this one sends no u field.
     */
    @FormUrlEncoded
    @POST("api.php")
    Call<GetOvpnCallback> getOvpn(@Field("action") String action, @Field("a") String a, @Field("r") String r, @Field("e") String e, @Field("sc") String sc);

    @GET("products")
    @Headers({"smarterapi: mobile", "Accept: application/json"})
    Call<ProductsListCallback> getProductsList(@Header("Authorization") String authorization);

    /**
     * The Content-Type value comes from the caller as a header argument rather than from a fixed
     * annotation.
     */
    @FormUrlEncoded
    @POST("api.php")
    Call<GetServiceDetailsCallback> getServices(@Header("Content-Type") String contentType, @Field("action") String action, @Field("e") String e, @Field("r") String r, @Field("a") String a, @Field("sc") String sc, @Field("u") int u);

    @GET("vpnservices")
    @Headers({"smarterapi: mobile", "Accept: application/json"})
    Call<getServicesPanelCallback> getServicesPanel(@Header("Authorization") String authorization);

    /**
     * The credential field p travels in the form body together with the other fields.
     */
    @FormUrlEncoded
    @POST("api.php")
    Call<GetValidateWhmcsUserCallback> validateLogin(@Header("Content-Type") String contentType, @Field("action") String action, @Field("a") String a, @Field("e") String e, @Field("p") String p, @Field("r") String r, @Field("sc") String sc);

    /**
     * The three calls from here on send no Authorization header, and the given JsonObject is the
     * entire request body.
     */
    @POST("mobilelogin")
    Call<ValidateLoginPanelCallback> validateLoginGoogle(@Body JsonObject body);

    @POST("login")
    Call<ValidateLoginPanelCallback> validateLoginPanel(@Body JsonObject body);

    @POST("signup")
    Call<SignUpCallback> validateSignUpPanel(@Body JsonObject body);
}
