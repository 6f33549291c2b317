/*
 * Click listener that returns to the previous screen by calling the static
 * MyActivity.navigateBack, keeping the FavouriteFragment it was built with.
 */
package com.galvitia.mapview;

import android.view.View;

/**
 * Navigates back when clicked
 * */
class FavouriteBackClickListener implements View.OnClickListener {
	FavouriteBackClickListener(FavouriteFragment favouriteFragment) {
		fragment = favouriteFragment;
	}

	@Override
	public void onClick (View view)
	{
		MyActivity.navigateBack();

	}
	final FavouriteFragment fragment;    
}
