/*
 * On click, hides the keyboard, shows the wheel picker layout and fills its first slot with the
 * fragment's salutation options.
 */
package com.galvitia.mapview;

import android.view.View;
import android.widget.RelativeLayout;

class WheelViewClickListener implements View.OnClickListener {
final AboutUsFragment fragment;
	
	WheelViewClickListener(AboutUsFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view)
	{
		fragment.hideKeyboard();
		
		((RelativeLayout) fragment.rootView.findViewById(R.id.rl_wheelview)).setVisibility(View.VISIBLE);
		fragment.setupWheel(R.id.slot_1, fragment.salutations);
	}
}
