/*
 * Switches a detail screen to its overview tab on click: the overview tab image gets its selected
 * background, the other three tab images get their plain ones, and only the overview panel is
 * shown.
 */
package com.galvitia.mapview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

class OverviewTabListener implements View.OnClickListener {
	/**
	 * Its rootView is read on each click, so it must already hold all eight ids used below.
	 */
	final DetailFragment owner;
	OverviewTabListener(DetailFragment owner) {
		this.owner = owner;
	}
	
	/**
	 * Hidden panels use GONE rather than INVISIBLE, so they take no layout space.
	 */
	public void onClick(View v) {
	
		((ImageView) owner.rootView
				.findViewById(R.id.img_prothird_overview))
				.setBackgroundResource(R.drawable.topnavibar_overview_btnselect);
		((ImageView) owner.rootView
				.findViewById(R.id.img_prothird_features))
				.setBackgroundResource(R.drawable.topnavibar_features_btn);
		((ImageView) owner.rootView
				.findViewById(R.id.img_prothird_gallery))
				.setBackgroundResource(R.drawable.topnavibar_gallery_btn);
		((ImageView) owner.rootView
				.findViewById(R.id.img_prothird_contactus))
				.setBackgroundResource(R.drawable.topnavibar_contactus_btn);
		((RelativeLayout) owner.rootView.findViewById(R.id.rl_overview))
				.setVisibility(View.VISIBLE);
		((RelativeLayout) owner.rootView.findViewById(R.id.rl_features))
				.setVisibility(View.GONE);
		((RelativeLayout) owner.rootView.findViewById(R.id.rl_gallery))
				.setVisibility(View.GONE);
		((RelativeLayout) owner.rootView.findViewById(R.id.rl_contatus))
				.setVisibility(View.GONE);
	}
}
