/*
 * Downloads the About Us information off the UI thread, caches it in the t_aboutus table, and then
 * asks the fragment to load it. doInBackground posts to the first URL and turns the response into
 * a list of strings. onPostExecute runs on the UI thread and passes that list to saveInfo. Element
 * 0 is read as a JSON object carrying last_updated_at, and element 1 is stored as the information
 * payload.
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
import utils.JsonParser;

public class InfoJsonFetchTask extends AsyncTask {
	final AboutUsFragment fragment;
	
	public InfoJsonFetchTask(AboutUsFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	protected void onPreExecute() {

	}

	protected List<String> downloadLines(String... urls) {
		List<String> lines = new ArrayList<String>();
		String jsonResult = HttpPoster.post(urls[0], "utf-8");
		lines = JsonParser.parseData(jsonResult);

		return lines;
	}
	
	protected void saveInfo(List<String> lines) {
		JSONObject json;
		String lastUpdated ="";
		
        try {	
        	json = new JSONObject(lines.get(0));
        	Log.v("INFO", "see json 1= "+lines.get(0)+" , and result size = "+lines.size());

        	lastUpdated = json.get("last_updated_at").toString();
			        	
        	//# check with the latest info table to see whether to update or replace table   
        	
            Cursor cursor = MyActivity.database.selectAll("t_aboutus");
            cursor.moveToFirst();
            // Only the first row's timestamp is compared. A value that differs deletes every row
            // before inserting the new one; an equal value keeps the cache as it is.
            if (cursor.getCount() > 0) //Table got data. Check last_updated_at first.
            {
                  if (!cursor.getString(cursor.getColumnIndex("last_updated_at")).equals(lastUpdated)) //delete all and update!
                  {
                	  MyActivity.database.deleteAll("t_aboutus");
                	  
                	  ContentValues values = new ContentValues();
                      values.put("last_updated_at", lastUpdated);
                      values.put("informationJason", lines.get(1));
                      
                      MyActivity.database.insert("t_aboutus", values);
                	  
                      System.gc();
                  }
            }
            else { //there is nothing in the table. Insert those into t_aboutus
            	ContentValues values = new ContentValues();
                values.put("last_updated_at", lastUpdated);
                values.put("informationJason", lines.get(1));
                
                MyActivity.database.insert("t_aboutus", values);
            	
                System.gc();
            }
            cursor.close();
        	
		} catch (Exception e) { 
		}
        
        // Runs whether or not saving succeeded, because every exception above is swallowed. For
        // example, an empty list makes lines.get(0) throw, and the fragment then loads from
        // whatever the table already holds.
        fragment.loadAboutUs();
	}
	
	
	@Override
	protected Object doInBackground(Object[] arg0) {
	    // The cast requires the parameters array itself to be a String[], with the URL at index 0.
	    return downloadLines((String[])arg0);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected void onPostExecute(Object result) {
		saveInfo((List<String>)result);
	}
}
