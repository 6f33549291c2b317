package com.galvitia.mapview;

import android.view.View;

class GuidesMenuListener  implements View.OnClickListener
{

	final GuidesFragment fragment;
	
	GuidesMenuListener(GuidesFragment fragment)
    {
        super();
        this.fragment = fragment;
    }
	
    @Override
    public void onClick(View v)
    {
       
    	// Toggles the side menu: hides it if showing, otherwise calls showMenu(1).
    	if(MyActivity.sideMenu.isMenuShowing()) MyActivity.sideMenu.hideMenu();
    	else  MyActivity.sideMenu.showMenu(1);
    }

}
