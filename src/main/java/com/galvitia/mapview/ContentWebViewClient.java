/*
 * Keeps navigation inside the tour's web view: each requested URL is loaded into the same view and
 * reported as handled. onReceivedError has an empty body.
 */
package com.galvitia.mapview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ContentWebViewClient extends WebViewClient {

    ContentWebViewLoader loader;

    ContentWebViewClient(ContentWebViewLoader contentWebViewLoader) {
        this.loader = contentWebViewLoader;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

}
