/*
 * Handles the Cancel button of the route chooser that RouteChooserClickListener opens; it only
 * dismisses the dialog.
 */
package com.galvitia.mapview;

import android.content.DialogInterface;

class RouteChooserCancelListener implements DialogInterface.OnClickListener {
    final RouteChooserClickListener parent;
    RouteChooserCancelListener(RouteChooserClickListener host) { parent = host; }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
