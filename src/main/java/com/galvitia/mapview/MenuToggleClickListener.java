/*
 * Hides the owning RegisterInterestFragment's keyboard, then closes the shared sliding menu when
 * it is showing and opens it with showMenu(1) otherwise.
 */
package com.galvitia.mapview;

import android.view.View;

class MenuToggleClickListener implements View.OnClickListener
{
	final RegisterInterestFragment owner;

	MenuToggleClickListener(RegisterInterestFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		owner.hideKeyboard();
		if (MyActivity.slidingMenu.isMenuShowing())
		{
			MyActivity.slidingMenu.toggle();
		}
		else
		{
			MyActivity.slidingMenu.showMenu(1);
		}
	}
}
