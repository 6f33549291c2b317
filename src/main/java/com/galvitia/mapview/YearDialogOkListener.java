package com.galvitia.mapview;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Toast;

class YearDialogOkListener implements DialogInterface.OnClickListener {

	final YearDialogClickListener parent;
	final EditText input;
	
	YearDialogOkListener(YearDialogClickListener yearDialogClickListener, EditText input) {
		this.parent = yearDialogClickListener;
		this.input = input;
	}
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		// Text with no digit, such as "" or a lone "-", maps to 0 without parsing, and a fraction is
		// dropped. Accepted values run from 1 to 40 years inclusive.
		int inputYear = input.getText().toString().matches("\\D*") ? 0 : (int) Double.parseDouble(input.getText().toString());
		if (input.getText().toString().matches("\\D*"))
		{
			Toast.makeText(this.parent.calculator.getActivity(), "Please fill in the necessary information to compute the result.", Toast.LENGTH_SHORT).show();
		}
		else if(inputYear < 1)
		{
			Toast.makeText(this.parent.calculator.getActivity(), "Less than 0 value are not acceptable for calculation.", Toast.LENGTH_SHORT).show();
		}
		else if(inputYear > 40)
		{
			Toast.makeText(this.parent.calculator.getActivity(), "Sorry Year cannot exceed 40 year.", Toast.LENGTH_SHORT).show();
		}
		else
		{
	
			SeekBar yearSeekBar = (SeekBar) this.parent.calculator.rootView.findViewById(R.id.seekbar_loan_period);
			// setProgress may also fire the seek bar listener. The direct calls give the same
			// result when progress is unchanged. The table is built last, from the fresh
			// monthlyInstalment.
			yearSeekBar.setProgress(inputYear);
			this.parent.calculator.setLoanYears(inputYear);
			this.parent.calculator.updateResults();
	
			this.parent.calculator.buildAmortizationTable(this.parent.calculator.monthlyInstalment, this.parent.calculator.loanAmount, this.parent.calculator.interestRate,this.parent.calculator.loanYears);
		}
	}

}
