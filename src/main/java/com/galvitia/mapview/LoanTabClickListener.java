/*
 * Switches the calculator screen to its loan tab: it shows rl_loan_progressbar and rl_pointer,
 * hides rl_stamp, and gives img_cal_loan the selected background while img_cal_stamp gets the
 * plain one.
 */
package com.galvitia.mapview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

class LoanTabClickListener implements View.OnClickListener {
	
	final CalculatorFragment owner;
	
	LoanTabClickListener(CalculatorFragment calculatorFragment) {
		
		owner = calculatorFragment;
		
	}
	
	/**
	 * Each click sets the same fixed states, so clicking while already on this tab changes
	 * nothing.
	 */
	@Override
	public void onClick(View v) {
			((RelativeLayout)owner.rootView.findViewById(R.id.rl_loan_progressbar)).setVisibility(View.VISIBLE);
			((RelativeLayout)owner.rootView.findViewById(R.id.rl_stamp)).setVisibility(View.GONE);
			((ImageView)owner.rootView.findViewById(R.id.img_cal_loan)).setBackgroundResource(R.drawable.calculator_loancalculator_btnselect);
			((ImageView)owner.rootView.findViewById(R.id.img_cal_stamp)).setBackgroundResource(R.drawable.calculator_stampduty_btn);
			((RelativeLayout)owner.rootView.findViewById(R.id.rl_pointer)).setVisibility(View.VISIBLE);
				
	}
}
