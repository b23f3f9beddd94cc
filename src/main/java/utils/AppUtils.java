/*
 * Static helpers shared across the app: building the Retrofit client from AppConstants.SERVER_URL,
 * loading images with Glide, showing one progress dialog at a time, wiping the signed-in state,
 * and small Base64, MD5 and X.509 certificate utilities. Shared state lives in static fields: the
 * loader dialog here and the AppConstants connection fields that resetState blanks.
 */
package utils;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.valtavo.iconicvpn.R;

import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import permissions.VpnPermissionHelper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppUtils {

    /**
     * The only dialog reference kept; showLoader replaces it and hideLoader nulls it, so at most
     * one dialog is tracked.
     */
    public static ProgressDialog loader;

    /**
     * A new Retrofit is built on every call from the current SERVER_URL, so changing that field
     * takes effect on the next request; its callbacks run via the main looper, while LoginTask's
     * raw callFactory calls bypass this executor.
     */
    public static Retrofit getRetrofit(Context context) {
        try {
            return new Retrofit.Builder()
                    .baseUrl(AppConstants.SERVER_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        } catch (IllegalArgumentException e) {
            // Retrofit's baseUrl throws IllegalArgumentException for a URL it can't parse or whose
            // path doesn't end in '/'; callers treat null as apiNotFound.
            return null;
        }
    }

    public static void onRetrofitUnavailable() {
        Log.e("AppUtils", "The server URL is not a valid base URL");
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        // The suffix check is case-insensitive, so ".SVG" also takes the SVG branch.
        if (url != null && url.toLowerCase().endsWith(".svg")) {
            imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            Glide.with(context).as(PictureDrawable.class).load(url).into(imageView);
        } else {
            Glide.with(context).load(url).into(imageView);
        }
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showLoader(Activity activity) {
        // Dismisses a dialog left from an earlier call first, so it isn't left showing once loader
        // is overwritten.
        hideLoader();
        loader = new ProgressDialog(activity);
        loader.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loader.setMessage("Loading. Please wait...");
        loader.setIndeterminate(true);
        loader.setCanceledOnTouchOutside(false);
        loader.show();
    }

    public static void hideLoader() {
        if (loader != null && loader.isShowing()) {
            loader.dismiss();
        }
        loader = null;
    }

    public static void clearUserData(Context context) {
        // Clears every key in loginPrefs, so BillingRepository then sends a bare "Bearer " header
        // and LoginTask falls back to its form request with user id -1.
        context.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE).edit().clear().apply();
        CookieManager.getInstance().removeAllCookies(null);
        VpnPermissionHelper.reset(context);
    }

    public static void resetState() {
        // Sets the connection fields to empty strings and loadBalancer to null; SERVER_URL is left
        // as it is.
        AppConstants.serverName = "";
        AppConstants.serverIp = "";
        AppConstants.flagUrl = "";
        AppConstants.ikev2Port = "";
        AppConstants.openVpnPort = "";
        AppConstants.gateway = "";
        AppConstants.serverType = "";
        AppConstants.activeProtocol = "";
        AppConstants.loadBalancer = null;
        AppConstants.pemCertificate = "";
        AppConstants.ovpnConfig = "";
        AppConstants.groupName = "";
        AppConstants.serverFilePath = "";
        AppConstants.profileName = "";
        AppConstants.vpnUsername = "";
        AppConstants.vpnPassword = "";
        AppConstants.lastFilePath = "";
    }

    public static void initActivity(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void refreshActivity(Activity activity) {
        activity.invalidateOptionsMenu();
    }

    public static String encode(String text) {
        // NO_WRAP keeps the output on one line; a 2-byte input becomes 4 characters ending in one
        // '='.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String text) {
        try {
            // Malformed Base64 returns null, so callers must check for it.
            return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static String computeHash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // %032x left-pads with zeros to 32 hex digits: a digest whose first byte is 0x0f gives
            // a BigInteger of 31 hex digits, padded back to 32.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    public static String getAppId(Context context) {
        return context.getPackageName();
    }

    public static boolean isSubscriptionEnabled(Context context) {
        return AppConstants.SUBSCRIPTION_ENABLED;
    }

    public static String[] getNotificationPermissions() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33; below that the empty array
        // leaves nothing to request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.POST_NOTIFICATIONS};
        }
        return new String[0];
    }

    public static X509Certificate readCertificate(Uri uri, Context context) {
        // Any exception, from opening the URI to parsing a file that isn't X.509, yields null; the
        // stream is closed either way.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isValidCertificate(X509Certificate certificate) {
        try {
            // checkValidity compares the current time with the certificate's validity window;
            // expired and not-yet-valid both throw CertificateException subclasses and give false.
            certificate.checkValidity();
            return true;
        } catch (CertificateException e) {
            return false;
        }
    }

    /**
     * Highlights the view given at construction, not the view v that received focus, so one
     * listener can put the focus background on a different view.
     */
    public static class TagFocusChangeListener implements View.OnFocusChangeListener {
        public final View view;
        public final Context context;

        public TagFocusChangeListener(View view, Context context) {
            this.view = view;
            this.context = context;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                view.setBackgroundResource(R.drawable.servers_focus_background);
            } else {
                view.setBackground(null);
            }
        }
    }
}
