/*
 * Click handler for the event screen's calendar button; each tap calls the fragment's
 * addToCalendar.
 */
package com.galvitia.mapview;

import android.view.View;

class AddToCalendarClickListener implements View.OnClickListener {
    final EventDetailFragment fragment;

    AddToCalendarClickListener(EventDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.addToCalendar();
    }
}
