/*
 * Ok button of the rate disclaimer dialog. It dismisses the dialog and keeps a reference to the
 * listener that built it.
 */
package com.galvitia.mapview;

import android.content.DialogInterface;

class RateDisclaimerOkListener implements DialogInterface.OnClickListener {

	final RateDisclaimerListener parentListener;
	RateDisclaimerOkListener(RateDisclaimerListener parent)
	{
		this.parentListener = parent;
	}
	
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
	    arg0.dismiss();
	}

}
