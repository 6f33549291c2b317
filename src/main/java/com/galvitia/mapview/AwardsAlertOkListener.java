/*
 * Handles the Ok button of the offline alert raised by the Awards tab by dismissing the dialog.
 */
package com.galvitia.mapview;

import android.content.DialogInterface;

class AwardsAlertOkListener implements DialogInterface.OnClickListener {
	final AwardsTabListener parent;
	
	AwardsAlertOkListener(AwardsTabListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
