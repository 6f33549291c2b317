/*
 * Click handler for PropertyFragment's upcoming-project tab: marks the upcoming button as selected
 * and the other two as plain, then shows the upcoming list and hides the southern and central
 * lists.
 */
package com.galvitia.mapview;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

class UpcomingTabListener implements View.OnClickListener {
	
	final PropertyFragment fragment;
	
	UpcomingTabListener(PropertyFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
       
    	// All three buttons and all three lists are set on every click, so whichever tab was
    	// active before is reset without being tracked; the southern and central tab listeners do
    	// the same.
    	ImageView btnSouthern = (ImageView) fragment.rootView.findViewById(R.id.img_pro_southern);
    	btnSouthern.setBackgroundResource(R.drawable.region_southern_btn);
    	
    	ImageView btnCentral = (ImageView) fragment.rootView.findViewById(R.id.img_pro_central);
    	btnCentral.setBackgroundResource(R.drawable.region_central_btn);
    	
    	ImageView btnUpcoming = (ImageView) fragment.rootView.findViewById(R.id.img_pro_upcoming);
    	btnUpcoming.setBackgroundResource(R.drawable.region_upcomingproject_btnselect);
    	
    	// GONE rather than INVISIBLE, so the two hidden lists take no layout space.
    	ListView listSouthern = (ListView) fragment.rootView.findViewById(R.id.listview_1st_southeren);
        listSouthern.setVisibility(View.GONE);
        
        ListView listCentral = (ListView) fragment.rootView.findViewById(R.id.listview_1st_central);
        listCentral.setVisibility(View.GONE);
        
        ListView listUpcoming = (ListView) fragment.rootView.findViewById(R.id.listview_1st_upcoming);
        listUpcoming.setVisibility(View.VISIBLE);
    }
    
}
