/*
 * Returns VirtualTourFragment from an opened tour to the tour list by showing rl_Listing and
 * hiding rl_web. This is the reverse of what TourItemClickListener does when it opens a tour.
 */
package com.galvitia.mapview;

import android.view.View;
import android.widget.RelativeLayout;

class TourBackToListClickListener implements View.OnClickListener
{
	final VirtualTourFragment owner;

	TourBackToListClickListener(VirtualTourFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View view)
	{
		((RelativeLayout) owner.rootView.findViewById(R.id.rl_Listing))
				.setVisibility(View.VISIBLE);
		((RelativeLayout) owner.rootView.findViewById(R.id.rl_web))
				.setVisibility(View.GONE);
	}
}
