/*
 * Fetches a JSON list over HTTP off the UI thread, then on the UI thread checks element 0's
 * last_updated_at against the value the database reports. When they differ, it advances the splash
 * id kept in app settings and inserts one splash row per later element under that new id, then
 * asks the home fragment to load slides. doInBackground delegates to fetchJson, and onPostExecute
 * passes the list to handleResult.
 */
package com.galvitia.mapview;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import utils.HttpPoster;
import utils.JsonListParser;

public class SplashSyncTask  extends AsyncTask<String, Void, List<String>>
{
   private final HomeFragment home;
   public SplashSyncTask(HomeFragment home) {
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
         
         // Only uri[0] is used.
         String response = HttpPoster.post(uri[0], "utf-8");
         
         jsonList = JsonListParser.parse(response);
                
         return jsonList;
     }
     
     protected void handleResult(List<String> jsonList) {
          JSONObject temp;
          // An exception, such as get(0) on an empty list, a missing key or a non-numeric setting,
          // abandons the rest with no message. If it comes after the settings update, the id stays
          // advanced.
          try {

              JSONObject mainFile=new JSONObject(jsonList.get(0));


              Log.v("INFO","see result size= "+jsonList.size());
              Log.v("INFO", "see json 1= " + jsonList.get(0));
              Log.v("INFO","getCount : "+MyActivity.database.selectAll(MyActivity.database.getSplashTableName()).getCount());
                 String lastupdated= mainFile.get("last_updated_at").toString();

              if(!lastupdated.equals(MyActivity.database.getLastUpdatedAt())){
                  Log.v("INFO","lastupdatedat : "+lastupdated);
                  Log.v("INFO", "MyActivity.dbw.getLastUpdate() : " + MyActivity.database.getLastUpdatedAt());
                  // The stored setting is parsed and incremented before any row is written; for
                  // example, a setting of 4 is saved as 5 and the new rows use SplashID 5.
                  int id= Integer.valueOf(MyActivity.app.getSplashIdSetting());
                  MyActivity.app.setSplashIdSetting(""+(id+1));
                  int splashid=id+1;
                  ContentValues contentValues;
                  Log.v("INFO","splashID = "+splashid);
                  // Rows are inserted only when hasNoSplashId returns true for the new id.
                  // Otherwise the id is still advanced and loadSlidesAsync still runs.
                  if(MyActivity.database.hasNoSplashId(splashid)){

                      Log.v("INFO", "exist!");
                      // Element 0 holds the header with the timestamp, so rows start at index 1.
                      // Each row starts with Downloaded 0, which SlideshowRunnable changes to 1
                      // once the image is stored.
                      for (int i = 1; i < jsonList.size(); i++) {
                          contentValues = new ContentValues();

                          temp = new JSONObject(jsonList.get(i));
                          contentValues.put("last_updated_at", lastupdated);
                          contentValues.put("SplashID", splashid);
                          contentValues.put("ImageURL", temp.get("image_resizedImage").toString());
                          contentValues.put("Downloaded", 0);
                          String ne=temp.get("News_And_Events").toString();
                          Log.v("INFO","new event field ="+ne);
                          // Both branches split on :-: the same way, so the indexOf test does not
                          // change the stored value. The second piece of the split, when there is
                          // one, becomes id; otherwise id is empty.
                          if(ne.toString().indexOf(":-:")<0){

                              Log.v("INFO","o0o1");
                              String split[]=MyActivity.utilsHelper.split(temp.get("News_And_Events").toString(),":-:");
                              if(split.length >1){
                                  contentValues.put("id", split[1]);

                              }else{

                                  contentValues.put("id", "");
                              }
                          }else{

                              Log.v("INFO","o0o");
                              String split[]=MyActivity.utilsHelper.split(temp.get("News_And_Events").toString(),":-:");
                              if(split.length >1){
                                  contentValues.put("id", split[1]);

                              }else{

                                  contentValues.put("id", "");
                              }
                          }
                          // Rows are inserted one element at a time, so a failure partway leaves
                          // the earlier rows of the set in place.
                          MyActivity.database.insert(MyActivity.database.getSplashTableName(), contentValues);

                              System.gc();

                      }
                  }
                  Cursor splashBD =MyActivity.database.selectAll(MyActivity.database.getSplashTableName());
                  Log.v("INFO","getCount : "+splashBD.getCount());
                  splashBD.close();
                    // Runs after the inserts, and also when no rows were inserted because
                    // hasNoSplashId returned false.
                    home.loadSlidesAsync();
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
