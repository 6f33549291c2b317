/*
 * Dialog button handler that dismisses the dialog it belongs to, whichever button was pressed, and
 * does nothing else.
 */
package com.galvitia.mapview;

import android.content.DialogInterface;

class DialogDismissListener2 implements DialogInterface.OnClickListener {
    final RouteFallbackClickListener dialogHost;

    DialogDismissListener2(RouteFallbackClickListener dialogHost) {
        this.dialogHost = dialogHost;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
