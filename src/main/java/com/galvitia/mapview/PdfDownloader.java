/*
 * Downloads a brochure PDF on a background thread into a pdf folder on external storage, then
 * opens it. The owner fragment's downloading flag is shared state: the copy loop checks it before
 * each 1 KB read, so clearing it elsewhere stops the download. Each chunk adds to the owner's
 * downloadedBytes and posts a PdfProgressUpdater to the UI thread. totalBytes comes from the
 * response's Content-Length.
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

class PdfDownloader implements Runnable {

	final DetailFragment owner;
	final String pdfName;
	final String url;

	PdfDownloader(DetailFragment owner, String pdfName, String url) {
		this.owner = owner;
		this.pdfName = pdfName;
		this.url = url;
	}

	public void run() {

		// Both the normal path and the catch clear downloading, so the loop body runs once per
		// start.
		while (owner.downloading) {
			File dir, dstFile;

			String extStorageDirectory = Environment
					.getExternalStorageDirectory().toString();

			dir = new File(extStorageDirectory, "pdf");
			
			dir.mkdir();
			dstFile = new File(dir, pdfName+".pdf.part");
			try {
				dstFile.createNewFile();
			} catch (IOException e1) {

				e1.printStackTrace();
			}

			Log.v("INFO", "here");
			// Output stream
			try (FileOutputStream output = new FileOutputStream(dstFile)) {

				URL murl = new URL(url);
				HttpURLConnection conection = (HttpURLConnection) murl
						.openConnection();
				// Identity encoding asks the server not to compress the body, so Content-Length
				// matches the bytes counted below.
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

				if (owner.downloading) {
					while (owner.downloading) {
						if ((count = input.read(data)) > 0) {
							Log.v("INFO", "here3");
							output.write(data, 0, count);
							owner.downloadedBytes += count;
							owner.getActivity().runOnUiThread(
									new PdfProgressUpdater(this));
							
						}else{
							break;
						}
					}
				}
				// Only a download that was not cancelled is renamed from .part to .pdf and opened.
				// A cancelled one keeps the .part name.
				if (owner.downloading) {
					dstFile.renameTo(new File(dir, pdfName + ".pdf"));
					owner.openBrochure(pdfName);
				}
				
					// Reached on both completion and cancellation. The flag is cleared here so the
					// outer loop ends.
					owner.downloading = false;
					owner.progressDialog.dismiss();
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
