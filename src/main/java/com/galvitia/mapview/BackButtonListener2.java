/*
 * Click handler that asks MyActivity to navigate back whenever its view is tapped.
 */
package com.galvitia.mapview;

import android.view.View;

class BackButtonListener2 implements View.OnClickListener
{
	final RegionFragment fragment;

	BackButtonListener2(RegionFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		MyActivity.navigateBack();
	}
}
