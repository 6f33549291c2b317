package com.galvitia.mapview;

import android.content.DialogInterface;

/**
 * Cancel button of the event's route dialog; it only dismisses the dialog.
 */
class EventRouteCancelListener implements DialogInterface.OnClickListener {

	final EventRouteClickListener routeListener;

	EventRouteCancelListener(EventRouteClickListener routeListener) {
		this.routeListener = routeListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
