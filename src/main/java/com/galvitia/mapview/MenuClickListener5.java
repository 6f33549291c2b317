package com.galvitia.mapview;

import android.view.View;

class MenuClickListener5 implements View.OnClickListener {
    final NewsEventFragment fragment;

    MenuClickListener5(NewsEventFragment fragment) {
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
