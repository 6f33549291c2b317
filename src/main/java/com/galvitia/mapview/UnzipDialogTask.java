/*
 * Runs on the UI thread after a document download completes. It opens a new unzip dialog on the
 * fragment, then starts UnzipThread3.
 */
package com.galvitia.mapview;

import android.app.ProgressDialog;

class UnzipDialogTask implements Runnable {
    final DocumentDownloadTask downloadTask;

    UnzipDialogTask(DocumentDownloadTask downloadTask) {
        this.downloadTask = downloadTask;
    }

    @Override() public void run() {
        // The dialog is stored on the fragment before the thread starts, so the thread can cancel
        // it when done.
        downloadTask.task.fragment.progressDialog = new ProgressDialog(downloadTask.task.fragment.getActivity());
        downloadTask.task.fragment.progressDialog.setTitle("Alert");
        downloadTask.task.fragment.progressDialog.setMessage("Unziping file,Please wait...");
        downloadTask.task.fragment.progressDialog.show();
        new UnzipThread3(this).start();
    }
}
