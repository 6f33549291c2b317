package com.galvitia.mapview;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

class SalutationConfirmListener implements View.OnClickListener {
	final AboutUsFragment fragment;
	
	SalutationConfirmListener(AboutUsFragment fragment) {
		this.fragment = fragment; }
	/**
	 * Copies selectedSalutation, the latest wheel selection, into ed_salution and closes the wheel
	 * panel.
	 */
	@Override
	public void onClick(View arg0) {
		((TextView)fragment.rootView.findViewById(R.id.ed_salution)).setText(fragment.selectedSalutation);
		((RelativeLayout)fragment.rootView.findViewById(R.id.rl_wheelview)).setVisibility(View.GONE);
	}
}
