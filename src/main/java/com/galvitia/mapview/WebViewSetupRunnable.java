/*
 * virtualActivity runs this on the UI thread; it finds the activity's WebView, configures it and
 * loads the activity's url.
 */
package com.galvitia.mapview;

import android.webkit.WebView;

class WebViewSetupRunnable implements Runnable {
    final virtualActivity activity;

    WebViewSetupRunnable(virtualActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.webView = (WebView) activity.findViewById(R.id.webview);
        activity.webView.clearView();
        activity.webView.getSettings().setJavaScriptEnabled(true);
        activity.webView.getSettings().setBuiltInZoomControls(true);
        activity.webView.getSettings().setAllowFileAccess(true);
        activity.webView.getSettings().setAllowContentAccess(true);
        // File and content access are on, but pages loaded from file URLs get no access to other
        // file URLs or to other origins.
        activity.webView.getSettings().setAllowFileAccessFromFileURLs(false);
        activity.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        activity.webView.loadUrl(activity.url);
        // The client is set after loadUrl; later links are kept in this WebView by
        // LocalWebViewClient.
        activity.webView.setWebViewClient(new LocalWebViewClient(this));
    }

}
