/*
 * Passes every touch on its view to the home fragment's botGestureDetector and returns that
 * detector's result, so the touch counts as consumed only when the detector handles it.
 */
package com.galvitia.mapview;

import android.view.MotionEvent;
import android.view.View;

class ForwardTouchListenerR implements View.OnTouchListener
{

    private HomeFragment home;
    ForwardTouchListenerR(HomeFragment home)
    {
        this.home=home;
    }
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return home.botGestureDetector.onTouchEvent(event);
    }
}
