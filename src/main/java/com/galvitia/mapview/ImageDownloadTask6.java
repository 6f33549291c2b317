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
    
    ImageDownloadTask6 (RegionDetailFragment frag, String i_url, ImageView i_view)
    {
    	host = frag;
    	imageUrl = i_url;
    	imageView = i_view;
    }
	
	@Override
	public void run() {
		byte[] bitmap = MyActivity.utilsHelper.fetchBytes(imageUrl);

	      if (bitmap != null)
	      {
	        ContentValues localContentValues = new ContentValues();
	        localContentValues.put("ImageURL", imageUrl);
	        localContentValues.put("ImageData", bitmap);

	        MyActivity.database.insert("t_Img", localContentValues);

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
