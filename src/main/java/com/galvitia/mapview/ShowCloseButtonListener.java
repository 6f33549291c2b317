/*
 * When the zoom show animation ends, reveals img_x and attaches a CloseZoomClickListener2, which
 * reaches the home fragment through this listener's home field. Each run replaces the click
 * listener set by the previous one.
 */
package com.galvitia.mapview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;

class ShowCloseButtonListener extends AnimatorListenerAdapter
{
   final HomeFragment home;
   
   ShowCloseButtonListener(HomeFragment home)
   {
      this.home=home;
   }
   @Override
   public void onAnimationEnd(Animator animation) {

      ((ImageView)home.rootView.findViewById(R.id.img_x)).setVisibility(View.VISIBLE);
      ((ImageView)home.rootView.findViewById(R.id.img_x)).setOnClickListener(new CloseZoomClickListener2(this));	    
   }

}
