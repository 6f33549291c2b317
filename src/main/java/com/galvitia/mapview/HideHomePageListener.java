/*
 * Animator callback that sets the home page panel rl_pagehome to GONE once the animation it is
 * attached to ends, so the panel stays visible while the animation plays.
 */
package com.galvitia.mapview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.RelativeLayout;

class HideHomePageListener extends AnimatorListenerAdapter {
	final AboutUsFragment fragment;
	
	HideHomePageListener(AboutUsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
    public void onAnimationEnd(Animator animator) {
        ((RelativeLayout)fragment.rootView.findViewById(R.id.rl_pagehome)).setVisibility(View.GONE);
    }
}
