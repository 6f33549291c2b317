/*
 * Background half of second-level image loading. SecondPropertyAdapter.loadImage runs it on its
 * own thread for a URL not yet in t_Img. It fetches the bytes, caches them with their URL and
 * posts SecondImageSetter to the UI thread.
 */
package com.galvitia.mapview;

import android.app.Activity;
import android.content.ContentValues;
import android.widget.ImageView;

class SecondImageDownloadTask
    implements Runnable
{

    SecondImageDownloadTask(SecondPropertyAdapter secondpropertyadapter, String url, ImageView imageview)
    {
        super();
        adapter = secondpropertyadapter;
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
        // The setter is posted even after a failed fetch. It is posted only while PROPERTY_SECOND
        // is still the current page and the fragment is attached to an activity.
        if(MyActivity.currentPage.equals("PROPERTY_SECOND"))
        {
            SecondImageSetter secondimagesetter = new SecondImageSetter(this);
            Activity activity = adapter.fragment.getActivity();
            if(activity != null)
                activity.runOnUiThread(secondimagesetter);
        }
    }

    final SecondPropertyAdapter adapter;
    final String imageUrl;
    final ImageView imageView;
}
