/*
 * Unpacks the downloaded document zip into the folder named by the confirm listener. It then
 * cancels the unzip dialog and, if the fragment still has an activity, posts WebViewLoader to show
 * the page.
 */
package com.galvitia.mapview;

import android.app.Activity;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;

class UnzipThread3 extends Thread {
    final UnzipDialogTask dialogTask;

    UnzipThread3(UnzipDialogTask dialogTask) {
        this.dialogTask = dialogTask;
    }

    @Override() public void run() {
        try {
            Log.v("ID", "start unzip!");
            String unzipto = Environment.getExternalStorageDirectory().toString() + "/html/" + dialogTask.downloadTask.task.folderName;
            File unzipFolder = new File(unzipto, "unzip");
            // The unzip subfolder is created only if missing. Its parent folder was made by the
            // download step.
            if (!unzipFolder.exists()) {
                unzipFolder.mkdir();
                Log.v("ID", "exits! folder html");
            }
            ZipUtils.unzipFile(dialogTask.downloadTask.task.fragment.getActivity(), dialogTask.downloadTask.task.fileName + ".zip", unzipto, true);
        } catch (IOException e) {
            e.printStackTrace();
            Log.v("ID", "error io!");
        }
        dialogTask.downloadTask.task.fragment.progressDialog.cancel();
        // getActivity is null once the fragment is detached, so the page is then never shown.
        Activity activity = dialogTask.downloadTask.task.fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new WebViewLoader(this));
        }
    }
}
