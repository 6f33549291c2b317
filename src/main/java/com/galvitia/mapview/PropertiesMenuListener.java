/*
 * Menu button handler for PropertyFragment that toggles the shared MyActivity.slidingMenu: it
 * hides the menu when it is showing and otherwise calls showMenu(1).
 */
package com.galvitia.mapview;

import android.view.View;

class PropertiesMenuListener  implements View.OnClickListener
{

	final PropertyFragment fragment;
	
	PropertiesMenuListener(PropertyFragment fragment)
    {
        super();
        this.fragment = fragment;
    }
	
    @Override
    public void onClick(View view)
    {
       
    	if(MyActivity.slidingMenu.isMenuShowing()) MyActivity.slidingMenu.hideMenu();
    	else  MyActivity.slidingMenu.showMenu(1);
    }

}
