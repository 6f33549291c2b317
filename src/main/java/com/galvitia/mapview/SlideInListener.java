package com.galvitia.mapview;

import android.view.animation.Animation;

/**
 * On the slide_left_in animation of an automatic flip. FlipAnimator has already redrawn the pointers
 * and reset the interval, so nothing is done here.
 */
class SlideInListener implements Animation.AnimationListener
{
   final FlipAnimator animator;

   SlideInListener(FlipAnimator flipAnimator)
   {
      this.animator = flipAnimator;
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
