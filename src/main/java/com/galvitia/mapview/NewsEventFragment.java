package com.galvitia.mapview;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewsEventFragment extends Fragment {

    ArrayList<NewsItem> newsList = new ArrayList<>();
    ArrayList<NewsItem> eventList = new ArrayList<>();

    View view;
    ProgressDialog progressDialog;

    private void initViews() {
        ((TextView) view.findViewById(R.id.text_tittlebar)).setText("News & Events");

        ((ImageView) view.findViewById(R.id.img_news)).setOnClickListener(new NewsTabClickListener(this));
        ((ImageView) view.findViewById(R.id.img_event)).setOnClickListener(new EventTabClickListener(this));

        ((ListView) view.findViewById(R.id.listview_news)).setOnItemClickListener(new NewsItemClickListener(this));
        ((ListView) view.findViewById(R.id.listview_event)).setOnItemClickListener(new EventItemClickListener(this));
        ((ImageView) view.findViewById(R.id.img_back)).setOnClickListener(new BackClickListener4(this));
        ((ImageView) view.findViewById(R.id.img_menu)).setOnClickListener(new MenuClickListener5(this));
	}

    final void saveReadStatus(String idStr, String type) {
        Cursor c = MyActivity.database.findByStringField("t_newseventId", "id", idStr);
        if (c.getCount() == 0) {
            ContentValues cv = new ContentValues();
            cv.put("id", idStr);
            cv.put("type", type);
            MyActivity.database.insert("t_newseventId", cv);
        }
        c.close();
    }

    private void setupTracker() {
        Globarvar application = (Globarvar) getActivity().getApplication();
        com.google.android.gms.b.l tracker = application.getTracker(TrackerType.APP_TRACKER);
        tracker.a("News and Events");
        tracker.a(new com.google.android.gms.b.g().a());
    }

    final void loadNewsEvents() {

        newsList.clear();
        eventList.clear();
        Vector<String> vec = new Vector<>();
        Cursor cr = MyActivity.database.selectAll("t_newseventId");
        cr.moveToFirst();
        if (cr.getCount() > 0) {
            for (int i = 0; i < cr.getCount(); i++) {
                String id = cr.getString(cr.getColumnIndex("id"));
                vec.add(id);
                cr.moveToNext();
            }
        }
        cr.close();

        Cursor cur = MyActivity.database.selectAll("t_news_event");
        cur.moveToFirst();
        if (cur.getCount() > 0) {
            String JsonString = cur.getString(cur.getColumnIndex("informationJason"));

            try {
                JSONObject jsonobj = new JSONObject(JsonString);
                JSONArray js = jsonobj.getJSONArray("Data");
                Log.v("INFO", "js = " + js.length());

                for (int h = 0; h < js.length(); h++) {
                    JSONObject js1 = new JSONObject(js.getString(h));

                    String date = js1.get("Date").toString();
                    String title = js1.get("Title").toString();
                    String latitude = js1.get("Latitude").toString();
                    String longtidue = js1.get("Longitude").toString();
                    String descrption = js1.get("Description").toString();
                    String imageurl = js1.get("Image_resizedImage").toString();
                    String type = js1.get("Type").toString();
                    String id = js1.get("id").toString();

                    boolean isRead = false;
                    for (int i = 0; i < vec.size(); i++) {
                        Log.v("INFO", "vector id = " + vec.get(i).toString() + " , vector size = " + vec.size());
                        Log.v("INFO", " id = " + id);
                        if (id.equals(vec.get(i).toString())) {
                            isRead = true;
                            break;
                        }
                    }

                    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Date dateConvert = inputFormat.parse(date);
                    SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy");

                    Log.v("INFO", "date = " + outputFormat.format(dateConvert));
                    date = "" + outputFormat.format(dateConvert);
                    if (type.equals("News")) {
                        newsList.add(new NewsItem(this, date, title, descrption, imageurl, latitude, longtidue, id, isRead, type));
                    }
                    else if (type.equals("Events")) {
                        eventList.add(new NewsItem(this, date, title, descrption, imageurl, latitude, longtidue, id, isRead, type));
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Toast.makeText(getActivity(), "No information available! Please try again later.", Toast.LENGTH_LONG).show();
        }

        updateBadgeCounts();
        ((com.b.a.e) MyActivity.slidingMenu.a(1).get(5)).a();

        ((ListView) view.findViewById(R.id.listview_news)).setAdapter(new NewsAdapter(this, getActivity(), newsList));
        ((ListView) view.findViewById(R.id.listview_event)).setAdapter(new NewsAdapter(this, getActivity(), eventList));
        cur.close();
        progressDialog.dismiss();
    }

    final void updateBadgeCounts() {

        Vector<String> readNews = new Vector<>();
        Vector<String> readEvents = new Vector<>();

        Vector<String> feedNews = new Vector<>();
        Vector<String> feedEvents = new Vector<>();

        Cursor cr = MyActivity.database.selectAll("t_newseventId");
        cr.moveToFirst();
        if (cr.getCount() > 0) {
            for (int i = 0; i < cr.getCount(); i++) {
                String type = cr.getString(cr.getColumnIndex("type"));
                if (type.equals("News")) {
                    readNews.add(type);
                } else if (type.equals("Events")) {
                    readEvents.add(type);
                }
                cr.moveToNext();
            }
        }
        cr.close();

        Cursor cur = MyActivity.database.selectAll("t_news_event");
        cur.moveToFirst();
        if (cur.getCount() > 0) {
            String JsonString = cur.getString(cur.getColumnIndex("informationJason"));

            try {
                JSONObject jsonobj = new JSONObject(JsonString);
                JSONArray js = jsonobj.getJSONArray("Data");

                for (int h = 0; h < js.length(); h++) {
                    JSONObject js1 = new JSONObject(js.getString(h));

                    String type = js1.get("Type").toString();
                    if (type.equals("News")) {
                        feedNews.add(type);
                    } else if (type.equals("Events")) {
                        feedEvents.add(type);
                    }

                }

                int newscount = feedNews.size() - readNews.size();
                int eventscount = feedEvents.size() - readEvents.size();

                if (newscount != 0) {
                    if (newscount < 100) {
                        ((TextView) view.findViewById(R.id.tv_news)).setVisibility(View.VISIBLE);
                        ((TextView) view.findViewById(R.id.tv_news)).setText("" + newscount);
                    } else {
                        ((TextView) view.findViewById(R.id.tv_news)).setVisibility(View.VISIBLE);
                        ((TextView) view.findViewById(R.id.tv_news)).setText("...");
                    }
                } else {
                    ((TextView) view.findViewById(R.id.tv_news)).setVisibility(View.GONE);
                }

                if (eventscount != 0) {
                    if (eventscount < 100) {
                        ((TextView) view.findViewById(R.id.tv_events)).setVisibility(View.VISIBLE);
                        ((TextView) view.findViewById(R.id.tv_events)).setText("" + eventscount);
                    } else {
                        ((TextView) view.findViewById(R.id.tv_events)).setVisibility(View.VISIBLE);
                        ((TextView) view.findViewById(R.id.tv_events)).setText("...");
                    }

                } else {
                    ((TextView) view.findViewById(R.id.tv_events)).setVisibility(View.GONE);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (!MyActivity.app.isNetworkAvailable())
                Toast.makeText(getActivity(), "No internet available! Please try again later.", Toast.LENGTH_LONG).show();

            ((TextView) view.findViewById(R.id.tv_news)).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.tv_events)).setVisibility(View.GONE);

        }
        cur.close();
    }
    
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_newsevent, null);
        setupTracker();
        progressDialog = ProgressDialog.show(getActivity(), "", "Loading. Please wait...");
        progressDialog.setCancelable(true);
        initViews();

        String params = "width=" + MyActivity.screenWidth
                + "&" + "imei=" + MyActivity.app.getImei()
                + "&" + "os_version=4.1"
                + "&" + MyActivity.database.getSettingIndex()
                + "&" + MyActivity.app.emptyString + MyActivity.app.versionParam
                + "&" + "height=" + MyActivity.screenHeight;

        Log.v("INFO", ""+ "height=" + MyActivity.screenHeight);
        Log.v("INFO", ""+ + MyActivity.screenHeight);

        if (MyActivity.app.isNetworkAvailable()) {
            new NewsLoadTask(this).execute(MyActivity.app.protocolBaseUrl + MyActivity.app.pageIdSix + "?" + params);
        } else {
            loadNewsEvents();
        }
        return view;
    }

}
