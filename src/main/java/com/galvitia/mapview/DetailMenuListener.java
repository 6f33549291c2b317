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
       
    	// Toggles the side menu from the detail screen: hides it if showing, else calls
    	// showMenu(1).
    	if(MyActivity.sideMenu.isMenuShowing()) MyActivity.sideMenu.hideMenu();
    	else  MyActivity.sideMenu.showMenu(1);
    }

}
