/*
 * Handles Cancel on the tour download dialog. It clears the shared downloading flag so
 * DownloadRunnable stops. It deletes the partial html/<propertyId>/<title>.zip.part file when that
 * file lies inside html, logs whether the file is gone, and dismisses the dialog.
 */
package com.galvitia.mapview;

import android.content.DialogInterface;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;

class HtmlDownloadCancelListener implements DialogInterface.OnClickListener {
    final OfflineHtmlClickListener parent;
    HtmlDownloadCancelListener(OfflineHtmlClickListener host) { parent = host; }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Clearing downloading stops the download loop before its next read.
        parent.owner.downloading = false;
        // The name uses the title because OfflineHtmlClickListener starts the download with the
        // title as its base name, which DownloadRunnable extends with .zip.part.
        File partFile = new File(Environment.getExternalStorageDirectory().toString()+ "/html/" +parent.owner.propertyId+"/"+parent.owner.title + ".zip.part");
        // Deletes only a part file whose canonical path stays inside html.
        if (partFile.exists() && isInside(new File(Environment.getExternalStorageDirectory().toString() + "/html"), partFile)) {
            MyActivity.app.deleteDirectory(partFile);
        }
        // Checking again after the delete decides the log line: failed if the file remains, succes
        // if it is gone.
        File leftoverFile = new File(Environment.getExternalStorageDirectory().toString()+ "/html/" +parent.owner.propertyId+"/"+parent.owner.title + ".zip.part");
        if (leftoverFile.exists()){
            Log.v("ID", "failed");
        } else {
            Log.v("ID", "succes");
            parent.owner.downloading = false;
        }
        // Dismissed whatever the outcome, so Cancel always closes the dialog.
        parent.owner.progressDialog.dismiss();
    }

    /**
     * Appending a separator to the base stops a sibling folder such as html2 from matching. Paths
     * that cannot be resolved count as outside.
     */
    private static boolean isInside(File base, File target) {
        try {
            return target.getCanonicalPath().startsWith(base.getCanonicalPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
