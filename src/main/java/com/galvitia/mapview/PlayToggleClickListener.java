/*
 * On click, hides the keyboard and toggles the sliding menu: closes it when it is open, otherwise
 * opens menu 1.
 */
package com.galvitia.mapview;

import android.view.View;

class PlayToggleClickListener implements View.OnClickListener {
final AboutUsFragment fragment;

	PlayToggleClickListener(AboutUsFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view)
	{
		fragment.hideKeyboard();
		if (MyActivity.slidingMenu.isMenuOpen()) {
			MyActivity.slidingMenu.closeMenu();
		} else {
			MyActivity.slidingMenu.openMenu(1);
		}

	}


}
