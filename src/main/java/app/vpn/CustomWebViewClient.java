/*
 * Decides for each navigation whether a link stays in the WebView. Hosts ending in one of four
 * listed suffixes load in place (false is returned), and any other URL goes to an external
 * ACTION_VIEW activity.
 */
package app.vpn;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class CustomWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // String.valueOf turns a missing host into the text "null", which matches no suffix, so
        // such a URL opens externally.
        String host = String.valueOf(Uri.parse(url).getHost());
        if (host.endsWith("lfcchile.com")) {
            // Listed hosts load inside the WebView
        } else if (host.endsWith("thisisanfield.com")) {

        } else if (host.endsWith("liverpoolecho.co.uk")) {

        } else if (host.endsWith("liverpoolfc.com")) {

        }else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            view.getContext().startActivity(intent);
            return true;
        }
        return false;
    }
}
