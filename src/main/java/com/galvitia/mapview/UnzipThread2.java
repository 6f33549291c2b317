/*
 * Extracts the downloaded tour zip for the owner's property into html/<propertyId> on external
 * storage and closes the unzip dialog. If UEMVT.html exists in the unzip subfolder, it then opens
 * that file as a virtual tour.
 */
package com.galvitia.mapview;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;

class UnzipThread2 extends Thread {
	final UnzipDialogStarter starter;

	UnzipThread2(UnzipDialogStarter starter) {
		this.starter = starter;
	}

	public void run() {
		try {
			Log.v("ID", "start unzip!");
			String tourFolder = Environment.getExternalStorageDirectory()
					.toString() + "/html/"+starter.task.owner.propertyId;
			File unzipFolder = new File(tourFolder, "unzip");
			if (!unzipFolder.exists()) {
				unzipFolder.mkdir();
				Log.v("ID", "exits! folder html");
			}
			ZipUtils.unzipFile(starter.task.owner.getActivity(),
					starter.task.fileName + ".zip", tourFolder,
					true);
		} catch (IOException e) {
			e.printStackTrace();
			Log.v("ID", "error io!");
		}
		
		// Cancelled whether or not extraction threw, so the dialog does not stay open after this
		// thread.
		starter.task.owner.progressDialog.cancel();
		
		String htmlfile = Environment.getExternalStorageDirectory().toString() + "/html/"+starter.task.owner.propertyId +"/unzip/"+ "UEMVT.html";

		File f = new File(htmlfile);
		// The activity check skips opening the tour when the fragment detached during the unzip.
		if (f.exists() && starter.task.owner.getActivity() != null) {
			Log.v("INFO", "have file");
			starter.task.owner.openVirtualTour(htmlfile);
		}
	}
}
