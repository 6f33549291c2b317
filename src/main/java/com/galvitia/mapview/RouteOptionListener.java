/*
 * Handles a pick in the route dialog opened by RouteClickListener: it reads the fragment's contact
 * coordinates at contactIndex and starts the intent routeTo builds.
 */
package com.galvitia.mapview;

import android.content.DialogInterface;
import android.content.Intent;

class RouteOptionListener implements DialogInterface.OnClickListener {

	final RouteClickListener parent;

	RouteOptionListener(RouteClickListener routeClickListener) {
		parent = routeClickListener;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 0 navigates with Waze, 1 with Google Maps, to the contact shown at contactIndex.
		String lat = parent.fragment.contactLatitudes.get(parent.fragment.contactIndex).toString();
		String lng = parent.fragment.contactLongitudes.get(parent.fragment.contactIndex).toString();
		// routeTo returns null for any choice other than 0 or 1, and then nothing is started.
		Intent route = RouteItemListener.routeTo(which, lat, lng);
		if (route != null)
			parent.fragment.startActivity(route);
	}

}
