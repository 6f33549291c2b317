package com.galvitia.mapview;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class RouteChooserItemListener implements DialogInterface.OnClickListener {
    final RouteChooserClickListener parent;
    RouteChooserItemListener(RouteChooserClickListener host) { parent = host; }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 0 navigates with Waze, 1 with Google Maps, to the contact shown at currentIndex.
        String lat = parent.owner.latitudes.get(parent.owner.currentIndex).toString();
        String lng = parent.owner.longitudes.get(parent.owner.currentIndex).toString();
        String url;
        if (which == 0) url = "https://waze.com/ul?ll=" + lat + "," + lng + "&navigate=yes";
        else if (which == 1) url = "http://maps.google.com/maps?saddr=&daddr=" + lat + "," + lng;
        else return;
        parent.owner.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
