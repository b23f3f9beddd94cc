/*
 * Fetches account data from the panel on behalf of a PanelIapCallbacks listener, sending the
 * bearer token saved under "bearer_token" in "loginPrefs". The token is read again on every call,
 * so a token saved after construction is picked up. A 2xx response goes to
 * onMaxConnectionsResponse or onServicesResponse, and anything else goes to onError with
 * apiNotFound. fetchMaxConnections also needs ServiceManager to hold a selected service, whose id
 * and user id it sends.
 */
package app.billing;

import utils.AppUtils;

import listeners.PanelIapCallbacks;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonObject;
import com.valtavo.iconicvpn.R;
import com.valtavo.iconicvpn.model.callbacks.GetMaxConnectionCallback;
import com.valtavo.iconicvpn.model.callbacks.getServicesPanelCallback;
import com.valtavo.iconicvpn.model.pojo.getServicesPojo;
import com.valtavo.iconicvpn.model.webrequest.RetrofitPost;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class InvoiceApi {

    public PanelIapCallbacks callback;
    public Context context;
    public SharedPreferences prefs;

    public InvoiceApi(PanelIapCallbacks callback, Context context) {
        this.callback = callback;
        this.context = context;
        // The context must be non-null at construction, because the preferences are opened from it
        // here.
        prefs = context.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE);


    }

    public void fetchMaxConnections() {
        Retrofit retrofit = AppUtils.getRetrofit(context);
        // A missing token defaults to an empty string, so the header becomes just "Bearer ".
        String userSession = prefs.getString("bearer_token", "");
        if (retrofit != null) {
            RetrofitPost retrofitPost = retrofit.create(RetrofitPost.class);

            // The selected service is dereferenced at once, so one must be selected before calling
            // this method.
            getServicesPojo selectedService = app.vpn.ServiceManager.getInstance().getSelectedService();
            int user = selectedService.getUserId();
            int service_id = selectedService.getId();


            JsonObject body = new JsonObject();
            // For a service with id 12 owned by user 7, the body is
            // {"action":"getMaxConnections","serviceid":12,"userid":7}.
            body.addProperty("action", "getMaxConnections");
            body.addProperty("serviceid", service_id);
            body.addProperty("userid", user);


            Call<GetMaxConnectionCallback> call = retrofitPost.getMaxConnection("Bearer " + userSession, body);

            call.enqueue(new Callback<GetMaxConnectionCallback>() {
                @Override
                public void onResponse(Call<GetMaxConnectionCallback> call, Response<GetMaxConnectionCallback> response) {
                    // Every non-2xx status is reported the same way; the body is passed on without
                    // checks.
                    if (response.isSuccessful()) {

                        callback.onMaxConnectionsResponse(response.body());
                    } else {
                        callback.onError(context.getResources().getString(R.string.apiNotFound));
                    }
                }

                @Override
                public void onFailure(Call<GetMaxConnectionCallback> call, Throwable t) {
                    callback.onError(context.getResources().getString(R.string.apiNotFound));
                }
            });
        } else {
            // The error string can only be resolved with a context, so nothing is reported when it
            // is null.
            if (context != null) {
                callback.onError(context.getResources().getString(R.string.apiNotFound));
            }
        }
    }


    /**
     * Needs only the Authorization header; no request body is sent and no selected service is
     * required.
     */
    public void fetchServices() {
        Retrofit retrofit = AppUtils.getRetrofit(context);
        String userSession = prefs.getString("bearer_token", "");
        if (retrofit != null) {
            RetrofitPost retrofitPost = retrofit.create(RetrofitPost.class);
            Call<getServicesPanelCallback> call = retrofitPost.getServicesPanel("Bearer " + userSession);
            call.enqueue(new Callback<getServicesPanelCallback>() {
                @Override
                public void onResponse(Call<getServicesPanelCallback> call, Response<getServicesPanelCallback> response) {
                    if (response.isSuccessful()) {

                        callback.onServicesResponse(response.body());
                    } else {
                        callback.onError(context.getResources().getString(R.string.apiNotFound));
                    }
                }

                @Override
                public void onFailure(Call<getServicesPanelCallback> call, Throwable t) {
                    callback.onError(context.getResources().getString(R.string.apiNotFound));
                }
            });
        } else {
            if (context != null) {
                callback.onError(context.getResources().getString(R.string.apiNotFound));
            }
        }
    }
}
