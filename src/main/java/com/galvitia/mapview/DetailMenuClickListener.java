package com.galvitia.mapview;

import android.view.View;

class DetailMenuClickListener implements View.OnClickListener {
    final NewsDetailFragment fragment;

    DetailMenuClickListener(NewsDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        if (MyActivity.slidingMenu.c()) {
            MyActivity.slidingMenu.b();
        } else {
            MyActivity.slidingMenu.b(1);
        }
    }
}
