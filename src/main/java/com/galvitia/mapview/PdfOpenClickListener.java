/*
 * Opens the property brochure, downloading it first when needed. A pdf/<title>.pdf already on
 * external storage opens straight away. Otherwise, if a network is available, a
 * cancelable-only-by-button progress dialog is shown and the fragment starts the download. Without
 * a network a toast reports the failure.
 */
package com.galvitia.mapview;

import android.app.ProgressDialog;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.io.File;

class PdfOpenClickListener implements View.OnClickListener {
    final DetailFragment owner;
    PdfOpenClickListener(DetailFragment fragment) { owner = fragment; }
    @Override
    public void onClick(View v) {
        // The cached brochure is keyed by the property title, so two properties with the same
        // title share one file.
        File brocherExist = new File(Environment.getExternalStorageDirectory() + "/pdf/" + owner.title + ".pdf");
        if (brocherExist.exists()) {
            Log.v("INFO", "have file");
            owner.openBrochure(owner.title);
        } else {
            // The network is checked only when no cached file exists, so a stored brochure opens
            // offline.
            if (MyActivity.app.isNetworkAvailable()) {
                Log.v("INFO", "no file");
                owner.progressDialog = new ProgressDialog(owner.getActivity());
                owner.progressDialog.setMessage("Loading...");
                // A horizontal bar leaves room for the fragment to show percentage progress.
                owner.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // Back and outside taps cannot close the dialog, so only Cancel, through
                // PdfDownloadCancelListener, stops the download early.
                owner.progressDialog.setCancelable(false);
                owner.progressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, "Cancel", new PdfDownloadCancelListener(this));
                owner.progressDialog.show();
                // downloading is set before the download starts, giving the cancel button a flag
                // to clear.
                owner.downloading = true;
                owner.startDownload(owner.brochureUrl, owner.title);
            } else {
                Toast.makeText(owner.getActivity(), "Download PDF failed,Please check the internet connection!", Toast.LENGTH_LONG).show();
            }
        }
    }
}
