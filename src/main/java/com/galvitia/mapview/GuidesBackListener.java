/*
 * Back button handler for GuidesFragment; it ignores the view and the stored fragment and calls
 * MyActivity.navigateBack.
 */
package com.galvitia.mapview;

import android.view.View;

class GuidesBackListener implements View.OnClickListener {
	
	final GuidesFragment fragment;
	
    GuidesBackListener(GuidesFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        MyActivity.navigateBack();
    }
    
}
