/*
 * Puts a cached image into the ImageView of its ImageDownloadTask6; that task posts it to the UI
 * thread after a download. It reads the first t_Img row whose ImageURL matches the task's URL and
 * decodes the ImageData blob. The image is then scaled to the screen width with its aspect ratio
 * kept.
 */
package com.galvitia.mapview;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

class ImageBindRunnable implements Runnable {

	final ImageDownloadTask6 task;
	
	ImageBindRunnable (ImageDownloadTask6 task6)
	{
		task = task6;
	}
	
	
	@Override
	public void run() {
		
		 Cursor cr = null;
    	  cr = MyActivity.database.findByStringField("t_Img", "ImageURL", task.imageUrl);

    	  if (cr.getCount() > 0)
    	  {
    		  cr.moveToFirst();

          byte[] img = cr.getBlob(cr.getColumnIndex("ImageData"));
          BitmapFactory.Options options = new BitmapFactory.Options();
	        options.inPurgeable = true;
	        
          Bitmap bitmap = BitmapFactory.decodeByteArray(img, 0, img.length, options);
          // Bytes that do not decode leave the view as it is.
          if (bitmap != null)
          {
          // Integer steps: on a 720-wide screen a 400x300 bitmap gives 720*100*300 = 21600000,
          // /400 = 54000, /100 = 540.
          float scalheight = MyActivity.screenWidth * 100 * bitmap.getHeight() / bitmap.getWidth() / 100;
	        
	        Log.v("INFO", "bitmap height = "+bitmap.getHeight()+" , bitmap width = "+bitmap.getWidth()
	        		+" , calheight = "+scalheight);
	        
	        Bitmap new_bitmap = Bitmap.createScaledBitmap(bitmap, MyActivity.screenWidth, (int)scalheight, false);

          task.imageView.setImageBitmap(new_bitmap);
          
          System.gc();
          }
    	  }
    	  
    	  // The cursor is closed whether or not a row matched.
    	  cr.close();

	}

}
