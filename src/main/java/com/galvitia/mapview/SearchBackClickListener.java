/*
 * Back button handler for SearchFragment. It ignores its owner and just calls
 * MyActivity.navigateBack.
 */
package com.galvitia.mapview;

import android.view.View;

class SearchBackClickListener implements View.OnClickListener
{
	final SearchFragment owner;

	SearchBackClickListener(SearchFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		MyActivity.navigateBack();
	}
}
