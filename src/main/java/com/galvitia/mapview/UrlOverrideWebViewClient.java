/*
 * Keeps link navigation inside the WebView. Each requested URL is loaded in the same view, and
 * returning true stops the system from handling it elsewhere.
 */
package com.galvitia.mapview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class UrlOverrideWebViewClient extends WebViewClient {
	final AboutUsFragment fragment;
	
	UrlOverrideWebViewClient(AboutUsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
