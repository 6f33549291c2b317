/*
 * Detail screen for one guide. onCreateView reads the title and description from the fragment
 * arguments, passes a title-based label to the app tracker, wires the back and menu buttons, and
 * fills the two text views. The arguments are read first because both the tracker label and the
 * text views use them.
 */
package com.galvitia.mapview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class GuideDetailFragment extends Fragment {
	private View rootView;
	private String  title= "";
	private String description ="";

	private void trackScreen() {

		com.google.android.gms.b.l t = ((Globarvar) getActivity().getApplication()).getTracker(TrackerType.APP_TRACKER);
		t.a("Guide : " + title);
		t.a(new com.google.android.gms.b.g().a());
	}

	private void setupListeners() {

		ImageView btnBack = (ImageView) rootView.findViewById(R.id.img_back);
		btnBack.setOnClickListener(new DetailBackListener(this));

		ImageView btnMenu = (ImageView) rootView.findViewById(R.id.img_menu);
		btnMenu.setOnClickListener(new DetailMenuListener(this));
	}

	private void showDetails() {

		TextView txtTitle = (TextView) rootView.findViewById(R.id.txt_tittle);
		txtTitle.setText(title);

		TextView txtDes = (TextView) rootView.findViewById(R.id.txt_description);
		txtDes.setText(description);

		// Runs after setText because Linkify scans the text already in the view; only web URLs
		// become links.
		Linkify.addLinks(txtDes, Linkify.WEB_URLS);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.fragment_guides_detail, null);

		Bundle b = this.getArguments();
		if (b != null) {

			// These keys match what GuidesItemListener puts in the Bundle. A missing key yields
			// null, replacing the empty-string default, and then gives "Guide : null" in
			// trackScreen.
			title = b.getString("tittle");
			description = b.getString("description");

		}

		trackScreen();

		setupListeners();

		showDetails();

		return rootView;
	}
}
