/*
 * Selects the central group on the region screen. The central button gets its selected drawable,
 * and the southern and upcoming buttons get their plain ones. host.showRegionMarkers(2) then
 * redraws the markers, and the static RegionFragment.map receives two camera updates.
 */
package com.galvitia.mapview;

import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

class CentralRegionListener implements View.OnClickListener{

	final RegionFragment host;
	
	CentralRegionListener (RegionFragment frag)
	{
		host = frag;
	}
	
	@Override
	public void onClick(View v) {

		((ImageView) host.rootView
		        .findViewById(R.id.img_pro_southern))
		        .setBackgroundResource(R.drawable.region_southern_btn);
		  ((ImageView) host.rootView
		        .findViewById(R.id.img_pro_central))
		        .setBackgroundResource(R.drawable.region_central_btnselect);
		  ((ImageView) host.rootView
		        .findViewById(R.id.img_pro_upcoming))
		        .setBackgroundResource(R.drawable.region_upcomingproject_btn);;
		        
		        host.showRegionMarkers(2);
		        // The first update comes from CameraUpdateFactory.newLatLngZoom and targets
		        // latitude 3.1232, longitude 101.52832 at zoom level 15.
		        RegionFragment.map.a(CameraUpdateFactory.newLatLngZoom(new LatLng( 3.1232, 101.52832), 15.0f));
		        
		        RegionFragment.map.a(CameraUpdateFactory.a(10.0f),2000, null);
	}

}
