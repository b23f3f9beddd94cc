/*
 * Robolectric test that the VPN protocol settings page ticks the stored protocol and that tapping
 * a row saves that protocol and moves the tick to it alone.
 */
package app.vpn.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.valtavo.iconicvpn.R;
import com.valtavo.iconicvpn.view.activities.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import utils.DeviceIdHelper;

@RunWith(RobolectricTestRunner.class)
public class VpnProtocolFragmentTest {

    @Test
    public void rowsMoveTheTickAndStoreTheProtocol() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Stores the IKEv2 protocol before the page is shown, so its initial tick has a known
        // source.
        new DeviceIdHelper(settings).saveProtocol(settings, "vpnprotocolikeyv2", "");
        settings.showFragment(new VpnProtocolFragment());
        // Runs the pending fragment transaction so the page's view exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View page = settings.getSupportFragmentManager().findFragmentById(R.id.settings_container).getView();
        assertEquals("VPN Protocol", ((TextView) settings.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.im_ikev2_protocol).getVisibility());

        page.findViewById(R.id.rl_openvpn_protocol).performClick();
        // Reads back through a new DeviceIdHelper, so the click must have persisted the value, not
        // only updated the view.
        assertEquals("vpnprotocolopenvpn", new DeviceIdHelper(settings).getProtocol(settings));
        assertEquals(View.VISIBLE, page.findViewById(R.id.im_openvpn_protocol).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.im_ikev2_protocol).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.im_auto_protocol).getVisibility());
    }
}
