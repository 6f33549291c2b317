/*
 * Keeps the calculator in step with the interest rate seek bar. Each progress change sets the rate
 * and refreshes results. The amortization table is rebuilt only when a drag ends.
 */
package com.galvitia.mapview;

import android.widget.SeekBar;

class RateSeekBarListener implements SeekBar.OnSeekBarChangeListener {

	final CalculatorFragment calculator;
	RateSeekBarListener(CalculatorFragment cal)
	{
		this.calculator = cal;
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Progress is in the hundredths the rate dialog sets, so 350 stands for 3.5.
		this.calculator.setInterestRate(seekBar.getProgress());
		this.calculator.updateResults();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

		
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		this.calculator.buildAmortizationTable(this.calculator.monthlyInstalment, this.calculator.loanAmount, this.calculator.interestRate,this.calculator.loanYears);
	}

}
