/*
 * Unpacks the downloaded zip into <external storage>/html/<folderName> off the UI thread. It then
 * cancels the unzip dialog and, if the fragment still has an activity, posts the page loader to
 * the UI thread.
 */
package com.galvitia.mapview;

import android.app.Activity;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;

class ContentUnzipThread extends Thread {

    ContentUnzipDialogTask task;

    ContentUnzipThread(ContentUnzipDialogTask contentUnzipDialogTask) {
        this.task = contentUnzipDialogTask;
    }

    @Override
    public void run() {
        try {
            Log.v("ID", "start unzip!");
            String unzipto = Environment.getExternalStorageDirectory().toString() + "/html/" + task.task.folderName;
            File unzipFolder = new File(unzipto, "unzip");
            // mkdir creates only this last level, so it relies on the download step having already
            // made the folder above it.
            if (!unzipFolder.exists()) {
                unzipFolder.mkdir();
                Log.v("ID", "exits! folder html");
            }
            ZipUtils.unzipFile(task.task.fragment.getActivity(),task.task.fileName+".zip",unzipto,true);
        } catch (IOException e) {
            e.printStackTrace();
            Log.v("ID", "error io!");
        }
        // The dialog is cancelled whether or not unzipping threw, so the wait message never
        // outlives this thread.
        task.task.fragment.progressDialog.cancel();

        Activity activity = task.task.fragment.getActivity();
        // getActivity returns null once the fragment is detached, and in that case the page is
        // simply not shown.
        if (activity != null) {
            activity.runOnUiThread(new ContentWebViewLoader(this));
        }
    }
}
