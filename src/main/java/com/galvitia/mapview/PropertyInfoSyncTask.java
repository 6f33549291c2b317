/*
 * Refreshes the cached property list in the background. doInBackground posts to the URL given to
 * execute, and JsonParser splits the response into strings. On the UI thread, the first string's
 * last_updated_at decides whether the second string replaces the row in t_properties. The fragment
 * then reloads its properties from the cache either way.
 */
package com.galvitia.mapview;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;

import java.util.List;

import org.json.JSONObject;

import utils.HttpPoster;
import utils.JsonParser;

public class PropertyInfoSyncTask extends AsyncTask {
    final PropertyFragment fragment;
    
    @SuppressWarnings("rawtypes")
	public PropertyInfoSyncTask(PropertyFragment propertyfragment)
    {
        super();
        this.fragment = propertyfragment;
    }

    @SuppressWarnings("rawtypes")
	protected List<String> download(String... urls)
    {
        // Only urls[0] is used; any further URLs passed to execute are ignored.
        return JsonParser.parseData(HttpPoster.post(urls[0], "utf-8"));
    }

    @SuppressWarnings("rawtypes")
	protected Object doInBackground(Object params[])
    {
        return download((String[])params);
    }

    protected void onPostExecute(Object obj)
    {
        // Raw AsyncTask calls this Object overload, which forwards to the typed overload below.
        onPostExecute((List)obj);
    }

    // Stores the downloaded property data, replacing the cached copy when its timestamp changed
    protected void onPostExecute(List<String> list)
    {
        Cursor cursor = null;
        try {
            // Element 0 must be a JSON object holding last_updated_at. Element 1 is stored as it
            // is, as the property data.
            JSONObject jsonobject = new JSONObject(list.get(0));
            Log.v("INFO", (new StringBuilder("see json 1= ")).append(list.get(0)).append(" , and result size = ").append(list.size()).toString());
            String lastUpdatedAt = jsonobject.get("last_updated_at").toString();
            cursor = MyActivity.database.selectAll("t_properties");
            cursor.moveToFirst();
            if(cursor.getCount() > 0) {
                String cachedLastUpdatedAt = cursor.getString(cursor.getColumnIndex("last_updated_at"));
                // Only a changed timestamp rewrites the cache. Old rows are deleted before the
                // insert, so the table is left with one row.
                if(!cachedLastUpdatedAt.equals(lastUpdatedAt)) {
                    MyActivity.database.deleteAll("t_properties");
                    ContentValues contentvalues = new ContentValues();
                    contentvalues.put("last_updated_at", lastUpdatedAt);
                    contentvalues.put("informationJason", list.get(1));
                    MyActivity.database.insert("t_properties", contentvalues);
                    System.gc();
                }
            } else {
                ContentValues contentvalues1 = new ContentValues();
                contentvalues1.put("last_updated_at", lastUpdatedAt);
                contentvalues1.put("informationJason", list.get(1));
                MyActivity.database.insert("t_properties", contentvalues1);
                System.gc();
            }
            cursor.close();
        }
        catch(Exception _ex) {
            if(cursor != null) cursor.close();
        }
        // Runs on both paths, so the fragment still shows cached data when the refresh failed.
        this.fragment.loadProperties();
    }

    protected void onPreExecute()
    {
    }
}
