package com.galvitia.mapview;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Item of the "Route" dialog of an event: 0 opens Waze,
 * 1 Google Maps, both navigating to its latitude and longitude.
 */
class EventRouteItemListener implements DialogInterface.OnClickListener {
	final EventRouteClickListener routeListener;

	EventRouteItemListener(EventRouteClickListener routeListener) {
		this.routeListener = routeListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String latitude = routeListener.fragment.latitude;
		String longitude = routeListener.fragment.longitude;
		String url;
		if (which == 0)
			url = "https://waze.com/ul?ll=" + latitude + "," + longitude + "&navigate=yes";
		else
			url = "http://maps.google.com/maps?saddr=&daddr=" + latitude + "," + longitude;
		routeListener.fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
