/*
 * Tests QR login. A scanned text is a prefixed, encoded JSON payload carrying an email, a user id,
 * an r value and a hash over them. A match signs the user in, loads servers and opens the main
 * screen. scan() copies what the scanner view does before handing a result to the activity, and
 * each rejection must restore the activity as the result handler. The camera is held only while
 * the screen is resumed.
 */
package com.valtavo.iconicvpn.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.valtavo.iconicvpn.AppTestSupport;
import com.valtavo.iconicvpn.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;

import app.vpn.ServerCache;
import de.blinkt.openvpn.LaunchVPN_IKEV2;
import me.dm7.barcodescanner.core.BarcodeScannerView;
import me.dm7.barcodescanner.zxing.ZXingScannerView;
import panel.PanelServer;
import utils.AppConstants;
import utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class QrCodeScannerActivityTest {

    private PanelServer panel;

    @Before
    public void setUp() throws Exception {
        ServerCache.getInstance().setServers(new ArrayList<>());
        panel = AppTestSupport.startPanel();
    }

    /**
     * SIGNATURE_KEY is static and one test changes it, so it is put back to its default here.
     */
    @After
    public void tearDown() {
        panel.stop();
        AppConstants.SIGNATURE_KEY = "";
    }

    /** The scanner as the app opens it: from the login screen's QR button. */
    static QrCodeScannerActivity start() {
        LoginActivity login = LoginActivityTest.start(null);
        login.qrScanButton.performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(QrCodeScannerActivity.class, intent).setup().get();
    }

    /**
     * Puts the encoded JSON between the fixed ICONICVPN:Q prefix and the :END:V1 suffix.
     */
    static String qrText(String json) {
        return "ICONICVPN:Q" + AppUtils.encode(json) + ":END:V1";
    }

    static String code(String sc, String email, int userId) {
        return qrText("{\"sc\":\"" + sc + "\",\"e\":\"" + email + "\",\"r\":\"1718000000\",\"u\":" + userId + "}");
    }

    /**
     * The hash covers the email, the salt text, the r value from code() and a trailing dash, in
     * that order. Any change to one of these parts makes the code fail the check.
     */
    static String signed(String email, int userId) {
        return code(AppUtils.computeHash(email + "<QR_SIGNATURE_SALT>" + "1718000000" + "-"), email, userId);
    }

    /** Delivers a decoded code as the scanner view does: it drops its handler, stops the preview, hands the result on. */
    static void scan(QrCodeScannerActivity activity, String text) {
        activity.scannerView.setResultHandler(null);
        activity.scannerView.stopCameraPreview();
        activity.handleResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
    }

    /**
     * mResultHandler is private in ZXingScannerView, so reflection is the only way to confirm the
     * activity registered itself again after a rejection.
     */
    static Object resultHandler(ZXingScannerView view) throws Exception {
        Field field = ZXingScannerView.class.getDeclaredField("mResultHandler");
        field.setAccessible(true);
        return field.get(view);
    }

    /**
     * The remember-me prefs start with a different user id, 7. The scan overwrites it with 2. The
     * QR path caches 6 servers, and on the next login screen only the email is prefilled, since no
     * password was ever entered.
     */
    @Test
    public void signedCodeStoresUserLoadsServersAndOpensMainScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SharedPreferences remember = app.getSharedPreferences("sharedprefremberme", Context.MODE_PRIVATE);
        remember.edit().putBoolean("rememberMe", true).putInt("user_id_int", 7).commit();
        QrCodeScannerActivity activity = start();

        scan(activity, signed("bob@example.com", 2));

        assertEquals(LaunchVPN_IKEV2.class.getName(), LoginActivityTest.nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals(6, ServerCache.getInstance().getServers().size());
        SharedPreferences prefs = app.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE);
        assertEquals("bob@example.com", prefs.getString("username", ""));
        assertEquals(2, prefs.getInt("user_id_int", -1));
        assertEquals(2, remember.getInt("user_id_int", -1));

        LoginActivity login = LoginActivityTest.start(null);
        assertEquals("bob@example.com", login.emailField.getText().toString());
        assertEquals("", login.passwordField.getText().toString());
    }

    /**
     * The cases are: text that is not in QR format, a payload with no sc, a hash made for bob
     * attached to alice's data, and a validly signed code for carol. The first three give the
     * invalid-code message, and carol gives the generic error. c[0] is the assertion message, so a
     * failure names its case.
     */
    @Test
    public void rejectedCodesShowMessageAndRestartScanner() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        QrCodeScannerActivity activity = start();
        String invalid = activity.getString(R.string.qr_scanninvalid);
        String[][] cases = {
                {"https://example.com/help", invalid},
                {qrText("{\"e\":\"bob@example.com\",\"r\":\"1718000000\",\"u\":2}"), invalid},
                {code(AppUtils.computeHash("bob@example.com<QR_SIGNATURE_SALT>1718000000-"), "alice@example.com", 1), invalid},
                {signed("carol@example.com", 3), activity.getString(R.string.error)},
        };
        for (String[] c : cases) {
            scan(activity, c[0]);
            assertEquals(c[0], c[1], LoginActivityTest.nextToast());
            assertFalse(activity.progressDialog.isShowing());
            assertSame(activity, resultHandler(activity.scannerView));
        }
        // Changing the key makes bob's otherwise valid code fail, which shows that SIGNATURE_KEY
        // takes part in the check.
        AppConstants.SIGNATURE_KEY = "another-key";
        scan(activity, signed("bob@example.com", 2));
        assertEquals(activity.getString(R.string.error), LoginActivityTest.nextToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * The private camera thread field is set after setup, null after pause and set again after
     * resume, so the camera is released whenever the screen is in the background.
     */
    @Test
    public void leavingTheScreenReleasesTheCameraAndReturningTakesItAgain() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<QrCodeScannerActivity> controller = Robolectric.buildActivity(QrCodeScannerActivity.class).setup();
        Field camera = BarcodeScannerView.class.getDeclaredField("mCameraHandlerThread");
        camera.setAccessible(true);
        assertNotNull(camera.get(controller.get().scannerView));
        controller.pause();
        assertNull(camera.get(controller.get().scannerView));
        controller.resume();
        assertNotNull(camera.get(controller.get().scannerView));
    }

    /**
     * No permission is granted here, so the screen asks for CAMERA on start. A denial with request
     * code 1 shows the refusal toast.
     */
    @Test
    public void asksForCameraAndExplainsRefusal() throws Exception {
        QrCodeScannerActivity activity = start();
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission Denied, You cannot access and camera", LoginActivityTest.nextToast());
    }
}
