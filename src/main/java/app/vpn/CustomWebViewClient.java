package app.vpn;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class CustomWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (Uri.parse(url).getHost().endsWith("lfcchile.com")) {
            // Listed hosts load inside the WebView
        } else if (Uri.parse(url).getHost().endsWith("thisisanfield.com")) {

        } else if (Uri.parse(url).getHost().endsWith("liverpoolecho.co.uk")) {

        } else if (Uri.parse(url).getHost().endsWith("liverpoolfc.com")) {

        }else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            view.getContext().startActivity(intent);
            return true;
        }
        return false;
    }
}
