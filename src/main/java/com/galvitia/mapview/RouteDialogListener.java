/*
 * Handles the location icon by showing a "Route" dialog listing two app names. The tapped item's
 * position, 0 or 1, reaches RouteItemListener as which, and Cancel goes to RouteCancelListener.
 */
package com.galvitia.mapview;

import android.app.AlertDialog;
import android.view.View;

class RouteDialogListener implements View.OnClickListener{

	final RegionDetailFragment host;
	
	RouteDialogListener (RegionDetailFragment frag)
	{
		host = frag;
	}
	@Override
	public void onClick(View v) {
		 final CharSequence[] items = {"Waze", "Google Map"};

		 AlertDialog.Builder builder = new AlertDialog.Builder(host.getActivity());
		 builder.setTitle("Route");
		 builder.setItems(items, new RouteItemListener(this));
		 builder.setNegativeButton("Cancel", new RouteCancelListener(this));
		 AlertDialog alert = builder.create();
		 alert.show();
	}
	
}
