/*
 * Caches the images of the newest splash set. For each row with the latest SplashID it stores the
 * image bytes in t_Img unless that URL is already there, marks the row Downloaded, and when done
 * sets the fragment's isLoading flag.
 */
package com.galvitia.mapview;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

class SlideshowRunnable implements Runnable
{
   final HomeFragment home;
   
   SlideshowRunnable(HomeFragment home)
   {
      this.home=home;
   }
   public void run() {

      try {
          int latestSplashId =MyActivity.database.getLatestSplashId();

          // When getLatestSplashId returns 0, nothing is done.
          if(latestSplashId!=0){
              Cursor splashBD =MyActivity.database.findByIntField(MyActivity.database.getSplashTableName(), "SplashID",latestSplashId);

              if(splashBD.getCount() > 0){splashBD.moveToFirst();

                  // Loops by count and calls moveToNext at the end of each pass, so starting from
                  // moveToFirst the cursor visits each row once.
                  for(int i=0;i<splashBD.getCount();i++){

                      Log.v("INFO", "doing data ");
                      Cursor t_img = MyActivity.database.findByStringField("t_Img", "ImageURL",
                              splashBD.getString(splashBD.getColumnIndex("ImageURL")));

                      if (t_img.getCount() == 0) {
                          byte [] imagedata= home.bitmapCache.fetchBytes(splashBD.getString(splashBD.getColumnIndex("ImageURL")));
                          Log.v("INFO", "checkingID :"+MyActivity.database.getLatestSplashId());
                          ContentValues contentValues = new ContentValues();
                          contentValues.put("ImageURL", splashBD.getString(splashBD.getColumnIndex("ImageURL")));
                          contentValues.put("ImageData", imagedata);
                          MyActivity.database.insert("t_Img", contentValues);

                          System.gc();
                      }

                      ContentValues temp = new ContentValues();
                      String ImageURL = splashBD.getString(splashBD.getColumnIndex("ImageURL"));
                      // Downloaded is set to 1 whether the image was fetched now or was already
                      // stored. The update matches by URL, so every splash row with that URL is
                      // marked, whatever its SplashID.
                      temp.put("Downloaded",1);
                      // quotes are doubled so the URL stays inside the SQL literal
                      MyActivity.database.update(MyActivity.database.getSplashTableName(), temp, "ImageURL='" + String.valueOf(ImageURL).replace("'", "''") + "'");

                      t_img.close();

                      splashBD.moveToNext();

                  }
                  // Set only when the set had rows; with no rows, isLoading keeps its value.
                  home.isLoading=true;
              }
              splashBD.close();
          }

      } catch (Exception e) {
          // A failure stops the loop. Rows already handled keep their t_Img entry and their
          // Downloaded mark.
          e.printStackTrace();
      }
   }
}
