/*
 * Picks one of two calls on MyActivity.slidingMenu according to the boolean its c() returns.
 */
package com.galvitia.mapview;

import android.view.View;

class MenuClickListener7 implements View.OnClickListener{

	final RegionDetailFragment host;
	
	MenuClickListener7 (RegionDetailFragment frag)
	{
		host = frag;
	}
	@Override
	public void onClick(View v) {

		 if (MyActivity.slidingMenu.c())
         {
             MyActivity.slidingMenu.b();
         }
         else
         {
            MyActivity.slidingMenu.b(1);
         }
	}
}
