/*
 * Handles the home button on the detail screen by asking the main activity to navigate back.
 */
package com.galvitia.mapview;

import android.view.View;

class HomeClickListener implements View.OnClickListener {
	final DetailFragment owner;

	HomeClickListener(DetailFragment owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		MyActivity.navigateBack();
	}

}
