package com.galvitia.mapview;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.util.Linkify;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class NewsDetailFragment extends Fragment {

    private View rootView;
    private String tittle = "";
    private String date = "";
    private String description = "";
    private String imageurl = "";

    private void trackScreen() {
        Globarvar application = (Globarvar) getActivity().getApplication();
        com.google.android.gms.b.l tracker = application.getTracker(TrackerType.APP_TRACKER);
        tracker.a("News and Events : " + tittle);
        tracker.a(new com.google.android.gms.b.g().a());
    }

    private void loadImage(String url, ImageView view) {
        Cursor cr = MyActivity.database.findByStringField(
                "t_Img",
                "ImageURL",
                url);

        if (cr.getCount() > 0) {
            cr.moveToFirst();
            byte[] picbyte = cr.getBlob(cr.getColumnIndex("ImageData"));


            if (picbyte != null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPurgeable = true;

                Bitmap bm = BitmapFactory.decodeByteArray(picbyte, 0, picbyte.length, options);
                if (bm == null) {
                    cr.close();
                    return;
                }
                int h = bm.getHeight();
                int w = bm.getWidth();
                // scale to screen width, keeping the aspect ratio (integer arithmetic)
                float calHeight = MyActivity.screenWidth * 100 * bm.getHeight() / bm.getWidth() / 100;
                Log.v("INFO", "bitmap height = " + bm.getHeight() + " , bitmap width = " + bm.getWidth() + " , calheight = " + calHeight);
                view.setImageBitmap(Bitmap.createScaledBitmap(bm, MyActivity.screenWidth, (int) calHeight, false));
                System.gc();
            }
            cr.close();

        } else if (MyActivity.app.isNetworkAvailable()) {

            new Thread(new ImageDownloadRunnable(this, url, view)).start();
        }
        cr.close();
    }

    private void setupListeners() {
        ((ImageView)rootView.findViewById(R.id.img_back)).setOnClickListener(new DetailBackClickListener(this));
        ((ImageView)rootView.findViewById(R.id.img_menu)).setOnClickListener(new DetailMenuClickListener(this));
    }

    private void bindViews() {
        ((TextView)rootView.findViewById(R.id.txt_tittle)).setText(tittle);
        ((TextView)rootView.findViewById(R.id.txt_date)).setText(date);

        ((TextView)rootView.findViewById(R.id.txt_description)).setText(description + "\n\n\n");

        Linkify.addLinks((TextView)rootView.findViewById(R.id.txt_description), Linkify.WEB_URLS);

        loadImage(imageurl, (ImageView)rootView.findViewById(R.id.img_logo));
    }
    
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_news_detail, null);

        Bundle bd = getArguments();
        if (bd != null) {
            tittle = bd.getString("tittle");
            imageurl = bd.getString("imageUrl");
            date = bd.getString("date");
            description = bd.getString("description");
        }

        trackScreen();
        setupListeners();
        bindViews();
        return rootView;
    }
}
