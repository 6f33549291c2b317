/*
 * Clears the stamp duty inputs. propertyValue goes to 0, and both the property amount and stamp
 * duty text fields are emptied.
 */
package com.galvitia.mapview;

import android.view.View;

class ResetClickListener implements View.OnClickListener {

	final CalculatorFragment calculator;
	ResetClickListener(CalculatorFragment cal)
	{
		this.calculator = cal;
	}

	@Override
	public void onClick(View v) {
		calculator.propertyValue = 0;
		calculator.propertyAmountText.setText("");
		calculator.stampDutyText.setText("");
	}

}
