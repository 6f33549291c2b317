/*
 * When the zoom hide animation ends, hides the zoom image and the img_x close button, drops the
 * zoom bitmap, and clears zoomShowing.
 */
package com.galvitia.mapview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;

import com.adapter.ZoomableImageView;

class HideZoomListener extends AnimatorListenerAdapter
{

    private HomeFragment home;

    HideZoomListener(HomeFragment home)
    {

        this.home=home;
    }
    @Override
    public void onAnimationEnd(Animator animation) {


        ((ZoomableImageView)home.rootView.findViewById(R.id.img_zoom)).setVisibility(View.GONE);
        ((ImageView)home.rootView.findViewById(R.id.img_x)).setVisibility(View.GONE);
        ((ZoomableImageView)home.rootView.findViewById(R.id.img_zoom)).setImageBitmap(null);
        // Cleared only after the views are gone, so until the animation ends BACK still calls
        // showHomePage instead of the exit logic.
        home.zoomShowing=false;
    }

}
