/*
 * Cancel button of the loan year dialog. A press cancels the dialog and changes no calculator
 * state.
 */
package com.galvitia.mapview;

import android.content.DialogInterface;

class YearDialogCancelListener implements DialogInterface.OnClickListener {

	final YearDialogClickListener parent;
	YearDialogCancelListener(YearDialogClickListener yearDialogClickListener)
	{
		this.parent = yearDialogClickListener;
	}
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
	    arg0.cancel();
	}

}
