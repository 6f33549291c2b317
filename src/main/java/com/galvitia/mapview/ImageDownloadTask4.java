package com.galvitia.mapview;

import android.app.Activity;
import android.content.ContentValues;

/**
 * Runs off the UI thread: fetches the bytes, caches them in t_Img under their URL, then asks the
 * grid to redraw.
 */
class ImageDownloadTask4  implements Runnable {
    final FavouriteGridAdapter adapter;
        
    ImageDownloadTask4(final FavouriteGridAdapter favouriteGridAdapter, final String url) {
        adapter=favouriteGridAdapter;
        imgURL = url;
       
    }

    @Override
    public void run () {
        byte[] imgData = MyActivity.utilsHelper.fetchBytes(imgURL);
        // cache the image data, then refresh the grid
        if (imgData != null) {
        	ContentValues values=new ContentValues();
			
			values.put("ImageURL", imgURL);
			
			values.put("ImageData", imgData);
			
			MyActivity.database.insert("t_Img", values);
			
			System.gc();			
        }

        // The redraw is posted even when the fetch returns null, but not once the fragment is
        // detached.
        Activity activity = adapter.fragment.getActivity();
        if (activity != null)
            activity.runOnUiThread(new NotifyAdapterRunnable(this) );
    }
    
    
    private final String imgURL;
}
