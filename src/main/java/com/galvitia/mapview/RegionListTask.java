/*
 * Fetches the region list off the UI thread and caches it in t_region when it has changed.
 * doInBackground posts to the first parameter through HttpPoster and turns the reply into strings
 * with JsonParser. onPostExecute stores the result on the UI thread and then has host reload its
 * region data. Element 0 must be a JSON object holding last_updated_at; element 1 is the stored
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

public class RegionListTask extends AsyncTask<String, Void, List<String>>{

	final RegionFragment host;
	
	public RegionListTask (RegionFragment frag)
	{
		host = frag;
	}
	
	@Override
	protected void onPreExecute() {
	}

	@Override
	protected List<String> doInBackground(String... params) {
		return fetchRegionList(params);
	}

	@Override
	protected void onPostExecute(List<String> productlist) {
		storeRegionList(productlist);
	}
	
	protected List<String> fetchRegionList(String[] urlParams)
    {
		List<String> productlist = new ArrayList<String>();
		
		 String json =  HttpPoster.post(urlParams[0], "utf-8");
	     productlist = JsonParser.parseData(json);
	     
	     return productlist;
    }
	
	protected void storeRegionList(List<String> productlist)
    {
		try
		{
		    
			JSONObject json1 = new JSONObject(productlist.get(0));
			
			Log.v("INFO", "see json 1= "+productlist.get(0) + " , "+"and result size = "+productlist.size());
			
			String last_updated_at = json1.get("last_updated_at").toString();
			
			Cursor cr = null;
		    cr = MyActivity.database.selectAll("t_region");
		    cr.moveToFirst();
		    
		    // Only the first stored row is compared. An equal timestamp writes nothing. A
		    // different one deletes all t_region rows and inserts one new row. An empty table just
		    // gets the insert.
		    if (cr.getCount() > 0)
		    {
		      String storeDate = cr.getString(cr.getColumnIndex("last_updated_at"));
		      
		      if (!storeDate.equals(last_updated_at))
		      {
		        MyActivity.database.deleteAll("t_region");
		        
		        ContentValues values = new ContentValues();
	            values.put("last_updated_at", last_updated_at);
	            values.put("informationJason", productlist.get(1));
	          
	            MyActivity.database.insert("t_region", values);
	            
	            System.gc();
		      }
		    }
		    else
		    {
		      ContentValues values = new ContentValues();
	          values.put("last_updated_at", last_updated_at);
	          values.put("informationJason", productlist.get(1));
	          
	          MyActivity.database.insert("t_region", values);
	          
	          System.gc();
		    }
		      cr.close();	
		}
		catch (Exception ex)
		{}
		
		// This runs after the try block, so host reloads even when parsing or storing throws.
		host.loadRegionData();
    }
}
