/*
 * Closes the contact-icon call dialog when NO is tapped; the which index is not read.
 */
package com.galvitia.mapview;

import android.content.DialogInterface;

class ContactImageCancelListener implements DialogInterface.OnClickListener{

	final ContactImageListener parent;
	
	ContactImageCancelListener (ContactImageListener listener)
	{
		parent = listener;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		dialog.dismiss();
	}

}
