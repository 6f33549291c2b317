/*
 * Fetches property data in the background and caches it on the UI thread as the one row of
 * t_properties. JsonParser splits the reply into a list whose element 0 is metadata with
 * last_updated_at and element 1 is the payload stored in informationJason. The row is replaced
 * only when the timestamp differs, and inserted when the table is empty.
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

public class PropertySyncTask extends AsyncTask {
	final MyActivity activity;

	public PropertySyncTask(MyActivity activity)
	{
		this.activity = activity;
	}
	@Override
	protected void onPreExecute()
	{

	}
	
	protected List<String> fetchPropertyJson(String... params)
	{
		List<String> result = new ArrayList<String>();
		String jsonReturn = HttpPoster.post(params[0], "utf-8");

		result = JsonParser.parseData(jsonReturn);

		return result;
	}

	protected void cachePropertyData(List<String> result) {
		// Declared outside the try so the catch can close a cursor that was opened before a
		// failure.
		Cursor c = null;
		try {

			JSONObject appData = new JSONObject(result.get(0));

			Log.v("INFO", "see json 1= "+result.get(0)+" , and result size = "+result.size());
			String lastUpdatedAt = appData.get("last_updated_at").toString();

			c = MyActivity.database.selectAll("t_properties");
			c.moveToFirst();

			if(c.getCount()>0)
			{
				// Example: stored A and fetched B deletes all rows and inserts B with the new
				// payload, while fetched A writes nothing.
				if(!c.getString(c.getColumnIndex("last_updated_at")).equals(lastUpdatedAt))
				{
					MyActivity.database.deleteAll("t_properties");
					ContentValues values = new ContentValues();

					values.put("last_updated_at", lastUpdatedAt);
					values.put("informationJason", result.get(1));
					MyActivity.database.insert("t_properties", values);
				}
			}
			else
			{
				ContentValues values = new ContentValues();

				values.put("last_updated_at", lastUpdatedAt);
				values.put("informationJason", result.get(1));
				MyActivity.database.insert("t_properties", values);
			}
			
			c.close();

		}catch(Exception e){
			if(c != null) c.close();
		}

	}

	@Override
	protected Object doInBackground(Object[] params)
	{
		return fetchPropertyJson((String[])params);
	}

	@Override
	protected void onPostExecute(Object result)
	{
		cachePropertyData((List<String>)result);
	}

}
