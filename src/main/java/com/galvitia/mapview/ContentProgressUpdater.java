/*
 * Runs on the UI thread after each downloaded chunk. It writes the fragment's downloaded and total
 * byte counts into the progress dialog and switches to a completion message at 100 percent.
 */
package com.galvitia.mapview;

class ContentProgressUpdater implements Runnable {

    ContentDownloadTask task;

    ContentProgressUpdater(ContentDownloadTask contentDownloadTask) {
        this.task = contentDownloadTask;
    }

    @Override
    public void run() {
        task.fragment.progressDialog.setMessage("Downloading...\n\n" + utils.SizeFormatter.formatSize(task.fragment.downloadedBytes) + "/" + utils.SizeFormatter.formatSize(task.fragment.totalBytes));
        // The count is widened to long before multiplying by 100, so totals above about 21 MB do
        // not overflow int. For example, 5,000 of 20,000 bytes gives 25.
        int percentage = (int) (((long) task.fragment.downloadedBytes * 100) / task.fragment.totalBytes);
        if (percentage == 100) {
            task.fragment.progressDialog.setMessage("Download Complete\n\n" + utils.SizeFormatter.formatSize(task.fragment.downloadedBytes) + "/" + utils.SizeFormatter.formatSize(task.fragment.totalBytes));
        }
    }

}
