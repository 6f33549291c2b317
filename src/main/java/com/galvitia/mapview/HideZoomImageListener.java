/*
 * Runs after a zoom-out animation ends: hides the zoomable image and its close button, then clears
 * the zoomable image's bitmap.
 */
package com.galvitia.mapview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;

import com.adapter.ZoomableImageView;

class HideZoomImageListener extends AnimatorListenerAdapter {
	final AboutUsFragment fragment;
	
	HideZoomImageListener(AboutUsFragment fragment) {
		this.fragment = fragment;
	}
	
	/**
	 * Clearing the bitmap after hiding drops the view's reference to the zoomed image, so the
	 * hidden view does not keep it.
	 */
	@Override
    public void onAnimationEnd(Animator animator) {
		((ZoomableImageView)fragment.rootView.findViewById(R.id.img_zoom)).setVisibility(View.GONE);
		((ImageView)fragment.rootView.findViewById(R.id.img_x)).setVisibility(View.GONE);
		((ZoomableImageView)fragment.rootView.findViewById(R.id.img_zoom)).setImageBitmap(null);
    }
}
