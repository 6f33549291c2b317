/*
 * Cancel button of the amount dialog built by AmountDialogClickListener. A press cancels the
 * dialog and changes no calculator state itself.
 */
package com.galvitia.mapview;

import android.content.DialogInterface;

class AmountDialogCancelListener implements DialogInterface.OnClickListener {

	final AmountDialogClickListener parent;
	AmountDialogCancelListener(AmountDialogClickListener amountDialogClickListener)
	{
		this.parent = amountDialogClickListener;
	}
	
	@Override
	public void onClick(DialogInterface arg0, int arg1) {

	    arg0.cancel();
	}

}
