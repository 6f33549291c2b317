/*
 * Offers a route to the contact location at AboutUsFragment's contactIndex. It checks that both
 * coordinates are usable, then lists two providers in a Route dialog handled by
 * RouteFallbackItemListener, with DialogDismissListener2 on Cancel.
 */
package com.galvitia.mapview;

import android.app.AlertDialog;
import android.view.View;

class RouteFallbackClickListener implements View.OnClickListener {
    final AboutUsFragment owner;
    RouteFallbackClickListener(AboutUsFragment fragment) { owner = fragment; }
    @Override
    public void onClick(View v) {
        // The latitude is compared with "" directly and through toString() for "null"; the
        // longitude is compared through toString() for both.
        if (!owner.contactLatitudes.get(owner.contactIndex).equals("") && !owner.contactLongitudes.get(owner.contactIndex).toString().equals("null")&&!owner.contactLatitudes.get(owner.contactIndex).toString().equals("null") && !owner.contactLongitudes.get(owner.contactIndex).toString().equals("")) {
            // Launch a dialog to allow the user to choose the route provider.
            String[] choices = new String[]{"Waze", "Google Map"};
            AlertDialog.Builder adb = new AlertDialog.Builder(owner.getActivity());
            adb.setTitle("Route");
            // Choice indexes map to the array order: 0 is Waze, 1 is Google Map.
            adb.setItems(choices, new RouteFallbackItemListener(this));
            adb.setNegativeButton("Cancel", new DialogDismissListener2(this));
            adb.create().show();
        }
    }
}
