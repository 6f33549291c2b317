/*
 * Shows a cached image on the UI thread. ImageDownloadTask5 posts this runnable after its fetch,
 * and run reads the t_Img rows whose ImageURL equals that task's imageUrl, decodes the ImageData
 * blob and sets it on the task's ImageView.
 */
package com.galvitia.mapview;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

class ImageDisplayTask2 implements Runnable {
   /**
    * Supplies both the lookup key and the view that receives the bitmap.
    */
   final ImageDownloadTask5 task;

   ImageDisplayTask2(ImageDownloadTask5 task) {
      this.task = task;
   }

   @Override
   public void run() {
      // read the cached image back and show it
      Cursor c = MyActivity.database.findByStringField("t_Img", "ImageURL", this.task.imageUrl);
      if(c.getCount() > 0) {
         // ImageDownloadTask5 inserts a new row on every successful fetch, so several rows can
         // share one URL; only the first row the cursor returns is used.
         c.moveToFirst();
         byte[] decodedByteArray = c.getBlob(c.getColumnIndex("ImageData"));
         BitmapFactory.Options options = new BitmapFactory.Options();
         options.inPurgeable = true;
         Bitmap bitmap = BitmapFactory.decodeByteArray(decodedByteArray, 0, decodedByteArray.length, options);
         BitmapFactory.decodeResource(MyActivity.activityContext.getResources(), R.drawable.calculator_loancalculator_nextbtn);
         // Bytes that do not decode leave the view as it is.
         if(bitmap != null) {
         bitmap.getWidth();
         bitmap.getHeight();
         this.task.imageView.setImageBitmap(bitmap);
         }
         System.gc();
      }

      // The cursor is closed whether or not a row matched.
      c.close();
   }
}
