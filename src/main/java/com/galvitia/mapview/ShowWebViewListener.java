/*
 * Switches the fragment to its web view. It hides the rl_wholescreen panel, shows rl_webview, and
 * hides the activity's shared arc menu. ShowWholeScreenListener reverses these three steps.
 */
package com.galvitia.mapview;

import android.view.View;
import android.widget.RelativeLayout;

class ShowWebViewListener implements View.OnClickListener {
	final AboutUsFragment fragment;
	
	ShowWebViewListener(AboutUsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View arg0) {
		((RelativeLayout)fragment.rootView.findViewById(R.id.rl_wholescreen)).setVisibility(View.GONE);
		((RelativeLayout)fragment.rootView.findViewById(R.id.rl_webview)).setVisibility(View.VISIBLE);
		MyActivity.arcMenu.setVisibility(View.GONE);
	}

}
