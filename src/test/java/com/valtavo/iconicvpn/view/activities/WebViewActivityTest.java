/*
 * Checks that WebViewActivity loads the URL passed in the redirect_url extra with JavaScript
 * enabled and stays open, and that it finishes at once when that extra is missing.
 */
package com.valtavo.iconicvpn.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void loadsTheGivenPageWithScriptsOn() {
        String url = "http://127.0.0.1:8080/invoice/7?token=abc";
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("redirect_url", url).putExtra("is_trial", false)).setup().get();

        // The shadow records the last URL passed to loadUrl.
        assertEquals(url, shadowOf(activity.webView).getLastLoadedUrl());
        assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void closesWithoutAPage() {
        // There is no redirect_url extra, so the activity finishes during setup.
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, new Intent()).setup().get();
        assertTrue(activity.isFinishing());
    }
}
