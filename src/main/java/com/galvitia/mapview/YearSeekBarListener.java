/*
 * Keeps the calculator in step with the loan period seek bar. Each progress change sets loanYears
 * and refreshes results. A finished drag rebuilds the amortization table from the calculator's
 * current values.
 */
package com.galvitia.mapview;

import android.widget.SeekBar;

import java.text.DecimalFormatSymbols;

class YearSeekBarListener implements SeekBar.OnSeekBarChangeListener {

	final CalculatorFragment calculator;
	YearSeekBarListener(CalculatorFragment cal)
	{
		this.calculator = cal;
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		DecimalFormatSymbols unusualSymbols = DecimalFormatSymbols.getInstance();
		unusualSymbols.setGroupingSeparator(',');
		
		// Progress counts whole years, the same unit YearDialogOkListener sets it in.
		this.calculator.setLoanYears(seekBar.getProgress());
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
