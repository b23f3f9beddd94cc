/*
 * Signs a user in from a scanned QR code, then loads and caches the VPN server list before moving
 * on to the connect screen. ZXingScannerView hands each decode to handleResult, which trims and
 * decodes the payload, checks its hash signature, and saves the credentials to SharedPreferences.
 * It then starts a LoginTask whose listener is this activity. onSuccessResponse clears the app's
 * files directory and passes the reply to parseServerList, which fills ServerCache and launches
 * LaunchVPN_IKEV2. Every failure path dismisses the progress dialog, shows a toast and restarts
 * the camera, so the user can scan again.
 */
package com.valtavo.iconicvpn.view.activities;

import app.vpn.ServerCache;

import utils.AppConstants;
import utils.AppUtils;
import utils.DeviceIdHelper;
import utils.LoginTask;

import app.billing.AccountPresenter;
import app.billing.InvoiceApi;

import listeners.AccountCallbacks;
import listeners.AddOrderListener;
import listeners.PanelIapCallbacks;

import network.LatencyProbe;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Toast;

import com.valtavo.iconicvpn.R;
import com.valtavo.iconicvpn.model.ServerListModel;
import com.valtavo.iconicvpn.model.callbacks.GetMaxConnectionCallback;
import com.valtavo.iconicvpn.model.callbacks.SignUpCallback;
import com.valtavo.iconicvpn.model.callbacks.ValidateLoginPanelCallback;
import com.valtavo.iconicvpn.model.callbacks.getServicesPanelCallback;

import de.blinkt.openvpn.LaunchVPN_IKEV2;

import base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Some interface callbacks have empty bodies; only ResultHandler and the LoginTask listener
 * methods drive the flow.
 */
public class QrCodeScannerActivity extends BaseActivity implements ZXingScannerView.ResultHandler, AddOrderListener, AccountCallbacks, PanelIapCallbacks {
    /**
     * Protocol key read once in onCreate; handleResult switches on it to decide whether to start
     * the login.
     */
    public String vpnProtocol;
    public DeviceIdHelper objDeviceIdHelper;
    private static final int REQUEST_PERMISSION = 1;
    public ZXingScannerView scannerView;
    /**
     * Static, so it is shared by all instances; it starts at 0 and nothing here assigns it, so the
     * same camera is always opened.
     */
    public static int cameraId;
    public AccountPresenter accountpresnter;
    public InvoiceApi invoiceapi;
    public SharedPreferences loginPrefs;
    public SharedPreferences.Editor loginPrefsEditor;
    public SharedPreferences rememberMePrefs;
    public SharedPreferences.Editor rememberMePrefsEditor;
    /**
     * Created anew on each successful scan by startVpnLogin, with this activity as its listener.
     */
    public LoginTask loginManager = null;
    public Context context;
    /**
     * Replaced on every showProgress call; dismissProgress only closes the most recent dialog.
     */
    public ProgressDialog progressDialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        AppUtils.initActivity(this);
        context = this;
        try {
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }catch (Exception ignored){}
        setContentView(R.layout.scanner_view_fullscreen);
        scannerView = findViewById(R.id.scanner);

