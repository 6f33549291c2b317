/*
 * Runs on the UI thread after unzipping and looks for UEMVT.html inside the folder's unzip
 * directory. When the file is there, it hides the listing layout, shows the web layout, sets up
 * the fragment's web view and opens the page. When the file is missing nothing changes, so the
 * listing stays on screen.
 */
package com.galvitia.mapview;

import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import java.io.File;

class ContentWebViewLoader implements Runnable {

    ContentUnzipThread task;

    ContentWebViewLoader(ContentUnzipThread unzipThread) {
        this.task = unzipThread;
    }

    @Override
    public void run() {
        String filepath = Environment.getExternalStorageDirectory().toString() + "/html/" + task.task.task.folderName + "/unzip/UEMVT.html";
        File f = new File(filepath);
        if (!f.exists()) { //file not exists!
        } else {
            Log.v("INFO", "have file");
            ((RelativeLayout)task.task.task.fragment.rootView.findViewById(R.id.rl_Listing)).setVisibility (View.GONE);
            ((RelativeLayout)task.task.task.fragment.rootView.findViewById(R.id.rl_web)).setVisibility (View.VISIBLE);
            // clearView blanks whatever the view showed before the new page is loaded.
            task.task.task.fragment.webView.clearView();
            // Scripts and file access are turned on so the local page and its assets can load. The
            // two false settings below keep scripts on file URLs from reading other file URLs or
            // any other origin.
            task.task.task.fragment.webView.getSettings().setJavaScriptEnabled(true);
            task.task.task.fragment.webView.getSettings().setBuiltInZoomControls(true);
            task.task.task.fragment.webView.getSettings().setAllowFileAccess(true);
            task.task.task.fragment.webView.getSettings().setAllowContentAccess(true);
            task.task.task.fragment.webView.getSettings().setAllowFileAccessFromFileURLs(false);
            task.task.task.fragment.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            task.task.task.fragment.webView.loadUrl("file://" + Environment.getExternalStorageDirectory().toString() + "/html/" + task.task.task.folderName + "/unzip/UEMVT.html");
            // The client is set after loadUrl is called. From then on, links in the page open
            // inside this same view.
            task.task.task.fragment.webView.setWebViewClient(new ContentWebViewClient(this));

        }
    }

}
