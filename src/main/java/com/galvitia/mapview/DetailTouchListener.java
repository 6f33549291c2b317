/*
 * Passes every touch on the view to the fragment's gesture detector and returns its result, which
 * tells Android whether the event was consumed.
 */
package com.galvitia.mapview;

import android.view.MotionEvent;
import android.view.View;

class DetailTouchListener implements View.OnTouchListener {
    final DetailFragment owner;
    DetailTouchListener(DetailFragment fragment) { owner = fragment; }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return owner.gestureDetector.onTouchEvent(event);
    }
}
