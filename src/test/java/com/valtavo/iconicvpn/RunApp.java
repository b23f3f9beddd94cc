/*
 * Launches the package's launcher activity with the panel and VPN services prepared, printing each
 * screen's visible text. With an email property it fills and submits the login form, then follows
 * at most three activity starts, printing any toast on the way.
 */
package com.valtavo.iconicvpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import panel.PanelServer;

/**
 * Starts the app as its user does: the launcher activity under Robolectric, against the panel stand-in.
 * With -Demail and -Dpassword it signs in and follows each screen the app opens, printing what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        PanelServer panel = AppTestSupport.startPanel();
        AppTestSupport.bindEngines();
        System.out.println("panel stand-in at " + panel.getBaseUrl());
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Activity activity = start(intent);
        String email = System.getProperty("email");
        if (email != null) {
            ((EditText) activity.findViewById(id(activity, "emailField"))).setText(email);
            ((EditText) activity.findViewById(id(activity, "passwordField"))).setText(System.getProperty("password", ""));
            activity.findViewById(id(activity, "cardContainer")).performClick();
            for (int hop = 0; hop < 3; hop++) {
                final Activity current = activity;
                // On timeout nothing was started, next is null and the loop ends.
                AppTestSupport.waitFor(() -> shadowOf(current).peekNextStartedActivity() != null
                        || ShadowToast.getLatestToast() != null);
                // The latest toast isn't cleared, so once one appears the wait returns at once and
                // the same toast prints on each later hop.
                if (ShadowToast.getLatestToast() != null) {
                    System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
                }
                Intent next = shadowOf(current).getNextStartedActivity();
                // An intent with no component names no class to build, so the walk stops there.
                if (next == null || next.getComponent() == null) {
                    break;
                }
                activity = start(next);
            }
        }
        panel.stop();
    }

    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // A condition that is never true makes waitFor run all 500 rounds, about 10 seconds,
        // letting startup requests settle before printing.
        AppTestSupport.waitFor(() -> false);
        System.out.println("== " + type.getSimpleName());
        print(activity.getWindow().getDecorView());
        return activity;
    }

    private static int id(Activity activity, String name) {
        // getIdentifier returns 0 for an unknown name, making findViewById return null and the
        // caller's cast or click fail.
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    private static void print(View view) {
        // A view that isn't VISIBLE is skipped with its whole subtree; buttons and text fields are
        // TextViews, so their text prints too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
