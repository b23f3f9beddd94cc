/*
 * Robolectric tests that two web page fragments, shown in SettingsActivity, hide their loading
 * dialog once the page finishes and hand web and mail links to an outside app instead of loading
 * them.
 */
package app.vpn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.valtavo.iconicvpn.R;
import com.valtavo.iconicvpn.view.activities.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WebPageFragmentTest {

    private void linksLeaveThePageAndLoadingEnds(Fragment fragment) {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.showFragment(fragment);
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = fragment.getView().findViewById(R.id.webv_content);
        WebViewClient client = shadowOf(page).getWebViewClient();
        // Robolectric's WebView fires no page events by itself, so the finish callback is invoked
        // by hand with the last URL the fragment loaded.
        client.onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        for (String link : new String[]{"https://www.example.com/", "mailto:help@example.com"}) {
            // true means the WebView does not load the link itself.
            assertTrue(client.shouldOverrideUrlLoading(page, link));
            // getNextStartedActivity removes the intent it returns, so each link is checked
            // against the intent it alone started.
            Intent started = shadowOf(settings).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(link, started.getDataString());
        }
    }

    @Test
    public void webPageOpensOutsideLinksOutside() {
        linksLeaveThePageAndLoadingEnds(new WebPageFragment());
    }

    @Test
    public void alternateWebPageOpensOutsideLinksOutside() {
        linksLeaveThePageAndLoadingEnds(new AlternateWebPageFragment());
    }
}
