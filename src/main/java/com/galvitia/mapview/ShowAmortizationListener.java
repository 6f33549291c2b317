/*
 * Clicks call switchResultView(2), which swaps the chart for the amortization list only while the
 * chart is visible.
 */
package com.galvitia.mapview;

import android.view.View;

class ShowAmortizationListener implements View.OnClickListener{
	final CalculatorFragment owner;
	
	ShowAmortizationListener(CalculatorFragment calculatorFragment) {
		
		owner = calculatorFragment;
	}
	
	@Override
	public void onClick(View v) {
		
		owner.switchResultView(2);
	}
	
}
