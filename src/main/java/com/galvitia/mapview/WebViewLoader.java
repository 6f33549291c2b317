/*
 * Shows an unpacked document page on the UI thread. It checks for UEMVT.html under the folder's
 * unzip directory, and only if the file exists does it swap the listing layout for the web layout,
 * set up the fragment's web view and load the page from a file URL. A missing file leaves the
 * screen as it was.
 */
package com.galvitia.mapview;

import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import java.io.File;

class WebViewLoader implements Runnable {
    final UnzipThread3 unzipThread;

    WebViewLoader(UnzipThread3 unzipThread) {
        this.unzipThread = unzipThread;
    }

    @Override() public void run() {
        String filepath = Environment.getExternalStorageDirectory().toString() + "/html/" + unzipThread.dialogTask.downloadTask.task.folderName + "/unzip/UEMVT.html";
        File f = new File(filepath);
        if (!f.exists()) { //file not exists!
        } else {
            Log.v("INFO", "have file");
            ((RelativeLayout)unzipThread.dialogTask.downloadTask.task.fragment.rootView.findViewById(R.id.rl_Listing)).setVisibility (View.GONE);
            ((RelativeLayout)unzipThread.dialogTask.downloadTask.task.fragment.rootView.findViewById(R.id.rl_web)).setVisibility (View.VISIBLE);
            // clearView blanks the previous content before the new page loads.
            unzipThread.dialogTask.downloadTask.task.fragment.webView.clearView();
            // Local pages may run scripts and read files. The two false settings keep scripts on
            // file URLs from reaching other file URLs or any other origin.
            unzipThread.dialogTask.downloadTask.task.fragment.webView.getSettings().setJavaScriptEnabled(true);
            unzipThread.dialogTask.downloadTask.task.fragment.webView.getSettings().setBuiltInZoomControls(true);
            unzipThread.dialogTask.downloadTask.task.fragment.webView.getSettings().setAllowFileAccess(true);
            unzipThread.dialogTask.downloadTask.task.fragment.webView.getSettings().setAllowContentAccess(true);
            unzipThread.dialogTask.downloadTask.task.fragment.webView.getSettings().setAllowFileAccessFromFileURLs(false);
            unzipThread.dialogTask.downloadTask.task.fragment.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            unzipThread.dialogTask.downloadTask.task.fragment.webView.loadUrl("file://" + Environment.getExternalStorageDirectory().toString() + "/html/" + unzipThread.dialogTask.downloadTask.task.folderName + "/unzip/UEMVT.html");
            // The client is set after loadUrl is called. From then on, LinkWebViewClient opens
            // links inside this same view.
            unzipThread.dialogTask.downloadTask.task.fragment.webView.setWebViewClient(new LinkWebViewClient(this));
        }
    }
}
