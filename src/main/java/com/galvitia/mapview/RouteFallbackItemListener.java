package com.galvitia.mapview;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class RouteFallbackItemListener implements DialogInterface.OnClickListener {
    final RouteFallbackClickListener parent;
    RouteFallbackItemListener(RouteFallbackClickListener host) { parent = host; }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 0 navigates with Waze, 1 with Google Maps, to the contact shown at contactIndex.
        String lat = parent.owner.contactLatitudes.get(parent.owner.contactIndex).toString();
        String lng = parent.owner.contactLongitudes.get(parent.owner.contactIndex).toString();
        String url;
        if (which == 0) url = "https://waze.com/ul?ll=" + lat + "," + lng + "&navigate=yes";
        else if (which == 1) url = "http://maps.google.com/maps?saddr=&daddr=" + lat + "," + lng;
        else return;
        parent.owner.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
