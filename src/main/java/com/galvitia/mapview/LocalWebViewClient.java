/*
 * WebView client that keeps link navigation inside the same WebView and ignores load errors.
 */
package com.galvitia.mapview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class LocalWebViewClient extends WebViewClient {
    final WebViewSetupRunnable setup;

    LocalWebViewClient(WebViewSetupRunnable setup)
    {
        super();
        this.setup = setup;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        // Loading the URL in this view and returning true keeps the system from handing the link
        // to another app.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl)
    {

    }
}
