/*
 * Closes the "Please enter Tittle." alert that TaskSaveListener shows when the title field is
 * empty; nothing else changes.
 */
package com.galvitia.mapview;

import android.content.DialogInterface;

class TitleAlertOkListener implements android.content.DialogInterface.OnClickListener {

	final TaskSaveListener saveListener;

	TitleAlertOkListener(TaskSaveListener tasksavelistener) {
		saveListener = tasksavelistener;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.dismiss();
	}
}
