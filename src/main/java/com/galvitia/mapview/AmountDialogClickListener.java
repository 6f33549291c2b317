/*
 * Opens a dialog for entering the loan amount when a view is clicked. The box is prefilled with
 * the integer part of the calculator's loanAmount. The soft keyboard is requested before the
 * dialog shows. Ok hands the box to AmountDialogOkListener, which checks the value and updates the
 * calculator, and Cancel goes to AmountDialogCancelListener.
 */
package com.galvitia.mapview;

import android.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

class AmountDialogClickListener implements View.OnClickListener {

	final CalculatorFragment calculator;
	AmountDialogClickListener(CalculatorFragment cal)
	{
		this.calculator = cal;
	}
	
	@Override
	public void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(calculator.getActivity());

	    builder.setTitle("Amount");
	    builder.setMessage("Please enter Amount");


	    final EditText input = new EditText(this.calculator.getActivity());
	    // Decimal entry is allowed; AmountDialogOkListener drops the fraction.
	    input.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);
	    input.setFocusable(true);
	    // Only the text before any "." is kept, so 250000.0 prefills as 250000.
	    String[] amountArray = MyActivity.utilsHelper.split("" + this.calculator.loanAmount, ".");
	    input.setText("" + amountArray[0]);
	    // Puts the cursor after the prefilled digits, so typing appends to them.
	    input.setSelection(input.length());
	    builder.setView(input);


	    builder.setPositiveButton("Ok", new AmountDialogOkListener(this,input));
	    builder.setNegativeButton("Cancel", new AmountDialogCancelListener(this));

	    AlertDialog dialog = builder.create();
	    // getWindow is read from the dialog built by create(), so this must follow it and come
	    // before show.
	    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
	    dialog.show();
	}

}
