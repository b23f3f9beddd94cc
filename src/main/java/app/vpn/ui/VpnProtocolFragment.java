/*
 * Lets the user pick the VPN protocol: automatic, OpenVPN or IKEv2. Each protocol has a row with a
 * check icon. bindViews finds the rows, icons and labels and routes row clicks to this fragment's
 * onClick. It then reads the saved protocol through DeviceIdHelper to show the matching icon, and
 * fills the labels with HTML text. A click saves the chosen protocol key and updates the icons
 * immediately, so the display follows the stored value. The host activity must implement
 * VpnProtocolFragmentListener.
 */
package app.vpn.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.valtavo.iconicvpn.R;

import utils.DeviceIdHelper;

public class VpnProtocolFragment extends Fragment implements View.OnClickListener {

    /**
     * These initializers run when the fragment is constructed, before it has a host, so
     * getContext() and getActivity() give null here. bindViews reassigns context before anything
     * uses it.
     */
    public Context context = getContext();
    public Activity activity = getActivity();
    public VpnProtocolFragmentListener listener;
    public String paramOne;
    public String paramTwo;
    /**
     * One row, icon and label per protocol, always in the order automatic, OpenVPN, IKEv2.
     */
    public RelativeLayout automaticRow, openVpnRow, ikev2Row;
    public ImageView automaticIcon, openVpnIcon, ikev2Icon;
    public TextView automaticText, openVpnText, ikev2Text;
    /**
     * Built in bindViews. updateProtocolIcons reads the stored protocol choice through it, and
     * onClick writes it.
     */
    public DeviceIdHelper preferences;

    public VpnProtocolFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Rejects any host that doesn't declare the listener interface, throwing during attach.
        if (context instanceof VpnProtocolFragmentListener) {
            listener = (VpnProtocolFragmentListener) context;
        } else {
            throw new RuntimeException(
                    context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            paramOne = getArguments().getString("param1");
            paramTwo = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.vpn_protocol_fragment, container, false);

        // Runs before bindViews. Both need the activity, which exists once onCreateView is called.
        setToolbarTitle();
        bindViews(view);

        return view;
    }

    private void setToolbarTitle() {
        TextView toolbarTitle = getActivity().findViewById(R.id.toolbar_title);
        toolbarTitle.setText("VPN Protocol");
    }

    private void bindViews(View view) {
        // Must come before the DeviceIdHelper is built and before updateProtocolIcons passes
        // context to getProtocol.
        context = getContext();
        preferences = new DeviceIdHelper(context);

        automaticIcon = view.findViewById(R.id.im_auto_protocol);
        openVpnIcon = view.findViewById(R.id.im_openvpn_protocol);
        ikev2Icon = view.findViewById(R.id.im_ikev2_protocol);

        automaticText =
                view.findViewById(R.id.tv_title_protocol_auto);
        openVpnText =
                view.findViewById(R.id.tv_title_protocol_openvpn);
        ikev2Text =
                view.findViewById(R.id.tv_title_protocol_ikey2);

        automaticRow = view.findViewById(R.id.rl_auto_protocol);
        openVpnRow = view.findViewById(R.id.rl_openvpn_protocol);
        ikev2Row = view.findViewById(R.id.rl_ikey2_protocol);

        // Listeners go on first. Icons are then set from the saved choice, so the screen opens
        // showing it.
        setRowClickListeners();
        updateProtocolIcons();

        // Html.fromHtml renders the <b> prefix as a bold protocol name, followed by a plain
        // description.
        automaticText.setText(
                Html.fromHtml(
                        "<b>Automatic (recommended): </b>App will automatically pick the protocol most appropriate"
                                + " for your network."));
        openVpnText.setText(
                Html.fromHtml(
                        "<b>OpenVPN : </b>Best combination of speed and security, but may not work on all networks."));
        ikev2Text.setText(
                Html.fromHtml("<b>IKEv2 : </b>May not work on all networks"));
    }

    private void setRowClickListeners() {
        automaticRow.setOnClickListener(this);
        openVpnRow.setOnClickListener(this);
        ikev2Row.setOnClickListener(this);
    }

    private void updateProtocolIcons() {
        String protocol = preferences.getProtocol(context);
        // Each known key shows only its own icon and hides the other two. For example,
        // "vpnprotocolopenvpn" hides automaticIcon and ikev2Icon and shows openVpnIcon. A key
        // matching no case leaves the icons as the layout inflated them.
        switch (protocol) {
            case "vpnprotocolautomatic":
                automaticIcon.setVisibility(View.VISIBLE);
                openVpnIcon.setVisibility(View.GONE);
                ikev2Icon.setVisibility(View.GONE);
                break;
            case "vpnprotocolopenvpn":
                automaticIcon.setVisibility(View.GONE);
                openVpnIcon.setVisibility(View.VISIBLE);
                ikev2Icon.setVisibility(View.GONE);
                break;
            case "vpnprotocolikeyv2":
                automaticIcon.setVisibility(View.GONE);
                openVpnIcon.setVisibility(View.GONE);
                ikev2Icon.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public interface VpnProtocolFragmentListener {}

    @Override
    public void onClick(View v) {
        // Maps the clicked row's id to its protocol key, stores it with an empty third argument,
        // and shows that row's icon while hiding the others. Clicks from other ids change nothing.
        int id = v.getId();
        if (id == R.id.rl_auto_protocol) {
            // The keys saved here must match the case labels in updateProtocolIcons. Otherwise a
            // reopened screen won't mark the stored choice.
            preferences.saveProtocol(getContext(), "vpnprotocolautomatic", "");
            automaticIcon.setVisibility(View.VISIBLE);
            openVpnIcon.setVisibility(View.GONE);
            ikev2Icon.setVisibility(View.GONE);
        } else if (id == R.id.rl_ikey2_protocol) {
            preferences.saveProtocol(getContext(), "vpnprotocolikeyv2", "");
            ikev2Icon.setVisibility(View.VISIBLE);
            automaticIcon.setVisibility(View.GONE);
            openVpnIcon.setVisibility(View.GONE);
        } else if (id == R.id.rl_openvpn_protocol) {
            preferences.saveProtocol(getContext(), "vpnprotocolopenvpn", "");
            openVpnIcon.setVisibility(View.VISIBLE);
            automaticIcon.setVisibility(View.GONE);
            ikev2Icon.setVisibility(View.GONE);
        }
    }
}
