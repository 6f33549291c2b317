/*
 * Web view client for the document page: every link the page follows is loaded back into the same
 * view and reported handled by returning true. onReceivedError has an empty body.
 */
package com.galvitia.mapview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class LinkWebViewClient extends WebViewClient {
    final WebViewLoader loader;

    LinkWebViewClient(WebViewLoader loader) {
        this.loader = loader;
    }

    @Override() public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    @Override() public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url); return true;
    }
}
