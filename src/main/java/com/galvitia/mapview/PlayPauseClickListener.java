/*
 * Toggles the shared MyActivity.slidingMenu. When c() returns true it calls b(), and otherwise it
 * calls b(1).
 */
package com.galvitia.mapview;

import android.view.View;

class PlayPauseClickListener implements View.OnClickListener {

	final CalculatorFragment calculator;
	PlayPauseClickListener(CalculatorFragment cal)
	{
		this.calculator = cal;
	}
	@Override
	public void onClick(View v) {
		if(MyActivity.slidingMenu.c()){
			MyActivity.slidingMenu.b();
		}else{
			MyActivity.slidingMenu.b(1);
		}
	}

}
