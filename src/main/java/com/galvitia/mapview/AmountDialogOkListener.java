package com.galvitia.mapview;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

class AmountDialogOkListener implements DialogInterface.OnClickListener {

	final AmountDialogClickListener parent;
	final EditText input;
	
	AmountDialogOkListener(AmountDialogClickListener amountDialogClickListener, EditText input) {
		this.parent = amountDialogClickListener;
		this.input = input;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		// Text with no digit, such as "" or a lone "-", maps to 0 without parsing. A fraction is
		// dropped, and a number past the int range becomes Integer.MAX_VALUE, which the 100 million
		// check turns away.
		int amountInput = input.getText().toString().matches("\\D*") ? 0 : (int) Double.parseDouble(input.getText().toString());
		if (input.getText().toString().matches("\\D*"))
		{
			Toast.makeText(this.parent.calculator.getActivity(), "Please fill in the necessary information to compute the result.", Toast.LENGTH_SHORT).show();
		}
		else if(amountInput < 1000)
		{
			Toast.makeText(this.parent.calculator.getActivity(), "Less than 1000 value are not acceptable for calculation.", Toast.LENGTH_SHORT).show();
		}
		else if(Double.valueOf(Double.parseDouble(input.getText().toString())) > 100000000 ){
			Toast toast = Toast.makeText(this.parent.calculator.getActivity(), "The amount must not exceed 100 million", Toast.LENGTH_SHORT);
			toast.show();
		}
		else
		{
			DecimalFormatSymbols unusualSymbols = DecimalFormatSymbols.getInstance();
			unusualSymbols.setGroupingSeparator(',');
			DecimalFormat formatter = new DecimalFormat("###,###,###", unusualSymbols);
			
			SeekBar amountSeekBar = (SeekBar) this.parent.calculator.rootView.findViewById(R.id.seekbar_amount);
			// The seek bar and setPropertyAmount work in thousands: 250000 gives 250. The
			// remainder below 1000 is dropped, so 250999 also gives 250. The table is rebuilt
			// last, from the new monthlyInstalment.
			amountSeekBar.setProgress(amountInput/1000);
			this.parent.calculator.setPropertyAmount(amountInput/1000);
			this.parent.calculator.updateResults();
			
			this.parent.calculator.buildAmortizationTable(this.parent.calculator.monthlyInstalment, this.parent.calculator.loanAmount, this.parent.calculator.interestRate,this.parent.calculator.loanYears);
		}
	}

}
