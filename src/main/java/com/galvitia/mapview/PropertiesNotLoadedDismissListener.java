/*
 * Ok button handler for the alert that ProjectNameClickListener shows when projectNames is empty;
 * it only dismisses the dialog.
 */
package com.galvitia.mapview;

import android.content.DialogInterface;

class PropertiesNotLoadedDismissListener implements
        DialogInterface.OnClickListener {
    final ProjectNameClickListener owner;
    
    PropertiesNotLoadedDismissListener (ProjectNameClickListener listener) {
        owner = listener;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
