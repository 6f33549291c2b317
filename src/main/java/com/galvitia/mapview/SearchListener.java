/*
 * Search button handler for PropertyFragment: creates a new SearchFragment, stores it in
 * MyActivity.searchFragment and switches to it with whichLevel set to 1st under the tag
 * SEARCH_1ST.
 */
package com.galvitia.mapview;

import android.os.Bundle;
import android.view.View;

class SearchListener implements View.OnClickListener {

	final PropertyFragment fragment;

	SearchListener(PropertyFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {

		Bundle bundle = new Bundle();
		bundle.putString("whichLevel", "1st");

		MyActivity.searchFragment = new SearchFragment();

		MyActivity.switchFragment(MyActivity.currentFragment,
				MyActivity.searchFragment, bundle,
				"SEARCH_1ST");

	}

}
