/*
 * Closes the "Please enter Notes." alert that TaskSaveListener shows when the note field is empty;
 * nothing else changes.
 */
package com.galvitia.mapview;

import android.content.DialogInterface;

class NotesAlertOkListener implements android.content.DialogInterface.OnClickListener {

	final TaskSaveListener saveListener;

	NotesAlertOkListener(TaskSaveListener tasksavelistener) {
		saveListener = tasksavelistener;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.dismiss();
	}
}
