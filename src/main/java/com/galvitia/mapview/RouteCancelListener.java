/*
 * Closes the Route dialog when Cancel is tapped; the which index is not read.
 */
package com.galvitia.mapview;

import android.content.DialogInterface;

class RouteCancelListener implements DialogInterface.OnClickListener{

	final RouteDialogListener parent;
	
	RouteCancelListener (RouteDialogListener listener)
	{
		parent = listener;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
