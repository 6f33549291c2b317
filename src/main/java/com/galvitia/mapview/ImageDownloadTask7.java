package com.galvitia.mapview;

import android.app.Activity;
import android.content.ContentValues;

/**
 * Fetches one image off the UI thread, caches it in t_Img and then refreshes the grid.
 */
class ImageDownloadTask7 implements Runnable
{
	final PropertyGridAdapter adapter;
	final String url;

	ImageDownloadTask7(PropertyGridAdapter adapter, String url)
	{
		this.adapter = adapter;
		this.url = url;
	}

	@Override
	public void run()
	{
		byte[] imageData = MyActivity.utilsHelper.fetchBytes(url);

		if (imageData != null)
		{
			ContentValues values = new ContentValues();
			values.put("ImageURL", url);
			values.put("ImageData", imageData);

			MyActivity.database.insert("t_Img", values);

			System.gc();
		}

		// Posted even when nothing was fetched, unless the fragment is detached; adapter changes
		// must run on the UI thread.
		Activity activity = adapter.owner.getActivity();
		if (activity != null)
			activity.runOnUiThread(
					new NotifyAdapterTask(this));
	}
}
