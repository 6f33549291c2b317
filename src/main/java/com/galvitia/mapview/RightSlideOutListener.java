package com.galvitia.mapview;

import android.view.animation.Animation;

/**
 * On the slide_right_out animation of a rightward fling. RightFlipUiRefresher has already redrawn
 * the pointers, so nothing is done here.
 */
class RightSlideOutListener implements Animation.AnimationListener
{
   final ViewFlipGestureListener listener;

   RightSlideOutListener(ViewFlipGestureListener flipListener)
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
