/*
 * Listens to the slide-in animation of a backward flip. When it ends, it hides both done images,
 * since a backward step never lands on the last page.
 */
package com.galvitia.mapview;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

class HideDoneInListener implements android.view.animation.Animation.AnimationListener {
    final FlipGestureListener gestureListener;

    HideDoneInListener(FlipGestureListener gestureListener) {
        this.gestureListener = gestureListener;
    }

    public void onAnimationEnd(Animation animation)
    {
        ((ImageView)gestureListener.fragment.rootView.findViewById(R.id.img_done)).setVisibility(View.GONE);
        ((ImageView)gestureListener.fragment.rootView.findViewById(R.id.img_done2)).setVisibility(View.GONE);
    }

    public void onAnimationRepeat(Animation animation)
    {
    }

    public void onAnimationStart(Animation animation)
    {
    }
}
