/*
 * Unpacks a freshly downloaded archive on a background thread and then opens the tour it contains.
 * It checks that html/<propertyId> stays inside html, makes an unzip subfolder, and hands the
 * archive to ZipUtils. It then cancels the dialog that DownloadCompleteRunnable showed. The tour
 * opens only when UEMVT.html is present after unpacking.
 */
package com.galvitia.mapview;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;

class DownloadUnzipThread extends Thread {
    final DownloadCompleteRunnable parent;
    DownloadUnzipThread(DownloadCompleteRunnable host) { parent = host; }
    @Override
    public void run() {
        try {
            Log.v("ID", "start unzip!");
            // This is the same folder DownloadRunnable wrote the archive into; the path is reached
            // through the DownloadCompleteRunnable → DownloadRunnable → DownloadStartListener
            // chain.
            File folder = new File(Environment.getExternalStorageDirectory().toString() + "/html/" + parent.parent.parent.owner.propertyId);
            // A folder that resolves outside html throws, which skips the unpack but still reaches
            // the dialog cancel below.
            if (!isInside(new File(Environment.getExternalStorageDirectory().toString() + "/html"), folder)) {
                throw new IOException("Invalid archive location");
            }
            File unzipFolder = new File(folder, "unzip");
            // mkdir creates only the last level; html/<propertyId> already exists because the
            // download created it.
            if (!unzipFolder.exists()) {
                unzipFolder.mkdir();
                Log.v("ID", "exits! folder html");
            }
            // The archive name is the download's base name plus .zip, the name DownloadRunnable
            // renamed the part file to.
            ZipUtils.unzipFile(parent.parent.parent.owner.getActivity(), parent.parent.parent.fileName + ".zip", Environment.getExternalStorageDirectory().toString() + "/html/" + parent.parent.parent.owner.propertyId, true);
        } catch (IOException e) {
            e.printStackTrace();
            Log.v("ID", "error io!");
        }
        // Runs whether or not unpacking succeeded, so the unzip dialog never stays on screen.
        parent.parent.parent.owner.progressDialog.cancel();
        // The tour opens only if UEMVT.html now exists in the unzip folder and the screen is still
        // shown; otherwise nothing further happens.
        File tourPage = new File(Environment.getExternalStorageDirectory().toString()+ "/html/" +parent.parent.parent.owner.propertyId+"/unzip"+"/" +"UEMVT.html");
        if(tourPage.exists() && parent.parent.parent.owner.getActivity() != null){
            Log.v("INFO", "have file");
            parent.parent.parent.owner.openVirtualTour(Environment.getExternalStorageDirectory().toString()+ "/html/" +parent.parent.parent.owner.propertyId+"/unzip"+"/" +"UEMVT.html");
        }
    }

    /**
     * Canonical paths with a trailing separator prevent a sibling such as html2 from passing as
     * inside html; a resolution failure counts as outside.
     */
    private static boolean isInside(File base, File target) {
        try {
            return target.getCanonicalPath().startsWith(base.getCanonicalPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
