/*
 * Click handler for the compass screen's back button; it calls the activity-wide static
 * navigateBack.
 */
package com.galvitia.mapview;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {
    final CompassFragment fragment;

    BackClickListener2(CompassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MyActivity.navigateBack();
    }
}
