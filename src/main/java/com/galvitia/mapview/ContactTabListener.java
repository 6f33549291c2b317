/*
 * Switches a project detail screen to its contact section, or warns when no contact detail exists.
 * On a click it reads the owner fragment's titles list. If the list is empty, or its first entry
 * prints as an empty string or as the text "null", it shows an alert with a single Ok button that
 * only dismisses it. Otherwise it marks the contact tab image as selected, resets the other three
 * tab images, and leaves only the contact layout visible.
 */
package com.galvitia.mapview;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

class ContactTabListener implements View.OnClickListener {
	final DetailFragment owner;

	ContactTabListener(DetailFragment owner) {
		this.owner = owner;
	}

	/**
	 * Each alert branch builds its own dialog from the owner's activity. The two branches differ
	 * only in which dismiss-only listener they attach to Ok.
	 */
	public void onClick(View v) {
		// An empty list means no contact data was loaded at all.
		if (owner.titles.size() == 0) {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					owner.getActivity());
			alertDialogBuilder.setTitle("Alert!");
			// set dialog message
			alertDialogBuilder
					.setMessage(
							"There is no contact detail enter for this project yet.Please come back later.")
					.setPositiveButton("Ok",
							new ContactAlertOkListener(this));
			// create alert dialog
			AlertDialog alertDialog = alertDialogBuilder.create();
			// show it
			alertDialog.show();
		} else {
			// Only element 0 is checked, so a list like ["", "Phone"] still counts as having no
			// contact detail. Any other first title leads to the tab switch below, which sets all
			// four tab images and all four layouts so no earlier tab stays highlighted or visible.
			if (owner.titles.get(0).toString().equals("")
					|| owner.titles.get(0).toString().equals("null")) {
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						owner.getActivity());
				alertDialogBuilder.setTitle("Alert!");
				// set dialog message
				alertDialogBuilder
						.setMessage(
								"There is no contact detail enter for this project yet.Please come back later.")
						.setPositiveButton("Ok",
								new ContactAlertOkSecondListener(this));
				// create alert dialog
				AlertDialog alertDialog = alertDialogBuilder.create();
				// show it
				alertDialog.show();
			} else {
				((ImageView) owner.rootView
						.findViewById(R.id.img_prothird_overview))
						.setBackgroundResource(R.drawable.topnavibar_overview_btn);
				((ImageView) owner.rootView
						.findViewById(R.id.img_prothird_features))
						.setBackgroundResource(R.drawable.topnavibar_features_btn);
				((ImageView) owner.rootView
						.findViewById(R.id.img_prothird_gallery))
						.setBackgroundResource(R.drawable.topnavibar_gallery_btn);
				((ImageView) owner.rootView
						.findViewById(R.id.img_prothird_contactus))
						.setBackgroundResource(R.drawable.topnavibar_contactus_btnselect);
				((RelativeLayout) owner.rootView
						.findViewById(R.id.rl_overview))
						.setVisibility(View.GONE);
				((RelativeLayout) owner.rootView
						.findViewById(R.id.rl_features))
						.setVisibility(View.GONE);
				((RelativeLayout) owner.rootView
						.findViewById(R.id.rl_gallery))
						.setVisibility(View.GONE);
				((RelativeLayout) owner.rootView
						.findViewById(R.id.rl_contatus))
						.setVisibility(View.VISIBLE);
			}

		}
	}
}
