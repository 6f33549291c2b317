/*
 * Closes the call dialog when NO is tapped; the which index is not read.
 */
package com.galvitia.mapview;

import android.content.DialogInterface;

class ContactCallCancelListener implements DialogInterface.OnClickListener{

	final ContactCallListener parent;
	
	ContactCallCancelListener (ContactCallListener listener)
	{
		parent = listener;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		dialog.dismiss();
	}

}
