package com.galvitia.mapview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

class NewsAdapter extends BaseAdapter {

    final NewsEventFragment fragment;
    private Context context;
    private ArrayList<NewsItem> items;
    private LayoutInflater inflater;

    public NewsAdapter(NewsEventFragment fragment, Context context, ArrayList<NewsItem> items) {
        this.fragment = fragment;
        this.context = context;
        this.items = items;
        placeholderBitmap = BitmapFactory.decodeResource(fragment.getResources(),
                R.drawable.thumsnail);
        inflater = (LayoutInflater) fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    public NewsItem getNewsItem(int index) {
        return items.get(index);
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int pos) {
        return getNewsItem(pos);
    }

    public long getItemId(int pos) {
        return 0;
    }

    private Bitmap placeholderBitmap;

    public View getView(int index, View view, ViewGroup parent) {

        if (view == null)
            view = inflater.inflate(R.layout.list_newsevent, null);

        NewsItem item = items.get(index);

        ((TextView) view.findViewById(R.id.txt_date)).setText(item.date);
        if (index == items.size() - 1) {
            ((TextView) view.findViewById(R.id.txt_description)).setText(item.title + "\n\n\n");
        } else {
            ((TextView) view.findViewById(R.id.txt_description)).setText(item.title);
        }

        if (item.isRead) {
            ((ImageView) view.findViewById(R.id.img_clicked)).setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) view.findViewById(R.id.img_clicked)).setVisibility(View.VISIBLE);
        }

        return view;
    }

}
