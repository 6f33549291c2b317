/*
 * Posted to the UI thread after every chunk of a document download, it shows the fragment's
 * downloaded and total bytes in the progress dialog.
 */
package com.galvitia.mapview;

class DownloadProgressUpdater implements Runnable {
    final DocumentDownloadTask downloadTask;

    DownloadProgressUpdater(DocumentDownloadTask downloadTask) {
        this.downloadTask = downloadTask;
    }

    @Override
    public void run() {
        downloadTask.task.fragment.progressDialog.setMessage("Downloading...\n\n" + utils.SizeFormatter.formatSize(downloadTask.task.fragment.downloadedBytes) + "/" + utils.SizeFormatter.formatSize(downloadTask.task.fragment.totalBytes));
        // The multiply is done in long: 30,000,000 bytes times 100 is past int range but fits in a
        // long. 15,000,000 of 30,000,000 gives 50, and only reaching the total gives 100, which
        // swaps in the completion text.
        int percentage = (int) (((long) downloadTask.task.fragment.downloadedBytes * 100) / downloadTask.task.fragment.totalBytes);
        if (percentage == 100) {
            downloadTask.task.fragment.progressDialog.setMessage("Download Complete\n\n" + utils.SizeFormatter.formatSize(downloadTask.task.fragment.downloadedBytes) + "/" + utils.SizeFormatter.formatSize(downloadTask.task.fragment.totalBytes));
        }
    }
}
