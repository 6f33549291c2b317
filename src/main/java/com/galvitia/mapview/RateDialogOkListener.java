package com.galvitia.mapview;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Toast;

class RateDialogOkListener implements DialogInterface.OnClickListener {

	final RateDialogClickListener parent;
	final EditText input;
	RateDialogOkListener(RateDialogClickListener rateDialogClickListener, EditText input)
	{
		this.parent = rateDialogClickListener;
		this.input = input;
	}
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		// The value is built as whole hundredths from the digits: "3.5" gives 350, "3.25" gives 325
		// and "4" or "4." gives 400. A third decimal digit is kept, so "3.125" gives 3125.
		int inputRate = 0;
		
		String[] inputs = MyActivity.utilsHelper.split(input.getText().toString(), ".");
		
		if(inputs.length > 1 && inputs[1].length() > 0)
		{
			if(inputs[1].length() == 1)
			{
				
				inputRate = (int) Double.parseDouble(inputs[0] + inputs[1] + "0");
			}
			else
			{
				inputRate = (int) Double.parseDouble(inputs[0] + inputs[1]);
			}
		}
		else
		{
			inputRate = (int) Double.parseDouble(inputs[0] + "00");
		}
		
		if (input.getText().toString().equals(""))
		{
			Toast.makeText(this.parent.calculator.getActivity(), "Please fill in the necessary information to compute the result.", Toast.LENGTH_SHORT).show();
		}
		else if(inputRate < 1)
		{
			Toast.makeText(this.parent.calculator.getActivity(), "0 value are not acceptable for calculation.", Toast.LENGTH_SHORT).show();
		}
		else if(inputRate > 999)
		{
			Toast.makeText(this.parent.calculator.getActivity(), "Sorry interest cannot exceed 9.9.", Toast.LENGTH_SHORT).show();
		}
		else
		{
			// setProgress may also fire the seek bar's change listener. The direct set and update
			// calls give the same result when progress is unchanged. The table is built last, from
			// the refreshed monthlyInstalment.
			SeekBar rateSeekBar = (SeekBar) this.parent.calculator.rootView.findViewById(R.id.seekbar_interest_rate);
			rateSeekBar.setProgress(inputRate);
			this.parent.calculator.setInterestRate(inputRate);
			this.parent.calculator.updateResults();
			this.parent.calculator.buildAmortizationTable(this.parent.calculator.monthlyInstalment, this.parent.calculator.loanAmount, this.parent.calculator.interestRate,this.parent.calculator.loanYears);
		}
	}

}
