/*
 * Runs on the UI thread after SaveAndLoadImageRunnable has tried to store an image. It reads the
 * blob for that URL from t_Img and shows it in the loader's ImageView. The decoded bitmap replaces
 * the fragment's currentBitmap, and a scaled copy is what gets displayed.
 */
package com.galvitia.mapview;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

class LoadAndScaleImageRunnable implements Runnable {
	final SaveAndLoadImageRunnable loader;
	
	LoadAndScaleImageRunnable(SaveAndLoadImageRunnable loader) {
		this.loader = loader;
	}
	
	@Override
	public void run() {
		byte[] imgData = null;
		
		// If several rows share the URL, only the first is used; with no rows nothing is shown.
		Cursor cursor = MyActivity.database.findByStringField("t_Img", "ImageURL", loader.imageUrl);
	    
		if (cursor.getCount() > 0) {
	    	cursor.moveToFirst();
	    	int colNum = cursor.getColumnIndex("ImageData");
	    	
	    	imgData = cursor.getBlob(colNum);
	    	
	    	BitmapFactory.Options options = new BitmapFactory.Options();
    		options.inPurgeable = true; 
    		 
    		Bitmap bitmap = imgData == null ? null : BitmapFactory.decodeByteArray(imgData, 0, imgData.length, options);
    		if (bitmap == null) {
    			cursor.close();
    			return;
    		}
    		
    		//Recycle the previous bitmap and keep the current one so it can be freed later
    		if (loader.fragment.currentBitmap != null) {
    			loader.fragment.currentBitmap.recycle();
    			loader.fragment.currentBitmap = null;
    			System.gc();
    		}
    		loader.fragment.currentBitmap = bitmap;

    		@SuppressWarnings("unused")
			float oriWidth = bitmap.getWidth();
            @SuppressWarnings("unused")
			float oriHeight = bitmap.getHeight();
            
            // Landscape images fill the screen width and all others get half of it; a square image
            // takes the portrait branch. In both branches the height keeps the aspect ratio.
            if (bitmap.getWidth() > bitmap.getHeight()) { //landscape
        		// Integer arithmetic: with screenWidth 720 and a 1000x500 bitmap,
        		// 72000*500/1000/100 gives a height of 360.
        		float calHeight = ((MyActivity.screenWidth * 100) * bitmap.getHeight() / bitmap.getWidth()) / 100;
                
                Log.v("INFO", "bitmap height = "+bitmap.getHeight()+" , bitmap width = "+bitmap.getWidth()+" , calheight = "+calHeight);
        		loader.imageView.setImageBitmap(Bitmap.createScaledBitmap(bitmap, MyActivity.screenWidth, (int)calHeight, false));
        		
        		System.gc();
            } else { //portrait
            	// Example: screenWidth 720 and a 400x800 bitmap give a width of 360 and a height
            	// of 36000*800/400/100 = 720.
            	float calHeight = ((MyActivity.screenWidth/2 * 100) * bitmap.getHeight() / bitmap.getWidth()) / 100;
                
                Log.v("INFO", "bitmap height = "+bitmap.getHeight()+" , bitmap width = "+bitmap.getWidth()+" , calheight = "+calHeight);
        		loader.imageView.setImageBitmap(Bitmap.createScaledBitmap(bitmap, MyActivity.screenWidth/2, (int)calHeight, false));
        		
        		System.gc();
            }
	    }
		
		cursor.close();
	}
}
