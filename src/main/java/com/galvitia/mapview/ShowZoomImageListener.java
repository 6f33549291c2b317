/*
 * Once the zoom-in animation ends, shows the img_x close button and attaches a
 * CloseZoomClickListener to it. The button therefore appears and responds only after the image has
 * finished zooming.
 */
package com.galvitia.mapview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;

class ShowZoomImageListener extends AnimatorListenerAdapter {
	final AboutUsFragment fragment;
	
	ShowZoomImageListener(AboutUsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
    public void onAnimationEnd(Animator animator) {
        ((ImageView)fragment.rootView.findViewById(R.id.img_x)).setVisibility(View.VISIBLE);
        
        ((ImageView)fragment.rootView.findViewById(R.id.img_x)).setOnClickListener(new CloseZoomClickListener(this));
    }
}
