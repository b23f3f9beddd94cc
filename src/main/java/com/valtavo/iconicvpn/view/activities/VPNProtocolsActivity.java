/*
 * Lets the user pick one of three VPN protocol modes (automatic, OpenVPN, IKEv2), saves the choice
 * and shows an icon beside the selected row. onCreate builds the views and reads the saved tag
 * through protocolPrefs to set the icons. It also binds to the OpenVPN service and to the
 * strongSwan VpnStateService, so that onClick can stop a running tunnel before switching. A row
 * click asks for confirmation when either service reports an active or connecting tunnel, then
 * calls setProtocol, which empties the VPN recent table and saves the new tag. The toolbar menu
 * also offers a logout that wipes stored login data and restarts at LoginActivity.
 */
package com.valtavo.iconicvpn.view.activities;

import listeners.PanelIapCallbacks;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.valtavo.iconicvpn.R;
import com.valtavo.iconicvpn.model.callbacks.GetMaxConnectionCallback;
import com.valtavo.iconicvpn.model.callbacks.getServicesPanelCallback;
import com.valtavo.iconicvpn.model.database.VPNProfileDatabase;

import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.IOpenVPNServiceInternal;
import de.blinkt.openvpn.core.ProfileManager;
import de.blinkt.openvpn.core.VpnStatus;

import base.BaseActivity;

import de.blinkt.openvpn.core.ConnectionStatus;

import utils.AppUtils;
import utils.DeviceIdHelper;

import org.strongswan.android.data.VpnProfileSource;
import org.strongswan.android.data.VpnType;
import org.strongswan.android.logic.VpnStateService;

