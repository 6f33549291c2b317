/*
 * Forwards touches to the fragment's awardGestureDetector; the detector's result decides whether
 * the event counts as consumed.
 */
package com.galvitia.mapview;

import android.view.MotionEvent;
import android.view.View;

class PrimaryTouchListener implements View.OnTouchListener {
	final AboutUsFragment fragment;
	
	PrimaryTouchListener(AboutUsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) {
		return fragment.awardGestureDetector.onTouchEvent(arg1);
	}
}
