/*
 * Ok button handler for the alert that PropertyNameClickListener shows while the project field is
 * still blank; it only dismisses the dialog.
 */
package com.galvitia.mapview;

import android.content.DialogInterface;

class PropertyAlertDismissListener implements DialogInterface.OnClickListener {
    final PropertyNameClickListener owner;
    
    PropertyAlertDismissListener (PropertyNameClickListener listener) {
        owner = listener;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
