/*
 * Handles the NO button of the call dialog that CallPhoneAltClickListener opens: it dismisses the
 * dialog and places no call.
 */
package com.galvitia.mapview;

import android.content.DialogInterface;

class CallDialogAltNegativeListener implements DialogInterface.OnClickListener {
    final CallPhoneAltClickListener parent;
    CallDialogAltNegativeListener(CallPhoneAltClickListener host) { parent = host; }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
