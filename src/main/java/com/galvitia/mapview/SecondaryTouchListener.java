/*
 * Forwards touches to the fragment's gestureDetector; the detector's result decides whether the
 * event counts as consumed.
 */
package com.galvitia.mapview;

import android.view.MotionEvent;
import android.view.View;

class SecondaryTouchListener implements View.OnTouchListener {
	final AboutUsFragment fragment;
	
	SecondaryTouchListener(AboutUsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) {
		return fragment.gestureDetector.onTouchEvent(arg1);
	}
}
