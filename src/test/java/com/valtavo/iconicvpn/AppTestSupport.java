package com.valtavo.iconicvpn;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import panel.PanelServer;
import utils.AppConstants;

public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static PanelServer startPanel() throws Exception {
        PanelServer panel = new PanelServer(0).start();
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("sharedpref_server_url", Context.MODE_PRIVATE).edit()
                .putString("server_url", panel.getBaseUrl()).commit();
        AppConstants.INTERNET_CHECK_URL = panel.getBaseUrl();
        return panel;
    }

    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }
}
