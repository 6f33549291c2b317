package com.galvitia.mapview;

import android.app.Activity;
import android.content.ContentValues;
import android.widget.ImageView;

/**
 * Fetches an image and stores it in t_Img under its URL, then hands display to the UI thread.
 */
class ImageDownloadTask5 implements Runnable {
   final RegionFragment fragment;
   final String imageUrl;
   final ImageView imageView;

   ImageDownloadTask5(RegionFragment fragment, String imageUrl, ImageView imageView) {
      this.fragment = fragment;
      this.imageUrl = imageUrl;
      this.imageView = imageView;
   }

   @Override
   public void run() {
      byte[] buffer = MyActivity.utilsHelper.fetchBytes(this.imageUrl);
      if(buffer != null) {
         // cache the downloaded image in the local database
         ContentValues values = new ContentValues();
         values.put("ImageURL", this.imageUrl);
         values.put("ImageData", buffer);
         MyActivity.database.insert("t_Img", values);
         System.gc();
      }

      // This is posted even when fetchBytes returns null, so an earlier stored copy can still be
      // shown, but not once the fragment has left its activity.
      Activity activity = this.fragment.getActivity();
      if(activity != null) {
         activity.runOnUiThread(new ImageDisplayTask2(this));
      }
   }
}
