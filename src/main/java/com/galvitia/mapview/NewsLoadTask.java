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

public class NewsLoadTask extends AsyncTask<String, Void, List<String>> {
    final NewsEventFragment fragment;

    public NewsLoadTask(NewsEventFragment fragment) {
        this.fragment = fragment;
    }

    protected void onPreExecute() {
    }

    protected List<String> doInBackground(final String... args) {
        List<String> list = new ArrayList<String>();
        String res = HttpPoster.post(args[0], "utf-8");
        list = JsonParser.parseData(res);
        return list;
    }

    protected void onPostExecute(final List<String> result) {
        try {
            JSONObject jobj = new JSONObject(result.get(0));
            Log.v("INFO", "see json 1= " + result.get(0) + " , and result size = " + result.size());
            String last_updated_at = jobj.get("last_updated_at").toString();

            Cursor cur = MyActivity.database.selectAll("t_news_event");
            cur.moveToFirst();

            if (cur.getCount() > 0) {
                String readstatus = cur.getString(cur.getColumnIndex("last_updated_at"));
                if (readstatus.equals(last_updated_at)) {

                } else {
                    MyActivity.database.deleteAll("t_news_event");
                    ContentValues cv = new ContentValues();
                    cv.put("last_updated_at", last_updated_at);
                    cv.put("informationJason", result.get(1));
                    MyActivity.database.insert("t_news_event", cv);
                }
            }
            else {
                ContentValues cv = new ContentValues();
                cv.put("last_updated_at", last_updated_at);
                cv.put("informationJason", result.get(1));
                MyActivity.database.insert("t_news_event", cv);

            }
            cur.close();
        }  catch (Exception e) {

        }

        fragment.loadNewsEvents();

    }

}
