/*
 * Downloads one thumbnail's bytes on a worker thread, caches them in the t_Img table under the
 * image URL, and then has the adapter redraw on the UI thread.
 */
package com.galvitia.mapview;

import android.app.Activity;
import android.content.ContentValues;

class ImageFetchTask implements Runnable {
    final ListItemAdapter adapter;

    String imageUrl;

    ImageFetchTask(ListItemAdapter adapter, String imageUrl) {
        this.adapter = adapter;
        this.imageUrl = imageUrl;
    }

    @Override
    public void run() {
        byte[] byteImg = MyActivity.utilsHelper.fetchBytes(imageUrl);
        // A failed fetch stores nothing. The next redraw then finds no row and starts another
        // fetch.
        if (byteImg != null) {
            ContentValues map = new ContentValues();
            map.put("ImageURL", imageUrl);
            map.put("ImageData", byteImg);
            MyActivity.database.insert("t_Img", map);
        }
        // The refresh is skipped when the fragment no longer has an activity.
        Activity activity = adapter.fragment.getActivity();
        if (activity != null)
            activity.runOnUiThread(new AdapterRefresher(this));
    }

}
