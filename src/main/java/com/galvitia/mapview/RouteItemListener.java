package com.galvitia.mapview;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Item of the route dialog: 0 opens Waze, 1 opens Google Maps, each navigating to the place's
 * latitude and longitude.
 */
class RouteItemListener implements DialogInterface.OnClickListener{

	final RouteDialogListener parent;
	
	RouteItemListener (RouteDialogListener listener)
	{
		parent = listener;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent route = routeTo(which, parent.host.latitude, parent.host.longitude);
		if (route != null)
			parent.host.startActivity(route);
	}

	/** The route dialogs' items: 0 Waze, 1 Google Maps, to the given point; null for any other. */
	static Intent routeTo(int which, String lat, String lng) {
		String url;
		if (which == 0)
			url = "https://waze.com/ul?ll=" + lat + "," + lng + "&navigate=yes";
		else if (which == 1)
			url = "http://maps.google.com/maps?saddr=&daddr=" + lat + "," + lng;
		else
			return null;
		return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
	}

}
