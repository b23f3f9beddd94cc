/*
 * Drives the settings screen through its list under Robolectric: each test starts
 * SettingsActivity, clicks list rows by position, then checks the fragment in the settings
 * container, the toolbar title, or the Intent the screen started. Clicks and fragment transactions
 * are posted to the paused main looper, so every helper that acts on the screen drains that looper
 * before returning. The system VPN link tests register resolvers in the shadow package manager to
 * control which settings action the screen can start.
 */
package com.valtavo.iconicvpn.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.valtavo.iconicvpn.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.vpn.ui.AlternateWebPageFragment;
import app.vpn.ui.NetworkProtectionFragment;
import app.vpn.ui.WebPageFragment;
import utils.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Action string of the system VPN settings screen; when both it and the generic settings
     * action resolve, the link is expected to start this one.
     */
    private static final String VPN_SETTINGS = "android.net.vpn.SETTINGS";

    private SettingsActivity settings;

    @Before
    public void openFromMainMenu() {
        // LaunchVPN_IKEV2's menu item "Settings" starts it so
        settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the list row at position and returns the fragment now in the settings container; for
     * rows 0 and 1, which start activities, the result is ignored and the started Intent is read
     * from the shadow instead.
     */
    private Fragment open(int position) {
        ListView list = settings.findViewById(android.R.id.list);
        shadowOf(list).performItemClick(position);
        idle();
        return settings.getSupportFragmentManager().findFragmentById(R.id.settings_container);
    }

    private String title() {
        return ((TextView) settings.findViewById(R.id.toolbar_title)).getText().toString();
    }

    private void back() {
        settings.getOnBackPressedDispatcher().onBackPressed();
        idle();
    }

    @Test
    public void offersEachSettingsPage() {
        assertEquals("Settings", title());
        assertEquals(5, ((ListView) settings.findViewById(android.R.id.list)).getCount());

        assertTrue(open(2) instanceof NetworkProtectionFragment);
        assertEquals("Network Protection", title());
        back();
        assertEquals("Settings", title());
        assertTrue(open(3) instanceof WebPageFragment);
        assertEquals(settings.getString(R.string.common_unlocker), title());
        back();
        assertTrue(open(4) instanceof AlternateWebPageFragment);
        assertEquals(settings.getString(R.string.alternate_unlocker), title());
        back();

        open(0);
        assertEquals(VPNProtocolsActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        open(1);
        assertEquals(AppListActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Makes the shadow package manager answer an Intent with this action as if the system Settings
     * app handled it; until this is called, no such Intent resolves.
     */
    private static void resolvable(String action) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.android.settings";
        info.activityInfo.name = action;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(action), info);
    }

    private String actionOfLink() {
        open(2).getView().findViewById(R.id.link_manually_vpn_settings).performClick();
        Intent started = shadowOf(settings).getNextStartedActivity();
        // Null means the link found no resolvable target and started nothing.
        return started == null ? null : started.getAction();
    }

    // the system Settings app answers both the VPN settings action the code names and the generic one
    @Test
    public void networkProtectionLinkOpensSystemVpnSettings() {
        resolvable(Settings.ACTION_SETTINGS);
        resolvable(VPN_SETTINGS);
        // With both actions resolvable, the VPN-specific one wins.
        assertEquals(VPN_SETTINGS, actionOfLink());
    }

    @Test
    public void networkProtectionLinkFallsBackToSettingsThenToNothing() {
        // With nothing registered, the click starts no activity.
        assertNull(actionOfLink());
        // Leaves the Network Protection page so that actionOfLink can open it again from the list.
        back();
        resolvable(Settings.ACTION_SETTINGS);
        assertEquals(Settings.ACTION_SETTINGS, actionOfLink());
    }

    @Test
    public void webPagesLoadTheirUrlsInside() {
        WebView page = open(3).getView().findViewById(R.id.webv_content);
        assertEquals(AppConstants.webPageUrl, shadowOf(page).getLastLoadedUrl());
        back();
        page = open(4).getView().findViewById(R.id.webv_content);
        assertEquals(AppConstants.alternateWebPageUrl, shadowOf(page).getLastLoadedUrl());
        // Both pages load inside their WebView, so no activity was started to show them.
        assertNull(shadowOf(settings).getNextStartedActivity());
    }
}
