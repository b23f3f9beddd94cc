/*
 * Sends sign-up and login requests to a remote panel through Retrofit and reports each outcome to
 * an AddOrderListener. Each method builds a JSON body, enqueues an asynchronous call, and later
 * calls a success method on the view with the parsed body, or onError with a localized string.
 * Provider login also saves the account details to the "loginPrefs" shared preferences before it
 * notifies the view. All three methods need AppUtils.getRetrofit to return a client; when it
 * returns null, sign-up hands off to AppUtils.onRetrofitUnavailable, while the login methods
 * report an error if a context is present.
 */
package app.billing;

import utils.AppUtils;

import listeners.AddOrderListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.JsonObject;
import com.valtavo.iconicvpn.R;
import com.valtavo.iconicvpn.model.callbacks.SignUpCallback;
import com.valtavo.iconicvpn.model.callbacks.ValidateLoginPanelCallback;
import com.valtavo.iconicvpn.model.webrequest.RetrofitPost;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AccountPresenter {

    /**
     * Receives every success and error callback from the requests below.
     */
    public AddOrderListener view;
    /**
     * Used both to build the Retrofit client and to resolve the error strings shown to the user.
     */
    public Context context;
    public String errorMessage = "";


    /**
     * Only stores references; no request is sent until one of the methods below is called.
     */
    public AccountPresenter(AddOrderListener view, Context context) {
        this.view = view;
        this.context = context;
    }


    /**
     * Posts email, password and socialType to validateSignUpPanel and returns at once; the result
     * reaches the view later through onSignUpResponse or onError.
     */
    public void signUp(String email, String password, String socialType) {

        Retrofit retrofit = AppUtils.getRetrofit(context);
        if (retrofit != null) {
            RetrofitPost retrofitPost = retrofit.create(RetrofitPost.class);

            JsonObject body = new JsonObject();
            body.addProperty("email", email);
            body.addProperty("password", password);
            body.addProperty("socialType", socialType);

            Call<SignUpCallback> call = retrofitPost.validateSignUpPanel(body);
            call.enqueue(new Callback<SignUpCallback>() {
                @Override
                public void onResponse(Call<SignUpCallback> call, Response<SignUpCallback> response) {
                    // A 2xx status passes the parsed body straight to the view, which may be null
                    // if the response had no content.
                    if (response.isSuccessful()) {

                        view.onSignUpResponse(response.body());
                    } else {

                        // A missing endpoint (404) and a redirect (301 or 302) are both reported
                        // as the same apiNotFound message.
                        if (response.code() == 404) {
                            view.onError(context.getResources().getString(R.string.apiNotFound));
                        } else if (response.code() == 301 || response.code() == 302) {
                            view.onError(context.getResources().getString(R.string.apiNotFound));
                        } else {
                            // Retrofit leaves body() null for non-2xx responses and puts the
                            // content in errorBody(), so this branch reports apiNotFound for the
                            // remaining status codes.
                            if (response.body() == null) {
                                view.onError(context.getResources().getString(R.string.apiNotFound));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<SignUpCallback> call, Throwable t) {
                    // Network errors and response conversion failures end up here and are shown as
                    // apiNotFound.
                    view.onError(context.getResources().getString(R.string.apiNotFound));
                }
            });
        } else {
            // With no client, the view is not notified here; handling is left to AppUtils.
            AppUtils.onRetrofitUnavailable();
        }
    }


    /**
     * Logs in through an external provider by posting email, provider name, provider uid and both
     * names to validateLoginGoogle. The try only covers building and enqueuing the call; the
     * callbacks run later, outside it.
     */
    public void authenticateWithProvider(String email, String id, String provider, String given_name, String family_name) {
        try {
            Retrofit retrofit = AppUtils.getRetrofit(context);
            if (retrofit != null) {
                RetrofitPost retrofitPost = retrofit.create(RetrofitPost.class);

                JsonObject body = new JsonObject();
                body.addProperty("email", email);
                body.addProperty("oauth_provider", provider);
                body.addProperty("oauth_uid", id);
                body.addProperty("given_name", given_name);
                body.addProperty("family_name", family_name);


                Call<ValidateLoginPanelCallback> call = retrofitPost.validateLoginGoogle(body);
                call.enqueue(new Callback<ValidateLoginPanelCallback>() {
                    @Override
                    public void onResponse(Call<ValidateLoginPanelCallback> call, Response<ValidateLoginPanelCallback> response) {
                        if (response.isSuccessful()) {

                            // On success the provider details are saved before the view is told,
                            // so the listener can read them from "loginPrefs"; the provider uid is
                            // stored under the "password" key.
                            SharedPreferences prefs = context.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = prefs.edit();
                            edit.putString("pref_auth_provider", provider);
                            edit.putString("username", email);
                            edit.putString("password", id);
                            edit.putString("pref_auth_name", given_name);
                            edit.putString("pref_auth_last_name", family_name);
                            edit.apply();
                            // apply() writes to disk in the background but updates the in-memory
                            // values at once, so this read already returns the email just stored.
                            String username = prefs.getString("username", "");
                            Log.e("helloHow", "Login username " + username);


                            view.onGoogleLoginResponse(response.body());

                        } else {

                            // A 401 is shown as an invalid-password message whatever its reason
                            // phrase; every other non-2xx code becomes apiNotFound.
                            if (response.code() == 401) {
                                if (response.message() != null && response.message().equalsIgnoreCase("Unauthorized")) {



                                    view.onError(context.getResources().getString(R.string.login_invalid_password));
                                } else {
                                    view.onError(context.getResources().getString(R.string.login_invalid_password));
                                }
                            } else {
                                view.onError(context.getResources().getString(R.string.apiNotFound));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ValidateLoginPanelCallback> call, Throwable t) {
                        view.onError(context.getResources().getString(R.string.apiNotFound));
                    }
                });
            } else {
                // The error string needs a context to resolve, so nothing is reported when the
                // context is null.
                if (context != null) {
                    view.onError(context.getResources().getString(R.string.apiNotFound));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plain email and password login through validateLoginPanel; unlike provider login, it writes
     * nothing to shared preferences.
     */
    public void authenticate(String email, String password) {
        try {
            Retrofit retrofit = AppUtils.getRetrofit(context);
            if (retrofit != null) {
                RetrofitPost retrofitPost = retrofit.create(RetrofitPost.class);

                JsonObject body = new JsonObject();
                body.addProperty("email", email);
                body.addProperty("password", password);

                Call<ValidateLoginPanelCallback> call = retrofitPost.validateLoginPanel(body);
                call.enqueue(new Callback<ValidateLoginPanelCallback>() {
                    @Override
                    public void onResponse(Call<ValidateLoginPanelCallback> call, Response<ValidateLoginPanelCallback> response) {
                        if (response.isSuccessful()) {

                            view.onLoginResponse(response.body());
                        } else {

                            // Only a 401 is treated as bad credentials; any other failing status
                            // is reported as apiNotFound.
                            if (response.code() == 401) {
                                if (response.message().equalsIgnoreCase("Unauthorized")) {
                                    String err = "";
                                    // A JSONException while parsing the error body is caught here,
                                    // so the invalid-password error below is still reported.
                                    try {
                                        JSONObject jObjError = new JSONObject(response.errorBody().toString());
                                        err = jObjError.getString("message");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }


                                    view.onError(context.getResources().getString(R.string.login_invalid_password));

                                } else {
                                    view.onError(context.getResources().getString(R.string.login_invalid_password));
                                }
                            } else {
                                view.onError(context.getResources().getString(R.string.apiNotFound));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ValidateLoginPanelCallback> call, Throwable t) {
                        // Connection or parsing failures give the same apiNotFound message as a
                        // missing endpoint.
                        view.onError(context.getResources().getString(R.string.apiNotFound));
                    }
                });
            } else {
                if (context != null) {
                    view.onError(context.getResources().getString(R.string.apiNotFound));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
