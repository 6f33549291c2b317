package com.galvitia.mapview;

import utils.SizeFormatter;

class PdfProgressUpdater implements Runnable {
	final PdfDownloader task;

	PdfProgressUpdater(PdfDownloader task) {
		this.task = task;
	}

	public void run() {
		task.owner.progressDialog.setMessage("Downloading...\n\n"
				+ SizeFormatter.formatSize(task.owner.spareCounterK) + "/"
				+ SizeFormatter.formatSize(task.owner.spareCounterL));
		task.owner.progressDialog.setProgress(task.owner.spareCounterK
				* 100 / task.owner.spareCounterL);
		if ((task.owner.spareCounterK * 100 / task.owner.spareCounterL) == 100) {
			task.owner.progressDialog.setMessage("Download Complete\n\n"
					+ SizeFormatter.formatSize(task.owner.spareCounterK) + "/"
					+ SizeFormatter.formatSize(task.owner.spareCounterL));
		}
	}
}
