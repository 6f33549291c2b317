/*
 * Handles a pick in the route dialog opened by RouteAltClickListener: it reads the owner's
 * coordinates at its current index and starts the intent routeTo builds.
 */
package com.galvitia.mapview;

import android.content.DialogInterface;
import android.content.Intent;

class RouteAltItemListener implements DialogInterface.OnClickListener {
    final RouteAltClickListener parent;
    RouteAltItemListener(RouteAltClickListener host) { parent = host; }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 0 navigates with Waze, 1 with Google Maps, to the contact shown at currentIndex.
        String lat = parent.owner.latitudes.get(parent.owner.currentIndex).toString();
        String lng = parent.owner.longitudes.get(parent.owner.currentIndex).toString();
        // routeTo returns null for any choice other than 0 or 1, and then nothing is started.
        Intent route = RouteItemListener.routeTo(which, lat, lng);
        if (route != null) parent.owner.startActivity(route);
    }
}
