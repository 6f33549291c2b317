/*
 * Handles the NO button of the call dialog that CallPhoneClickListener opens: it only dismisses
 * the dialog.
 */
package com.galvitia.mapview;

import android.content.DialogInterface;

class CallDialogNegativeListener implements DialogInterface.OnClickListener {
    final CallPhoneClickListener parent;
    CallDialogNegativeListener(CallPhoneClickListener host) { parent = host; }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
