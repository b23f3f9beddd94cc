/*
 * Requests the server list from the panel in one of two forms and hands the raw response text to
 * an AccountCallbacks listener on the main thread. With no stored bearer token it posts a form to
 * api.php with the stored username and user id; with a token it posts JSON with stored service and
 * user ids and a bearer header. setListener must be called before start, since every path posts
 * calls on the listener, which sees onStatusChanged(true) before the request and
 * onStatusChanged(false) before the result.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.valtavo.iconicvpn.R;

import java.io.IOException;

import listeners.AccountCallbacks;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Retrofit;

public class LoginTask {

    public Context context;
    public AccountCallbacks listener;
    /**
     * OkHttp callbacks run off the main thread, so each listener call is posted here.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public LoginTask(Context context) {
        this.context = context;
    }

    public void setListener(AccountCallbacks listener) {
        this.listener = listener;
    }

    public void start() {
        Retrofit retrofit = AppUtils.getRetrofit(context);
        if (retrofit == null) {
            mainHandler.post(() -> listener.onFailure(context.getString(R.string.apiNotFound)));
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE);
        String bearerToken = prefs.getString("bearer_token", "");
        Request.Builder request = new Request.Builder();
        if (bearerToken.isEmpty()) {
            // Retrofit requires the base URL to end in '/', so resolve appends api.php to the base
            // path.
            request.url(retrofit.baseUrl().resolve("api.php"))
                    .post(new FormBody.Builder()
                            .add("action", "getServers")
                            .add("e", prefs.getString("username", ""))
                            .add("u", String.valueOf(prefs.getInt("user_id_int", -1)))
                            .build());
        } else {
            JsonObject body = new JsonObject();
            body.addProperty("action", "getServers");
            // service_id and active_user_id must hold decimal integers; a non-numeric value makes
            // parseInt throw before any status callback is posted.
            body.addProperty("serviceid", Integer.parseInt(prefs.getString("service_id", "0")));
            body.addProperty("userid", Integer.parseInt(prefs.getString("active_user_id", "0")));
            request.url(retrofit.baseUrl().resolve("addon-modules/smartersvpn"))
                    .header("smarterapi", "mobile")
                    .header("Accept", "application/json")
                    .header("Authorization", "Bearer " + bearerToken)
                    .post(RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), body.toString()));
        }
        // Posted before enqueue on the same main handler, so it reaches the listener before the
        // matching false.
        mainHandler.post(() -> listener.onStatusChanged(true));
        retrofit.callFactory().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                boolean successful = response.isSuccessful();
                String json;
                try {
                    // The body is read here on the network thread because string() does blocking
                    // I/O; a read failure is routed to onFailure.
                    json = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                mainHandler.post(() -> {
                    listener.onStatusChanged(false);
                    if (successful) {
                        listener.onSuccessResponse(json);
                    } else {
                        listener.onFailure(context.getString(R.string.apiNotFound));
                    }
                });
            }

            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> {
                    listener.onStatusChanged(false);
                    listener.onFailure(context.getString(R.string.apiNotFound));
                });
            }
        });
    }
}
