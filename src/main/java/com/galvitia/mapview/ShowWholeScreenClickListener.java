/*
 * Returns RegisterInterestFragment to its whole-screen layout, hides the web view layout and shows
 * the shared arc menu again. This reverses every change ShowWebViewClickListener makes.
 */
package com.galvitia.mapview;

import android.view.View;
import android.widget.RelativeLayout;

class ShowWholeScreenClickListener implements View.OnClickListener
{
	final RegisterInterestFragment owner;

	ShowWholeScreenClickListener(RegisterInterestFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		((RelativeLayout) owner.rootView.findViewById(R.id.rl_wholescreen))
				.setVisibility(View.VISIBLE);
		((RelativeLayout) owner.rootView.findViewById(R.id.rl_webview))
				.setVisibility(View.GONE);

		MyActivity.arcMenu.setVisibility(View.VISIBLE);
	}
}
