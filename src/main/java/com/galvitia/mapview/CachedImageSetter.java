/*
 * Second half of first-level image loading. ImageDownloadTask stores downloaded bytes in t_Img on
 * a worker thread and posts this object to the UI thread. Here the row is read back by URL,
 * decoded and drawn at full screen width.
 */
package com.galvitia.mapview;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

/**
 * Runs on the UI thread after a download and shows the newly cached bitmap, unless the row view
 * has since been bound to another URL.
 */
class CachedImageSetter
    implements Runnable
{

    CachedImageSetter(ImageDownloadTask imagedownloadtask)
    {
        super();
        task = imagedownloadtask;
    }

    public void run()
    {
        // The tag holds the URL the view was last bound to. A mismatch means the list recycled the
        // view for another property, which must not get this picture.
        if(!task.imageUrl.equals(task.imageView.getTag()))
            return;
        Cursor cursor = MyActivity.database.findByStringField("t_Img", "ImageURL", task.imageUrl);
        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            byte imageData[] = cursor.getBlob(cursor.getColumnIndex("ImageData"));
            if(imageData != null)
            {
                android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
                options.inPurgeable = true;
                Bitmap bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length, options);
                if(bitmap != null)
                {
                    // Integer arithmetic scales the height to keep the aspect ratio at screen
                    // width, truncating. With screenWidth 720 and a 400x301 bitmap,
                    // 720*100*301/400 is 54180, and /100 gives 541.
                    float scaledHeight = MyActivity.screenWidth * 100 * bitmap.getHeight() / bitmap.getWidth() / 100;
                    Log.v("INFO", (new StringBuilder("bitmap height = ")).append(bitmap.getHeight()).append(" , bitmap width = ").append(bitmap.getWidth()).append(" , calheight = ").append(scaledHeight).toString());
                    bitmap = Bitmap.createScaledBitmap(bitmap, MyActivity.screenWidth, (int)scaledHeight, false);
                    task.imageView.setImageBitmap(bitmap);
                    System.gc();
                }
            }
        }
        // Also reached when no row matched, as after a failed download, so the placeholder set by
        // PropertyAdapter stays.
        cursor.close();
    }

    final ImageDownloadTask task;
}
