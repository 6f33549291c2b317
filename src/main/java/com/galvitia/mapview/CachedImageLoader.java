package com.galvitia.mapview;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

/**
 * Shows the cached image for request.imageUrl. It does nothing if the view has since been bound to
 * another URL, if t_Img has no row for that URL, or if the row's ImageData is null or no image.
 */
class CachedImageLoader implements Runnable {
    final ImageDownloadTask2 request;

    CachedImageLoader(ImageDownloadTask2 request) {
        this.request = request;
    }

    @Override
    public void run() {
        if (!request.imageUrl.equals(request.imageView.getTag()))
            return;
        Cursor cursor;

        cursor = MyActivity.database.findByStringField("t_Img", "ImageURL", request.imageUrl);

        if (cursor.getCount() > 0) {

            cursor.moveToFirst();
            byte[] data = cursor.getBlob(cursor.getColumnIndex("ImageData"));

            if (data != null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPurgeable = true;
                Bitmap image = BitmapFactory.decodeByteArray(data, 0,
                        data.length, options);

                if (image != null) {
                    int width = image.getWidth();
                    int height = image.getHeight();
                    // This is integer arithmetic that scales the height to the screen width and keeps
                    // the aspect ratio. For example, a width of 720 and a 400x300 image give
                    // 720*100*300/400/100 = 540.
                    float calheight = MyActivity.screenWidth * 100 * height / width / 100;
                    Log.v("INFO", "bitmap height = " + image.getHeight() + " , bitmap width = " + image.getWidth() + " , calheight = " + calheight);
                    request.imageView.setImageBitmap(Bitmap.createScaledBitmap(image, MyActivity.screenWidth, (int) calheight, false));

                    System.gc();
                }
            }
        }

        // The cursor is closed whether or not a row was found.
        cursor.close();
    }
}
