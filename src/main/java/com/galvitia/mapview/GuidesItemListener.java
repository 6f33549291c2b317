/*
 * Handles a tap in the guides list: fetches the GuideItem at that position through the list's
 * GuideAdapter and opens a new GuideDetailFragment under the tag FRAGMENT_GUIDES_DETAILS.
 */
package com.galvitia.mapview;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

class GuidesItemListener implements AdapterView.OnItemClickListener {

	final GuidesFragment fragment;

	GuidesItemListener(GuidesFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		GuideAdapter adapter = (GuideAdapter) ((ListView) fragment.rootView.findViewById(R.id.listview_guides)).getAdapter();
		GuideItem guide = adapter.getGuide(position);

		Bundle bundle = new Bundle();
		// The keys tittle and description must stay in step with the ones
		// GuideDetailFragment.onCreateView reads.
		bundle.putString("tittle", guide.title);
		bundle.putString("description", guide.description);

		MyActivity.guidesDetailFragment = new GuideDetailFragment();
		MyActivity.switchFragment(MyActivity.currentFragment,
				MyActivity.guidesDetailFragment, bundle,
				"FRAGMENT_GUIDES_DETAILS");
	}

}
