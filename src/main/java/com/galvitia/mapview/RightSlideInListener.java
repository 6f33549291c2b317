package com.galvitia.mapview;

import android.view.animation.Animation;

/**
 * On the slide_right_in animation of a rightward fling. RightFlipUiRefresher has already redrawn the
 * pointers, so nothing is done here.
 */
class RightSlideInListener implements Animation.AnimationListener
{
   final ViewFlipGestureListener listener;

   RightSlideInListener(ViewFlipGestureListener flipListener)
   {
      this.listener = flipListener;
   }

   public void onAnimationStart(Animation animation)
   {
   }

   public void onAnimationRepeat(Animation animation)
   {
   }

   public void onAnimationEnd(Animation animation)
   {
   }
}
