package com.galvitia.mapview;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * UI-thread step that reads the newly cached bytes back from t_Img and shows them in the task's
 * view, unless that row view has since been bound to another URL.
 */
class SecondImageSetter
    implements Runnable
{

    SecondImageSetter(SecondImageDownloadTask secondimagedownloadtask)
    {
        super();
        task = secondimagedownloadtask;
    }

    public void run()
    {
        if(!task.imageUrl.equals(task.imageView.getTag()))
            return;
        // If several rows share this URL, the first one is used.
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
                    // Same square size as the adapter, a third of the screen width: 720 gives 240x240.
                    bitmap = Bitmap.createScaledBitmap(bitmap, MyActivity.screenWidth / 3, MyActivity.screenWidth / 3, false);
                    task.imageView.setImageBitmap(bitmap);
                    System.gc();
                }
            }
        }
        cursor.close();
    }

    final SecondImageDownloadTask task;
}
