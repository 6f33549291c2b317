/*
 * Refreshes the fragment's progress dialog with the downloaded and total byte counts, formatted by
 * SizeFormatter.
 */
package com.galvitia.mapview;

import utils.SizeFormatter;

class DownloadProgressRunnable implements Runnable {
    final DownloadRunnable parent;
    DownloadProgressRunnable(DownloadRunnable host) { parent = host; }
    @Override
    public void run() {
        // DownloadRunnable posts this after every chunk it writes, so the text follows the
        // download.
        parent.parent.owner.progressDialog.setMessage("Downloading...\n\n" + SizeFormatter.formatSize(parent.parent.owner.downloadedBytes) + "/" + SizeFormatter.formatSize(parent.parent.owner.totalBytes));
        // Switches to the complete message only when downloaded times 100 over total equals
        // exactly 100, that is once every byte has arrived.
        if((parent.parent.owner.downloadedBytes*100/parent.parent.owner.totalBytes)==100){
            parent.parent.owner.progressDialog.setMessage("Download Complete\n\n" + SizeFormatter.formatSize(parent.parent.owner.downloadedBytes) + "/" + SizeFormatter.formatSize(parent.parent.owner.totalBytes));
        }
    }
}
