/*
 * Menu button handler for GuideDetailFragment that toggles the shared MyActivity.slidingMenu: it
 * hides the menu when it is showing and otherwise calls showMenu(1).
 */
package com.galvitia.mapview;

import android.view.View;

class DetailMenuListener  implements View.OnClickListener
{

	final GuideDetailFragment fragment;
	
	DetailMenuListener(GuideDetailFragment fragment)
    {
        super();
        this.fragment = fragment;
    }
	
    @Override
    public void onClick(View v)
    {
       
    	if(MyActivity.slidingMenu.isMenuShowing()) MyActivity.slidingMenu.hideMenu();
    	else  MyActivity.slidingMenu.showMenu(1);
    }

}
