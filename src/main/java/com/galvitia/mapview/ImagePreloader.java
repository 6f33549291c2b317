/*
 * Fills the t_Img cache on a background thread for every URL in the main activity's idList,
 * downloading only URLs that have no row yet. It then posts an ImageRefresher to the UI thread so
 * the owner rebuilds its gallery grid.
 */
package com.galvitia.mapview;

import android.content.ContentValues;
import android.database.Cursor;

class ImagePreloader implements Runnable {
	final DetailFragment owner;

	ImagePreloader(DetailFragment owner) {
		this.owner = owner;
	}

	public void run() {

		for (int i = 0; i < MyActivity.idList.size(); i++) {
			Cursor cursor = MyActivity.database
					.findByStringField("t_Img", "ImageURL",
							MyActivity.idList.get(i));
			String imgUrl = MyActivity.idList.get(i);
			// A URL that already has a row is left as is, so a repeated preload does not download
			// it again.
			if (cursor.getCount() < 1) {
				byte[] imgByte = MyActivity.utilsHelper.fetchBytes(imgUrl);
				if (imgByte != null) {
					ContentValues cVals = new ContentValues();
					cVals.put("ImageURL", imgUrl);
					cVals.put("ImageData",
							imgByte);
					MyActivity.database.insert("t_Img", cVals);
					System.gc();
				}
				System.gc();
			}
			cursor.close();
		}

		// Any exception while posting, such as from a null activity after the fragment detached,
		// is printed, and the refresh is skipped.
		try {
            owner.getActivity()
				.runOnUiThread(new ImageRefresher(this));

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
