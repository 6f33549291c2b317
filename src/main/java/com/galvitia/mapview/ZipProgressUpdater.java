/*
 * Updates the owner's progress dialog text on the UI thread with the downloaded and total sizes.
 * Unlike the PDF updater, it sets no progress value.
 */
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
						.formatSize(task.owner.downloadedBytes)
				+ "/"
				+ SizeFormatter
						.formatSize(task.owner.totalBytes));
		// The text changes to Download Complete only when the integer percent reaches 100, for
		// example 2048 of 2048 bytes.
		if ((task.owner.downloadedBytes * 100 / task.owner.totalBytes) == 100) {
			task.owner.progressDialog.setMessage("Download Complete\n\n"
					+ SizeFormatter
							.formatSize(task.owner.downloadedBytes)
					+ "/"
					+ SizeFormatter
							.formatSize(task.owner.totalBytes));
		}
	}
}
