/*
 * Back button handler for PropertyFragment; it ignores the clicked view and the stored fragment
 * and calls MyActivity.navigateBack.
 */
package com.galvitia.mapview;

import android.view.View;

class PropertiesBackListener implements View.OnClickListener {
	
	final PropertyFragment fragment;
	
	PropertiesBackListener(PropertyFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
    	MyActivity.navigateBack();
    }
    
}
