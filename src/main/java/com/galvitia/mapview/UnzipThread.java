/*
 * Unpacks an archive that an earlier download left at html/<propertyId>/<title>.zip on a
 * background thread. It checks the folder stays inside html, creates an unzip subfolder, and hands
 * the archive to ZipUtils. It then cancels the dialog that UnzipDialogRunnable showed. Unlike
 * DownloadUnzipThread, it does not open the tour afterwards.
 */
package com.galvitia.mapview;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;

class UnzipThread extends Thread {
    final UnzipDialogRunnable parent;
    UnzipThread(UnzipDialogRunnable host) { parent = host; }
    @Override
    public void run() {
        try {
            Log.v("ID", "start unzip!");
            File folder = new File(Environment.getExternalStorageDirectory().toString() + "/html/" + parent.parent.owner.propertyId);
            // Rejects a tour folder that resolves outside html on external storage, e.g. a
            // propertyId containing "../". The IOException skips the unpack.
            if (!isInside(new File(Environment.getExternalStorageDirectory().toString() + "/html"), folder)) {
                throw new IOException("Invalid archive location");
            }
            File unzipFolder = new File(folder, "unzip");
            // mkdir makes only the last level; the property folder already exists because the zip
            // was found in it.
            if (!unzipFolder.exists()) {
                unzipFolder.mkdir();
                Log.v("ID", "exits! folder html");
            }
            // The archive name comes from the title, matching the file OfflineHtmlClickListener
            // checked for.
            ZipUtils.unzipFile(parent.parent.owner.getActivity(), parent.parent.owner.title + ".zip", Environment.getExternalStorageDirectory().toString() + "/html/" + parent.parent.owner.propertyId, true);
        } catch (IOException e) {
            e.printStackTrace();
            Log.v("ID", "error io!");
        }
        // Cancelled after both success and an I/O failure, so the dialog always closes.
        parent.parent.owner.progressDialog.cancel();
    }

    /**
     * Matching against the base's canonical path plus a separator keeps siblings such as html2
     * out; any resolution error returns false.
     */
    private static boolean isInside(File base, File target) {
        try {
            return target.getCanonicalPath().startsWith(base.getCanonicalPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
