package com.galvitia.mapview;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

class ImageLoadRunnable implements Runnable {
    final ImageDownloadRunnable asyncTask;

    ImageLoadRunnable(ImageDownloadRunnable asyncTask) {
        this.asyncTask = asyncTask;
    }

    public void run() {
        Cursor cr = MyActivity.database.findByStringField(
                "t_Img",
                "ImageURL",
                this.asyncTask.url);

        if (cr.getCount() > 0) {
            cr.moveToFirst();
            byte[] picbyte = cr.getBlob(cr.getColumnIndex("ImageData"));
            if (picbyte != null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPurgeable = true;

                Bitmap bm = BitmapFactory.decodeByteArray(picbyte, 0, picbyte.length, options);
                if (bm == null) {
                    cr.close();
                    return;
                }
                int h = bm.getHeight();
                int w = bm.getWidth();
                // scale to screen width, keeping the aspect ratio (integer arithmetic)
                float calHeight = MyActivity.screenWidth * 100 * bm.getHeight() / bm.getWidth() / 100;
                Log.v("INFO", "bitmap height = " + bm.getHeight() + " , bitmap width = " + bm.getWidth() + " , calheight = " + calHeight);
                this.asyncTask.view.setImageBitmap(Bitmap.createScaledBitmap(bm, MyActivity.screenWidth, (int) calHeight, false));
                System.gc();
            }

        }
        cr.close();
    }
}
