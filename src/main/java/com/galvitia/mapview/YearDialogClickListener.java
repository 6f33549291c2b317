/*
 * Opens a dialog for entering the loan period in years when a view is clicked. The box starts with
 * the calculator's loanYears, with the cursor at the end. The keyboard is requested before the
 * dialog shows. Ok passes the box to YearDialogOkListener, which accepts 1 to 40 years, and Cancel
 * goes to YearDialogCancelListener.
 */
package com.galvitia.mapview;

import android.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

class YearDialogClickListener implements View.OnClickListener {

	final CalculatorFragment calculator;
	YearDialogClickListener(CalculatorFragment cal)
	{
		this.calculator = cal;
	}
	
	@Override
	public void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this.calculator.getActivity());

	    builder.setTitle("Year");
	    builder.setMessage("Please enter Year");

	    // Use an EditText view to get user input.
	    final EditText input = new EditText(this.calculator.getActivity());
	    // Decimal entry is allowed; YearDialogOkListener drops the fraction.
	    input.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);
	    input.setFocusable(true);
	    input.setText("" + this.calculator.loanYears);
		input.setSelection(input.length());
	    builder.setView(input);

	    builder.setPositiveButton("Ok", new YearDialogOkListener(this,input));
	    builder.setNegativeButton("Cancel", new YearDialogCancelListener(this));

	    AlertDialog dialog = builder.create();
	    // Set on the created dialog's window before show, so the keyboard opens with the dialog.
	    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
	    dialog.show();
	}

}