        // Two separate stores: loginPrefs always gets the scanned credentials, and rememberMePrefs
        // only gets them when its rememberMe flag is already true.
        loginPrefs = context.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE);
        rememberMePrefs = context.getSharedPreferences("sharedprefremberme", Context.MODE_PRIVATE);


        loginPrefsEditor = loginPrefs.edit();
        rememberMePrefsEditor = rememberMePrefs.edit();

        accountpresnter = new AccountPresenter(this, context);
        invoiceapi = new InvoiceApi(this, context);

        objDeviceIdHelper = new DeviceIdHelper(context);
        vpnProtocol = objDeviceIdHelper.getProtocol(context);


        // Only the request starts here; the camera itself is started in onResume once the
        // permission is held.
        if (!hasCameraPermission()) {
            this.requestCameraPermission();
        }
        // Only SIZE_LARGE matches after masking; an extra-large screen fails the equality and gets
        // portrait like a small one.
        if ((context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Stops the camera before the view reference is dropped; onResume recreates a view if it finds
     * this null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        scannerView.stopCamera();
        scannerView = null;
    }


    public final boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public final void requestCameraPermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.CAMERA},
                REQUEST_PERMISSION);
    }


    /**
     * Granting does nothing here, because onResume runs again after the permission dialog closes
     * and starts the camera. A refusal shows a toast and, if Android still allows a rationale,
     * offers to ask again.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode,
                                           final String[] permissions,
                                           final int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSION:
                // An empty grant array, which can happen when the request is interrupted, is
                // ignored.
                if (grantResults.length > 0){
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    } else {
                        Toast.makeText(getApplicationContext(), "Permission Denied, You cannot access and camera", Toast.LENGTH_LONG).show();
                        if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {

                            showAlertDialog("You need to allow access to both the permissions",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            requestPermissions(new String[]{Manifest.permission.CAMERA},
                                                    REQUEST_PERMISSION);
                                        }
                                    });
                        }
                    }
                }
                break;
        }
    }

    /**
     * The Cancel button has no listener, so cancelling just closes the dialog and leaves the
     * camera unavailable.
     */
    public final void showAlertDialog(String message, DialogInterface.OnClickListener okListener) {
        new androidx.appcompat.app.AlertDialog.Builder(QrCodeScannerActivity.this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    /**
     * Pairs with onResume, which starts the camera again.
     */
    @Override
    public void onPause() {
        super.onPause();
        scannerView.stopCamera();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Without the permission the camera is never started, so no scan can arrive.
        if (!hasCameraPermission()) return;

        // This covers a view that onDestroy has nulled; the new view replaces the whole layout
        // instead of the one from onCreate.
        if (scannerView == null) {
            scannerView = new ZXingScannerView(this);
            setContentView(scannerView);
        }
        scannerView.setResultHandler(this);
        scannerView.startCamera(cameraId);
    }

    /**
     * Success hands control to the asynchronous LoginTask, and the progress dialog stays up until
     * a login callback. Every failure is sent through a catch block that dismisses the dialog,
     * shows the invalid-scan toast and restarts the camera.
     */
    @Override
    public void handleResult(Result result) {
        try {
            showProgress();
            // Removes a fixed 11-character prefix and then the last 7 characters; a 30-character
            // result, for example, becomes 19 and then 12 characters. A shorter result makes
            // substring throw, and the outer catch handles that.
            String currentResult = result.toString().substring(11);
            currentResult = currentResult.substring(0, currentResult.length() - 7);
            // A null or empty decode result is rejected by the else branch below.
            currentResult = AppUtils.decode(currentResult);
            if (currentResult != null && !currentResult.isEmpty()) {
                try {
                    // getString and getInt throw JSONException when a key is missing, so a payload
                    // without sc, e, r or u is treated as an invalid scan.
                    JSONObject jsonObject = new JSONObject(currentResult);
                    String sc = jsonObject.getString("sc");
                    String email = jsonObject.getString("e");
                    String r = jsonObject.getString("r");
                    int userId = jsonObject.getInt("u");
                    // The expected signature is the hash of email, a fixed salt, r and a trailing
                    // dash, in that order; it must equal the sc field exactly.
                    String signature = email + "<QR_SIGNATURE_SALT>" + r + "-";
                    signature = AppUtils.computeHash(signature);
                    if (signature != null && !signature.isEmpty() && signature.equals(sc)) {
                        loginPrefsEditor.putString("username", email);
                        loginPrefsEditor.putString("password", "<QR_LOGIN_PASSWORD>");
                        // -1 in the u field means no numeric id, so any stored user_id_int is left
                        // as it was.
                        if(userId!=-1)
                        {
                            loginPrefsEditor.putInt("user_id_int", userId);
                        }
                        loginPrefsEditor.apply();

                        // Remember-me data is only refreshed when the user already chose
                        // remember-me; the flag is never turned on from here.
                        if (rememberMePrefs.getBoolean("rememberMe", false)) {
                            rememberMePrefsEditor.putBoolean("rememberMe", true);
                            rememberMePrefsEditor.putString("username", email);
                            rememberMePrefsEditor.putString("password", "<QR_LOGIN_PASSWORD>");
                            if(userId!=-1)
                            {
                                rememberMePrefsEditor.putInt("user_id_int", userId);
                            }
                            rememberMePrefsEditor.apply();
                        }
                        // Any protocol key other than these three starts no login, and the
                        // progress dialog stays on screen.
                        switch (vpnProtocol) {
                            case "vpnprotocolopenvpn":
                            case "vpnprotocolautomatic":
                                startVpnLogin();
                                break;
                            case "vpnprotocolikeyv2":
                                startVpnLogin();
                                break;
                        }

                    } else {
                        // A signature mismatch is thrown as a JSONException so that the inner
                        // catch handles it the same way as malformed JSON.
                        throw new JSONException(sc);
                    }
                } catch (JSONException jsonException) {
                    dismissProgress();
                    AppUtils.showToast(context, getResources().getString(R.string.qr_scanninvalid));
                    scannerView.setResultHandler(this);
                    scannerView.startCamera(cameraId);
                }
            } else {
                // Caught by the outer catch, which handles it the same way as any other failure.
                throw new JSONException(result.toString());
            }
        } catch (Exception e) {
            dismissProgress();
            AppUtils.showToast(context, getResources().getString(R.string.qr_scanninvalid));
            scannerView.setResultHandler(this);
            scannerView.startCamera(cameraId);
        }

    }

    /**
     * The result arrives through onSuccessResponse or onFailure on this activity.
     */
    private void startVpnLogin() {
        loginManager = new LoginTask(context);
        loginManager.setListener(this);
        loginManager.start();
    }

    /**
     * Deletes everything under getFilesDir before parsing, so any files left from an earlier
     * session are gone even when parsing then fails.
     */
    @Override
    public void onSuccessResponse(String result) {
        context = this;
        this.deleteRecursive(this.getFilesDir());
        parseServerList(result);
    }
    @Override
    public void onStatusChanged(boolean isLoading) {

    }
    /**
     * Puts the screen back into scanning mode, the same way as an invalid QR code.
     */
    @Override
    public void onFailure(String error) {
        dismissProgress();
        AppUtils.showToast(context, getResources().getString(R.string.qr_scanninvalid));
        scannerView.setResultHandler(this);
        scannerView.startCamera(cameraId);
    }

    /**
     * Needs result equal to success, ignoring case, and a matching sc hash; if either check fails,
     * showScanError runs. A JSON or parsing exception goes to the catch instead, which shows the
     * invalid-scan toast.
     */
    private void parseServerList(String response) {
        try {
            JSONObject responseJson = new JSONObject(response);
            String resultString = responseJson.getString("result");
            if (resultString != null && !resultString.isEmpty() && resultString.equalsIgnoreCase("success")) {
                String scString = responseJson.getString("sc");
                if (scString != null && !scString.isEmpty()) {
                    // The expected hash is built only from a fixed string and
                    // AppConstants.SIGNATURE_KEY, so it is the same for every response.
                    String sc = AppUtils.computeHash("<SERVER_LIST_SIGNATURE_SALT>" + AppConstants.SIGNATURE_KEY);
                    if (!scString.isEmpty() && scString.equals(sc)) {
                        JSONObject jsonObjectData = null;
                        // getJSONObject throws on a missing key instead of returning null, so a
                        // missing data or Servers object ends up in the outer catch.
                        if (responseJson.getJSONObject("data") != null)
                            jsonObjectData = responseJson.getJSONObject("data");
                        JSONObject jsonObjectGroup = null;
                        if (jsonObjectData.getJSONObject("Servers") != null)
                            jsonObjectGroup = jsonObjectData.getJSONObject("Servers");

                        ArrayList<ServerListModel> listServer = new ArrayList<>();

                        // Each key under Servers is a group name, and each of its values is an
                        // array of server objects tagged with that group.
                        Iterator<String> iter = jsonObjectGroup.keys();
                        while (iter.hasNext()) {
                            String groupName = iter.next();
                            JSONArray ServerJSONArray = jsonObjectGroup.getJSONArray(groupName);

                            if (ServerJSONArray != null && ServerJSONArray.length() != 0) {
                                for (int j = 0; j < ServerJSONArray.length(); j++) {
                                    ServerListModel serverListModel = new ServerListModel();
                                    // Every listed field must be present; one missing field or a
                                    // bad is_default throws, and continue skips that server
                                    // without adding it.
                                    try {
                                        serverListModel.setServerName(String.valueOf(ServerJSONArray.getJSONObject(j).get("Name")));
                                        serverListModel.setFlagURL(String.valueOf(ServerJSONArray.getJSONObject(j).get("Flag")));
                                        serverListModel.setServerIP(String.valueOf(ServerJSONArray.getJSONObject(j).get("IP")));
                                        serverListModel.setServerPort_OpenVPN(String.valueOf(ServerJSONArray.getJSONObject(j).get("openvpnPort")));
                                        serverListModel.setServerPort_IKEV2(String.valueOf(ServerJSONArray.getJSONObject(j).get("ikevPort")));
                                        serverListModel.setType(String.valueOf(ServerJSONArray.getJSONObject(j).get("type")));
                                        serverListModel.setOVPN(String.valueOf(ServerJSONArray.getJSONObject(j).get("ovpn")));
                                        serverListModel.setPem(String.valueOf(ServerJSONArray.getJSONObject(j).get("pem")));
                                        serverListModel.setGroupName(groupName);
                                        serverListModel.setLB(ServerJSONArray.getJSONObject(j).getJSONArray("LB"));
                                        serverListModel.setServerEnabledOrDisabled(String.valueOf(ServerJSONArray.getJSONObject(j).get("server_status")));
                                        serverListModel.setOnlineUser(String.valueOf(ServerJSONArray.getJSONObject(j).get("onlineusers")));
                                        serverListModel.setDefault(Boolean.parseBoolean(ServerJSONArray.getJSONObject(j).getString("is_default")));
                                        // The latency probe runs synchronously, one server at a
                                        // time, so total parse time grows with the number of
                                        // servers.
                                        try {
                                            serverListModel.setLatency(LatencyProbe.forAddress(String.valueOf(ServerJSONArray.getJSONObject(j).get("IP"))).setTimeout(AppConstants.PING_TIMEOUT).run().getTimeTaken());
                                        } catch (Exception ex) {
                                            // A failed probe is recorded as PING_TIMEOUT plus
                                            // 1000, a value above the timeout, so that server
                                            // still appears in the list.
                                            serverListModel.setLatency(AppConstants.PING_TIMEOUT + 1000f);
                                        }
                                    } catch (Exception e) {
                                        continue;
                                    }
                                    listServer.add(serverListModel);
                                }
                            }
                        }

                        // Replaces the cached list with what was parsed; the list may be empty if
                        // every server was skipped.
                        ServerCache.getInstance().setServers(listServer);

                        dismissProgress();
                        // finishAffinity closes this activity and the ones below it in the task,
                        // so back from the VPN screen does not return to the scanner.
                        startActivity(new Intent(context, LaunchVPN_IKEV2.class));
                        finishAffinity();
                    } else {
                        showScanError();
                    }
                } else {
                    showScanError();
                }
            } else {
                showScanError();

            }
        } catch (Exception ex) {
            dismissProgress();
            AppUtils.showToast(context, getResources().getString(R.string.qr_scanninvalid));
            scannerView.setResultHandler(this);
            scannerView.startCamera(cameraId);
        }
    }

    /**
     * Shows the generic error string, unlike the invalid-scan toast used for bad codes and
     * exceptions.
     */
    public void showScanError() {
        dismissProgress();
        scannerView.setResultHandler(this);
        scannerView.startCamera(cameraId);
        AppUtils.showToast(context, getResources().getString(R.string.error));
    }

    /**
     * Deletes depth-first, so each directory is already empty when its own delete runs.
     */
    private void deleteRecursive(File fileOrDirectory) {
        // listFiles returns null on an I/O error, and requireNonNull turns that into a
        // NullPointerException. Inside parseServerList's caller this is not caught, because
        // onSuccessResponse has no try block.
        if (fileOrDirectory.isDirectory())
            for (File child : Objects.requireNonNull(fileOrDirectory.listFiles()))
                deleteRecursive(child);

        // The delete result is ignored, so a file that cannot be removed is skipped without
        // notice.
        fileOrDirectory.delete();
    }

    @Override
    public void onLoginResponse(ValidateLoginPanelCallback validateLoginCallback) {

    }

    @Override
    public void onGoogleLoginResponse(ValidateLoginPanelCallback validateLoginCallback) {

    }

    @Override
    public void onMaxConnectionsResponse(GetMaxConnectionCallback getMaxConnectionCallback) {

    }

    @Override
    public void onSignUpResponse(SignUpCallback signUp) {

    }

    @Override
    public void onError(String error) {

    }

    /**
     * Goes back to LoginActivity in a cleared task instead of the previous screen, because
     * finishAffinity also ends the rest of the task.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finishAffinity();
    }


    @Override
    public void onServicesResponse(getServicesPanelCallback getServicesPanelCallback) {

    }

    /**
     * Safe to call before any scan, since the dialog field is null until showProgress first runs.
     */
    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Not cancellable by tapping outside, so the dialog stays until a callback or failure path
     * dismisses it.
     */
    public void showProgress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Loading. Please wait...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }


}
