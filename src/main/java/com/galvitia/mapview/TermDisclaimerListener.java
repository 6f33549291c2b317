/*
 * On click, shows the same rate-accuracy disclaimer text as RateDisclaimerListener. The dialog's
 * only button, Ok, goes to TermDisclaimerOkListener, which just dismisses it. The calculator is
 * used only for its activity as the dialog context.
 */
package com.galvitia.mapview;

import android.app.AlertDialog;
import android.view.View;

class TermDisclaimerListener implements View.OnClickListener {

	final CalculatorFragment calculator;
	TermDisclaimerListener(CalculatorFragment cal)
	{
		this.calculator = cal;
	}
	
	@Override
	public void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(calculator.getActivity());

		builder.setTitle("Disclaimer");

		builder.setMessage("Reasonable efforts are made to maintain accuracy of rate published. The rate could contain inaccuracies and is presented without warranty and statutory means. Viewers are advised to consult their banker or financial consultant for complete information and their professional advise.");

		builder.setPositiveButton("Ok", new TermDisclaimerOkListener(this));

		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}

}
