/*
 * Fetches the image bytes for a URL, caches them as a new t_Img row, and then posts
 * LoadAndScaleImageRunnable to the UI thread to show the stored image in the given ImageView.
 */
package com.galvitia.mapview;

import android.app.Activity;
import android.content.ContentValues;
import android.widget.ImageView;

class SaveAndLoadImageRunnable implements Runnable {
	final String imageUrl;
	final AboutUsFragment fragment;
	final ImageView imageView;
	
	SaveAndLoadImageRunnable(AboutUsFragment fragment, String imageUrl, ImageView img) {
		this.fragment = fragment;
		this.imageUrl = imageUrl;
		this.imageView = img;
	}
	
	@Override
	public void run() {
		
		byte[] imgData = MyActivity.utilsHelper.fetchBytes(imageUrl);
		 
		if (imgData != null) {
            ContentValues values = new ContentValues();
            values.put("ImageURL", imageUrl);
          
            values.put("ImageData", imgData);
            
            MyActivity.database.insert("t_Img",  values);
            
            System.gc();
        }
		
		Activity activity = fragment.getActivity();
		// The display step runs even when fetchBytes returned null, so an earlier cached row can
		// still be shown. It is skipped when the current page is not ABOUT_US or the fragment has
		// no activity.
		if (MyActivity.currentPage.equals("ABOUT_US") && activity != null)
			activity.runOnUiThread(new LoadAndScaleImageRunnable(this));
	}

}
