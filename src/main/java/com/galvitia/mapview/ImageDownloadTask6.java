package com.galvitia.mapview;

import android.app.Activity;
import android.content.ContentValues;
import android.widget.ImageView;

/**
 * Runs on a plain worker thread. It downloads the image, caches it in t_Img keyed by URL, then
 * rebinds on the UI thread.
 */
class ImageDownloadTask6 implements Runnable{

	final RegionDetailFragment host;
	final String imageUrl;
    final ImageView imageView;
    
    ImageDownloadTask6 (RegionDetailFragment frag, String imageUrl, ImageView imageView)
    {
    	host = frag;
    	this.imageUrl = imageUrl;
    	this.imageView = imageView;
    }
	
	@Override
	public void run() {
		byte[] imageData = MyActivity.utilsHelper.fetchBytes(imageUrl);

	      if (imageData != null)
	      {
	        ContentValues values = new ContentValues();
	        values.put("ImageURL", imageUrl);
	        values.put("ImageData", imageData);

	        MyActivity.database.insert("t_Img", values);

	        System.gc();
	      }

	      // Binds only while currentPage is "REGION_DETAIL" and this detail is still in its activity.
	      // A failed download still posts the bind, which leaves the view unchanged if no cached row
	      // exists.
	      Activity activity = host.getActivity();
	      if (MyActivity.currentPage.equals("REGION_DETAIL") && activity != null)
	      {
	    	  activity.runOnUiThread(new ImageBindRunnable(this));
	      }
	}

}
