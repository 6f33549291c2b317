package com.galvitia.mapview;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

class EventItemClickListener implements AdapterView.OnItemClickListener {
    final NewsEventFragment fragment;

    EventItemClickListener(NewsEventFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NewsItem obj = ((NewsAdapter) ((ListView) fragment.view.findViewById(R.id.listview_event)).getAdapter()).getNewsItem(position);

        Bundle extras = new Bundle();
        extras.putString("tittle", obj.title);
        extras.putString("imageUrl", obj.imageUrl);
        extras.putString("date", obj.date);
        extras.putString("description", obj.description);
        extras.putString("latidute", obj.latitude);
        extras.putString("longtidute", obj.longitude);

        fragment.saveReadStatus(obj.id, obj.type);
        obj.isRead = true;
        fragment.updateBadgeCounts();
        ((com.b.a.e) MyActivity.slidingMenu.a(1).get(5)).a();
        ((ImageView) view.findViewById(R.id.img_clicked)).setVisibility(View.INVISIBLE);

        MyActivity.eventsDetailFragment = new EventDetailFragment();
        MyActivity.switchFragment(MyActivity.currentFragment, MyActivity.eventsDetailFragment, extras, "EVENTS_DETAIL");

    }
}
