/*
 * Clicks call switchResultView(1), which brings back the chart and results only while the chart is
 * not visible.
 */
package com.galvitia.mapview;

import android.view.View;

class ShowResultListener implements View.OnClickListener{
	final CalculatorFragment owner;
	
	ShowResultListener(CalculatorFragment calculatorFragment) {
		
		owner = calculatorFragment;
	}
	
	@Override
	public void onClick(View v) {
		owner.switchResultView(1);
	}
	
}
