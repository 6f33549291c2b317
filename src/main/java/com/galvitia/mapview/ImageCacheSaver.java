/*
 * Downloads one image on a background thread, stores its bytes in the local t_Img table keyed by
 * URL, and then posts an ImageDisplayer to the UI thread. The displayer reads that row back and
 * shows it in the given ImageView.
 */
package com.galvitia.mapview;

import android.app.Activity;
import android.content.ContentValues;
import android.widget.ImageView;

class ImageCacheSaver implements Runnable {
	final DetailFragment owner;
	final String imageUrl;
	final ImageView imageView;

	ImageCacheSaver(DetailFragment owner, String imageUrl, ImageView imageView) {
		this.owner = owner;
		this.imageUrl = imageUrl;
		this.imageView = imageView;
	}

	public void run() {
		byte[] imgByte = MyActivity.utilsHelper.fetchBytes(imageUrl);

		if (imgByte != null) {

			ContentValues cVals = new ContentValues();

			cVals.put("ImageURL", imageUrl);
			cVals.put("ImageData", imgByte);

			MyActivity.database.insert("t_Img", cVals);
			System.gc();
		}

		// The display step is posted even when the fetch returned null, so a row cached earlier
		// can still be shown. It is skipped if the fragment is no longer attached to an activity.
		Activity activity = owner.getActivity();
		if (activity != null)
			activity.runOnUiThread(new ImageDisplayer(this));
	}
}
