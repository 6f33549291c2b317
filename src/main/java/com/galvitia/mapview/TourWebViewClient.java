/*
 * Keeps tour navigation inside the fragment's WebView by loading each requested URL itself and
 * returning true. Load errors reach an empty handler.
 */
package com.galvitia.mapview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class TourWebViewClient extends WebViewClient
{
	final TourItemClickListener parent;

	TourWebViewClient(TourItemClickListener parent)
	{
		super();
		this.parent = parent;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		view.loadUrl(url);

		return true;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description,
			String failingUrl)
	{
	}

}
