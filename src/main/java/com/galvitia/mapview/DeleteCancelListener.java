/*
 * Handles the No button of the delete confirmation built by DeleteNoteListener by dismissing the
 * dialog, leaving every task as it was.
 */
package com.galvitia.mapview;

import android.content.DialogInterface;

class DeleteCancelListener implements android.content.DialogInterface.OnClickListener {

	final DeleteNoteListener deleteListener;

	DeleteCancelListener(DeleteNoteListener deletenotelistener) {
		deleteListener = deletenotelistener;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.dismiss();
	}
}
