/*
 * Forwards touches on the tutorial flipper to the fragment's gesture detector and returns its
 * result, so flings turn pages. The detector must exist first.
 */
package com.galvitia.mapview;

import android.view.MotionEvent;
import android.view.View;

class CollectionTouchListener implements View.OnTouchListener {
    final MyCollectionFragment fragment;

    CollectionTouchListener(MyCollectionFragment fragment)
    {
        this.fragment = fragment;
    }

    public boolean onTouch(View view, MotionEvent motionEvent)
    {
        // pass the event to the gesture detector
        return fragment.gestureDetector.onTouchEvent(motionEvent);
    }
}
