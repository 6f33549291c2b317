/*
 * Runs the same download as the content task, but takes its URL, folder and file name from the
 * confirm listener that started it. Progress is shared through that listener's fragment. Each
 * chunk posts a DownloadProgressUpdater, and a finished, uncancelled download posts
 * UnzipDialogTask, which leads to unzipping and showing the page. Setting the fragment's
 * downloading flag false from another thread stops the copy between chunks.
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

class DocumentDownloadTask implements Runnable {
    final DownloadConfirmListener task;

    DocumentDownloadTask(DownloadConfirmListener task) {
        this.task = task;
    }

    @Override
    public void run() {
        Log.v("ID", "url link = " + task.url);
        // The loop runs only while the fragment's downloading flag is set. Both the normal end and
        // the catch set it false, so one pass normally ends it.
        while (task.fragment.downloading) {
            String path = Environment.getExternalStorageDirectory().toString() + "/html";
            File file = new File(path, "" + task.folderName);
            file.mkdirs();
            // The file is <external storage>/html/<folderName>/<fileName>.zip. The
            // FileOutputStream below opens it without append, so an earlier copy is truncated.
            File outputFile = new File(file, task.fileName + ".zip");    //step 1 - create a file to store temporary
            try {
                // A failure here is only printed. Opening the stream below creates the file
                // anyway, or fails into the catch.
                outputFile.createNewFile();                                    //step 2- create the file with the file name
            } catch (IOException e) {
                e.printStackTrace();
            }
            Log.v("INFO", "here");
            try (FileOutputStream fos = new FileOutputStream(outputFile)) {    //step 3 - create file output stream
                URL url = new URL(task.url);                                //step 4 - download the file by using the url link(given in the URL).
                HttpURLConnection c = (HttpURLConnection) url.openConnection();
                c.setRequestProperty("Accept-Encoding", "identity");
                c.setRequestMethod("GET");
                c.setDoOutput(false);
                c.connect();
                Log.v("INFO", "here2");
                // The counters are reset before reading, so progress for this file starts from
                // zero.
                task.fragment.downloadedBytes = 0;
                task.fragment.totalBytes = c.getContentLength();
                InputStream is = c.getInputStream();
                byte[] buffer = new byte[1024];
                int len1 = 0;

                // The flag is tested before each read, so a cancel stops the copy within one
                // 1024-byte chunk. The loop also ends when read returns 0 or -1.
                while (task.fragment.downloading && (len1 = is.read(buffer)) > 0) {
                    Log.v("INFO", "here3");
                    fos.write(buffer, 0, len1);
                    task.fragment.downloadedBytes += len1;
                    task.fragment.getActivity().runOnUiThread(new DownloadProgressUpdater(this));
                }
                Log.v("ID", "success download!");
                // The download dialog is closed before any unzip dialog is made. That dialog
                // replaces this one on the fragment.
                task.fragment.progressDialog.dismiss();
                if (task.fragment.downloading) {
                    task.fragment.getActivity().runOnUiThread(new UnzipDialogTask(this));
                }
                task.fragment.downloading = false;
                System.gc();
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception clears the flag, which ends the outer loop, and closes the dialog
                // without unzipping.
                task.fragment.downloading = false;
                task.fragment.progressDialog.dismiss();
            }
        }
    }
}
