/*
 * Marks the item as not rented. The No image gets its selected background and the Yes image its
 * plain one, and the fragment's rentedValue becomes "NO"; YesRentalListener does the reverse.
 */
package com.galvitia.mapview;

import android.view.View;
import android.widget.ImageView;

class NoRentalListener implements View.OnClickListener {

	final CollectionDetailFragment fragment;

	NoRentalListener(CollectionDetailFragment collectiondetailfragment) {
		fragment = collectiondetailfragment;
	}

	@Override
	public void onClick(View view) {
		((ImageView) fragment.rootView.findViewById(R.id.img_yes_rental))
				.setBackgroundResource(R.drawable.register_yes_btn);
		((ImageView) fragment.rootView.findViewById(R.id.img_no_rental))
				.setBackgroundResource(R.drawable.register_no_btnselect);
		fragment.rentedValue = "NO";
	}
}
