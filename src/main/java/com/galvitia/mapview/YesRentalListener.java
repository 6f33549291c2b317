/*
 * Marks the item as rented. The Yes image gets its selected background and the No image its plain
 * one, and the fragment's rentedValue becomes "YES"; NoRentalListener does the reverse.
 */
package com.galvitia.mapview;

import android.view.View;
import android.widget.ImageView;

class YesRentalListener implements View.OnClickListener {

	final CollectionDetailFragment fragment;

	YesRentalListener(CollectionDetailFragment collectiondetailfragment) {
		fragment = collectiondetailfragment;
	}

	@Override
	public void onClick(View view) {
		((ImageView) fragment.rootView.findViewById(R.id.img_yes_rental))
				.setBackgroundResource(R.drawable.register_yes_btnselect);
		((ImageView) fragment.rootView.findViewById(R.id.img_no_rental))
				.setBackgroundResource(R.drawable.register_no_btn);
		fragment.rentedValue = "YES";
	}
}
