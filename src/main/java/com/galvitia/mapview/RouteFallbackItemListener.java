/*
 * Handles a pick in the route dialog opened by RouteFallbackClickListener: it reads the owner's
 * contact coordinates at contactIndex and starts the intent routeTo builds.
 */
package com.galvitia.mapview;

import android.content.DialogInterface;
import android.content.Intent;

class RouteFallbackItemListener implements DialogInterface.OnClickListener {
    final RouteFallbackClickListener parent;
    RouteFallbackItemListener(RouteFallbackClickListener host) { parent = host; }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 0 navigates with Waze, 1 with Google Maps, to the contact shown at contactIndex.
        String lat = parent.owner.contactLatitudes.get(parent.owner.contactIndex).toString();
        String lng = parent.owner.contactLongitudes.get(parent.owner.contactIndex).toString();
        // routeTo returns null for any choice other than 0 or 1, and then nothing is started.
        Intent route = RouteItemListener.routeTo(which, lat, lng);
        if (route != null) parent.owner.startActivity(route);
    }
}
