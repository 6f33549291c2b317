/*
 * Runs on the UI thread once a download has finished. It puts up a new unzip progress dialog on
 * the fragment and starts DownloadUnzipThread, which cancels that dialog when it is done.
 */
package com.galvitia.mapview;

import android.app.ProgressDialog;

class DownloadCompleteRunnable implements Runnable {
    final DownloadRunnable parent;
    DownloadCompleteRunnable(DownloadRunnable host) { parent = host; }
    @Override
    public void run() {
        // The dialog is stored on the fragment so the unzip thread can reach and cancel it.
        parent.parent.owner.progressDialog = new ProgressDialog(parent.parent.owner.getActivity());
        parent.parent.owner.progressDialog.setTitle("Alert");
        parent.parent.owner.progressDialog.setMessage("Unziping file,Please wait...");
        parent.parent.owner.progressDialog.show();
        new DownloadUnzipThread(this).start();
    }
}
