/*
 * Runs on the UI thread once a zip download finishes. It replaces the owner's progressDialog with
 * an unzip notice, shows it, and starts UnzipThread2 to extract the files off the UI thread.
 */
package com.galvitia.mapview;

import android.app.ProgressDialog;

class UnzipDialogStarter implements Runnable {
	final ZipDownloader task;

	UnzipDialogStarter(ZipDownloader task) {
		this.task = task;
	}

	public void run() {
		task.owner.progressDialog = new ProgressDialog(
				task.owner.getActivity());
		task.owner.progressDialog.setTitle("Alert");
		task.owner.progressDialog.setMessage("Unziping file,Please wait...");
		task.owner.progressDialog.show();
		new UnzipThread2(this).start();
	}
}
