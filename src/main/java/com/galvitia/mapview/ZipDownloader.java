/*
 * Downloads a virtual tour zip on a background thread into html/<propertyId> on external storage
 * and hands it to the unzip step. Like the PDF download, it shares the owner's downloading flag,
 * downloadedBytes and totalBytes with the UI. The read loop stops once the flag is cleared, and
 * each 1 KB chunk posts a ZipProgressUpdater. A completed download is renamed from .zip.part to
 * .zip, and an UnzipDialogStarter is posted to the UI thread.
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

class ZipDownloader implements Runnable {
	final DetailFragment owner;
	final String url;
	final String fileName;

	ZipDownloader(DetailFragment owner, String url, String fileName) {
		this.owner = owner;
		this.url = url;
		this.fileName = fileName;
	}

	public void run() {

		 Log.v("ID", "url link = " + url);
		// Both the normal path and the catch clear downloading, so the body runs once per start.
		while (owner.downloading) {
			File folder, partFile;

			String extStorageDirectory = Environment
					.getExternalStorageDirectory().toString() + "/html";

			// Appending "" turns the id into a folder name; for example, id 42 gives html/42.
			folder = new File(extStorageDirectory, owner.propertyId + "");

			folder.mkdirs();
			partFile = new File(folder, fileName + ".zip.part");
			try {
				partFile.createNewFile();
			} catch (IOException e1) {

				e1.printStackTrace();
			}

			// Output stream
			try (FileOutputStream output = new FileOutputStream(partFile)) {

				URL murl = new URL(url);
				HttpURLConnection conection = (HttpURLConnection) murl
						.openConnection();
				conection.setRequestProperty("Accept-Encoding", "identity");
				conection.setRequestMethod("GET");
				conection.setDoOutput(false);
				conection.connect();
				Log.v("INFO", "here2");
				owner.downloadedBytes = 0;
				owner.totalBytes = conection.getContentLength();
				InputStream input = conection.getInputStream();

				byte[] data = new byte[1024];
				int count;

				// The flag is tested before each read, so cancelling takes effect as soon as the
				// current read returns.
				while ((owner.downloading)
						&& ((count = input.read(data)) > 0)) {
					 Log.v("INFO", "here3");
					output.write(data, 0, count);
					owner.downloadedBytes += count;
					
					owner.getActivity().runOnUiThread(new ZipProgressUpdater(this));
				}
				Log.v("ID", "success download!");
				// Dismissed on every finish, cancelled or not. UnzipDialogStarter then creates a
				// fresh dialog for the unzip.
				owner.progressDialog.dismiss();
				if (owner.downloading)
				{
					partFile.renameTo(new File(folder, fileName + ".zip"));
					owner.getActivity().runOnUiThread(new UnzipDialogStarter(this));
				}
				owner.downloading = false;
				System.gc();
				output.close();

				
			} catch (Exception e) {
				e.printStackTrace();
				owner.downloading = false;
				owner.progressDialog.dismiss();
			}
		}
	}
}
