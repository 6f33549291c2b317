/*
 * Negative-button handler for dialogs built by SecondCallClickListener; it only dismisses the
 * dialog.
 */
package com.galvitia.mapview;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener 
{
    final SecondCallClickListener owner;
    
    DismissDialogListener(SecondCallClickListener parent) {
        owner = parent;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int id) 
    {
        dialog.dismiss();
    }
}
