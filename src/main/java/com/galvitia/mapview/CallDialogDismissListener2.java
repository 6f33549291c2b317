/*
 * Handles the NO button of the call-confirmation dialog by dismissing the dialog, so no call is
 * placed.
 */
package com.galvitia.mapview;

import android.content.DialogInterface;

class CallDialogDismissListener2 implements DialogInterface.OnClickListener {
final CallClickListener owner;
	
	CallDialogDismissListener2(CallClickListener owner)
	{
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}

}
