package com.galvitia.mapview;

import android.view.animation.Animation;

/**
 * On the fade-in that follows the crossfade. The new bitmaps are already in place, so nothing is
 * done here.
 */
class CrossFadeEndListener implements Animation.AnimationListener
{
   final CrossFadeAnimationListener listener;

   CrossFadeEndListener(CrossFadeAnimationListener crossFadeListener)
   {
      this.listener = crossFadeListener;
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
