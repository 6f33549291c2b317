/*
 * Begins a download when its dialog button is clicked. It holds the fragment, the URL and the base
 * file name, and runs DownloadRunnable on a new background thread so the network work stays off
 * the UI thread.
 */
package com.galvitia.mapview;

import android.content.DialogInterface;

class DownloadStartListener implements DialogInterface.OnClickListener {
    final DetailFragment owner;
    final String url;
    final String fileName;
    DownloadStartListener(DetailFragment fragment, String downloadUrl, String downloadName) {
        owner = fragment;
        url = downloadUrl;
        fileName = downloadName;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        new Thread(new DownloadRunnable(this)).start();
    }
}
