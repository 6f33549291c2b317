/*
 * Back-button handler for the event detail screen; each tap calls the activity-wide static
 * navigateBack.
 */
package com.galvitia.mapview;

import android.view.View;

class EventBackClickListener implements View.OnClickListener {
    final EventDetailFragment fragment;

    EventBackClickListener(EventDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MyActivity.navigateBack();
    }
}
