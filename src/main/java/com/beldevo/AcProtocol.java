/*
 * Shows the privacy page in a WebView and picks the German, Chinese or English page from
 * LanguageInfo. A progress bar stays visible while a page loads, and load errors hide it and show
 * a toast. onCreate must look up progressBar and attach the client before setupWebView loads
 * anything, because every callback of the client uses progressBar.
 */
package com.beldevo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.beldevo.entity.LanguageInfo;
import com.beldevo.entity.Show;

public class AcProtocol extends Activity implements View.OnClickListener {
	private WebView webView;
	private ProgressBar progressBar;
	LanguageInfo languageInfo;
	/**
	 * Shows the progress bar when a page starts and hides it when the page finishes.
	 */
	WebViewClient webViewClient = new WebViewClient() {
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			progressBar.setVisibility(View.GONE);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			progressBar.setVisibility(View.VISIBLE);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
									String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// The bar is hidden before the toast so it does not keep spinning after a failed load.
			progressBar.setVisibility(View.GONE);
			Show.toast(getApplicationContext(),getResources().getString(R.string.webview_load_error));
		}
	};

	@SuppressLint("SetJavaScriptEnabled")
	void setupWebView() {
		// Starts at 200 percent. The wide viewport and overview mode fit the page to the screen,
		// and built-in controls allow zooming.
		webView.setInitialScale(200);

		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setBuiltInZoomControls(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setSupportZoom(true);
		String aboutUrl="";
		if (!TextUtils.isEmpty(aboutUrl)) {
			webView.loadUrl(aboutUrl);
		}else {
			// German is checked first, then Chinese. Any other language gets the English page.
			if(languageInfo.isDe())
				webView.loadUrl("https://www.privacy-portal.example/privacy/de/index.html");
			else if(languageInfo.isZh())
				webView.loadUrl("https://docs.example/appdoc/app/cn/privacy.html");
			else
				webView.loadUrl("https://docs.example/appdoc/app/en/privacy.html");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back_register:
				finish();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_protocol);
		// languageInfo has to exist before setupWebView runs, since that method reads it to choose
		// the page.
		languageInfo=new LanguageInfo(getApplicationContext());
		findViewById(R.id.back_register).setOnClickListener(this);
		progressBar = (ProgressBar)findViewById(R.id.pro_pb);
		webView=(WebView)findViewById(R.id.web_protocol);
		webView.setWebViewClient(webViewClient);
		setupWebView();

	}

}
