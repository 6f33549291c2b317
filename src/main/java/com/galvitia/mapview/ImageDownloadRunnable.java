package com.galvitia.mapview;

import android.app.Activity;
import android.content.ContentValues;
import android.widget.ImageView;

class ImageDownloadRunnable implements Runnable {

    final NewsDetailFragment fragment;
    final String url;
    final ImageView view;

    ImageDownloadRunnable(NewsDetailFragment fragment, String url, ImageView view) {
        this.fragment = fragment;
        this.url = url;
        this.view = view;
    }

    public void run() {

        byte[] bt = MyActivity.utilsHelper.fetchBytes(this.url);

        if (bt != null) {
            ContentValues cv = new ContentValues();
            cv.put("ImageURL", this.url);
            cv.put("ImageData", bt);
            MyActivity.database.insert("t_Img", cv);
            System.gc();
        }

        Activity activity = fragment.getActivity();
        if (MyActivity.currentPage.startsWith("NEWS_DETAIL") && activity != null) {
            activity.runOnUiThread(new ImageLoadRunnable(this));
        }
    }
}
