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
			File file2;
			Log.v("ID", "start unzip!");
			String extStorageDirectory2 = Environment.getExternalStorageDirectory()
					.toString() + "/html/"+starter.task.owner.propertyId;
			file2 = new File(extStorageDirectory2, "unzip");
			if (!file2.exists()) {
				file2.mkdir();
				Log.v("ID", "exits! folder html");
			}
			ZipUtils.unzipFile(starter.task.owner.getActivity(),
					starter.task.fileName + ".zip", extStorageDirectory2.toString(),
					true);
		} catch (IOException e) {
			e.printStackTrace();
			Log.v("ID", "error io!");
		}
		
		starter.task.owner.progressDialog.cancel();
		
		String htmlfile = Environment.getExternalStorageDirectory().toString() + "/html/"+starter.task.owner.propertyId +"/unzip/"+ "UEMVT.html";

		File f = new File(htmlfile);
		if (f.exists() && starter.task.owner.getActivity() != null) {
			Log.v("INFO", "have file");
			starter.task.owner.openVirtualTour(htmlfile);
		}
	}
}
