/*
 * Cancel button of the interest rate dialog. A press cancels the dialog and changes no calculator
 * state.
 */
package com.galvitia.mapview;

import android.content.DialogInterface;

class RateDialogCancelListener implements DialogInterface.OnClickListener {

	final RateDialogClickListener parent;
	RateDialogCancelListener(RateDialogClickListener rate)
	{
		this.parent = rate;
	}
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
	    arg0.cancel();
	}

}
