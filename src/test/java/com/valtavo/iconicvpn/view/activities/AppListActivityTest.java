/*
 * Checks the app-exclusion screen in Robolectric: packages are installed in the shadow package
 * manager, the screen is opened from the settings list, and its rows and checkboxes are driven
 * directly. Checkbox state is compared with the disallowed-apps table in VPNProfileDatabase. The
 * RecyclerView gets no real layout pass under the test runner, so every change to the adapter's
 * data has to be followed by layout() before rows are read back from getChildAt.
 */
package com.valtavo.iconicvpn.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtavo.iconicvpn.AppTestSupport;
import com.valtavo.iconicvpn.R;
import com.valtavo.iconicvpn.model.AppsListModel;
import com.valtavo.iconicvpn.model.database.VPNProfileDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppListActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept as a field so the first row's ImageView can be checked with assertSame for the exact
     * Drawable instance handed to the package manager, not just an equal one.
     */
    private final Drawable mailIcon = new ColorDrawable(1);
    private AppListActivity screen;
    private RecyclerView list;

    /**
     * Registers a package together with its label, flags and icon, so the screen's package query
     * sees an installed app. Passing FLAG_SYSTEM is what keeps an entry out of the visible list.
     */
    private void install(String pkg, String label, int flags, Drawable icon) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app.getPackageManager()).setApplicationIcon(pkg, icon);
    }

    /**
     * Builds the state the screen expects: stored login credentials, three installed apps (one of
     * them a system app), and an AppListActivity started with the exact intent that clicking
     * settings item 1 produces.
     */
    @Before
    public void signedInAndOpenedFromSettings() throws Exception {
        app.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE).edit()
                .putString("username", "user@example.org").putString("password", "secret").commit();
        install("org.example.mail", "Mail", 0, mailIcon);
        install("org.example.maps", "Maps", 0, new ColorDrawable(2));
        install("org.example.system", "System", ApplicationInfo.FLAG_SYSTEM, new ColorDrawable(3));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The settings list is filled asynchronously, so the click on item 1 waits until the
        // ListView exists.
        AppTestSupport.waitFor(() -> settings.findViewById(android.R.id.list) != null);
        shadowOf((ListView) settings.findViewById(android.R.id.list)).performItemClick(1);
        screen = Robolectric.buildActivity(AppListActivity.class, shadowOf(settings).getNextStartedActivity())
                .setup().get();
        // The adapter is set only after the background app scan finishes. Without this wait, list
        // would have no children.
        assertTrue(AppTestSupport.waitFor(() -> screen.adapter != null));
        list = screen.findViewById(R.id.id_applist);
        layout();
    }

    private void layout() {
        // A measure spec of 0 is UNSPECIFIED with size 0. The fixed 1000 by 2000 layout then gives
        // the RecyclerView enough room to bind every row, so the two user apps are children 0 and
        // 1.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
    }

    /**
     * Reads only the rows that are currently bound, in display order. It therefore reflects
     * filtering and needs a fresh layout() after the data changes.
     */
    private List<String> shownNames() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    private CheckBox box(int row) {
        return list.getChildAt(row).findViewById(R.id.checkbox);
    }

    // the table LaunchVPN_IKEV2.updateProfileData reads into the IKEv2 profile's excluded apps
    private List<String> excluded() {
        List<String> packages = new ArrayList<>();
        for (AppsListModel model : new VPNProfileDatabase(app).getDisallowedApps()) {
            packages.add(model.getPkgName());
        }
        return packages;
    }

    /**
     * Only Mail and Maps appear, because the FLAG_SYSTEM package is filtered out. Each tick writes
     * to the database at once: tick Mail to add it, tick again to remove it. Clicking the whole
     * row toggles that row's checkbox as well.
     */
    @Test
    public void listsUserAppsAndTickingOneExcludesIt() {
        assertEquals(List.of("Mail", "Maps"), shownNames());
        assertSame(mailIcon, ((ImageView) list.getChildAt(0).findViewById(R.id.icon)).getDrawable());

        box(0).performClick();
        assertEquals(List.of("org.example.mail"), excluded());
        box(0).performClick();
        assertEquals(List.of(), excluded());
        list.getChildAt(1).findViewById(R.id.row).performClick();
        assertTrue(box(1).isChecked());
        assertEquals(List.of("org.example.maps"), excluded());
    }

    @Test
    public void selectAllAndDeselectAll() {
        // Starts with one app already ticked, which shows that select-all with a partial selection
        // ticks every app rather than clearing them. A second click then empties the table.
        box(0).performClick();
        screen.selectAllCheckBox.performClick();
        layout();
        assertEquals(List.of("org.example.mail", "org.example.maps"), excluded());
        assertTrue(box(0).isChecked() && box(1).isChecked());

        screen.selectAllCheckBox.performClick();
        layout();
        assertEquals(List.of(), excluded());
        assertFalse(box(0).isChecked() || box(1).isChecked());
    }

    /**
     * "MAP" matches "Maps", so the name filter ignores case. Maps is then row 0, and its tick, set
     * before the search, survives.
     */
    @Test
    public void searchByNameKeepsTheTicks() {
        list.getChildAt(1).findViewById(R.id.row).performClick();
        screen.searchEditText.setText("MAP");
        layout();
        assertEquals(List.of("Maps"), shownNames());
        assertTrue(box(0).isChecked());

        // A query with no match hides the list and shows the empty text instead. Clearing the
        // query brings back both apps in their original order.
        screen.searchEditText.setText("calendar");
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, screen.emptyTextView.getVisibility());
        screen.searchEditText.setText("");
        layout();
        assertEquals(List.of("Mail", "Maps"), shownNames());
    }

    /**
     * Disconnect opens a dialog whose logout panel wipes loginPrefs, starts LoginActivity and
     * finishes the screen. The second activity is built without an intent after logout and still
     * loads its adapter; its back menu item only finishes it.
     */
    @Test
    public void logoutAndBackFromTheMenu() throws Exception {
        shadowOf(screen).clickMenuItem(R.id.menuDisconnect);
        ShadowDialog.getLatestDialog().findViewById(R.id.id_panellogout).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(app.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE).getAll().isEmpty());
        assertTrue(screen.isFinishing());

        AppListActivity again = Robolectric.buildActivity(AppListActivity.class).setup().get();
        assertTrue(AppTestSupport.waitFor(() -> again.adapter != null));
        shadowOf(again).clickMenuItem(R.id.menuBack);
        assertTrue(again.isFinishing());
    }
}
