/*
 * Runs on the UI thread after ImageCacheSaver and shows the cached image for its URL. It reads the
 * first t_Img row matching the task's URL and decodes the stored bytes into a bitmap. If the
 * owner's cachedBitmap is still empty, it fills it. It then sets the image view to the bitmap
 * scaled to the screen width.
 */
package com.galvitia.mapview;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

class ImageDisplayer implements Runnable {
	final ImageCacheSaver task;

	ImageDisplayer(ImageCacheSaver task) {
		this.task = task;
	}

	public void run() {
		Cursor cursor = MyActivity.database
				.findByStringField("t_Img",
						"ImageURL", task.imageUrl);
		if (cursor.getCount() > 0) {

			cursor.moveToFirst();
			byte[] imageData = cursor.getBlob(cursor
					.getColumnIndex("ImageData"));
			if (imageData != null) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inPurgeable = true;
				Bitmap bitmap = BitmapFactory.decodeByteArray(imageData,
						0, imageData.length,
						options);

				// A separate decode fills cachedBitmap only the first time. Once it is set, later
				// runs leave it unchanged.
				if (task.owner.cachedBitmap == null) {
					task.owner.cachedBitmap = BitmapFactory
							.decodeByteArray(imageData, 0,
									imageData.length, options);
				}

				if (bitmap != null) {
					int width = MyActivity.screenWidth;
					// height scaled to the screen width, keeping the aspect ratio
					int cP = (width * 100) * bitmap.getHeight()
							/ bitmap.getWidth();
					// cP keeps two extra digits before the integer division by 100. For example,
					// width 720 and a 400x300 bitmap give 72000*300/400 = 54000, so calHeight is
					// 540.
					float calHeight = cP / 100;
					Log.v("INFO", "bitmap height = " + bitmap.getHeight()
							+ " , bitmap width = " + bitmap.getWidth()
							+ " , calheight = " + calHeight);
					task.imageView
							.setImageBitmap(Bitmap.createScaledBitmap(
									bitmap, width, (int) calHeight, false));
					System.gc();
				}

			}
		}
		// Closed on every path, including when no row matched.
		cursor.close();

	}
}
