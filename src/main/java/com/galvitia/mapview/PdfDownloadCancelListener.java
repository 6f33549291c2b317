/*
 * Handles Cancel on the brochure download dialog. It deletes the partial pdf/<title>.pdf.part file
 * when that file lies inside pdf, clears the shared downloading flag, logs whether the file is
 * gone, and dismisses the dialog.
 */
package com.galvitia.mapview;

import android.content.DialogInterface;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;

class PdfDownloadCancelListener implements DialogInterface.OnClickListener {
    final PdfOpenClickListener parent;
    PdfDownloadCancelListener(PdfOpenClickListener host) { parent = host; }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The path is built from the title, the same base name PdfOpenClickListener passes to
        // startDownload.
        File brochureFile = new File(Environment.getExternalStorageDirectory() + "/pdf/" + parent.owner.title + ".pdf.part");
        // Only a part file that resolves inside pdf is deleted, and the flag is cleared here only
        // when one existed.
        if (brochureFile.exists() && isInside(new File(Environment.getExternalStorageDirectory() + "/pdf"), brochureFile)) {
            parent.owner.downloading = false;
            brochureFile.delete();
        }
        File brochureFile2 = new File(Environment.getExternalStorageDirectory() + "/pdf/" + parent.owner.title + ".pdf.part");
        // The recheck picks the log line, and clears downloading when no file remains.
        if (brochureFile2.exists()){
            Log.v("INFO", "failed");
        } else {
            Log.v("INFO", "succes");
            parent.owner.downloading = false;
        }
        // Closes the dialog on every path, so Cancel always takes it away.
        parent.owner.progressDialog.dismiss();
    }

    /**
     * Compares canonical paths with a separator after the base, so pdf2 is not treated as inside
     * pdf; a resolution failure returns false.
     */
    private static boolean isInside(File base, File target) {
        try {
            return target.getCanonicalPath().startsWith(base.getCanonicalPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
