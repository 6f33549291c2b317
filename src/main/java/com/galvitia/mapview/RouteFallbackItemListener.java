package com.galvitia.mapview;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Item of the "Route" dialog of img_getdirection2 (About Us contact at contactIndex): 0 opens Waze,
 * 1 Google Maps, both navigating to its latitude and longitude.
 */
class RouteFallbackItemListener implements DialogInterface.OnClickListener {
	final RouteFallbackClickListener routeListener;

	RouteFallbackItemListener(RouteFallbackClickListener routeListener) {
		this.routeListener = routeListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String latitude = routeListener.owner.contactLatitudes.get(routeListener.owner.contactIndex).toString();
		String longitude = routeListener.owner.contactLongitudes.get(routeListener.owner.contactIndex).toString();
		String url;
		if (which == 0)
			url = "https://waze.com/ul?ll=" + latitude + "," + longitude + "&navigate=yes";
		else
			url = "http://maps.google.com/maps?saddr=&daddr=" + latitude + "," + longitude;
		routeListener.owner.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
