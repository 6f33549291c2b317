/*
 * Refreshes the cached news-and-events feed in the background without opening any page. It posts
 * to the feed URL passed to execute and splits the reply into a metadata string and a payload
 * string. On the UI thread, it then rewrites the single t_news_event row when last_updated_at
 * differs or when the table is empty. Afterwards it activates the sixth entry of menu list 1 if
 * that list has items.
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

public class NewsEventSyncTask extends AsyncTask {
	final MyActivity activity;

	public NewsEventSyncTask(MyActivity activity)
	{
		this.activity = activity;
	}
	@Override
	protected void onPreExecute()
	{

	}

	protected List<String> fetchNewsEventJson(String... params)
	{
		List<String> result = new ArrayList<String>();
		String jsonReturn = HttpPoster.post(params[0], "utf-8");

		result = JsonParser.parseData(jsonReturn);

		return result;
	}

	protected void cacheNewsEvents(List<String> result) {
		try {

			JSONObject appData = new JSONObject(result.get(0));

			Log.v("INFO", "see json 1= "+result.get(0)+" , and result size = "+result.size());
			String lastUpdatedAt = appData.get("last_updated_at").toString();

			Cursor c = MyActivity.database.selectAll("t_news_event");
			c.moveToFirst();

			if(c.getCount()>0)
			{
				// Equal timestamps leave the row alone, so an unchanged feed causes no write.
				if(!c.getString(c.getColumnIndex("last_updated_at")).equals(lastUpdatedAt))
				{
					MyActivity.database.deleteAll("t_news_event");
					ContentValues values = new ContentValues();

					values.put("last_updated_at", lastUpdatedAt);
					values.put("informationJason", result.get(1));
					MyActivity.database.insert("t_news_event", values);
				}
			}
			else
			{
				ContentValues values = new ContentValues();

				values.put("last_updated_at", lastUpdatedAt);
				values.put("informationJason", result.get(1));
				MyActivity.database.insert("t_news_event", values);
			}
			
			c.close();

		}catch(Exception e){
		}
		
		// This runs even when caching failed in the try above.
		if (MyActivity.slidingMenu.getMenuItems(1).size() != 0) {
			MyActivity.slidingMenu.getMenuItems(1).get(5).activate();
		}

	}

	@Override
	protected Object doInBackground(Object[] params)
	{
		return fetchNewsEventJson((String[])params);
	}

	@Override
	protected void onPostExecute(Object result)
	{
		cacheNewsEvents((List<String>)result);
	}

}
