/*
 * Background job started by EventDetailFragment on an image cache miss. It fetches the bytes for
 * url and stores them as a new t_Img row when the fetch returned data, then posts ImageDisplayTask
 * to the UI thread to draw from the cache.
 */
package com.galvitia.mapview;

import android.app.Activity;
import android.content.ContentValues;
import android.widget.ImageView;

class ImageDownloadTask3 implements Runnable {
    final EventDetailFragment fragment;
    final String url;
    final ImageView imageView;

    ImageDownloadTask3(EventDetailFragment fragment, String url, ImageView imageView) {
        this.fragment = fragment;
        this.url = url;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        byte[] data = MyActivity.utilsHelper.fetchBytes(url);
        if (data != null) {
            ContentValues values = new ContentValues();
            values.put("ImageURL", url);
            values.put("ImageData", data);
            MyActivity.database.insert("t_Img", values);
            System.gc();
        }
        // getActivity is null once the fragment is detached; the redraw is then skipped, though
        // any fetched bytes are already cached.
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ImageDisplayTask(this));
        }
    }
}
