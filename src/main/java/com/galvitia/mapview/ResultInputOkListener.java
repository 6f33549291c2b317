/*
 * Ok handler for a property amount dialog that stores the typed value in the calculator's
 * propertyValue. Text with no digit gets a fill-in prompt, and the exact text "0" gets a zero
 * warning. Anything else is parsed as a double. Values up to 100 million are also shown in
 * propertyAmountText with comma grouping and two decimals. Larger values are stored, but the text
 * field is left unchanged.
 */
package com.galvitia.mapview;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

class ResultInputOkListener implements DialogInterface.OnClickListener {

	final CalculatorFragment calculator;
	final EditText amountInput;
	ResultInputOkListener(CalculatorFragment cal, EditText input)
	{
		this.calculator = cal;
		this.amountInput = input;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		String getDecimalvalue = amountInput.getText().toString();
		
		DecimalFormat formatter = new DecimalFormat("#.00");
		// This is checked before any parse, because parseDouble throws on text with no digit, such
		// as "" or a lone "-".
		if (amountInput.getText().toString().matches("\\D*"))
		{
			Toast.makeText(this.calculator.getActivity(), "Please fill in the necessary information to compute the result.", Toast.LENGTH_SHORT).show();
		}
		else if(getDecimalvalue.equals("0"))
		{
			Toast.makeText(this.calculator.getActivity(), "0 value are not acceptable for calculation.", Toast.LENGTH_SHORT).show();
		}
		else
		{
			Double inputMoney = Double.parseDouble(amountInput.getText().toString());
			
			if(inputMoney > 100000000)
			{
				this.calculator.propertyValue = inputMoney;
			}
			else
			{
				BigDecimal bd = new BigDecimal(inputMoney);

				NumberFormat formatter2 = NumberFormat.getInstance(new Locale("en_US"));
				DecimalFormatSymbols unusualSymbols2 = DecimalFormatSymbols.getInstance();
				unusualSymbols2.setGroupingSeparator(',');
				DecimalFormat myFormatter2 = new DecimalFormat("###,###.00", unusualSymbols2);

				this.calculator.propertyValue = inputMoney;
				// For example, 250000 shows as 250,000.00.
				this.calculator.propertyAmountText.setText(""  + myFormatter2.format(this.calculator.propertyValue));
			}
			
			
		}
	}
}
