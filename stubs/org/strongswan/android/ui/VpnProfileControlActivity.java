// Stand-in for strongSwan's org.strongswan.android.ui.VpnProfileControlActivity: on START_PROFILE it starts the
// profile named by the VPN_PROFILE_ID extra in VpnStateService, then finishes.
package org.strongswan.android.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import org.strongswan.android.data.VpnProfile;
import org.strongswan.android.data.VpnProfileSource;
import org.strongswan.android.logic.VpnStateService;

public class VpnProfileControlActivity extends Activity {

    public static final String START_PROFILE = "org.strongswan.android.action.START_PROFILE";
    public static final String EXTRA_VPN_PROFILE_ID = "org.strongswan.android.VPN_PROFILE_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Other actions, including strongSwan's DISCONNECT, only finish here.
        if (!START_PROFILE.equals(getIntent().getAction())) {
            finish();
            return;
        }
        // Skips strongSwan's VpnService.prepare permission step and password prompt, connecting at
        // once.
        VpnProfileSource source = new VpnProfileSource(this).open();
        final VpnProfile profile = source.getVpnProfile(getIntent().getStringExtra(EXTRA_VPN_PROFILE_ID));
        source.close();
        if (profile == null) {
            finish();
            return;
        }
        bindService(new Intent(this, VpnStateService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                ((VpnStateService.LocalBinder) service).getService().connect(profile);
                unbindService(this);
                finish();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
    }
}
