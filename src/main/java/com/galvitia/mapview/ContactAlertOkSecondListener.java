/*
 * Closes the contact tab's alert for a blank or "null" first contact title, dismissing the dialog
 * when Ok is pressed.
 */
package com.galvitia.mapview;

import android.content.DialogInterface;

class ContactAlertOkSecondListener implements DialogInterface.OnClickListener {
	final ContactTabListener contactTab;

	ContactAlertOkSecondListener(ContactTabListener contactTab) {
		this.contactTab = contactTab;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
