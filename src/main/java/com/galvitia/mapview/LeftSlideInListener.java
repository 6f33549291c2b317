package com.galvitia.mapview;

import android.view.animation.Animation;

/**
 * On the slide_left_in animation of a leftward fling. LeftFlipUiRefresher has already redrawn the
 * pointers, so nothing is done here.
 */
class LeftSlideInListener implements Animation.AnimationListener
{
   final ViewFlipGestureListener listener;

   LeftSlideInListener(ViewFlipGestureListener flipListener)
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
