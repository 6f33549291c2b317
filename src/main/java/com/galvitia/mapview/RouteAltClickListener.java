/*
 * Offers a route to the location at the fragment's current index. A Route dialog lists two
 * providers for RouteAltItemListener to act on, and its Cancel button goes to
 * RouteAltCancelListener.
 */
package com.galvitia.mapview;

import android.app.AlertDialog;
import android.view.View;

class RouteAltClickListener implements View.OnClickListener {
    final DetailFragment owner;
    RouteAltClickListener(DetailFragment fragment) { owner = fragment; }
    @Override
    public void onClick(View v) {
        // Both coordinates must be neither empty nor the literal "null"; if either is, no dialog
        // appears.
        if (!owner.longitudes.get(owner.currentIndex).toString().equals("") && !owner.longitudes.get(owner.currentIndex).toString().equals("null") && !owner.latitudes.get(owner.currentIndex).toString().equals("") && !owner.latitudes.get(owner.currentIndex).toString().equals("null")) {
            // Launch a dialog to allow the user to choose the route provider.
            String[] choices = new String[]{"Waze", "Google Map"};
            AlertDialog.Builder adb = new AlertDialog.Builder(owner.getActivity());
            adb.setTitle("Route");
            // The item listener receives the clicked index: 0 for Waze, 1 for Google Map.
            adb.setItems(choices, new RouteAltItemListener(this));
            adb.setNegativeButton("Cancel", new RouteAltCancelListener(this));
            adb.create().show();
        }
    }
}
