/*
 * Downloads a zip archive on a background thread into html/<propertyId> on external storage. It
 * streams the HTTP body into a .zip.part file, updating shared byte counters on the fragment and
 * posting progress to the UI thread after each chunk. The fragment's downloading flag is shared
 * with the cancel button. Only when the transfer ends with the flag still set is the file renamed
 * to .zip and DownloadCompleteRunnable posted to start unpacking.
 */
package com.galvitia.mapview;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class DownloadRunnable implements Runnable {
    final DownloadStartListener parent;
    DownloadRunnable(DownloadStartListener host) { parent = host; }
    @Override
    public void run() {
        Log.v("ID", "url link = " + parent.url);
        // Runs while downloading is set; success, a failure and Cancel all clear it.
        while (parent.owner.downloading) {
            File file = null;
            String root = Environment.getExternalStorageDirectory().toString();
            // The target folder is html/<propertyId> under external storage, and the archive is
            // named after the base name held by DownloadStartListener.
            File myDir = new File(root + "/html" +"/"+parent.owner.propertyId);
            file = myDir;
            File htmlRoot = new File(root + "/html");
            // Rejects a folder or archive path that resolves outside html, for example a
            // propertyId containing "../". It clears the flag and dismisses the dialog before
            // returning.
            if (!isInside(htmlRoot, file) || !isInside(htmlRoot, new File(file, parent.fileName + ".zip"))) {
                Log.v("ID", "invalid download location");
                parent.owner.downloading = false;
                parent.owner.progressDialog.dismiss();
                return;
            }
            file.mkdirs();
            // Bytes go to a .zip.part file, so a half-written archive never carries the .zip name
            // that OfflineHtmlClickListener looks for.
            file = new File(file, parent.fileName + ".zip.part");
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try (FileOutputStream f = new FileOutputStream(file)) {
                URL u = new URL(parent.url);
                HttpURLConnection c = (HttpURLConnection) u.openConnection();
                // Asks for an uncompressed body, so the reported content length counts the same
                // bytes the read loop adds up.
                c.setRequestProperty("Accept-Encoding", "identity");
                c.setRequestMethod("GET");
                c.setDoOutput(false);
                c.connect();
                Log.v("INFO", "here2");
                parent.owner.downloadedBytes = 0;
                // getContentLength returns -1 when the server sends no length, and that value
                // becomes the progress total.
                parent.owner.totalBytes = c.getContentLength();
                InputStream in = c.getInputStream();
                byte[] buffer = new byte[1024];
                int len1 = 0;
                // Stops at end of stream, or before the next read once Cancel has cleared
                // downloading.
                while (parent.owner.downloading && (len1 = in.read(buffer)) > 0) {
                    Log.v("INFO", "here3");
                    f.write(buffer, 0, len1);
                    parent.owner.downloadedBytes += len1;
                    parent.owner.getActivity().runOnUiThread(new DownloadProgressRunnable(this));
                }
                Log.v("ID", "success download!");
                parent.owner.progressDialog.dismiss();
                // A cancelled transfer is neither renamed nor unpacked, and its .zip.part stays
                // for the cancel listener to remove.
                if(parent.owner.downloading) {
                    file.renameTo(new File(myDir, parent.fileName + ".zip"));
                    parent.owner.getActivity().runOnUiThread(new DownloadCompleteRunnable(this));
                }
                // Clearing the flag ends the outer loop after this single pass.
                parent.owner.downloading = false;
                System.gc();
                f.close();
            } catch (Exception e) {
                e.printStackTrace();
                parent.owner.downloading = false;
                parent.owner.progressDialog.dismiss();
            }
       }
    }

    /**
     * Compares canonical paths with a separator appended, so html2/x does not count as inside
     * html. A path that cannot be resolved counts as outside.
     */
    private static boolean isInside(File base, File target) {
        try {
            return target.getCanonicalPath().startsWith(base.getCanonicalPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
