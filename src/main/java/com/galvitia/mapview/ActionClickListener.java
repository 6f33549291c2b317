/*
 * Handles a view click by calling the static MyActivity.navigateBack, taking nothing from the
 * clicked view.
 */
package com.galvitia.mapview;

import android.view.View;

class ActionClickListener implements View.OnClickListener {

	final CalculatorFragment calculator;
	ActionClickListener(CalculatorFragment cal)
	{
		this.calculator = cal;
	}
	@Override
	public void onClick(View v) {
		MyActivity.navigateBack();
	}

}
