/*
 * Runs on the UI thread after SaveImageRunnable has tried to store an image. It reads the blob
 * stored for that URL in t_Img, decodes it and shows it in the loader's ImageView at the full
 * screen width. The height keeps the aspect ratio. Unlike LoadAndScaleImageRunnable, it does not
 * track the bitmap in currentBitmap and uses full width for every orientation.
 */
package com.galvitia.mapview;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

class LoadImageFromDbRunnable implements Runnable {
	final SaveImageRunnable loader;
	
	LoadImageFromDbRunnable(SaveImageRunnable loader) {
		this.loader = loader;
	}
	
	@Override
	public void run() {
		byte[] imgData = null;
		
		Cursor cursor = MyActivity.database.findByStringField("t_Img", "ImageURL", loader.imageUrl);
	    
		// Only the first matching row is used; with no rows or a null blob nothing is shown.
		if (cursor.getCount() > 0) {
	    	cursor.moveToFirst();
	    	int colNum = cursor.getColumnIndex("ImageData");
	    	
	    	imgData = cursor.getBlob(colNum);
	    	
	    	if (imgData != null) {
	    		BitmapFactory.Options options = new BitmapFactory.Options();
	    		options.inPurgeable = true; 
	    		 
	    		Bitmap bitmap = BitmapFactory.decodeByteArray(imgData, 0, imgData.length, options);
	    		if (bitmap == null) {
	    			cursor.close();
	    			return;
	    		}
	            
	    		Bitmap bitmap_stretch = BitmapFactory.decodeResource(loader.fragment.getResources(), R.drawable.uem_image);
	    		
	    		@SuppressWarnings("unused")
				float oriWidth = bitmap.getWidth();
	            @SuppressWarnings("unused")
				float oriHeight = bitmap.getHeight();
	            // Integer math: screenWidth 720 with a 600x900 bitmap gives 72000*900/600/100 =
	            // 1080.
	            float calHeight = ((MyActivity.screenWidth * 100) * bitmap.getHeight() / bitmap.getWidth()) / 100;
	            
	            
	            Log.v("INFO", "bitmap height = "+bitmap.getHeight()+" , bitmap width = "+bitmap.getWidth()+" , calheight = "+calHeight);
	    		loader.imageView.setImageBitmap(Bitmap.createScaledBitmap(bitmap, MyActivity.screenWidth, (int)calHeight, false));
	    		
	    		System.gc();
	    	}
	    }
		
		cursor.close();
	}
}
