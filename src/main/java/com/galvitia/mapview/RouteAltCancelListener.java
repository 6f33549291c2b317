/*
 * Handles the Cancel button of the route chooser that RouteAltClickListener opens by dismissing
 * the dialog.
 */
package com.galvitia.mapview;

import android.content.DialogInterface;

class RouteAltCancelListener implements DialogInterface.OnClickListener {
    final RouteAltClickListener parent;
    RouteAltCancelListener(RouteAltClickListener host) { parent = host; }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
