/*
 * Dialog button handler that holds the fragment, URL, folder name and file name for one download.
 * DocumentDownloadTask reads these fields back once started.
 */
package com.galvitia.mapview;

import android.content.DialogInterface;

class DownloadConfirmListener implements DialogInterface.OnClickListener {
    final VirtualTourFragment fragment;

    DownloadConfirmListener(VirtualTourFragment fragment, String url, String folderName, String fileName) {
        this.fragment = fragment;
        this.url = url;
        this.folderName = folderName;
        this.fileName = fileName;
    }

    final String url;
    final String folderName;

    final String fileName;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored. The download gets its own thread so the dialog callback
        // returns at once.
        Thread downloadThread = new Thread(new DocumentDownloadTask(this));
        downloadThread.start();								//start the download file task
    }

}
