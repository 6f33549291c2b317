package com.galvitia.mapview;

import android.content.DialogInterface;

/**
 * Only dismisses the dialog. The stored listener reference is never read.
 */
class PropertiesNotLoadedDismissListener implements
        DialogInterface.OnClickListener {
    final ProjectNameClickListener u;
    
    PropertiesNotLoadedDismissListener (ProjectNameClickListener uri) {
        u = uri;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
