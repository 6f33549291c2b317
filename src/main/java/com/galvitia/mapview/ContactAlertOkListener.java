/*
 * Closes the contact tab's alert for an empty contact list, dismissing the dialog when Ok is
 * pressed.
 */
package com.galvitia.mapview;

import android.content.DialogInterface;

class ContactAlertOkListener implements DialogInterface.OnClickListener {
	final ContactTabListener contactTab;

	ContactAlertOkListener(ContactTabListener contactTab) {
		this.contactTab = contactTab;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
