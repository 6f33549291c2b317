/*
 * Runs on the thread that ContentSyncTask starts and walks the home fragment's region URL list by
 * index: 0 central, 1 southern, 2 upcoming. For each URL it first caches the image, then either
 * updates that column of t_main_content or holds the URL for later. A row is inserted only after
 * the loop, and only if t_main_content is still empty then.
 */
package com.galvitia.mapview;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

/**
 * Caches each regionImageUrls image in t_Img and records its URL in t_main_content. It updates
 * existing rows, or collects the URLs into one new row when the table is empty.
 */
class ImageSaveRunnable implements Runnable
{
   private final ContentSyncTask syncTask;
    String lastupdated;
   ImageSaveRunnable(ContentSyncTask syncTask,String lastupdated)
   {
      this.syncTask=syncTask;
       this.lastupdated=lastupdated;
   }
   public void run() {

          // Shared by all iterations. It collects column values only on the empty-table path and
          // is inserted once after the loop.
          ContentValues contentValues = new ContentValues();

         for (int i = 0; i < syncTask.home.regionImageUrls.size(); i++) {

             Log.v("INFO", "doing data ");
             // A lookup by URL skips the fetch when the image is already stored. A URL repeated in
             // the list is fetched once, because the later lookup finds the row inserted earlier.
             Cursor t_img = MyActivity.database.findByStringField("t_Img", "ImageURL", syncTask.home.regionImageUrls.get(i).toString());
             if(t_img.getCount()==0){

                 byte [] imagedata= syncTask.home.bitmapCache.fetchBytes(syncTask.home.regionImageUrls.get(i).toString());

                 ContentValues imageValues = new ContentValues();
                 imageValues.put("ImageURL", syncTask.home.regionImageUrls.get(i).toString());
                 imageValues.put("ImageData", imagedata);
                 MyActivity.database.insert("t_Img", imageValues);

                 // Asks for a collection after each stored image so the byte array can be
                 // reclaimed before the next fetch.
                 System.gc();
             }
             // Re-read on every pass, because an update in an earlier pass may have changed the
             // row.
             Cursor t_content=MyActivity.database.selectAll("t_main_content");
             if(t_content.getCount() >0){t_content.moveToFirst();
                 // quotes in stored values are doubled so they stay inside the SQL literal
                 if(i==0){
                     // The WHERE clause matches rows by the current value of the same column, so
                     // every row holding the old URL gets the new URL and the timestamp. For
                     // example, a stored a'b appears as 'a''b' in the clause.
                     String db_Central_Region_resizedImage= t_content.getString(t_content.getColumnIndex("Central_Region_resizedImage"));
                     Log.v("INFO","db_Central_Region_resizedImage = "+db_Central_Region_resizedImage);

                     ContentValues temp = new ContentValues();
                     temp.put("last_updated_at", lastupdated);
                     temp.put("Central_Region_resizedImage", syncTask.home.regionImageUrls.get(i).toString());
                     MyActivity.database.update("t_main_content", temp, "Central_Region_resizedImage='" + String.valueOf(db_Central_Region_resizedImage).replace("'", "''") + "'");

                 }else if(i==1){
                     String db_Southern_Region_resizedImage= t_content.getString(t_content.getColumnIndex("Southern_Region_resizedImage"));
                     Log.v("INFO","db_Southern_Region_resizedImage = "+db_Southern_Region_resizedImage);
                     ContentValues temp = new ContentValues();
                     temp.put("last_updated_at", lastupdated);
                     temp.put("Southern_Region_resizedImage",syncTask.home.regionImageUrls.get(i).toString());
                     MyActivity.database.update("t_main_content", temp, "Southern_Region_resizedImage='" + String.valueOf(db_Southern_Region_resizedImage).replace("'", "''") + "'");

                 }else if(i==2){
                     String db_Upcoming_Project_resizedImage= t_content.getString(t_content.getColumnIndex("Upcoming_Project_resizedImage"));
                     Log.v("INFO","db_Upcoming_Project_resizedImage = "+db_Upcoming_Project_resizedImage);
                     ContentValues temp = new ContentValues();
                     temp.put("last_updated_at", lastupdated);
                     temp.put("Upcoming_Project_resizedImage", syncTask.home.regionImageUrls.get(i).toString());
                     MyActivity.database.update("t_main_content",temp,"Upcoming_Project_resizedImage='"+String.valueOf(db_Upcoming_Project_resizedImage).replace("'", "''")+"'");

                 }

             }else{
                 // On the empty-table path nothing is written here. The values wait for the single
                 // insert after the loop, so one row gets all the URLs instead of one partial row
                 // per index.
                 Log.v("INFO","insert = "+i);
                 if(i==0){
                     contentValues.put("Central_Region_resizedImage", syncTask.home.regionImageUrls.get(i).toString());
                 }else if(i==1){
                     contentValues.put("Southern_Region_resizedImage", syncTask.home.regionImageUrls.get(i).toString());
                 }else if(i==2){
                     contentValues.put("Upcoming_Project_resizedImage", syncTask.home.regionImageUrls.get(i).toString());
                 }


             }
             t_content.close();

         }

          // Checked again after the loop. If the table stayed empty, contentValues now holds up to
          // three URLs and gets the timestamp below.
          Cursor t_content=MyActivity.database.selectAll("t_main_content");
          if(t_content.getCount() <1){

                  // The timestamp is added only here, once, not on each pass.
                  contentValues.put("last_updated_at", lastupdated);
                  MyActivity.database.insert("t_main_content", contentValues);


          }
   }
}
