/*
 * Menu button of VirtualTourFragment. It closes the shared sliding menu when it is showing and
 * otherwise opens it with showMenu(1).
 */
package com.galvitia.mapview;

import android.view.View;

class TourMenuClickListener implements View.OnClickListener
{
	final VirtualTourFragment owner;

	TourMenuClickListener(VirtualTourFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View view)
	{
		if (MyActivity.slidingMenu.isMenuShowing())
			MyActivity.slidingMenu.toggle();
		else
			MyActivity.slidingMenu.showMenu(1);
	}
}
