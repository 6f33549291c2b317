/*
 * Downloads a zip from a URL into a folder on external storage, on a worker thread. Progress is
 * shared through the fragment's downloading, downloadedBytes and totalBytes fields. Each chunk
 * read posts a progress update to the UI thread. When the stream ends and downloading is still
 * set, it posts the unzip step, which leads on to loading the unpacked page. Clearing the
 * fragment's downloading flag from elsewhere stops the copy and skips the unzip.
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

class ContentDownloadTask implements Runnable {

    ContentDownloadTask(VirtualTourFragment fragment, String url, String folderName, String fileName) {
        this.fragment = fragment;
        this.url = url;
        this.folderName = folderName;
        this.fileName=fileName;
    }

    VirtualTourFragment fragment;
    String url;
    String folderName;
    String fileName;
    @Override
    public void run() {
        Log.v("ID", "url link = " + url);
        // The outer loop runs only while downloading holds. Both the normal end and the catch set
        // it false, so one pass normally ends the loop.
        while (fragment.downloading) {
            String path = Environment.getExternalStorageDirectory().toString() + "/html";
            File file = new File(path, "" + folderName);
            file.mkdirs();
            // The target is <external storage>/html/<folderName>/<fileName>.zip. mkdirs above
            // creates any missing folders on that path.
            File outputFile = new File(file, fileName +".zip" );    //step 1 - create a file to store temporary
            try {
                outputFile.createNewFile();                                    //step 2- create the file with the file name
            } catch (IOException e) {
                e.printStackTrace();
            }
            Log.v("INFO", "here");
            try (FileOutputStream fos = new FileOutputStream(outputFile)) {    //step 3 - create file output stream
                URL url = new URL(this.url);                                //step 4 - download the file by using the url link(given in the URL).
                HttpURLConnection c = (HttpURLConnection) url.openConnection();
                // Identity encoding keeps the server from compressing the body, so the bytes read
                // match the Content-Length that progress is measured against.
                c.setRequestProperty("Accept-Encoding", "identity");
                c.setRequestMethod("GET");
                c.setDoOutput(false);
                c.connect();
                Log.v("INFO", "here2");
                fragment.downloadedBytes = 0;
                fragment.totalBytes = c.getContentLength();
                InputStream is = c.getInputStream();
                byte[] buffer = new byte[1024];
                int len1 = 0;

                // The flag is tested before each read, so a cancel takes effect within one
                // 1024-byte chunk. A read returning 0 or -1 ends the copy.
                while (fragment.downloading&&(len1 = is.read(buffer)) > 0) {
                    Log.v("INFO", "here3");
                    fos.write(buffer, 0, len1);
                    fragment.downloadedBytes += len1;
                    fragment.getActivity().runOnUiThread(new ContentProgressUpdater(this));
                }
                Log.v("ID", "success download!");
                fragment.progressDialog.dismiss();
                // Only a download that was not cancelled moves on to the unzip dialog, which is
                // built on the UI thread.
                if (fragment.downloading) {
                    fragment.getActivity().runOnUiThread(new ContentUnzipDialogTask(this));
                }
                fragment.downloading = false;
                System.gc();
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure, such as a malformed URL or a network error, clears the flag so the
                // outer loop exits, and closes the dialog without unzipping.
                fragment.downloading = false;
                fragment.progressDialog.dismiss();
            }
        }
    }

}
