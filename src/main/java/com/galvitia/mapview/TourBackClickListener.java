/*
 * Back button on the tour screen. It leaves VirtualTourFragment through MyActivity.navigateBack.
 */
package com.galvitia.mapview;

import android.view.View;

class TourBackClickListener implements View.OnClickListener
{
	final VirtualTourFragment owner;

	TourBackClickListener(VirtualTourFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View view)
	{
		MyActivity.navigateBack();
	}
}
