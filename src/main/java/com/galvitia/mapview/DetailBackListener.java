/*
 * Back button handler for GuideDetailFragment; it ignores both the clicked view and the stored
 * fragment and calls MyActivity.navigateBack.
 */
package com.galvitia.mapview;

import android.view.View;

class DetailBackListener implements View.OnClickListener {
	
	final GuideDetailFragment fragment;
	
	DetailBackListener(GuideDetailFragment fragment)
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
