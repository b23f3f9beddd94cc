/*
 * Shows a network protection screen whose link opens the system VPN settings, with the general
 * settings screen as fallback. onCreateView inflates the layout, wires the link's click handler
 * and installs the activity toolbar with a fixed title. onViewCreated then adds the link's focus
 * listener and gives focus to that toolbar, so it depends on both fields set earlier. The static
 * findSettingsIntent returns the first candidate intent that an installed activity can handle. The
 * host activity must implement NetworkProtectionListener, or onAttach throws.
 */
package app.vpn.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import com.valtavo.iconicvpn.R;

import base.BaseActivity;
import utils.AppUtils;

public class NetworkProtectionFragment extends Fragment {

    public NetworkProtectionListener listener;
    public Toolbar toolbar;
    public String paramOne;
    public String paramTwo;
    public TextView vpnSettingsLink;

    public NetworkProtectionFragment() {}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time if the host activity doesn't declare the listener interface.
        if (context instanceof NetworkProtectionListener) {
            listener = (NetworkProtectionListener) context;
        } else {
            throw new RuntimeException(
                    context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments leave both parameter fields null.
        if (getArguments() != null) {
            paramOne = getArguments().getString("param1");
            paramTwo = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_network_protection, container, false);

        if (getActivity() != null) {
            AppUtils.initActivity(getActivity());
        }

        // Initialize views
        vpnSettingsLink = view.findViewById(R.id.link_manually_vpn_settings);

        // Set up click listener
        if (vpnSettingsLink != null) {
            // Wired only when the layout contains the link. When no settings screen resolves, a
            // click does nothing.
            vpnSettingsLink.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // getContext() is null once the fragment is detached. The lookup then
                            // returns null and no activity is started.
                            Intent vpnSettingsIntent = getVpnSettingsIntent(getContext());
                            if (vpnSettingsIntent != null) {
                                startActivity(vpnSettingsIntent);
                            }
                        }
                    });
        }

        // Set up toolbar
        setupToolbar();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Relies on onCreateView having set toolbar and vpnSettingsLink, because
        // setupFocusListener dereferences both.
        setupFocusListener();
    }

    private void setupToolbar() {
        // The toolbar lives in the activity layout, not in this fragment's inflated view.
        toolbar = getActivity().findViewById(R.id.toolbar);
        // Only a BaseActivity host takes the toolbar as its action bar. Other hosts still get the
        // title text set below.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setSupportActionBar(toolbar);
        }

        TextView toolbarTitle = getActivity().findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Network Protection");
    }

    private void setupFocusListener() {
        // Focus changes on the link now swap its background. Focus is then requested on the
        // activity toolbar.
        vpnSettingsLink.setOnFocusChangeListener(new FocusBackgroundListener(vpnSettingsLink));
        toolbar.requestFocus();
    }

    /**
     * Delegates straight to findSettingsIntent.
     */
    public static Intent getVpnSettingsIntent(Context context) {
        return findSettingsIntent(context);
    }

    public static Intent findSettingsIntent(Context context) {
        // A null context gives null, which the click handler treats as no settings screen.
        if (context == null) return null;

        // Try multiple paths for VPN settings
        Intent[] possibleIntents = {

            // VPN settings
            new Intent("android.net.vpn.SETTINGS"),
            // Fallback to generic settings
            new Intent(Settings.ACTION_SETTINGS)
        };

        Log.e("devlog", "error4");
        PackageManager packageManager = context.getPackageManager();
        // Array order sets priority. On a device where the VPN settings action resolves, that
        // intent wins; if only ACTION_SETTINGS resolves, the loop skips the first and returns the
        // second. It returns null when neither resolves.
        for (Intent intent : possibleIntents) {
            if (intent.resolveActivity(packageManager) != null) {
                return intent;
            }
        }
        return null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public interface NetworkProtectionListener {}

    /**
     * Swaps the background of the view it wraps when focus changes. It only acts when that stored
     * view's tag equals "1", and it checks the stored view rather than the v argument.
     */
    public class FocusBackgroundListener implements View.OnFocusChangeListener {
        public final View view;

        public FocusBackgroundListener(View view) {
            this.view = view;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus && view.getTag().equals("1")) {
                view.setBackgroundResource(R.drawable.settings);
            } else if (!hasFocus && view.getTag().equals("1")) {
                view.setBackgroundResource(R.drawable.settings_focused);
            }
        }
    }
}
