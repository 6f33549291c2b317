/*
 * Background half of first-level image loading. PropertyAdapter.loadImage starts it on its own
 * thread for a URL missing from t_Img. It fetches the bytes, stores them with their URL, then
 * hands off to CachedImageSetter on the UI thread.
 */
package com.galvitia.mapview;

import android.app.Activity;
import android.content.ContentValues;
import android.widget.ImageView;

class ImageDownloadTask
    implements Runnable
{

    ImageDownloadTask(PropertyAdapter propertyadapter, String url, ImageView imageview)
    {
        super();
        adapter = propertyadapter;
        imageUrl = url;
        imageView = imageview;
    }

    public void run()
    {
        byte imageData[] = MyActivity.utilsHelper.fetchBytes(imageUrl);
        if(imageData != null) {
            ContentValues contentvalues = new ContentValues();
            contentvalues.put("ImageURL", imageUrl);
            contentvalues.put("ImageData", imageData);
            MyActivity.database.insert("t_Img", contentvalues);
            System.gc();
        }
        // The setter is posted even when the fetch returned null. It is posted only while the
        // first-level list is still the current page and the fragment still has an activity.
        if(MyActivity.currentPage.equals("PROPERTY_1ST"))
        {
            CachedImageSetter cachedimagesetter = new CachedImageSetter(this);
            Activity activity = adapter.fragment.getActivity();
            if(activity != null)
                activity.runOnUiThread(cachedimagesetter);
        }
    }

    final PropertyAdapter adapter;
    final String imageUrl;
    final ImageView imageView;
}
