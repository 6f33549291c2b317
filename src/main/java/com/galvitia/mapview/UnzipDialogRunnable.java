/*
 * Runs on the UI thread to show an unzip progress dialog on the fragment, then starts UnzipThread,
 * which cancels that dialog when unpacking ends.
 */
package com.galvitia.mapview;

import android.app.ProgressDialog;

class UnzipDialogRunnable implements Runnable {
    final OfflineHtmlClickListener parent;
    UnzipDialogRunnable(OfflineHtmlClickListener host) { parent = host; }
    @Override
    public void run() {
        parent.owner.progressDialog = new ProgressDialog(parent.owner.getActivity());
        parent.owner.progressDialog.setTitle("Alert");
        parent.owner.progressDialog.setMessage("Unziping file,Please wait...");
        parent.owner.progressDialog.show();
        new UnzipThread(this).start();
    }
}
