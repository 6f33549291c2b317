/*
 * Offers a route to the location at the fragment's current index. The Route dialog lists two
 * providers, passes the choice to RouteChooserItemListener, and sends Cancel to
 * RouteChooserCancelListener.
 */
package com.galvitia.mapview;

import android.app.AlertDialog;
import android.view.View;

class RouteChooserClickListener implements View.OnClickListener {
    final DetailFragment owner;
    RouteChooserClickListener(DetailFragment fragment) { owner = fragment; }
    @Override
    public void onClick(View v) {
        // Both coordinates at currentIndex must be non-empty and not the literal "null", or no
        // dialog is shown.
        if (!owner.longitudes.get(owner.currentIndex).toString().equals("") && !owner.longitudes.get(owner.currentIndex).toString().equals("null") && !owner.latitudes.get(owner.currentIndex).toString().equals("")&& !owner.latitudes.get(owner.currentIndex).toString().equals("null")) {
            // Launch a dialog to allow the user to choose the route provider.
            String[] choices = new String[]{"Waze", "Google Map"};
            AlertDialog.Builder adb = new AlertDialog.Builder(owner.getActivity());
            adb.setTitle("Route");
            // The item listener receives the index of the tapped entry, 0 for Waze and 1 for
            // Google Map.
            adb.setItems(choices, new RouteChooserItemListener(this));
            adb.setNegativeButton("Cancel", new RouteChooserCancelListener(this));
            adb.create().show();
        }
    }
}
