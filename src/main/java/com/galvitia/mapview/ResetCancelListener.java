/*
 * Dialog button handler that zeroes the calculator's propertyValue and then cancels the dialog. A
 * later result request therefore shows the fill-in prompt.
 */
package com.galvitia.mapview;

import android.content.DialogInterface;

class ResetCancelListener implements DialogInterface.OnClickListener {

	final CalculatorFragment calculator;
	ResetCancelListener(CalculatorFragment cal)
	{
		this.calculator = cal;
	}
	
	@Override
	public void onClick(DialogInterface arg0, int arg1) {

		this.calculator.propertyValue = 0;
	    arg0.cancel();
	}

}
