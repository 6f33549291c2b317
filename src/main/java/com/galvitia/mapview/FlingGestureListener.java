/*
 * Turns horizontal flings into result-view switches on the calculator.
 */
package com.galvitia.mapview;

import android.view.GestureDetector;
import android.view.MotionEvent;

class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {

	final CalculatorFragment calculator;
	FlingGestureListener(CalculatorFragment cal)
	{
		this.calculator = cal;
	}
	@Override
	public boolean onDoubleTap(MotionEvent e) {
	    return super.onDoubleTap(e);
	}

	@Override
	public boolean onFling(MotionEvent event1, MotionEvent event2,
			float velocityX, float velocityY) {

		// A fling that drifts more than 250 px vertically is ignored and reported as unhandled.
		if(Math.abs(event1.getY() - event2.getY()) > 250) {
		     return false;
		}

		// left to right swipe
		if(event2.getX() - event1.getX() > 120 && Math.abs(velocityX) > 200) {
		     this.calculator.switchResultView(1);
		} else if (event1.getX() - event2.getX() > 120 && Math.abs(velocityX) > 200) {
			this.calculator.switchResultView(2);
	
		}

		// The superclass decides the return value, so the fling is reported as unhandled even
		// after a switch.
		return super.onFling(event1, event2, velocityX, velocityY);
	}

}
