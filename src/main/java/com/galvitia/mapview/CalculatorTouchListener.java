/*
 * Hands each touch to the owner's gestureDetector and returns its result, so gestureDetector must
 * exist before the first touch.
 */
package com.galvitia.mapview;

import android.view.MotionEvent;
import android.view.View;

class CalculatorTouchListener implements View.OnTouchListener {
	
	final CalculatorFragment owner;
	
	CalculatorTouchListener(CalculatorFragment calculatorFragment) {
		
		owner = calculatorFragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return owner.gestureDetector.onTouchEvent(event);
	}
}
