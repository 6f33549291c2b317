package com.galvitia.mapview;

import android.view.View;

class DetailBackClickListener implements View.OnClickListener {
    final NewsDetailFragment fragment;

    DetailBackClickListener(NewsDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        MyActivity.navigateBack();
    }
}
