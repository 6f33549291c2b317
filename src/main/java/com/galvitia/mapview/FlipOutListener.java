package com.galvitia.mapview;

import android.view.animation.Animation;

/**
 * On the flipper's first slide_left_out animation. FlipAnimator and ViewFlipGestureListener set new
 * animations before each flip, so nothing is done here.
 */
class FlipOutListener implements Animation.AnimationListener
{
   final HomeFragment home;

   FlipOutListener(HomeFragment homeFragment)
   {
      this.home = homeFragment;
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
