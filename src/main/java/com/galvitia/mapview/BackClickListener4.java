package com.galvitia.mapview;

import android.view.View;

class BackClickListener4 implements View.OnClickListener {
    final NewsEventFragment fragment;

    BackClickListener4(NewsEventFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        MyActivity.navigateBack();
    }
}