public class VPNProtocolsActivity extends BaseActivity implements VpnStatus.StateListener, VpnStatus.ByteCountListener, VpnStateService.VpnStateListener, PanelIapCallbacks, View.OnClickListener {
    public Activity activity = VPNProtocolsActivity.this;
    /**
     * Backed by the "loginPrefs" file; the editor is created in initViews and is used only by
     * clearLoginPrefs on logout.
     */
    public SharedPreferences loginPrefs;
    public SharedPreferences.Editor loginPrefsEditor;
    public ImageView backButton;
    /**
     * Assigned in both onCreate and initViews; updateProtocolIcons and onClick read the saved
     * protocol through it, so it must be set before initViews calls updateProtocolIcons.
     */
    public Context context;
    /**
     * Created in initViews only after updateProtocolIcons has run; setProtocol checks it for null
     * before emptying the recent table.
     */
    public VPNProfileDatabase profileDatabase;
    // render views
    public ImageView automaticIcon;
    /**
     * Each protocol has an icon, a clickable row and a label. setProtocol and updateProtocolIcons
     * make one icon VISIBLE and the other two GONE, and onClick uses that visibility to tell
     * whether a row is already selected.
     */
    public RelativeLayout automaticRow;
    public TextView automaticLabel;
    public ImageView openVpnIcon;
    public RelativeLayout openVpnRow;
    public TextView openVpnLabel;
    public ImageView ikev2Icon;
    public RelativeLayout ikev2Row;
    public TextView ikev2Label;
    public RelativeLayout backRow;
    public Toolbar toolbar;
    /**
     * Saves and reads the selected protocol tag; the tags used here are "vpnprotocolautomatic",
     * "vpnprotocolopenvpn" and "vpnprotocolikeyv2".
     */
    public DeviceIdHelper protocolPrefs;
    /**
     * AIDL proxy to OpenVPNService; it is non-null only between onServiceConnected and
     * onServiceDisconnected, and the OpenVPN stop paths in onClick do nothing while it is null.
     */
    public IOpenVPNServiceInternal openVpnService;
    public VpnProfileSource profileSource;
    /**
     * strongSwan state service; it stays null until binding completes, and while it is null
     * isConnected reports false.
     */
    public VpnStateService vpnStateService;
    public Handler handler = new Handler();
    public boolean flag = false;
    public VpnType vpnType = VpnType.IKEV2_EAP;
    /**
     * Filled from loginPrefs in initViews; it stays empty when no user is stored.
     */
    public String username = "";
    /**
     * Bound in onCreate with BIND_AUTO_CREATE and unbound in onDestroy; the raw binder is wrapped
     * with Stub.asInterface so calls go through the AIDL interface.
     */
    public ServiceConnection openVpnConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            openVpnService = IOpenVPNServiceInternal.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            openVpnService = null;
        }
    };
    /** to connect vpn state service **/
    public final ServiceConnection vpnStateConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            // The binder is a same-process LocalBinder, so the service object is taken directly
            // instead of going through IPC.
            vpnStateService = ((VpnStateService.LocalBinder) service).getService();

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            vpnStateService = null;
        }
    };

    // function to init views and other basic setup
    private void initViews() {
        // context and protocolPrefs are assigned first because updateProtocolIcons, called a few
        // lines below, reads both.
        context = VPNProtocolsActivity.this;
        protocolPrefs = new DeviceIdHelper(this);
        automaticIcon = findViewById(R.id.automaticIcon);
        openVpnIcon = findViewById(R.id.openVpnIcon);
        ikev2Icon = findViewById(R.id.ikev2Icon);
        automaticLabel = findViewById(R.id.automaticLabel);
        openVpnLabel = findViewById(R.id.openVpnLabel);
        ikev2Label = findViewById(R.id.ikev2Label);
        toolbar = findViewById(R.id.toolbar);
        automaticRow = findViewById(R.id.automaticRow);
        openVpnRow = findViewById(R.id.openVpnRow);
        ikev2Row = findViewById(R.id.ikev2Row);
        backRow = findViewById(R.id.backRow);
        backButton = findViewById(R.id.backButton);

        // Icons are set from the saved tag before profileDatabase exists, which is fine because
        // updateProtocolIcons needs only protocolPrefs and context.
        setClickListeners();
        updateProtocolIcons();
        // Html.fromHtml renders the <b> prefix of each label in bold, ahead of the plain
        // description.
        automaticLabel.setText(Html.fromHtml("<b>Automatic (recommended): </b>App will automatically pick the protocol most appropriate for your network."));
        openVpnLabel.setText(Html.fromHtml("<b>OpenVPN : </b>Best combination of speed and security, but may not work on all networks."));
        ikev2Label.setText(Html.fromHtml("<b>IKEv2 : </b>May not work on all networks"));
        profileSource = new VpnProfileSource(this);
        profileDatabase = new VPNProfileDatabase(context);
        // The profile source opened here is closed again in onDestroy.
        profileSource.open();
        loginPrefs = getSharedPreferences("loginPrefs", Context.MODE_PRIVATE);
        username = loginPrefs.getString("username", "");
        loginPrefsEditor = loginPrefs.edit();
    }

    // function to clear login prefs data if it exist
    private void clearLoginPrefs() {
        // The editor is null until initViews has run; apply() writes the cleared file in the
        // background.
        if (loginPrefsEditor != null) {
            loginPrefsEditor.clear();
            loginPrefsEditor.apply();
        }
    }

    // function to show logout confirmation dialog and take action on result
    private void showLogoutDialog() {
        // Untitled and not cancelable, so only the Yes or No button closes it.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_logout_dialog);

        final TextView confirmButton = dialog.findViewById(R.id.logoutDialogYesButton);
        final TextView cancelButton = dialog.findViewById(R.id.logoutDialogNoButton);

        if (confirmButton != null) {
            confirmButton.setOnFocusChangeListener(new AppUtils.TagFocusChangeListener(confirmButton, this));
        }
        if (cancelButton != null) {
            cancelButton.setOnFocusChangeListener(new AppUtils.TagFocusChangeListener(cancelButton, this));
        }
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // On large screens the Yes button is made focusable, even in touch mode, and takes
                // focus as soon as the dialog appears, so key navigation starts on it.
                if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    confirmButton.setFocusable(true);
                    confirmButton.setFocusableInTouchMode(true);
                    confirmButton.requestFocus();
                }
            }
        });

        // Confirming wipes user data through AppUtils, clears loginPrefs, resets app state and
        // then restarts at LoginActivity.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.clearUserData(context);
                AppUtils.clearUserData(context);
                //clear the login data
                clearLoginPrefs();
                AppUtils.resetState();
                dialog.cancel();
                Intent intent = new Intent(context, LoginActivity.class);
                // CLEAR_TOP with NEW_TASK, followed by finishAffinity, finishes this activity and
                // those below it in the task, so Back cannot return here after logout.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finishAffinity();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * All five views route to this activity's onClick, which switches on the view id.
     */
    private void setClickListeners() {
        automaticRow.setOnClickListener(this);
        openVpnRow.setOnClickListener(this);
        ikev2Row.setOnClickListener(this);
        backButton.setOnClickListener(this);
        backRow.setOnClickListener(this);
    }

    // sets onfocus listener for row view
    private void setFocusListeners() {
        // Called from onCreate after initViews, because the row fields must already be looked up.
        automaticRow.setOnFocusChangeListener(new FocusHighlightListener(automaticRow));
        openVpnRow.setOnFocusChangeListener(new FocusHighlightListener(openVpnRow));
        ikev2Row.setOnFocusChangeListener(new FocusHighlightListener(ikev2Row));
        backRow.setOnFocusChangeListener(new FocusHighlightListener(backRow));
    }

    // sets the row background by its tag on focus change
    public class FocusHighlightListener implements View.OnFocusChangeListener {
        public final View target;

        public FocusHighlightListener(View target) {
            this.target = target;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The background depends only on the row's tag. Tags "1" to "3" get
            // servers_focus_background and "4" gets settings_exit_focus_background, both when
            // focus is gained and when it is lost.
            if (hasFocus) {
                if (target.getTag().equals("1")) {
                    target.setBackgroundResource(R.drawable.servers_focus_background);
                } else if (target.getTag().equals("2")) {
                    target.setBackgroundResource(R.drawable.servers_focus_background);
                } else if (target.getTag().equals("3")) {
                    target.setBackgroundResource(R.drawable.servers_focus_background);
                } else if (target.getTag().equals("4")) {
                    target.setBackgroundResource(R.drawable.settings_exit_focus_background);
                }

            } else if (!hasFocus) {
                if (target.getTag().equals("1")) {
                    target.setBackgroundResource(R.drawable.servers_focus_background);
                } else if (target.getTag().equals("2")) {
                    target.setBackgroundResource(R.drawable.servers_focus_background);
                } else if (target.getTag().equals("3")) {
                    target.setBackgroundResource(R.drawable.servers_focus_background);
                } else if (target.getTag().equals("4")) {
                    target.setBackgroundResource(R.drawable.settings_exit_focus_background);
                }
            }
        }
    }

    // function to setup toolbar and customize its views
    private void setupToolbar() {
        // The title goes on the custom toolbarText view rather than on the action bar title.
        toolbar.showOverflowMenu();
        setSupportActionBar(toolbar);
        TextView toolbarText = findViewById(R.id.toolbarText);
        toolbarText.setText("VPN Protocols");
    }

    // function to update protocol icon status on change
    public final void setProtocol(String protocolTag, String vpnProtocol) {
        // The table is emptied before the tag is checked, so a tag matching none of the three
        // branches still empties it but saves nothing and leaves the icons as they are.
        // vpnProtocol is passed on to saveProtocol unchanged; every caller here passes an empty
        // string.
        if (profileDatabase != null) {
            profileDatabase.emptyVPNRecentTable();
        }
        // Tags are compared case-sensitively here, while getProtocolTitle ignores case.
        if (protocolTag.equals("vpnprotocolautomatic")) {
            protocolPrefs.saveProtocol(VPNProtocolsActivity.this, "vpnprotocolautomatic", vpnProtocol);
            automaticIcon.setVisibility(View.VISIBLE);
            openVpnIcon.setVisibility(View.GONE);
            ikev2Icon.setVisibility(View.GONE);
        } else if (protocolTag.equals("vpnprotocolopenvpn")) {
            protocolPrefs.saveProtocol(VPNProtocolsActivity.this, "vpnprotocolopenvpn", vpnProtocol);
            openVpnIcon.setVisibility(View.VISIBLE);
            automaticIcon.setVisibility(View.GONE);
            ikev2Icon.setVisibility(View.GONE);
        } else if (protocolTag.equals("vpnprotocolikeyv2")) {
            protocolPrefs.saveProtocol(VPNProtocolsActivity.this, "vpnprotocolikeyv2", vpnProtocol);
            ikev2Icon.setVisibility(View.VISIBLE);
            automaticIcon.setVisibility(View.GONE);
            openVpnIcon.setVisibility(View.GONE);
        }
    }

    // function to update protocol icon initially
    public final void updateProtocolIcons() {
        // The saved tag is read again on each call. A tag other than the three handled keeps the
        // icon visibility from the layout. getProtocol must not return null, because a switch on a
        // null String throws NullPointerException.
        String protocolTag = protocolPrefs.getProtocol(context);
        switch (protocolTag) {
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

    // function to check is active/connecting connection exist
    private boolean isConnected() {
        // Only the strongSwan (IKEv2) service is checked here; OpenVPN activity is checked
        // separately through VpnStatus.isVPNActive. CONNECTING counts the same as CONNECTED.
        if (vpnStateService == null) {
            return false;
        }
        return (vpnStateService.getState() == VpnStateService.State.CONNECTED || vpnStateService.getState() == VpnStateService.State.CONNECTING);
    }

    // function to get title of the protocol formatted for popup dialog
    public final String getProtocolTitle(String protocolTag) {
        // An unknown tag gives an empty title, so the dialog would read "Disconnect from " with
        // nothing after it.
        String title = "";
        if (protocolTag.equalsIgnoreCase("vpnprotocolautomatic")) {
            title = "Automatic Protocol";
        } else if (protocolTag.equalsIgnoreCase("vpnprotocolopenvpn")) {
            title = "OpenVPN Protocol";
        } else if (protocolTag.equalsIgnoreCase("vpnprotocolikeyv2")) {
            title = "IKEv2 Protocol";
        }
        return title;
    }

    @Override
    public void onClick(View v) {
        // The saved tag names the protocol in use, not the row tapped, so dialog titles describe
        // the tunnel being stopped. For example, with "vpnprotocolopenvpn" saved, tapping the
        // automatic row shows "Disconnect from OpenVPN Protocol".
        String protocolTag = protocolPrefs.getProtocol(context);
        switch (v.getId()) {
            case R.id.automaticRow:
                final String title1 = getProtocolTitle(protocolTag);
                // Tapping the row whose icon is already visible does nothing. Otherwise the IKEv2
                // state is checked first, then the OpenVPN state. The switch happens at once only
                // when neither tunnel is up; otherwise it happens only after the user confirms.
                if (!(automaticIcon.getVisibility() == View.VISIBLE)) {
                    if (isConnected()) {
                        new AlertDialog.Builder(context)
                                .setTitle("Disconnect from " + title1)
                                .setMessage("Device is already connected with " + title1 + ",Are you sure you want to stop this?")
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // vpnStateService was non-null when isConnected passed.
                                        // The IKEv2 tunnel is stopped before the new tag is saved
                                        // and AppUtils state is reset.
                                        vpnStateService.disconnect();
                                        setProtocol("vpnprotocolautomatic","");
                                        AppUtils.resetState();
                                    }
                                })
                                .setNegativeButton(android.R.string.no, null).setIcon(android.R.drawable.ic_dialog_alert).show();
                    } else if (VpnStatus.isVPNActive()) {
                        new AlertDialog.Builder(context)
                                .setTitle("Disconnect from " + title1)
                                .setMessage("Device is already connected with " + title1 + ",Are you sure you want to stop this?")
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The connected OpenVPN profile is marked disconnected
                                        // even when the service is unbound. The stop, the tag
                                        // change and the reset run only while openVpnService is
                                        // bound; a RemoteException from stopVPN is logged and
                                        // skips them.
                                        ProfileManager.setConntectedVpnProfileDisconnected(context);
                                        if (openVpnService != null) {
                                            try {
                                                openVpnService.stopVPN(false);
                                                setProtocol("vpnprotocolautomatic","");
                                                AppUtils.resetState();
                                            } catch (RemoteException e) {
                                                VpnStatus.logException(e);
                                            }
                                        }
                                    }
                                })
                                .setNegativeButton(android.R.string.no, null).setIcon(android.R.drawable.ic_dialog_alert).show();
                    } else {
                        // No tunnel is up, so the switch is applied without asking.
                        setProtocol("vpnprotocolautomatic","");
                        AppUtils.resetState();
                    }
                }
                break;
            case R.id.openVpnRow:
                final String title2 = getProtocolTitle(protocolTag);
                // Same flow as the automatic row, but it saves "vpnprotocolopenvpn".
                if (!(openVpnIcon.getVisibility() == View.VISIBLE)) {
                    if (isConnected()) {
                        new AlertDialog.Builder(context)
                                .setTitle("Disconnect from " + title2)
                                .setMessage("Device is already connected with " + title2 + ",Are you sure you want to stop this?")
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        vpnStateService.disconnect();
                                        setProtocol("vpnprotocolopenvpn","");
                                        AppUtils.resetState();
                                    }
                                })
                                .setNegativeButton(android.R.string.no, null).setIcon(android.R.drawable.ic_dialog_alert).show();
                    } else if (VpnStatus.isVPNActive()) {
                        new AlertDialog.Builder(context)
                                .setTitle("Disconnect from " + title2)
                                .setMessage("Device is already connected with " + title2 + ",Are you sure you want to stop this?")
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        ProfileManager.setConntectedVpnProfileDisconnected(context);
                                        if (openVpnService != null) {
                                            try {
                                                openVpnService.stopVPN(false);
                                                setProtocol("vpnprotocolopenvpn","");
                                                AppUtils.resetState();
                                            } catch (RemoteException e) {
                                                VpnStatus.logException(e);
                                            }
                                        }
                                    }
                                })
                                .setNegativeButton(android.R.string.no, null).setIcon(android.R.drawable.ic_dialog_alert).show();
                    } else {
                        setProtocol("vpnprotocolopenvpn","");
                        AppUtils.resetState();
                    }
                }
                break;
            case R.id.ikev2Row:
                final String title3 = getProtocolTitle(protocolTag);
                if (!(ikev2Icon.getVisibility() == View.VISIBLE)) {
                    // For the IKEv2 row the OpenVPN check comes first, so if both tunnels report
                    // active, only the OpenVPN one is offered for stopping.
                    if (VpnStatus.isVPNActive()) {
                        new AlertDialog.Builder(context)
                                .setTitle("Disconnect from " + title3)
                                .setMessage("Device is already connected with " + title3 + ",Are you sure you want to stop this?")
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        ProfileManager.setConntectedVpnProfileDisconnected(context);
                                        if (openVpnService != null) {
                                            try {
                                                openVpnService.stopVPN(false);
                                                setProtocol("vpnprotocolikeyv2","");
                                                AppUtils.resetState();
                                            } catch (RemoteException e) {
                                                VpnStatus.logException(e);
                                            }
                                        }
                                    }
                                })
                                .setNegativeButton(android.R.string.no, null).setIcon(android.R.drawable.ic_dialog_alert).show();
                    } else if (isConnected()) {
                        new AlertDialog.Builder(context)
                                .setTitle("Disconnect from " + title3)
                                .setMessage("Device is already connected with " + title3 + ",Are you sure you want to stop this?")
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        vpnStateService.disconnect();
                                        setProtocol("vpnprotocolikeyv2","");
                                        AppUtils.resetState();
                                    }
                                })
                                .setNegativeButton(android.R.string.no, null).setIcon(android.R.drawable.ic_dialog_alert).show();
                    } else {
                        setProtocol("vpnprotocolikeyv2","");
                        AppUtils.resetState();
                    }
                }
                break;
            // Both the back arrow and the back row simply close this screen.
            case R.id.backButton:
            case R.id.backRow:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up views by id.
        setContentView(R.layout.vpnprotocols_layout);
        context = VPNProtocolsActivity.this;
        AppUtils.initActivity(VPNProtocolsActivity.this);
        // Large screens are locked to landscape, all others to portrait.
        if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // initViews must run before setupToolbar and setFocusListeners, which use the toolbar and
        // row fields it assigns.
        initViews();
        setupToolbar();
        // Binding is asynchronous, so openVpnService and vpnStateService stay null until their
        // onServiceConnected callbacks run; a click before then takes the no-tunnel path for that
        // service.
        Intent openVpnIntent = new Intent(context, OpenVPNService.class);
        openVpnIntent.setAction("de.blinkt.openvpn.START_SERVICE");
        bindService(openVpnIntent, openVpnConnection, Context.BIND_AUTO_CREATE);
        Intent vpnStateIntent = new Intent(context, VpnStateService.class);
        bindService(vpnStateIntent, vpnStateConnection, Context.BIND_AUTO_CREATE);
        setFocusListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the profile source opened in initViews and releases both service bindings made in
        // onCreate.
        if (profileSource != null) {
            profileSource.close();
        }
        if (vpnStateConnection != null) {
            unbindService(vpnStateConnection);
        }
        if (openVpnConnection != null) {
            unbindService(openVpnConnection);
        }
    }

    /**
     * The VPN status, byte count and panel callbacks below are left empty; this screen checks VPN
     * state only when a row is clicked.
     */
    @Override
    public void updateState(String state, String logmessage, int localizedResId, ConnectionStatus level, Intent intent) {

    }

    @Override
    public void setConnectedVPN(String msg) {

    }

    @Override
    public void stateChanged() {

    }

    @Override
    public void onServicesResponse(getServicesPanelCallback response) {

    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onMaxConnectionsResponse(GetMaxConnectionCallback callback) {

    }

    @Override
    public void updateByteCount(long inBytes, long outBytes, long diffIn, long diffOut) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_vpn_protocols, menu);
        TypedValue tv = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }
        // vertically center the action menu inside the toolbar
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ActionMenuView) {
                ((Toolbar.LayoutParams) toolbar.getChildAt(i).getLayoutParams()).gravity = Gravity.CENTER_VERTICAL;
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // menuDisconnect opens the logout dialog rather than stopping a tunnel; menuBack goes
        // through onBackPressed.
        int id = item.getItemId();
        switch (id) {
            case R.id.menuDisconnect:
                showLogoutDialog();
                return true;
            case R.id.menuBack:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * These lifecycle overrides only defer to BaseActivity.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
