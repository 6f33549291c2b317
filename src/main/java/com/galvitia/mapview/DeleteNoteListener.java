/*
 * Asks for confirmation before a task note is deleted, using a cancelable alert whose Yes button
 * runs DeleteConfirmListener and whose No button runs DeleteCancelListener. Both are built with
 * this listener and reach the fragment through it.
 */
package com.galvitia.mapview;

import android.app.AlertDialog;
import android.view.View;

class DeleteNoteListener implements View.OnClickListener {

	final CollectionDetailFragment fragment;

	DeleteNoteListener(CollectionDetailFragment collectiondetailfragment) {
		fragment = collectiondetailfragment;
	}

	@Override
	public void onClick(View view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
		builder.setCancelable(true);
		builder.setTitle("Alert!");
		builder.setMessage("Do you want to delete the note?");
		builder.setPositiveButton("Yes",
				new DeleteConfirmListener(this));
		builder.setNegativeButton("No",
				new DeleteCancelListener(this));
		builder.show();
	}
}
