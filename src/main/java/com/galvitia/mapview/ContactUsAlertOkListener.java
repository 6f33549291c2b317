/*
 * Handles the Ok button of the offline alert raised by the Contact Us tab by dismissing the
 * dialog.
 */
package com.galvitia.mapview;

import android.content.DialogInterface;

class ContactUsAlertOkListener implements DialogInterface.OnClickListener {
	final ContactUsTabListener parent;
	
	ContactUsAlertOkListener(ContactUsTabListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
