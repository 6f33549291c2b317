/*
 * Fetches a JSON list over HTTP off the UI thread, then on the UI thread compares its
 * last_updated_at with the value in the first t_main_content row. doInBackground delegates to
 * fetchJson, and onPostExecute passes the list to handleResult. The region URL list that
 * handleResult fills belongs to the HomeFragment and is read afterwards by ImageSaveRunnable, so
 * that list is state shared between the UI thread and the save thread.
 */
package com.galvitia.mapview;

import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import utils.HttpPoster;
import utils.JsonListParser;

/**
 * Element 0 of the fetched list carries last_updated_at, and later elements carry the three region
 * image URLs. A new timestamp refills regionImageUrls and saves the images on a new thread.
 */
public class ContentSyncTask  extends AsyncTask<String, Void, List<String>>
{
   final HomeFragment home;
   public ContentSyncTask(HomeFragment home) {
      this.home=home;
   }
     @Override
     protected void onPreExecute() {

     }

     @Override
     protected List<String> doInBackground(String... uri) {

         return fetchJson(uri);
     }
     
     protected List<String> fetchJson(String... uri) {
          
         List<String> jsonList = new ArrayList<String>();
         
         // Only uri[0] is used; any further arguments are ignored.
         String response = HttpPoster.post(uri[0], "utf-8");
         
         jsonList = JsonListParser.parse(response);
                
         return jsonList;
     }
     
     protected void handleResult(List<String> jsonList) {
          // An exception, such as get(0) on an empty list or a missing key, abandons the rest of
          // the method with no message.
          try {

              JSONObject mainFile=new JSONObject(jsonList.get(0));


              Log.v("INFO","see result size= "+jsonList.size());
              Log.v("INFO", "see json 1= " + jsonList.get(0));
              String old_last_updated="";
              Cursor t_content=MyActivity.database.selectAll("t_main_content");
              if(t_content.getCount() >0){t_content.moveToFirst();
                  old_last_updated= t_content.getString(t_content.getColumnIndex("last_updated_at"));
              }
              Log.v("INFO","getCount : "+t_content.getCount());
                  t_content.close();
                 String lastupdated= mainFile.get("last_updated_at").toString();

              // Refreshes only when the timestamp differs from the stored one and is not the
              // 0000-00-00 placeholder; a fetched 0000-00-00 is skipped even when the table is
              // empty.
              if(!lastupdated.equals(old_last_updated) && !lastupdated.equals("0000-00-00")){
                  Log.v("INFO","lastupdatedat : "+lastupdated);
                  Log.v("INFO","old_last_updated : "+old_last_updated);
                  // Each element clears the list before adding, so only the last element's three
                  // URLs remain, in central, southern, upcoming order. ImageSaveRunnable reads
                  // them by that index.
                  for (int i = 1; i < jsonList.size(); i++) {

                      JSONObject tempMain=new JSONObject(jsonList.get(i));
                      home.regionImageUrls.clear();
                      home.regionImageUrls.add(tempMain.get("Central_Region_resizedImage").toString());
                      home.regionImageUrls.add(tempMain.get("Southern_Region_resizedImage").toString());
                      home.regionImageUrls.add(tempMain.get("Upcoming_Project_resizedImage").toString());



                  }
                  Cursor splashBD =MyActivity.database.selectAll("t_main_content");
                  Log.v("INFO","getCount : "+splashBD.getCount());
                  splashBD.close();
                  // The save gets its own thread so its database writes and image fetches stay off
                  // the UI thread. The new timestamp is passed in so it can be stored with the
                  // URLs.
                  new Thread(new ImageSaveRunnable(this,lastupdated)).start();
              }
          } catch (Exception e) {
              // errors are ignored
          }
     }

     @Override
     protected void onPostExecute(List<String> result) {
          handleResult(result);
     }
}
