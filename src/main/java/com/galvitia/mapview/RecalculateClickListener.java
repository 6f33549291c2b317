/*
 * On click, asks the calculator to open its property amount dialog through
 * showPropertyAmountDialog, and does nothing else.
 */
package com.galvitia.mapview;

import android.view.View;

class RecalculateClickListener implements View.OnClickListener {

	final CalculatorFragment calculator;
	RecalculateClickListener(CalculatorFragment cal)
	{
		this.calculator = cal;
	}

	@Override
	public void onClick(View v) {
		this.calculator.showPropertyAmountDialog();
	}

}
