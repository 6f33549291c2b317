/*
 * Selects the southern group on the region screen. The southern button gets its selected drawable,
 * and the central and upcoming buttons get their plain ones. host.showRegionMarkers(1) then
 * redraws the markers, and the static RegionFragment.map receives two camera updates.
 */
package com.galvitia.mapview;

import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

class SouthernRegionListener implements View.OnClickListener{

	final RegionFragment host;
	
	SouthernRegionListener (RegionFragment frag)
	{
		host = frag;
	}
	
	@Override
	public void onClick(View v) {
		((ImageView) host.rootView
		        .findViewById(R.id.img_pro_southern))
		        .setBackgroundResource(R.drawable.region_southern_btnselect);
		  ((ImageView) host.rootView
		        .findViewById(R.id.img_pro_central))
		        .setBackgroundResource(R.drawable.region_central_btn);
		  ((ImageView) host.rootView
		        .findViewById(R.id.img_pro_upcoming))
		        .setBackgroundResource(R.drawable.region_upcomingproject_btn);;
		 
		        host.showRegionMarkers(1);
		        // The first update comes from CameraUpdateFactory.newLatLngZoom and targets
		        // latitude 1.4232, longitude 103.62832 at zoom level 15.
		        RegionFragment.map.a(CameraUpdateFactory.newLatLngZoom(new LatLng( 1.4232, 103.62832), 15.0f));
		        
		        RegionFragment.map.a(CameraUpdateFactory.a(10.0f),2000, null);
	}

}
