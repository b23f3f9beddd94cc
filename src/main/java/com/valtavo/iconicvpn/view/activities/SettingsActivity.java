/*
 * Settings screen. On first creation a list fragment fills the container, and tapping a row calls
 * back into the activity, which either starts another activity or swaps a fragment into the same
 * container on the back stack. The toolbar title goes back to Settings whenever the back stack
 * empties. Rows map to pages by position, so the order of labels in SettingsListFragment must
 * match the cases in openPage.
 */
package com.valtavo.iconicvpn.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.ListFragment;

import com.valtavo.iconicvpn.R;

import app.vpn.ui.AlternateWebPageFragment;
import app.vpn.ui.NetworkProtectionFragment;
import app.vpn.ui.VpnProtocolFragment;
import app.vpn.ui.WebPageFragment;
import base.BaseActivity;

public class SettingsActivity extends BaseActivity implements VpnProtocolFragment.VpnProtocolFragmentListener,
        NetworkProtectionFragment.NetworkProtectionListener, WebPageFragment.WebPageFragmentListener,
        AlternateWebPageFragment.AlternateWebPageFragmentListener {

    public TextView toolbarTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Settings");
        // A count of 0 means only the base list is showing, for example after back pops the single
        // page that showFragment added.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                toolbarTitle.setText("Settings");
            }
        });
        // On recreation the fragment manager restores the list and the back stack by itself;
        // replacing here as well would swap out whatever page was restored.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.settings_container, new SettingsListFragment())
                    .commit();
        }
    }

    /**
     * Positions 0 and 1 start separate activities, while 2 to 4 show fragments inside this screen;
     * any other position does nothing.
     */
    public void openPage(int position) {
        switch (position) {
            case 0:
                startActivity(new Intent(this, VPNProtocolsActivity.class));
                break;
            case 1:
                startActivity(new Intent(this, AppListActivity.class));
                break;
            case 2:
                showFragment(new NetworkProtectionFragment());
                break;
            case 3:
                showFragment(new WebPageFragment());
                break;
            case 4:
                showFragment(new AlternateWebPageFragment());
                break;
        }
    }

    /**
     * addToBackStack lets back return to the list instead of closing the activity, and replace
     * removes the fragment that is currently in the container.
     */
    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.settings_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * The class is public and static so that the system can recreate it after process death
     * through its no-argument constructor.
     */
    public static class SettingsListFragment extends ListFragment {

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // There are five labels, at indexes 0 to 4, matched to openPage by position; the last
            // two come from string resources.
            setListAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new String[]{
                    "VPN Protocol", "Split Tunneling", "Network Protection",
                    getString(R.string.common_unlocker), getString(R.string.alternate_unlocker)}));
        }

        /**
         * The cast assumes the host is SettingsActivity; in any other activity it throws
         * ClassCastException.
         */
        @Override
        public void onListItemClick(ListView listView, View view, int position, long id) {
            ((SettingsActivity) requireActivity()).openPage(position);
        }
    }
}
