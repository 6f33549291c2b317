package com.galvitia.mapview;

import utils.SizeFormatter;

class ZipProgressUpdater implements Runnable {
	final ZipDownloader task;

	ZipProgressUpdater(ZipDownloader task) {
		this.task = task;
	}

	public void run() {
		task.owner.progressDialog.setMessage("Downloading...\n\n"
				+ SizeFormatter
						.formatSize(task.owner.spareCounterK)
				+ "/"
				+ SizeFormatter
						.formatSize(task.owner.spareCounterL));
		if ((task.owner.spareCounterK * 100 / task.owner.spareCounterL) == 100) {
			task.owner.progressDialog.setMessage("Download Complete\n\n"
					+ SizeFormatter
							.formatSize(task.owner.spareCounterK)
					+ "/"
					+ SizeFormatter
							.formatSize(task.owner.spareCounterL));
		}
	}
}
