package com.galvitia.mapview;

import android.app.ProgressDialog;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import java.io.File;

class OfflineHtmlClickListener implements View.OnClickListener {
    final DetailFragment owner;
    OfflineHtmlClickListener(DetailFragment fragment) { owner = fragment; }
    @Override
    public void onClick(View v) {
        // A tour already unpacked to html/<propertyId>/unzip/UEMVT.html (the page the download opens) opens
        // directly, with no download or unzip.
        File tourPage = new File(Environment.getExternalStorageDirectory().toString()+ "/html/" +owner.propertyId+"/"+ "unzip"+ "/" + "UEMVT.html");
        if(tourPage.exists()){
            Log.v("INFO", "have file");
            owner.openVirtualTour(Environment.getExternalStorageDirectory().toString()+ "/html/" +owner.propertyId+"/"+"unzip"+"/"+ "UEMVT.html");
        }
        else {
            Log.v("INFO", "no file");
            File zipFile = new File(Environment.getExternalStorageDirectory().toString()+ "/html/" +owner.propertyId+"/" + owner.title + ".zip");
            // If the zip of an earlier download exists, it is unpacked instead of fetched again.
            if (zipFile.exists()){
                owner.getActivity().runOnUiThread(new UnzipDialogRunnable(this));
            } else {
                owner.progressDialog = new ProgressDialog(owner.getActivity());
                owner.progressDialog.setMessage("Loading...");
                owner.progressDialog.setCancelable(false);
                owner.progressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, "Cancel", new HtmlDownloadCancelListener(this));

                owner.progressDialog.show();
                // downloading must be true before downloadFile. The download loop keeps reading
                // only while it stays set, and the cancel button clears it.
                owner.downloading = true;
                owner.downloadFile(owner.virtualTourUrl,owner.title);
            }
        }
    }
}
