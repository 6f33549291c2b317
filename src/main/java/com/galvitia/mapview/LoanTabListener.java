/*
 * On click, switches the calculator screen's panels. The loan progress-bar section and the pointer
 * are hidden and the stamp section is shown. The two tab images swap, so the stamp duty tab takes
 * its selected drawable and the loan tab its plain one.
 */
package com.galvitia.mapview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

class LoanTabListener implements View.OnClickListener {

	final CalculatorFragment calculator;
	LoanTabListener(CalculatorFragment cal)
	{
		this.calculator = cal;
	}
	
	@Override
	public void onClick(View v) {
		((RelativeLayout) calculator.rootView.findViewById(R.id.rl_loan_progressbar)).setVisibility(View.GONE);
		((RelativeLayout) calculator.rootView.findViewById(R.id.rl_stamp)).setVisibility(View.VISIBLE);

		((ImageView) calculator.rootView.findViewById(R.id.img_cal_loan)).setBackgroundResource(R.drawable.calculator_loancalculator_btn);
		((ImageView) calculator.rootView.findViewById(R.id.img_cal_stamp)).setBackgroundResource(R.drawable.calculator_stampduty_btnselect);

		((RelativeLayout) calculator.rootView.findViewById(R.id.rl_pointer)).setVisibility(View.GONE);

	}

}
