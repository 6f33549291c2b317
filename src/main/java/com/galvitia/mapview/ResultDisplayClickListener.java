/*
 * Shows the stamp duty for the entered property value when clicked. A zero propertyValue, as the
 * reset handlers leave it, gets a prompt toast instead. Otherwise loanMath.calculateFee gives the
 * fee. The fee is written to stampDutyText after a leading space, with comma grouping and two
 * decimals.
 */
package com.galvitia.mapview;

import android.view.View;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

class ResultDisplayClickListener implements View.OnClickListener {

	final CalculatorFragment calculator;
	ResultDisplayClickListener(CalculatorFragment cal)
	{
		this.calculator = cal;
	}
	
	@Override
	public void onClick(View v) {

		DecimalFormat formatter = new DecimalFormat("#.##");
		
		if(this.calculator.propertyValue == 0){
			Toast.makeText(this.calculator.getActivity(), "Please fill in the necessary information to compute the result.", Toast.LENGTH_SHORT).show();
		}
		else
		{
			double stampDutyAmount = this.calculator.loanMath.calculateFee(this.calculator.propertyValue);
			formatter.format(stampDutyAmount);
	        
	        // Below 1, the pattern prints no integer digit, so 0.5 gives ".50". A 0 is put in
	        // front so the text reads " 0.50".
	        if (stampDutyAmount < 1) {
	        	DecimalFormatSymbols unusualSymbols = DecimalFormatSymbols.getInstance();
				unusualSymbols.setGroupingSeparator(',');
				DecimalFormat myFormatter = new DecimalFormat("###,###.00", unusualSymbols);
				
		        this.calculator.stampDutyText.setText(" 0" + myFormatter.format(stampDutyAmount));
		        
		    } else {
		    	DecimalFormatSymbols unusualSymbols = DecimalFormatSymbols.getInstance();
				unusualSymbols.setGroupingSeparator(',');
				DecimalFormat myFormatter = new DecimalFormat("###,###.00", unusualSymbols);
				
		    	this.calculator.stampDutyText.setText(" " + myFormatter.format(stampDutyAmount));
		    }
			
		}
	}

}
