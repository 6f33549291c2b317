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
		String url;
		if (which == 0)
			url = "https://waze.com/ul?ll=" + parent.host.latitude + "," + parent.host.longitude + "&navigate=yes";
		else if (which == 1)
			url = "http://maps.google.com/maps?saddr=&daddr=" + parent.host.latitude + "," + parent.host.longitude;
		else
			return;
		parent.host.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

}
