package com.galvitia.mapview;

import android.content.DialogInterface;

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
		routeListener.fragment.startActivity(RouteItemListener.routeTo(which, latitude, longitude));
	}
}
