/*
 * Background download for the guides screen. doInBackground posts to the first URL given and
 * parses the reply into a list of strings. onPostExecute runs on the UI thread; it stores the
 * guides JSON in t_guides when that table is empty or the timestamp has changed, then calls the
 * fragment's loadGuides to rebuild the list from the table.
 */
package com.galvitia.mapview;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;

import utils.HttpPoster;
import utils.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GuidesTask extends AsyncTask {
	
	final GuidesFragment fragment;
	
    public GuidesTask(GuidesFragment fragment)
    {
        super();
        this.fragment = fragment;
      
    }

    protected List<String> download(String urls[])
    {
    	 List<String> info = new ArrayList<String>();
    	 
    	 String json = HttpPoster.post(urls[0], "utf-8");
         List<String> results = JsonParser.parseData(json);
         return results;
    	
    }

    protected void saveGuides(List<String> results)
    {
    	 try
         {
         	 // results[0] must be JSON carrying last_updated_at, and results[1] is the guides JSON
         	 // that loadGuides later parses from informationJason.
         	 JSONObject json = new JSONObject(results.get(0));
         	 
         	 Log.v("INFO", "see json 1= "+results.get(0)+" , and result size = "+results.size());
         	 
         	 String last_updated_at = json.get("last_updated_at").toString();
         	 

         Cursor cursor = MyActivity.database.selectAll("t_guides");
         cursor.moveToFirst();
         int count = cursor.getCount();
         
         if(count<=0)
         {
         	 ContentValues values = new ContentValues();
         	 values.put("last_updated_at", last_updated_at);
         	 values.put("informationJason", results.get(1));
             MyActivity.database.insert("t_guides", values);
         }
         else
         {
         	 String dbTime = cursor.getString(cursor.getColumnIndex("last_updated_at"));
         	 // Only the first row's timestamp is compared. If the stored value is A and A arrives
         	 // again, nothing is written; if B arrives, the table is cleared and one new row is
         	 // inserted.
         	 if(!dbTime.equals(last_updated_at))
         	 {
         		 MyActivity.database.deleteAll("t_guides");
         	
         		 ContentValues values = new ContentValues();
         		 values.put("last_updated_at", last_updated_at);
         		 values.put("informationJason", results.get(1));
         		 MyActivity.database.insert("t_guides", values);
         	 }                               
         }
         
         cursor.close();
         }catch(Exception ex){}
         
         // Placed outside the try, so the list is rebuilt from whatever t_guides holds even when
         // the result cannot be parsed or stored.
         fragment.loadGuides();
    }
    
    @Override
    protected Object doInBackground(Object aobj[])
    {
        // The cast succeeds because GuidesFragment passes a String[], which AsyncTask hands
        // through as the params array.
        return download((String[])aobj);
    }

    @Override
    protected  void onPostExecute(Object obj)
    {
        saveGuides((List)obj);
    }

    @Override
    protected void onPreExecute()
    {
    }
}
