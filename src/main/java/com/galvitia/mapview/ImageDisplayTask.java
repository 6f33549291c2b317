/*
 * Runs on the UI thread after ImageDownloadTask3 finishes. It reads the image for task.url back
 * from the t_Img cache and draws it, scaled to screen width, into task.imageView. It does not
 * compare the view's tag with the URL, so it draws into whichever view the task captured. When no
 * row exists, the blob is null or decoding fails, the view is left as it was.
 */
package com.galvitia.mapview;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

class ImageDisplayTask implements Runnable {
    final ImageDownloadTask3 task;

    ImageDisplayTask(ImageDownloadTask3 task) {
        this.task = task;
    }

    @Override
    public void run() {
        Cursor cuCursor = MyActivity.database.findByStringField("t_Img", "ImageURL", task.url);
        if (cuCursor.getCount() > 0) {
            cuCursor.moveToFirst();
            byte[] data = cuCursor.getBlob(cuCursor.getColumnIndex("ImageData"));
            if (data != null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPurgeable = true;
                Bitmap image = BitmapFactory.decodeByteArray(data, 0, data.length, options);
                if (image == null) {
                    // Closed here because the return skips the close at the end.
                    cuCursor.close();
                    return;
                }
                int width = image.getWidth();
                int height = image.getHeight();
                // Integer math keeps the aspect ratio: on a 720-pixel screen a 200x100 image gives
                // 720*100*100/200/100 = 360.
                float calheight = MyActivity.screenWidth * 100 * height / width / 100;
                Log.v("INFO", "bitmap height = " + image.getHeight() + " , bitmap width = " + image.getWidth() + " , calheight = " + calheight);
                task.imageView.setImageBitmap(Bitmap.createScaledBitmap(image, MyActivity.screenWidth, (int) calheight, false));
                System.gc();
            }
        }
        cuCursor.close();
    }
}
