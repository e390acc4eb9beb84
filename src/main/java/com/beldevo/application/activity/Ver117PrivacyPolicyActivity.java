/*
 * Shows a web page in a WebView with a progress bar that is visible while a page loads and hidden
 * when the load finishes or fails. bindViews finds the two views, attaches webViewClient and then
 * calls setupWebView. setupWebView configures zoom, wide viewport, JavaScript and caching before
 * loading a fixed address. The client reaches the progress bar through the static getProgressBar,
 * and a load error also shows a toast. start opens the screen from any Context.
 */
package com.beldevo.application.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.beldevo.R;

import app.core.util.ContextHelper;
import alarm.model.ToastUtils;

public class Ver117PrivacyPolicyActivity extends Ver117WithBackActivity {

    private WebView webView;
    private ProgressBar progressBar;
    public ContextHelper helper;



    /**
     * Built at field initialisation, before bindViews runs. Its callbacks read progressBar only
     * after a load has started, and by then bindViews has assigned it.
     */
    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            getProgressBar(Ver117PrivacyPolicyActivity.this).setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            getProgressBar(Ver117PrivacyPolicyActivity.this).setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            getProgressBar(Ver117PrivacyPolicyActivity.this).setVisibility(View.GONE);
            ToastUtils.showText(getApplicationContext(), getResources().getString(R.string.webview_load_error));
        }
    };

    public static ProgressBar getProgressBar(Ver117PrivacyPolicyActivity activity) {
        return activity.progressBar;
    }

    public static void start(Context context) {
        Intent ver117intent = new Intent(context, Ver117PrivacyPolicyActivity.class);
        context.startActivity(ver117intent);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void setupWebView() {
        // setInitialScale takes a percentage, so 100 starts the page at unscaled size. The zoom
        // settings below let the user change it.
        webView.setInitialScale(100);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        // LOAD_CACHE_ELSE_NETWORK serves any cached copy even if it has expired, and goes to the
        // network only when nothing is cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.loadUrl("https://www.vendor.example/security-solutions/support-centre");
    }

    public boolean isChineseLocale() {
        boolean flag = false;
        // Tests the configured language code. For example, zh gives true and en gives false.
        if (getResources().getConfiguration().locale.getLanguage().endsWith("zh")) {
            flag = true;
        }
        return flag;
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);

        // Initialize helper
        helper = new ContextHelper(getApplicationContext());


        // The progress bar must be assigned before setupWebView starts the load, because the
        // client callbacks dereference it.
        progressBar = findViewById(R.id.ver117_pro_pb);
        webView = (WebView) findViewById(R.id.ver117_web_protocol);
        // The client is attached before loadUrl so the first page's start and finish callbacks
        // reach it.
        webView.setWebViewClient(webViewClient);
        setupWebView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ver117activity_privacy_policy;
    }
}
