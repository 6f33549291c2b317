/*
 * Switches RegisterInterestFragment from its whole-screen layout to its web view layout and hides
 * the shared arc menu. ShowWholeScreenClickListener undoes all three changes.
 */
package com.galvitia.mapview;

import android.view.View;
import android.widget.RelativeLayout;

class ShowWebViewClickListener implements View.OnClickListener
{
	final RegisterInterestFragment owner;

	ShowWebViewClickListener(RegisterInterestFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		((RelativeLayout) owner.rootView.findViewById(R.id.rl_wholescreen))
				.setVisibility(View.GONE);
		((RelativeLayout) owner.rootView.findViewById(R.id.rl_webview))
				.setVisibility(View.VISIBLE);

		MyActivity.arcMenu.setVisibility(View.GONE);
	}
}
