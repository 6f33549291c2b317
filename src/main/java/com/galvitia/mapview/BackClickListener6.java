/*
 * Returns from the region detail screen through the static MyActivity.navigateBack(), whatever
 * view was clicked.
 */
package com.galvitia.mapview;

import android.view.View;

class BackClickListener6 implements View.OnClickListener{

	final RegionDetailFragment host;
	
	BackClickListener6 (RegionDetailFragment frag)
	{
		host = frag;
	}
	@Override
	public void onClick(View v) {

        MyActivity.navigateBack();
	}
}
