/*
 * Shows the web page named by the "redirect_url" intent extra, with a spinner dialog until a page
 * finishes loading. When the "is_trial" extra is true, it shows two toasts and closes without
 * loading anything.
 */
package com.valtavo.iconicvpn.view.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.valtavo.iconicvpn.R;

import base.BaseActivity;

/**
 * Displays the redirect url passed with the intent
 */

public class WebViewActivity extends BaseActivity {
    public WebView webView;
    /**
     * Created by showProgressDialog and dismissed by dismissProgress from the WebViewClient once a
     * page finishes.
     */
    public ProgressDialog progressDialog;

    public void dismissProgress(){
        if(progressDialog!=null){
            progressDialog.dismiss();
        }
    }

    /**
     * Enables JavaScript, DOM storage and file access and turns zoom off. It then installs a
     * client whose onPageFinished hides the spinner, and shows the spinner before starting the
     * load.
     */
    public final void loadPage(String redirectUrl){
        webView.setVisibility(View.VISIBLE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                dismissProgress();
            }
        });
        showProgressDialog();
        webView.loadUrl(redirectUrl);
    }

    public void showProgressDialog()
    {
        // Posted to the UI thread so it can be called from any thread; it returns early while a
        // dialog is already showing, so repeated calls don't stack dialogs.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    return;
                }

                progressDialog = new ProgressDialog(WebViewActivity.this);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setMessage("Loading. Please wait...");
                progressDialog.setIndeterminate(true);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
            }
        });

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        webView = findViewById(R.id.wv);
        String url="";
        boolean trial_status = false;
        Intent intent = getIntent();
        // Without a redirect_url extra the activity is finished; is_trial is false when the extra
        // is absent.
        if(intent!=null) {
            if (intent.hasExtra("redirect_url")){
                url = getIntent().getStringExtra("redirect_url");
            }
            else { finish(); }

            if (intent.hasExtra("is_trial")) {
                trial_status = getIntent().getBooleanExtra("is_trial", false);
            }
        }
        // A trial result only shows the two toasts and closes; no page is loaded.
        if(trial_status){
            Toast.makeText(this, "Successfully Subscribed.. Free Trial is active", Toast.LENGTH_SHORT).show();
            Toast.makeText(this, "Please login to continue..", Toast.LENGTH_SHORT).show();
            finish();
        }
        else {
            loadPage(url);
        }
    }
}
