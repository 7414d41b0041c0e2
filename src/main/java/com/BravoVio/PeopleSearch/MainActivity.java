/*
 * Full-screen WebView activity with JavaScript on that loads whatever url() returns; subclasses
 * change only that method.
 */
package com.BravoVio.PeopleSearch;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MainActivity extends Activity {
	WebView webView;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		// links open inside the WebView
		webView.setWebViewClient(new WebViewClient());
		setContentView(webView);
		// url() is called inside onCreate, after setContentView, so an override may read the
		// launching intent.
		webView.loadUrl(url());
	}

	protected String url() {
		return Appcontent.webUrl;
	}

}
