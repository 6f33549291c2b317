/*
 * Menu-button handler for the event screen. It closes the shared sliding menu if it is showing;
 * otherwise it opens the menu with showMenu(1).
 */
package com.galvitia.mapview;

import android.view.View;

class EventMenuClickListener implements View.OnClickListener {
    final EventDetailFragment fragment;

    EventMenuClickListener(EventDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (MyActivity.slidingMenu.isShowing()) {
            MyActivity.slidingMenu.toggle();
        } else {
            MyActivity.slidingMenu.showMenu(1);
        }
    }
}
