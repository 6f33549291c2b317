/*
 * Refreshes the owner's progress dialog on the UI thread with the downloaded and total sizes and a
 * percentage.
 */
package com.galvitia.mapview;

import utils.SizeFormatter;

class PdfProgressUpdater implements Runnable {
	final PdfDownloader task;

	PdfProgressUpdater(PdfDownloader task) {
		this.task = task;
	}

	public void run() {
		task.owner.progressDialog.setMessage("Downloading...\n\n"
				+ SizeFormatter.formatSize(task.owner.downloadedBytes) + "/"
				+ SizeFormatter.formatSize(task.owner.totalBytes));
		// Integer percent: 512 of 2048 bytes gives 51200/2048 = 25. The message switches to
		// Download Complete only when this reaches exactly 100.
		task.owner.progressDialog.setProgress(task.owner.downloadedBytes
				* 100 / task.owner.totalBytes);
		if ((task.owner.downloadedBytes * 100 / task.owner.totalBytes) == 100) {
			task.owner.progressDialog.setMessage("Download Complete\n\n"
					+ SizeFormatter.formatSize(task.owner.downloadedBytes) + "/"
					+ SizeFormatter.formatSize(task.owner.totalBytes));
		}
	}
}
