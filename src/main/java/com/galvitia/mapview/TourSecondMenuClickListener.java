/*
 * Same toggle as TourMenuClickListener, wired to img_menu2. It closes the sliding menu when shown
 * and opens it with showMenu(1) otherwise.
 */
package com.galvitia.mapview;

import android.view.View;

class TourSecondMenuClickListener implements View.OnClickListener
{
	final VirtualTourFragment owner;

	TourSecondMenuClickListener(VirtualTourFragment owner)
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
