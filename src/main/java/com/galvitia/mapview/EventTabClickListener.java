package com.galvitia.mapview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

class EventTabClickListener implements View.OnClickListener {
    final NewsEventFragment fragment;

    EventTabClickListener(NewsEventFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        ((ImageView) fragment.view.findViewById(R.id.img_news)).setBackgroundResource(R.drawable.newsevents_news_btn);
        ((ImageView) fragment.view.findViewById(R.id.img_event)).setBackgroundResource(R.drawable.newsevents_events_btnselect);

        ((RelativeLayout) fragment.view.findViewById(R.id.rl_news)).setVisibility(View.GONE);
        ((RelativeLayout) fragment.view.findViewById(R.id.rl_event)).setVisibility(View.VISIBLE);
    }
}
