/*
 * Keeps link navigation inside the WebView that RegisterInterestFragment fills from pp.html. Every
 * requested URL is loaded into the same view, and returning true skips the default handling.
 */
package com.galvitia.mapview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class PdpaWebViewClient extends WebViewClient {
    final RegisterInterestFragment fragment;
    
    PdpaWebViewClient (RegisterInterestFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
