/*
 * Runs on the UI thread once a content download has finished. It puts up a fresh progress dialog
 * with the unzip message, then starts the thread that unpacks the zip.
 */
package com.galvitia.mapview;

import android.app.ProgressDialog;

class ContentUnzipDialogTask implements Runnable {

    ContentDownloadTask task;

    ContentUnzipDialogTask(ContentDownloadTask contentDownloadTask) {
        this.task = contentDownloadTask;
    }

    @Override
    public void run() {
        // A new dialog is built because the download thread already dismissed the previous one.
        task.fragment.progressDialog = new ProgressDialog(task.fragment.getActivity());
        task.fragment.progressDialog.setTitle("Alert");
        task.fragment.progressDialog.setMessage("Unziping file,Please wait...");
        task.fragment.progressDialog.show();
        new ContentUnzipThread(this).start();
    }

}
