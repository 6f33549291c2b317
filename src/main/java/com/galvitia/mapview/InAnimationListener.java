package com.galvitia.mapview;

import android.support.v4.app.Fragment;
import android.view.animation.Animation;

/**
 * Listener of the contact flipper's first in animation, set when the screen is built. The
 * fling listeners set new animations before every flip, so nothing is done here.
 */
class InAnimationListener implements Animation.AnimationListener {
	final Fragment owner;

	InAnimationListener(AboutUsFragment owner) {
		this.owner = owner;
	}

	InAnimationListener(DetailFragment owner) {
		this.owner = owner;
	}

	public void onAnimationStart(Animation animation) {
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationEnd(Animation animation) {
	}
}
