/*
 * Downloads one image off the UI thread, caches it in the t_Img table and asks the list to
 * refresh. ItemListAdapter.loadImage starts it on a new Thread after a cache miss while online.
 * run() stores the fetched bytes under their URL, then posts a CachedImageLoader built from this
 * task to the activity's UI thread.
 */
package com.galvitia.mapview;

import android.app.Activity;
import android.content.ContentValues;
import android.widget.ImageView;

class ImageDownloadTask2
        implements Runnable
{

    final ItemListAdapter adapter;
    final String imageUrl;
    final ImageView imageView;

    ImageDownloadTask2(ItemListAdapter itemlistadapter, String url, ImageView imageview)
    {
        adapter = itemlistadapter;
        imageUrl = url;
        imageView = imageview;
    }

    public void run()
    {
        byte imageData[] = MyActivity.utilsHelper.fetchBytes(imageUrl);
        // Null bytes store nothing, yet the refresh below is still posted.
        if (imageData != null)
        {
            ContentValues contentvalues = new ContentValues();
            contentvalues.put("ImageURL", imageUrl);
            contentvalues.put("ImageData", imageData);
            MyActivity.database.insert("t_Img", contentvalues);
            System.gc();
        }
        // Refresh the list only while a property detail page is still shown
        if (MyActivity.currentPage.equals("PROPERTY_THIRD_REGION") || MyActivity.currentPage.equals("PROPERTY_THIRD") || MyActivity.currentPage.equals("PROPERTY_THIRD_FAVOURITE") || MyActivity.currentPage.equals("PROPERTY_THIRD_SEARCH_FIRST") || MyActivity.currentPage.equals("PROPERTY_THIRD_SEARCH_SECOND") || MyActivity.currentPage.equals("PROPERTY_THIRD_SEARCH_THIRD"))
        {
            Activity activity = adapter.fragment.getActivity();
            // A detached fragment has no activity, so nothing is posted then.
            if (activity != null)
                activity.runOnUiThread(new CachedImageLoader(this));
        }
    }




}
