/*
 * Handles the NO button of the call confirmation dialog built by CallTollFreeListener2 by simply
 * dismissing the dialog.
 */
package com.galvitia.mapview;

import android.content.DialogInterface;

class CallDialogDismissListener implements DialogInterface.OnClickListener {
	final CallTollFreeListener2 parent;
	
	CallDialogDismissListener(CallTollFreeListener2 parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
