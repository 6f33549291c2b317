/*
 * Opens the register-interest form for the project shown in the detail fragment. It packs the
 * owner's project and title into a Bundle as projectname and propertyname and stores a new
 * RegisterInterestFragment in the main activity. It then switches to that fragment from the
 * current one, under a tag chosen from MyActivity.currentPage.
 */
package com.galvitia.mapview;

import android.os.Bundle;
import android.view.View;

class RegisterClickListener implements View.OnClickListener {
	final DetailFragment owner;

	RegisterClickListener(DetailFragment owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		owner.getFragmentManager().beginTransaction();
		Bundle b = new Bundle();
		b.putString("projectname", owner.project);
		b.putString("propertyname", owner.title);
		MyActivity.registerFragment = new RegisterInterestFragment();
		// Each detail-page variant maps to its own register tag; for example,
		// PROPERTY_THIRD_REGION gives REGION_REGISTER. If currentPage matches none of the six
		// names, no switch happens, but registerFragment has already been replaced.
		if (MyActivity.currentPage.equals("PROPERTY_THIRD_FAVOURITE")) {
			MyActivity.switchFragment(MyActivity.currentFragment,
					MyActivity.registerFragment, b, "FAVOURITE_REGISTER");
		} else if (MyActivity.currentPage.equals("PROPERTY_THIRD")) {
			MyActivity.switchFragment(MyActivity.currentFragment,
					MyActivity.registerFragment, b, "PROPERTY_REGISTER");
		} else if (MyActivity.currentPage.equals("PROPERTY_THIRD_REGION")) {
			MyActivity.switchFragment(MyActivity.currentFragment,
					MyActivity.registerFragment, b, "REGION_REGISTER");
		} else if (MyActivity.currentPage
				.equals("PROPERTY_THIRD_SEARCH_FIRST")) {
			MyActivity.switchFragment(MyActivity.currentFragment,
					MyActivity.registerFragment, b, "SEARCH_REGISTER_1ST");
		} else if (MyActivity.currentPage
				.equals("PROPERTY_THIRD_SEARCH_SECOND")) {
			MyActivity.switchFragment(MyActivity.currentFragment,
					MyActivity.registerFragment, b, "SEARCH_REGISTER_2ND");
		} else if (MyActivity.currentPage
				.equals("PROPERTY_THIRD_SEARCH_THIRD")) {
			MyActivity.switchFragment(MyActivity.currentFragment,
					MyActivity.registerFragment, b, "SEARCH_REGISTER_3RD");
		}
	}
}
