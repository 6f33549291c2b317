/*
 * Negative-button handler for the toll-free call dialog; it does nothing but close that dialog.
 */
package com.galvitia.mapview;

import android.content.DialogInterface;

class CallCancelListener implements DialogInterface.OnClickListener 
{
    final CallTollFreeListener owner;
    
    CallCancelListener(CallTollFreeListener parent) {
        owner = parent;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int id) 
    {
        dialog.dismiss();
    }
}
