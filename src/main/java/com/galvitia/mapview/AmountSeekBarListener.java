/*
 * Keeps the calculator in step with the amount seek bar. Each progress change passes the bar's
 * value to setPropertyAmount and then calls updateResults. The amortization table is rebuilt only
 * when a drag ends, from the calculator's current monthlyInstalment, loanAmount, interestRate and
 * loanYears.
 */
package com.galvitia.mapview;

import android.widget.SeekBar;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

class AmountSeekBarListener implements SeekBar.OnSeekBarChangeListener {

	final CalculatorFragment calculator;
	AmountSeekBarListener(CalculatorFragment cal)
	{
		this.calculator = cal;
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		DecimalFormatSymbols unusualSymbols = DecimalFormatSymbols.getInstance();
		unusualSymbols.setGroupingSeparator(',');
		DecimalFormat formatter = new DecimalFormat("###,###,###", unusualSymbols);
		
		// Progress is in thousands, the unit AmountDialogOkListener sets it in.
		this.calculator.setPropertyAmount(seekBar.getProgress());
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
