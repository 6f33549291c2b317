/*
 * Returns the fragment from its web view. It shows the rl_wholescreen panel, hides rl_webview, and
 * shows the activity's shared arc menu again, reversing ShowWebViewListener.
 */
package com.galvitia.mapview;

import android.view.View;
import android.widget.RelativeLayout;

class ShowWholeScreenListener implements View.OnClickListener {
	final AboutUsFragment fragment;
	
	ShowWholeScreenListener(AboutUsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View arg0) {
		((RelativeLayout)fragment.rootView.findViewById(R.id.rl_wholescreen)).setVisibility(View.VISIBLE);
		((RelativeLayout)fragment.rootView.findViewById(R.id.rl_webview)).setVisibility(View.GONE);
		MyActivity.arcMenu.setVisibility(View.VISIBLE);
	}

}
