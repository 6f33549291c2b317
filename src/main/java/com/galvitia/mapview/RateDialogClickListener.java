/*
 * Opens a dialog for entering the annual interest rate when a view is clicked. The box starts with
 * the calculator's interestRate as it prints, with the cursor at the end. The soft keyboard is
 * requested before the dialog shows. Ok passes the box to RateDialogOkListener for checking and
 * applying, and Cancel goes to RateDialogCancelListener.
 */
package com.galvitia.mapview;

import android.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

class RateDialogClickListener implements View.OnClickListener {

	final CalculatorFragment calculator;
	RateDialogClickListener(CalculatorFragment cal)
	{
		this.calculator = cal;
	}
	
	@Override
	public void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this.calculator.getActivity());

	    builder.setTitle("Annual Interest Rate");
	    builder.setMessage("Please enter Annual Interest Rate");

	    // Use an EditText view to get user input.
	    final EditText input = new EditText(this.calculator.getActivity());
	    input.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);
	    input.setFocusable(true);
	    input.setText("" + this.calculator.interestRate);
		input.setSelection(input.length());
	    builder.setView(input);

	    builder.setPositiveButton("Ok", new RateDialogOkListener(this,input));
	    builder.setNegativeButton("Cancel", new RateDialogCancelListener(this));

	    AlertDialog dialog = builder.create();
	    // Set on the created dialog's window before show, so the keyboard opens with the dialog.
	    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
	    dialog.show();
	}

}
