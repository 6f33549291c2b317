/*
 * Turns a grid tap into navigation. It copies the tapped item's fields into a Bundle and stores a
 * new DetailFragment in MyActivity.property3rdFragment. It then switches to that fragment with a
 * tag string chosen by MyActivity.currentPage.
 */
package com.galvitia.mapview;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * Opens DetailFragment for the tapped result, passing its fields as Bundle arguments.
 */
class SearchItemClickListener implements AdapterView.OnItemClickListener
{
	final SearchFragment owner;

	SearchItemClickListener(SearchFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id)
	{
		// The item comes from the adapter currently on the grid, so position refers to the results
		// of the most recent search.
		PropertyItem2 item = ((PropertyGridAdapter) ((GridView) owner.rootView
				.findViewById(R.id.gridview_search)).getAdapter())
				.getItemAt(position);

		Bundle bundle = new Bundle();
		bundle.putString("status", item.status);
		bundle.putString("linksData", item.linksData);
		bundle.putString("description", item.description);
		bundle.putString("imageUrl", item.imageUrl);
		bundle.putString("tittle", item.title);
		bundle.putString("e_broche", item.brochure);
		bundle.putString("video", item.video);
		bundle.putString("virtual", item.virtualTour);
		bundle.putString("id", item.id);
		bundle.putString("project", item.project);
		bundle.putString("type", item.propertyType);
		bundle.putString("price", item.price);
		bundle.putString("size", item.size);
		MyActivity.property3rdFragment = new DetailFragment();

		// Any currentPage other than the three SEARCH values leaves the new fragment created but
		// never switched to.
		if (MyActivity.currentPage.equals("SEARCH_1ST"))
			MyActivity
					.switchFragment(MyActivity.currentFragment,
							MyActivity.property3rdFragment, bundle,
							"PROPERTY_THIRD_SEARCH_FIRST");
		else if (MyActivity.currentPage.equals("SEARCH_2ND"))
			MyActivity
					.switchFragment(MyActivity.currentFragment,
							MyActivity.property3rdFragment, bundle,
							"PROPERTY_THIRD_SEARCH_SECOND");
		else if (MyActivity.currentPage.equals("SEARCH_3RD"))
			MyActivity
					.switchFragment(MyActivity.currentFragment,
							MyActivity.property3rdFragment, bundle,
							"PROPERTY_THIRD_SEARCH_THIRD");
	}
}
