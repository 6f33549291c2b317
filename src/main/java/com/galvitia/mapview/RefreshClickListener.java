/*
 * Hides the RegisterInterestFragment keyboard, then returns to the previous screen through
 * MyActivity.navigateBack.
 */
package com.galvitia.mapview;

import android.view.View;

class RefreshClickListener implements View.OnClickListener
{
	final RegisterInterestFragment owner;

	RefreshClickListener(RegisterInterestFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		owner.hideKeyboard();
		MyActivity.navigateBack();
	}
}
